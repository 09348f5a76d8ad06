package com.belroza.karim;

public final class R {

    public static final class anim {
        public static final int fadein = 2130771968;
        public static final int fadeout = 2130771969;
    }

    public static final class attr {
        public static final int adSize = 2130837504;
        public static final int adSizes = 2130837505;
        public static final int adUnitId = 2130837506;
        public static final int backgroundColor = 2130837507;
        public static final int font = 2130837508;
        public static final int fontProviderAuthority = 2130837509;
        public static final int fontProviderCerts = 2130837510;
        public static final int fontProviderFetchStrategy = 2130837511;
        public static final int fontProviderFetchTimeout = 2130837512;
        public static final int fontProviderPackage = 2130837513;
        public static final int fontProviderQuery = 2130837514;
        public static final int fontStyle = 2130837515;
        public static final int fontWeight = 2130837516;
        public static final int keywords = 2130837517;
        public static final int primaryTextColor = 2130837518;
        public static final int refreshInterval = 2130837519;
        public static final int secondaryTextColor = 2130837520;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2130968576;
        public static final int notification_icon_bg_color = 2130968577;
        public static final int notification_material_background_media_default_color = 2130968578;
        public static final int primary_text_default_material_dark = 2130968579;
        public static final int ripple_material_light = 2130968580;
        public static final int secondary_text_default_material_dark = 2130968581;
        public static final int secondary_text_default_material_light = 2130968582;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131034112;
        public static final int compat_button_inset_vertical_material = 2131034113;
        public static final int compat_button_padding_horizontal_material = 2131034114;
        public static final int compat_button_padding_vertical_material = 2131034115;
        public static final int compat_control_corner_material = 2131034116;
        public static final int notification_action_icon_size = 2131034117;
        public static final int notification_action_text_size = 2131034118;
        public static final int notification_big_circle_margin = 2131034119;
        public static final int notification_content_margin_start = 2131034120;
        public static final int notification_large_icon_height = 2131034121;
        public static final int notification_large_icon_width = 2131034122;
        public static final int notification_main_column_padding_top = 2131034123;
        public static final int notification_media_narrow_margin = 2131034124;
        public static final int notification_right_icon_size = 2131034125;
        public static final int notification_right_side_padding_top = 2131034126;
        public static final int notification_small_icon_background_padding = 2131034127;
        public static final int notification_small_icon_size_as_large = 2131034128;
        public static final int notification_subtext_size = 2131034129;
        public static final int notification_top_pad = 2131034130;
        public static final int notification_top_pad_large_text = 2131034131;
    }

    public static final class drawable {
        public static final int button_rounded = 2131099648;
        public static final int buttonbg = 2131099649;
        public static final int buttonbgcalc = 2131099650;
        public static final int ic_launcher = 2131099651;
        public static final int line1 = 2131099652;
        public static final int mainbg = 2131099653;
        public static final int mainpic = 2131099654;
        public static final int mainpic_promo = 2131099655;
        public static final int notification_action_background = 2131099656;
        public static final int notification_bg = 2131099657;
        public static final int notification_bg_low = 2131099658;
        public static final int notification_bg_low_normal = 2131099659;
        public static final int notification_bg_low_pressed = 2131099660;
        public static final int notification_bg_normal = 2131099661;
        public static final int notification_bg_normal_pressed = 2131099662;
        public static final int notification_icon_background = 2131099663;
        public static final int notification_template_icon_bg = 2131099664;
        public static final int notification_template_icon_low_bg = 2131099665;
        public static final int notification_tile_bg = 2131099666;
        public static final int notify_panel_notification_icon_bg = 2131099667;
        public static final int transparent = 2131099668;
    }

    public static final class id {
        public static final int action0 = 2131165184;
        public static final int action_container = 2131165185;
        public static final int action_divider = 2131165186;
        public static final int action_image = 2131165187;
        public static final int action_text = 2131165188;
        public static final int actions = 2131165189;
        public static final int async = 2131165190;
        public static final int blocking = 2131165191;
        public static final int button1 = 2131165192;
        public static final int button2 = 2131165193;
        public static final int buttonCalc = 2131165194;
        public static final int buttonCancel = 2131165195;
        public static final int buttonCurrent = 2131165196;
        public static final int buttonFilter = 2131165197;
        public static final int buttonLapse = 2131165198;
        public static final int buttonOk = 2131165199;
        public static final int buttonReset = 2131165200;
        public static final int buttonType = 2131165201;
        public static final int cancel_action = 2131165202;
        public static final int checkBox24h = 2131165203;
        public static final int checkBoxDay = 2131165204;
        public static final int checkBoxHour = 2131165205;
        public static final int checkBoxMinute = 2131165206;
        public static final int checkBoxSecond = 2131165207;
        public static final int checkBoxYear = 2131165208;
        public static final int chronometer = 2131165209;
        public static final int compareLabel = 2131165210;
        public static final int controlLayout = 2131165211;
        public static final int datePicker1 = 2131165212;
        public static final int end_padder = 2131165213;
        public static final int filterLabel = 2131165214;
        public static final int forever = 2131165215;
        public static final int icon = 2131165216;
        public static final int icon_group = 2131165217;
        public static final int info = 2131165218;
        public static final int inputlayout = 2131165219;
        public static final int italic = 2131165220;
        public static final int line1 = 2131165221;
        public static final int line3 = 2131165222;
        public static final int linearLayout1 = 2131165223;
        public static final int linearLayout111 = 2131165224;
        public static final int linearLayout1112 = 2131165225;
        public static final int linearLayout1113 = 2131165226;
        public static final int linearLayout142 = 2131165227;
        public static final int linearLayout2 = 2131165228;
        public static final int linearLayout3 = 2131165229;
        public static final int linearLayout5 = 2131165230;
        public static final int mainLayout = 2131165231;
        public static final int media_actions = 2131165232;
        public static final int minus1 = 2131165233;
        public static final int minus2 = 2131165234;
        public static final int minus3 = 2131165235;
        public static final int minus4 = 2131165236;
        public static final int minusHours = 2131165237;
        public static final int minusMinutes = 2131165238;
        public static final int minusSeconds = 2131165239;
        public static final int normal = 2131165240;
        public static final int notification_background = 2131165241;
        public static final int notification_main_column = 2131165242;
        public static final int notification_main_column_container = 2131165243;
        public static final int plus1 = 2131165244;
        public static final int plus2 = 2131165245;
        public static final int plus3 = 2131165246;
        public static final int plus4 = 2131165247;
        public static final int plusHours = 2131165248;
        public static final int plusMinutes = 2131165249;
        public static final int plusSeconds = 2131165250;
        public static final int radio0 = 2131165251;
        public static final int radio1 = 2131165252;
        public static final int radioGroup1 = 2131165253;
        public static final int resultLabel = 2131165254;
        public static final int right_icon = 2131165255;
        public static final int right_side = 2131165256;
        public static final int scrollView1 = 2131165257;
        public static final int seekBarHour = 2131165258;
        public static final int seekBarMinute = 2131165259;
        public static final int seekBarSecond = 2131165260;
        public static final int status_bar_latest_event_content = 2131165261;
        public static final int text = 2131165262;
        public static final int text2 = 2131165263;
        public static final int textHour = 2131165264;
        public static final int textMinute = 2131165265;
        public static final int textResult1 = 2131165266;
        public static final int textResult2 = 2131165267;
        public static final int textSecond = 2131165268;
        public static final int textView1 = 2131165269;
        public static final int textView2 = 2131165270;
        public static final int textView3 = 2131165271;
        public static final int textView4 = 2131165272;
        public static final int textView5 = 2131165273;
        public static final int textView6 = 2131165274;
        public static final int time = 2131165275;
        public static final int title = 2131165276;
        public static final int value1 = 2131165277;
        public static final int value2 = 2131165278;
        public static final int value3 = 2131165279;
        public static final int value4 = 2131165280;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230720;
        public static final int google_play_services_version = 2131230721;
        public static final int status_bar_notification_info_maxnum = 2131230722;
    }

    public static final class layout {
        public static final int filters = 2131296256;
        public static final int lapsedialog = 2131296257;
        public static final int main = 2131296258;
        public static final int notification_action = 2131296259;
        public static final int notification_action_tombstone = 2131296260;
        public static final int notification_media_action = 2131296261;
        public static final int notification_media_cancel_action = 2131296262;
        public static final int notification_template_big_media = 2131296263;
        public static final int notification_template_big_media_custom = 2131296264;
        public static final int notification_template_big_media_narrow = 2131296265;
        public static final int notification_template_big_media_narrow_custom = 2131296266;
        public static final int notification_template_custom_big = 2131296267;
        public static final int notification_template_icon_group = 2131296268;
        public static final int notification_template_lines_media = 2131296269;
        public static final int notification_template_media = 2131296270;
        public static final int notification_template_media_custom = 2131296271;
        public static final int notification_template_part_chronometer = 2131296272;
        public static final int notification_template_part_time = 2131296273;
        public static final int resultdialog = 2131296274;
        public static final int timedialog = 2131296275;
    }

    public static final class string {
        public static final int app_name = 2131361792;
        public static final int common_google_play_services_unknown_issue = 2131361793;
        public static final int hello = 2131361794;
        public static final int s1 = 2131361795;
        public static final int s2 = 2131361796;
        public static final int s3 = 2131361797;
        public static final int s4 = 2131361798;
        public static final int s5 = 2131361799;
        public static final int s6 = 2131361800;
        public static final int s7 = 2131361801;
        public static final int status_bar_notification_info_overflow = 2131361802;
    }

    public static final class style {
        public static final int ButtonText = 2131427328;
        public static final int ButtonTextSmall = 2131427329;
        public static final int DialogAnimation = 2131427330;
        public static final int Dialog_Fullscreen = 2131427331;
        public static final int MyDatePickerStyle = 2131427332;
        public static final int TextAppearance_Compat_Notification = 2131427333;
        public static final int TextAppearance_Compat_Notification_Info = 2131427334;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131427335;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427336;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131427337;
        public static final int TextAppearance_Compat_Notification_Media = 2131427338;
        public static final int TextAppearance_Compat_Notification_Time = 2131427339;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131427340;
        public static final int TextAppearance_Compat_Notification_Title = 2131427341;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131427342;
        public static final int Theme_IAPTheme = 2131427343;
        public static final int Widget_Compat_NotificationActionContainer = 2131427344;
        public static final int Widget_Compat_NotificationActionText = 2131427345;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int promemorizer_pack_backgroundColor = 0;
        public static final int promemorizer_pack_keywords = 1;
        public static final int promemorizer_pack_primaryTextColor = 2;
        public static final int promemorizer_pack_refreshInterval = 3;
        public static final int promemorizer_pack_secondaryTextColor = 4;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = {R.attr.font, R.attr.fontStyle, R.attr.fontWeight};
        public static final int[] promemorizer_pack = {R.attr.backgroundColor, R.attr.keywords, R.attr.primaryTextColor, R.attr.refreshInterval, R.attr.secondaryTextColor};
    }
}
