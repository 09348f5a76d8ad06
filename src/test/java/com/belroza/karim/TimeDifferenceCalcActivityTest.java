package com.belroza.karim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TimeDifferenceCalcActivityTest {
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("TIMEDIFFCALC", 0);
    }

    private static Date date(int year, int month, int day, int hour, int minute, int second) {
        return new GregorianCalendar(year, month, day, hour, minute, second).getTime();
    }

    private static void saveTimes(Date date1, Date date2) {
        prefs().edit().putLong("date1", date1.getTime()).putLong("date2", date2.getTime()).commit();
    }

    private static TimeDifferenceCalcActivity start() {
        return Robolectric.buildActivity(TimeDifferenceCalcActivity.class).setup().get();
    }

    private static Dialog open(TimeDifferenceCalcActivity activity, int button) {
        activity.findViewById(button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void mainScreenShowsTheSavedTimes() {
        Date date1 = date(2020, 0, 5, 3, 4, 5);
        Date date2 = date(2023, 6, 30, 22, 10, 0);
        saveTimes(date1, date2);

        TimeDifferenceCalcActivity activity = start();

        assertEquals(DateFormat.getDateTimeInstance().format(date1), text(activity.findViewById(R.id.button1)));
        assertEquals(DateFormat.getDateTimeInstance().format(date2), text(activity.findViewById(R.id.button2)));
    }

    @Test
    public void timeDialogSetsTheSecondTimeOnOkAndLeavesItOnCancel() {
        Date date1 = date(2020, 0, 5, 3, 4, 5);
        saveTimes(date1, date(2021, 1, 2, 8, 9, 10));
        TimeDifferenceCalcActivity activity = start();

        Dialog dialog = open(activity, R.id.button2);
        ((MyDatepicker) dialog.findViewById(R.id.datePicker1)).updateDate(2024, 6, 15);
        ((SeekBar) dialog.findViewById(R.id.seekBarHour)).setProgress(21);
        ((SeekBar) dialog.findViewById(R.id.seekBarMinute)).setProgress(45);
        ((SeekBar) dialog.findViewById(R.id.seekBarSecond)).setProgress(29);
        dialog.findViewById(R.id.plusSeconds).performClick();
        dialog.findViewById(R.id.buttonOk).performClick();

        Date set = date(2024, 6, 15, 21, 45, 30);
        String shown = DateFormat.getDateTimeInstance().format(set);
        assertEquals(set.getTime(), prefs().getLong("date2", 0));
        assertEquals(shown, text(activity.findViewById(R.id.button2)));

        dialog = open(activity, R.id.button2);
        ((SeekBar) dialog.findViewById(R.id.seekBarHour)).setProgress(1);
        dialog.findViewById(R.id.buttonCancel).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(set.getTime(), prefs().getLong("date2", 0));
        assertEquals(date1.getTime(), prefs().getLong("date1", 0));
        assertEquals(shown, text(activity.findViewById(R.id.button2)));
    }

    @Test
    public void twelveHourEntryStoresPmAsHourPlusTwelveAndTheSwitchIsSaved() {
        prefs().edit().putBoolean("hours24", false).commit();
        saveTimes(date(2020, 0, 5, 3, 4, 5), date(2021, 1, 2, 8, 9, 10));
        TimeDifferenceCalcActivity activity = start();

        Dialog dialog = open(activity, R.id.button1);
        assertFalse(((CheckBox) dialog.findViewById(R.id.checkBox24h)).isChecked());
        ((SeekBar) dialog.findViewById(R.id.seekBarHour)).setProgress(5);
        ((RadioButton) dialog.findViewById(R.id.radio1)).setChecked(true);
        dialog.findViewById(R.id.buttonOk).performClick();
        assertEquals(date(2020, 0, 5, 17, 4, 5).getTime(), prefs().getLong("date1", 0));

        dialog = open(activity, R.id.button1);
        dialog.findViewById(R.id.checkBox24h).performClick();
        assertEquals(17, ((SeekBar) dialog.findViewById(R.id.seekBarHour)).getProgress());
        assertTrue(prefs().getBoolean("hours24", false));
        dialog.findViewById(R.id.buttonCancel).performClick();
        assertTrue(((CheckBox) open(activity, R.id.button1).findViewById(R.id.checkBox24h)).isChecked());
    }

    @Test
    public void datePickerKeepsItsScrollingParentFromTakingADownEvent() {
        final boolean[] disallowed = {false};
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication()) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                disallowed[0] = disallow;
            }
        };
        MyDatepicker picker = new MyDatepicker(RuntimeEnvironment.getApplication());
        parent.addView(picker);

        assertFalse(picker.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertTrue(disallowed[0]);
    }
}
