/*
 * Lets the user pick two date-times, shows the gap between them in the units the user chooses, and
 * shifts the first date forward or backward by typed amounts. The two Date fields are the shared
 * state: LoadTimes fills them from the "TIMEDIFFCALC" preferences, the picker dialog replaces one
 * of them and saves both, and the result and lapse dialogs only read them. The unit filters and
 * the 24-hour flag live in the same preferences; each save is followed by LoadSettings so the
 * fields match what was stored. onClick sends the four main buttons to the picker, result and
 * lapse dialogs, and RefreshResult builds the result text with a Joda-Time Period.
 */
package com.belroza.karim;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.joda.time.DurationFieldType;
import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * Serves as its own click listener, so onClick below receives the clicks of all four main buttons.
 */
public class TimeDifferenceCalcActivity extends Activity implements View.OnClickListener
{
	/**
	 * The first two buttons show the formatted date1 and date2 as their labels, and they open the
	 * picker for that date.
	 */
	private Button button1;
	private Button button2;
	private Button buttonCalc;
	private Button buttonLapse;
	private LinearLayout mainLayout;
	private AdView adView;
	
    /**
     * Assigned in ShowResult; RefreshResult writes into it, so RefreshResult works only after a
     * result dialog has been built at least once.
     */
    private TextView resultText;
    
    /**
     * Not null once LoadTimes has run in onCreate; values set through the picker's OK button have
     * their milliseconds zeroed.
     */
    private Date date1;
    private Date date2;
    /**
     * Mirrors the persisted "hours24" flag; the picker's OK handler reads it to decide whether the
     * hour slider already holds 0-23 or needs 12 added for PM.
     */
    private boolean hours24 = true;
    /**
     * Unit filters used by RefreshResult and ShowFilters; all start true and are overwritten by
     * LoadSettings.
     */
    private boolean years = true;
    private boolean days = true;
    private boolean hours = true;
    private boolean minutes = true;
    private boolean seconds = true;
    
    /**
     * A new dialog is created on every ShowResult call, and this field points at the latest one.
     */
    private Dialog resultDialog;

    /**
     * Lapse direction: 0 adds the entered amounts to date1 and 1 subtracts them; ShowLapse resets
     * it to 0 each time it opens.
     */
    private int type = 0;
    /**
     * Scratch date parts shared by the picker setup, its Current button and its OK handler;
     * Calendar.MONTH and DatePicker both count months from zero.
     */
    private int iYear = 0;
    private int iMonth = 0;
    private int iDay = 0;
    
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    // Window features must be requested before setContentView, so these two calls stay above
	    // it.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

	    setContentView(R.layout.main);
	   
	    // Each button is registered with this activity; onClick tells them apart by reference.
	    button1 = (Button)findViewById(R.id.button1);
	    button1.setOnClickListener(this);  
	    button2 = (Button)findViewById(R.id.button2);
	    button2.setOnClickListener(this);  
	    buttonCalc = (Button)findViewById(R.id.buttonCalc);
	    buttonCalc.setOnClickListener(this);  
	    buttonLapse = (Button)findViewById(R.id.buttonLapse);
	    buttonLapse.setOnClickListener(this);  
	    mainLayout = (LinearLayout)findViewById(R.id.mainLayout);
   
		// Create an ad.
	    adView = new AdView(this);
		// The banner goes in at index 0, which places it above the other children of mainLayout.
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

	    // Add the AdView to the view hierarchy.
		mainLayout.addView(adView,0);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		
	    // Order matters: LoadTimes must fill date1 and date2 before RefreshTimes formats them.
	    // LoadSettings then replaces the default filter and 24-hour values.
	    LoadTimes();
	    RefreshTimes();
	    LoadSettings();
	}
	
	@Override
	public void onAttachedToWindow()
	{
	    super.onAttachedToWindow();
	    Window window = getWindow();
	    // Asks for a 32-bit RGBA surface for this window once it is attached.
	    window.setFormat(PixelFormat.RGBA_8888);
	}
	
	@Override
	public void onClick(View v) 
	{
		// Compares views by identity; a click from any other view falls through all branches and
		// does nothing.
		if (v==button1)
		{
			// Index 0 edits date1 and any other index edits date2, as ShowTimeDialog decides.
			ShowTimeDialog(0);
		} else if (v==button2)
		{
			ShowTimeDialog(1);		
		} else if (v==buttonCalc)
		{
			ShowResult();
		} else if (v==buttonLapse)
		{
			ShowLapse();
		}
	}
	
	@Override
	public void onDestroy() 
	{
		// Destroy the AdView.
		if (adView != null) 
		{
			// Releases whichever banner adView points to at this moment; ShowLapse also assigns
			// this field when it adds its own banner.
			adView.destroy();
		}
		
		super.onDestroy();
	}
	
	/**
	 * Opens a full-screen picker for date1 (date_no 0) or date2: a DatePicker plus hour, minute
	 * and second sliders with step buttons. The hour slider runs 0-23 in 24-hour mode or 0-11 with
	 * an AM/PM radio group. OK builds the new time, stores it in the chosen field, refreshes the
	 * main buttons and persists both dates; Cancel or a touch outside closes it without changes.
	 */
	private void ShowTimeDialog(final int date_no)
	{
		final Dialog dialog = new Dialog(this,R.style.Dialog_Fullscreen);
		dialog.setContentView(R.layout.timedialog);

		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		// Seeds every control from the date being edited, in the device's default time zone.
		final Calendar calendar = new GregorianCalendar();
		if (date_no == 0)
		{
			calendar.setTime(date1);
		} else
		{
			calendar.setTime(date2);		
		}

		final TextView textHour = (TextView)dialog.findViewById(R.id.textHour);
		final TextView textMinute = (TextView)dialog.findViewById(R.id.textMinute);
		final TextView textSecond = (TextView)dialog.findViewById(R.id.textSecond);
		final RadioGroup radioGroup = (RadioGroup)dialog.findViewById(R.id.radioGroup1);
		final DatePicker datePicker = (DatePicker)dialog.findViewById(R.id.datePicker1);

		final SeekBar seekHour = (SeekBar)dialog.findViewById(R.id.seekBarHour);
		// The label updates on every progress change, including the setProgress calls made in code
		// below, so the text follows the slider either way.
		seekHour.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() 
		{
	        @Override
	        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
	        {
	        	String info = "Hour (" + progress + ")";
	        	TextView textHour = (TextView) dialog.findViewById(R.id.textHour);
	        	textHour.setText(info);
	        }

	        @Override
	        public void onStartTrackingTouch(SeekBar seekBar) 
	        {
	        }

	        @Override
	        public void onStopTrackingTouch(SeekBar seekBar) 
	        {
	        }
	    });
	    
		// The step buttons move the slider by one; SeekBar clamps progress to 0..max, so stepping
		// past either end leaves the value where it is.
		Button plus = (Button)dialog.findViewById(R.id.plusHours);
		plus.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				int progress = seekHour.getProgress();
				seekHour.setProgress(progress + 1);
			}
		});
		
		Button minus = (Button)dialog.findViewById(R.id.minusHours);
		minus.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				int progress = seekHour.getProgress();
				seekHour.setProgress(progress - 1);
			}
		});
		
		final SeekBar seekMinute = (SeekBar)dialog.findViewById(R.id.seekBarMinute);
		seekMinute.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() 
		{
	        @Override
	        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
	        {
	        	String info = "Minute (" + progress + ")";
	        	TextView textMinute = (TextView) dialog.findViewById(R.id.textMinute);
	        	textMinute.setText(info);
	        }

	        @Override
	        public void onStartTrackingTouch(SeekBar seekBar) 
	        {
	        }

	        @Override
	        public void onStopTrackingTouch(SeekBar seekBar) 
	        {
	        }
	    });
		
		plus = (Button)dialog.findViewById(R.id.plusMinutes);
		plus.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				int progress = seekMinute.getProgress();
				seekMinute.setProgress(progress + 1);
			}
		});
		
		minus = (Button)dialog.findViewById(R.id.minusMinutes);
		minus.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				int progress = seekMinute.getProgress();
				seekMinute.setProgress(progress - 1);
			}
		});
		
		final SeekBar seekSecond = (SeekBar)dialog.findViewById(R.id.seekBarSecond);
		seekSecond.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() 
		{
	        @Override
	        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
	        {
	        	String info = "Second (" + progress + ")";
	        	TextView textSecond = (TextView) dialog.findViewById(R.id.textSecond);
	        	textSecond.setText(info);
	        }

	        @Override
	        public void onStartTrackingTouch(SeekBar seekBar) 
	        {
	        }

	        @Override
	        public void onStopTrackingTouch(SeekBar seekBar) 
	        {
	        }
	    });

		plus = (Button)dialog.findViewById(R.id.plusSeconds);
		plus.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				int progress = seekSecond.getProgress();
				seekSecond.setProgress(progress + 1);
			}
		});
		
		minus = (Button)dialog.findViewById(R.id.minusSeconds);
		minus.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				int progress = seekSecond.getProgress();
				seekSecond.setProgress(progress - 1);
			}
		});

		final RadioButton rbAm = (RadioButton)dialog.findViewById(R.id.radio0);
		final RadioButton rbPm = (RadioButton)dialog.findViewById(R.id.radio1);
				
		final CheckBox cb24h = (CheckBox)dialog.findViewById(R.id.checkBox24h);
		// The checkbox starts from the persisted flag, and the slider range below is chosen from
		// the checkbox.
		cb24h.setChecked(hours24);
		// Converts the current hour between the two formats when toggled. For example, 12-hour
		// mode with PM and slider 3 becomes 15 in 24-hour mode; switching back from 15 selects PM
		// and sets the slider to 3.
		cb24h.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
		{
		    @Override
		    public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) 
		    {
		        if (isChecked) 
		        {
					radioGroup.setVisibility(View.INVISIBLE);
					int seekbarValue = seekHour.getProgress();
					// The range is widened to 23 before the new progress is set; under the old
					// maximum of 11, a value such as 15 would be clamped.
					seekHour.setMax(23);
					if (rbPm.isChecked())
					{
						seekbarValue = seekbarValue + 12;
					}
					// Setting 0 first guarantees a real change, so the slider redraws and notifies
					// even when the new value equals the old one.
					seekHour.setProgress(0);
					seekHour.setProgress(seekbarValue);
					
		        	String info = "Hour (" + (seekbarValue) + ")";
		        	TextView textHour = (TextView) dialog.findViewById(R.id.textHour);
		        	textHour.setText(info);
		        } else 
		        {
					radioGroup.setVisibility(View.VISIBLE);
					// The progress is read before the maximum drops to 11, so hours 12-23 are
					// still intact and can be turned into PM plus 0-11.
					int seekbarValue = seekHour.getProgress();
					if (seekbarValue > 11)
					{
						rbAm.setChecked(false);
						rbPm.setChecked(true);
						seekbarValue = seekbarValue - 12;
		        	} else
		        	{
						rbAm.setChecked(true);
						rbPm.setChecked(false);
		        	}
					seekHour.setMax(11);
					seekHour.setProgress(0);
					seekHour.setProgress(seekbarValue);
		        }
		        // Persist the choice, then reload it into hours24, which the OK handler reads to
		        // interpret the slider.
		        SaveSettings24h(isChecked);
		        // reload settings
		        LoadSettings();
		    }
		});

		// Minute and second sliders both cover 0-59.
		seekMinute.setMax(59);
		seekSecond.setMax(59);

		// The hour range is set before any progress is assigned below, because progress above the
		// maximum would be clamped.
		if (cb24h.isChecked())
		{
			radioGroup.setVisibility(View.INVISIBLE);
			seekHour.setMax(23);
		}else
		{
			radioGroup.setVisibility(View.VISIBLE);
			seekHour.setMax(11);
		}
		
		iYear = calendar.get(Calendar.YEAR);
		iMonth = calendar.get(Calendar.MONTH);
		iDay = calendar.get(Calendar.DAY_OF_MONTH);
		// A null listener means picking a date changes nothing until OK reads the picker.
		datePicker.init(iYear, iMonth, iDay, null);

		String info = "Hour (" + (calendar.get(Calendar.HOUR_OF_DAY)) + ")";
		textHour.setText(info);			
		info = "Minute (" + (calendar.get(Calendar.MINUTE)) + ")";
		textMinute.setText(info);
		info = "Second (" + (calendar.get(Calendar.SECOND)) + ")";
		textSecond.setText(info);
		
		// Hour of day is 0-23. For 17, PM is selected and the slider gets 17 in 24-hour mode or 5
		// in 12-hour mode; morning hours go in unchanged in both modes.
		int hour_of_day = calendar.get(Calendar.HOUR_OF_DAY);		
		if (hour_of_day > 11)
		{
			rbAm.setChecked(false);
			rbPm.setChecked(true);
			if (cb24h.isChecked())
			{
				seekHour.setProgress(hour_of_day);
			} else
			{
				seekHour.setProgress(hour_of_day - 12);
			}
		} else
		{
			rbAm.setChecked(true);
			rbPm.setChecked(false);
			seekHour.setProgress(hour_of_day);
		}
		seekMinute.setProgress(calendar.get(Calendar.MINUTE));
		seekSecond.setProgress(calendar.get(Calendar.SECOND));

		Button button = (Button)dialog.findViewById(R.id.buttonOk);
		button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Rebuilds the 0-23 hour. In 12-hour mode, slider 5 with PM gives 17, and slider 0
				// with AM gives midnight, hour 0.
				int hour = 0;
				if (hours24)
				{
					hour = seekHour.getProgress();
				} else
				{
					hour = seekHour.getProgress();
					if (rbPm.isChecked())
					{
						hour = hour + 12;
					}
				}
				int minute = seekMinute.getProgress();
				int second = seekSecond.getProgress();

				// Reads the date the user chose in the picker.
				iYear = datePicker.getYear();
				iMonth = datePicker.getMonth();
				iDay = datePicker.getDayOfMonth();
				
				// A fresh calendar holds the current time, and set() does not clear milliseconds,
				// so they are zeroed separately; stored times are then whole seconds.
				Calendar calendar = new GregorianCalendar();
				calendar.set(iYear,iMonth,iDay,hour,minute,second);
				calendar.set(Calendar.MILLISECOND, 0);
				
				if (date_no==0)
				{
					date1 = calendar.getTime();
				} else
				{
					date2 = calendar.getTime();
				}
				// Refresh the button labels, then write both dates to preferences, then close.
				RefreshTimes();
				SaveTimes();
				dialog.dismiss();
			}
		});
		button = (Button)dialog.findViewById(R.id.buttonCancel);
		button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});	
		// Loads the current moment into the controls only; nothing is stored until OK is pressed.
		button = (Button)dialog.findViewById(R.id.buttonCurrent);
		button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Calendar calendar = new GregorianCalendar();
				calendar.setTime(new Date());
				
				iYear = calendar.get(Calendar.YEAR);
				iMonth = calendar.get(Calendar.MONTH);
				iDay = calendar.get(Calendar.DAY_OF_MONTH);
				datePicker.init(iYear, iMonth, iDay, null);
				
				String info = "Minute (" + (calendar.get(Calendar.MINUTE)) + ")";
				textMinute.setText(info);
				info = "Second (" + (calendar.get(Calendar.SECOND)) + ")";
				textSecond.setText(info);
				
				int hour_of_day = calendar.get(Calendar.HOUR_OF_DAY);
				// In 12-hour mode the hour becomes 0-11 and the AM/PM radio is set; in 24-hour
				// mode the slider takes the raw hour.
				if (!cb24h.isChecked())
				{
					if (hour_of_day > 11)
					{
						rbAm.setChecked(false);
						rbPm.setChecked(true);
						hour_of_day = hour_of_day -12;
					} else
					{
						rbAm.setChecked(true);
						rbPm.setChecked(false);
					}
				}
				// As in the toggle handler, going through 0 forces a change notification before
				// the real hour is set.
				seekHour.setProgress(0);
				seekHour.setProgress(hour_of_day);
				
				info = "Hour (" + (hour_of_day) + ")";
				textHour.setText(info);	
				seekMinute.setProgress(calendar.get(Calendar.MINUTE));
				seekSecond.setProgress(calendar.get(Calendar.SECOND));
			}
		});	

		dialog.show();
	}

	/**
	 * Writes date1 and date2 onto the two main buttons in the default locale's date-time format. A
	 * line break goes after the year so each label splits into a date line and a time line.
	 */
	private void RefreshTimes()
	{
		// time
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date1);
        String text1 = DateFormat.getDateTimeInstance().format(date1);
        String text2 = DateFormat.getDateTimeInstance().format(date2);
        // year
        String year = String.valueOf(calendar.get(Calendar.YEAR));       
        // Only "year followed by a space" is replaced, and every such match in the string. If the
        // format puts some other character after the year, the label keeps one line.
        if (text1.indexOf(year) > -1)
        {
        	text1 = text1.replace(year + " ",year + "\n");
        }       
        calendar.setTime(date2);
        year = String.valueOf(calendar.get(Calendar.YEAR));        
        if (text2.indexOf(year) > -1)
        {
        	text2 = text2.replace(year + " ",year + "\n");
        }
		button1.setText(text1);
		button2.setText(text2);
	}
	
	/**
	 * Builds a full-screen result dialog. It shows whether date1 comes before, after or equal to
	 * date2, and the gap in the selected units. The filter button opens ShowFilters, which
	 * rebuilds the text of this same dialog when its OK is pressed.
	 */
	private void ShowResult()
	{			
		resultDialog = new Dialog(this,R.style.Dialog_Fullscreen);
		resultDialog.setContentView(R.layout.resultdialog);

		resultDialog.setCancelable(true);
		resultDialog.setCanceledOnTouchOutside(true);
		
		resultText = (TextView)resultDialog.findViewById(R.id.resultLabel);
		TextView resultTextCompare = (TextView)resultDialog.findViewById(R.id.compareLabel);
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal1.setTime(date1);
		cal2.setTime(date2);
		// Milliseconds are zeroed on both sides, so times in the same second compare as equal.
		cal1.set(Calendar.MILLISECOND, 0);
		cal2.set(Calendar.MILLISECOND, 0);
		// date1 before date2 is shown as ascending and date1 after date2 as descending; the
		// difference text itself has no sign.
		if (cal1.compareTo(cal2)==-1)
		{
			resultTextCompare.setText("Time difference is ascending");
		} else if (cal1.compareTo(cal2)==1)
		{
			resultTextCompare.setText("Time difference is descending");
		} else 
		{
			resultTextCompare.setText("Times are equal");	
		}
		
		// Must run after resultText is assigned above, since RefreshResult writes into it.
		RefreshResult();

		Button button = (Button)resultDialog.findViewById(R.id.buttonFilter);
		button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				ShowFilters();
			}
		});
		resultDialog.show();
	}
	
	/**
	 * Opens a dialog that shifts date1 by days, hours, minutes and seconds, forward or backward,
	 * and shows the result beside the original. Every handler (the direction toggle, each field's
	 * text watcher, each plus/minus button, reset) recomputes the same way: start from date1 and
	 * add each non-empty field times the direction sign. date1 is only read and never changed
	 * here.
	 */
	private void ShowLapse()
	{
		final Dialog dialog = new Dialog(this,R.style.Dialog_Fullscreen);
		dialog.setContentView(R.layout.lapsedialog);

		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		
		Button button = (Button)dialog.findViewById(R.id.buttonType);
		// Each dialog opens in forward mode, whatever direction the previous one was left in.
		type = 0;
		String date1Text = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM).format(date1);

		LinearLayout inputLayout = (LinearLayout)dialog.findViewById(R.id.inputlayout);
	    // A second banner goes at the top of the input layout and is stored in the same adView
	    // field used by onDestroy.
	    adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		inputLayout.addView(adView,0);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		
		final TextView textResult1 = (TextView)dialog.findViewById(R.id.textResult1);
		textResult1.setText(date1Text);
		final TextView textResult2 = (TextView)dialog.findViewById(R.id.textResult2);
		// The result starts equal to date1, because no amounts have been entered yet.
		textResult2.setText(date1Text);		
			
		final EditText textValue1 = (EditText)dialog.findViewById(R.id.value1);
		Button minus = (Button)dialog.findViewById(R.id.minus1);
		Button plus = (Button)dialog.findViewById(R.id.plus1);
			
		final EditText textValue2 = (EditText)dialog.findViewById(R.id.value2);
		Button minus2 = (Button)dialog.findViewById(R.id.minus2);
		Button plus2 = (Button)dialog.findViewById(R.id.plus2);
		
		final EditText textValue3 = (EditText)dialog.findViewById(R.id.value3);
		Button minus3 = (Button)dialog.findViewById(R.id.minus3);
		Button plus3 = (Button)dialog.findViewById(R.id.plus3);
		final EditText textValue4 = (EditText)dialog.findViewById(R.id.value4);
		Button minus4 = (Button)dialog.findViewById(R.id.minus4);
		Button plus4 = (Button)dialog.findViewById(R.id.plus4);
		
		
		// Flips the direction, relabels the button, and recomputes at once, so the shown result
		// always follows the current sign.
		button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if (type==0)
				{
					type = 1;
					Button button = (Button)dialog.findViewById(R.id.buttonType);
					button.setText("Backward (switch)");
				}else
				{
					type = 0;
					Button button = (Button)dialog.findViewById(R.id.buttonType);
					button.setText("Forward (switch)");
				}
				
				// Amounts are added in the order days, hours, minutes, seconds. For example, date1
				// at 10:00 with 1 day and 2 hours gives the next day at 12:00 going forward, and
				// the previous day at 08:00 going backward.
				try
				{
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date1);
					int operation = 1;
					if (type == 1)
					{
						operation = -1;
					}
					if (textValue1.getText().toString().length()>0)
					{
						// Calendar.DATE adds whole calendar days. Text that is not a number makes
						// Integer.valueOf throw, and the catch below leaves the last shown result
						// in place.
						calendar.add(Calendar.DATE,operation*(Integer.valueOf(textValue1.getText().toString())));	
					}
					if (textValue2.getText().toString().length()>0)
					{
						calendar.add(Calendar.HOUR,operation*(Integer.valueOf(textValue2.getText().toString())));
					}
					if (textValue3.getText().toString().length()>0)
					{
						calendar.add(Calendar.MINUTE,operation*(Integer.valueOf(textValue3.getText().toString())));
					}
					if (textValue4.getText().toString().length()>0)
					{
						calendar.add(Calendar.SECOND,operation*(Integer.valueOf(textValue4.getText().toString())));
					}
				
					textResult2.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM).format(calendar.getTime()));
				} catch(Exception ex)
				{
					
				}
			}
		});
		
		// Recomputes after every change to the days field, including setText calls from the
		// buttons and reset; those buttons then recompute again, with the same outcome.
		TextWatcher tw1 = new TextWatcher() {
	        @Override          
	        public void afterTextChanged(Editable s) 
	        {
	        	// An empty field returns early, so clearing the box keeps the previous result on
	        	// screen.
	        	if (textValue1.getText().toString().length()==0||textValue1.getText().toString()=="-"||textValue1.getText().toString()=="+")
	        	{
	        		return;
	        	}
				try
				{
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date1);
					int operation = 1;
					if (type == 1)
					{
						operation = -1;
					}
					if (textValue1.getText().toString().length()>0)
					{
						calendar.add(Calendar.DATE,operation*(Integer.valueOf(textValue1.getText().toString())));	
					}
					if (textValue2.getText().toString().length()>0)
					{
						calendar.add(Calendar.HOUR,operation*(Integer.valueOf(textValue2.getText().toString())));
					}
					if (textValue3.getText().toString().length()>0)
					{
						calendar.add(Calendar.MINUTE,operation*(Integer.valueOf(textValue3.getText().toString())));
					}
					if (textValue4.getText().toString().length()>0)
					{
						calendar.add(Calendar.SECOND,operation*(Integer.valueOf(textValue4.getText().toString())));
					}
					
					textResult2.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM).format(calendar.getTime()));
				} catch(Exception ex)
				{
					
				}
	        }
	         
	        @Override         
	        public void beforeTextChanged(CharSequence s, int start, int count, int after) 
	        {
	        	
	        }
	         
	        @Override          
	        public void onTextChanged(CharSequence s, int start, int before, int count) 
	        {
	        	
	        }
	    };		
		textValue1.addTextChangedListener(tw1);	
		// Decrements the days value. An empty field first becomes "0", and the result never goes
		// below zero: "3" becomes "2", and "0" stays "0".
		minus.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if (textValue1.getText().toString().length()==0)
				{
					textValue1.setText("0");
					// setText puts the cursor at the start, so it is moved to the end to allow
					// further typing.
					int pos = textValue1.length();
					Selection.setSelection(textValue1.getText(), pos);
				}
				if (textValue1.getText().toString()=="-"||textValue1.getText().toString()=="+")
				{
					return;
				}
				try
				{
					int new_result1 = Integer.valueOf(textValue1.getText().toString());
					new_result1--;
					// The floor at zero makes this button move only toward zero; the direction
					// toggle gives negative shifts.
					if (new_result1 < 0)
					{
						new_result1 = 0;
					}
					textValue1.setText(String.valueOf(new_result1));
					int pos = textValue1.length();
					Selection.setSelection(textValue1.getText(), pos);
					
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date1);
					int operation = 1;
					if (type == 1)
					{
						operation = -1;
					}
					if (textValue1.getText().toString().length()>0)
					{
						calendar.add(Calendar.DATE,operation*(Integer.valueOf(textValue1.getText().toString())));	
					}
					if (textValue2.getText().toString().length()>0)
					{
						calendar.add(Calendar.HOUR,operation*(Integer.valueOf(textValue2.getText().toString())));
					}
					if (textValue3.getText().toString().length()>0)
					{
						calendar.add(Calendar.MINUTE,operation*(Integer.valueOf(textValue3.getText().toString())));
					}
					if (textValue4.getText().toString().length()>0)
					{
						calendar.add(Calendar.SECOND,operation*(Integer.valueOf(textValue4.getText().toString())));
					}
					
					textResult2.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM).format(calendar.getTime()));
				} catch(Exception ex)
				{
					
				}
			}
		});
		
		// Increments the days value with no upper bound; text beyond int range makes
		// Integer.valueOf throw, and the catch leaves the result unchanged.
		plus.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if (textValue1.getText().toString().length()==0)
				{
					textValue1.setText("0");
					int pos = textValue1.length();
					Selection.setSelection(textValue1.getText(), pos);
				}
				if (textValue1.getText().toString()=="-"||textValue1.getText().toString()=="+")
				{
					return;
				}
				try
				{
					int new_result1 = Integer.valueOf(textValue1.getText().toString());
					new_result1++;
					textValue1.setText(String.valueOf(new_result1));
					int pos = textValue1.length();
					Selection.setSelection(textValue1.getText(), pos);
					
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date1);
					int operation = 1;
					if (type == 1)
					{
						operation = -1;
					}
					if (textValue1.getText().toString().length()>0)
					{
						calendar.add(Calendar.DATE,operation*(Integer.valueOf(textValue1.getText().toString())));	
					}
					if (textValue2.getText().toString().length()>0)
					{
						calendar.add(Calendar.HOUR,operation*(Integer.valueOf(textValue2.getText().toString())));
					}
					if (textValue3.getText().toString().length()>0)
					{
						calendar.add(Calendar.MINUTE,operation*(Integer.valueOf(textValue3.getText().toString())));
					}
					if (textValue4.getText().toString().length()>0)
					{
						calendar.add(Calendar.SECOND,operation*(Integer.valueOf(textValue4.getText().toString())));
					}
					
					textResult2.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM).format(calendar.getTime()));
				} catch(Exception ex)
				{
					
				}
			}
		});
		// Text watcher for the hours field; it recomputes the whole result from date1 and all four
		// fields.
		TextWatcher tw2 = new TextWatcher() {
	        @Override          
	        public void afterTextChanged(Editable s) 
	        {
				if (textValue2.getText().toString().length()==0||textValue1.getText().toString()=="-"||textValue2.getText().toString()=="+")
	        	{
	        		return;
	        	}
				try
				{
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date1);
					int operation = 1;
					if (type == 1)
					{
						operation = -1;
					}
					if (textValue1.getText().toString().length()>0)
					{
						calendar.add(Calendar.DATE,operation*(Integer.valueOf(textValue1.getText().toString())));	
					}
					if (textValue2.getText().toString().length()>0)
					{
						calendar.add(Calendar.HOUR,operation*(Integer.valueOf(textValue2.getText().toString())));
					}
					if (textValue3.getText().toString().length()>0)
					{
						calendar.add(Calendar.MINUTE,operation*(Integer.valueOf(textValue3.getText().toString())));
					}
					if (textValue4.getText().toString().length()>0)
					{
						calendar.add(Calendar.SECOND,operation*(Integer.valueOf(textValue4.getText().toString())));
					}
					
					textResult2.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM).format(calendar.getTime()));
				} catch(Exception ex)
				{
					
				}
	        }
	         
	        @Override         
	        public void beforeTextChanged(CharSequence s, int start, int count, int after) 
	        {
	        	
	        }
	         
	        @Override          
	        public void onTextChanged(CharSequence s, int start, int before, int count) 
	        {
	        	
	        }
	    };		
		textValue2.addTextChangedListener(tw2);		
		// Hours minus button: an empty field becomes 0, the value is decremented with a floor of
		// zero, and the result is recomputed.
		minus2.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if (textValue2.getText().toString().length()==0)
				{
					textValue2.setText("0");
					int pos = textValue2.length();
					Selection.setSelection(textValue2.getText(), pos);
				}
				if (textValue2.getText().toString()=="-"||textValue2.getText().toString()=="+")
				{
					return;
				}

				try
				{
					int new_result1 = Integer.valueOf(textValue2.getText().toString());
					new_result1--;
					if (new_result1 < 0)
					{
						new_result1 = 0;
					}
					textValue2.setText(String.valueOf(new_result1));
					int pos = textValue2.length();
					Selection.setSelection(textValue2.getText(), pos);
				
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date1);
					int operation = 1;
					if (type == 1)
					{
						operation = -1;
					}
					if (textValue1.getText().toString().length()>0)
					{
						calendar.add(Calendar.DATE,operation*(Integer.valueOf(textValue1.getText().toString())));	
					}
					if (textValue2.getText().toString().length()>0)
					{
						calendar.add(Calendar.HOUR,operation*(Integer.valueOf(textValue2.getText().toString())));
					}
					if (textValue3.getText().toString().length()>0)
					{
						calendar.add(Calendar.MINUTE,operation*(Integer.valueOf(textValue3.getText().toString())));
					}
					if (textValue4.getText().toString().length()>0)
					{
						calendar.add(Calendar.SECOND,operation*(Integer.valueOf(textValue4.getText().toString())));
					}
					
					textResult2.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM).format(calendar.getTime()));
				} catch(Exception ex)
				{
					
				}
			}
		});

		// Hours plus button: an empty field becomes 0, the value is incremented with no upper
		// bound, and the result is recomputed.
		plus2.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if (textValue2.getText().toString().length()==0)
				{
					textValue2.setText("0");
					int pos = textValue2.length();
					Selection.setSelection(textValue2.getText(), pos);
				}
				if (textValue2.getText().toString()=="-"||textValue2.getText().toString()=="+")
				{
					return;
				}
				try
				{
					int new_result1 = Integer.valueOf(textValue2.getText().toString());
					new_result1++;
					textValue2.setText(String.valueOf(new_result1));
					int pos = textValue2.length();
					Selection.setSelection(textValue2.getText(), pos);
				
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date1);
					int operation = 1;
					if (type == 1)
					{
						operation = -1;
					}
					if (textValue1.getText().toString().length()>0)
					{
						calendar.add(Calendar.DATE,operation*(Integer.valueOf(textValue1.getText().toString())));	
					}
					if (textValue2.getText().toString().length()>0)
					{
						calendar.add(Calendar.HOUR,operation*(Integer.valueOf(textValue2.getText().toString())));
					}
					if (textValue3.getText().toString().length()>0)
					{
						calendar.add(Calendar.MINUTE,operation*(Integer.valueOf(textValue3.getText().toString())));
					}
					if (textValue4.getText().toString().length()>0)
					{
						calendar.add(Calendar.SECOND,operation*(Integer.valueOf(textValue4.getText().toString())));
					}
					
					textResult2.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM).format(calendar.getTime()));
				} catch(Exception ex)
				{
					
				}
			}
		});
		
		// Text watcher for the minutes field; an empty field returns early, and anything else
		// recomputes the full result.
		TextWatcher tw3 = new TextWatcher() {
	        @Override          
	        public void afterTextChanged(Editable s) 
	        {
				if (textValue3.getText().toString().length()==0||textValue3.getText().toString()=="-"||textValue3.getText().toString()=="+")
	        	{
	        		return;
	        	}
				try
				{
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date1);
					int operation = 1;
					if (type == 1)
					{
						operation = -1;
					}
					if (textValue1.getText().toString().length()>0)
					{
						calendar.add(Calendar.DATE,operation*(Integer.valueOf(textValue1.getText().toString())));	
					}
					if (textValue2.getText().toString().length()>0)
					{
						calendar.add(Calendar.HOUR,operation*(Integer.valueOf(textValue2.getText().toString())));
					}
					if (textValue3.getText().toString().length()>0)
					{
						calendar.add(Calendar.MINUTE,operation*(Integer.valueOf(textValue3.getText().toString())));
					}
					if (textValue4.getText().toString().length()>0)
					{
						calendar.add(Calendar.SECOND,operation*(Integer.valueOf(textValue4.getText().toString())));
					}
					
					textResult2.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM).format(calendar.getTime()));
				} catch(Exception ex)
				{
					
				}
	        }
	         
	        @Override         
	        public void beforeTextChanged(CharSequence s, int start, int count, int after) 
	        {
	        	
	        }
	         
	        @Override          
	        public void onTextChanged(CharSequence s, int start, int before, int count) 
	        {
	        	
	        }
	    };		
		textValue3.addTextChangedListener(tw3);		
		// Minutes minus button: decrements with a floor of zero after turning an empty field into
		// 0.
		minus3.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if (textValue3.getText().toString().length()==0)
				{
					textValue3.setText("0");
					int pos = textValue3.length();
					Selection.setSelection(textValue3.getText(), pos);
				}
				if (textValue3.getText().toString()=="-"||textValue3.getText().toString()=="+")
				{
					return;
				}

				try
				{
					int new_result1 = Integer.valueOf(textValue3.getText().toString());
					new_result1--;
					if (new_result1 < 0)
					{
						new_result1 = 0;
					}
					textValue3.setText(String.valueOf(new_result1));
					int pos = textValue3.length();
					Selection.setSelection(textValue3.getText(), pos);
				
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date1);
					int operation = 1;
					if (type == 1)
					{
						operation = -1;
					}
					if (textValue1.getText().toString().length()>0)
					{
						calendar.add(Calendar.DATE,operation*(Integer.valueOf(textValue1.getText().toString())));	
					}
					if (textValue2.getText().toString().length()>0)
					{
						calendar.add(Calendar.HOUR,operation*(Integer.valueOf(textValue2.getText().toString())));
					}
					if (textValue3.getText().toString().length()>0)
					{
						calendar.add(Calendar.MINUTE,operation*(Integer.valueOf(textValue3.getText().toString())));
					}
					if (textValue4.getText().toString().length()>0)
					{
						calendar.add(Calendar.SECOND,operation*(Integer.valueOf(textValue4.getText().toString())));
					}
					
					textResult2.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM).format(calendar.getTime()));
				} catch(Exception ex)
				{
					
				}
			}
		});

		// Minutes plus button: increments with no upper bound after turning an empty field into 0.
		plus3.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if (textValue3.getText().toString().length()==0)
				{
					textValue3.setText("0");
					int pos = textValue3.length();
					Selection.setSelection(textValue3.getText(), pos);
				}
				if (textValue3.getText().toString()=="-"||textValue3.getText().toString()=="+")
				{
					return;
				}
				try
				{
					int new_result1 = Integer.valueOf(textValue3.getText().toString());
					new_result1++;
					textValue3.setText(String.valueOf(new_result1));
					int pos = textValue3.length();
					Selection.setSelection(textValue3.getText(), pos);
				
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date1);
					int operation = 1;
					if (type == 1)
					{
						operation = -1;
					}
					if (textValue1.getText().toString().length()>0)
					{
						calendar.add(Calendar.DATE,operation*(Integer.valueOf(textValue1.getText().toString())));	
					}
					if (textValue2.getText().toString().length()>0)
					{
						calendar.add(Calendar.HOUR,operation*(Integer.valueOf(textValue2.getText().toString())));
					}
					if (textValue3.getText().toString().length()>0)
					{
						calendar.add(Calendar.MINUTE,operation*(Integer.valueOf(textValue3.getText().toString())));
					}
					if (textValue4.getText().toString().length()>0)
					{
						calendar.add(Calendar.SECOND,operation*(Integer.valueOf(textValue4.getText().toString())));
					}
					
					textResult2.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM).format(calendar.getTime()));
				} catch(Exception ex)
				{
					
				}
			}
		});
		// Text watcher for the seconds field; same recomputation as the other three fields.
		TextWatcher tw4 = new TextWatcher() {
	        @Override          
	        public void afterTextChanged(Editable s) 
	        {
				if (textValue4.getText().toString().length()==0||textValue4.getText().toString()=="-"||textValue4.getText().toString()=="+")
	        	{
	        		return;
	        	}
				try
				{
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date1);
					int operation = 1;
					if (type == 1)
					{
						operation = -1;
					}
					if (textValue1.getText().toString().length()>0)
					{
						calendar.add(Calendar.DATE,operation*(Integer.valueOf(textValue1.getText().toString())));	
					}
					if (textValue2.getText().toString().length()>0)
					{
						calendar.add(Calendar.HOUR,operation*(Integer.valueOf(textValue2.getText().toString())));
					}
					if (textValue3.getText().toString().length()>0)
					{
						calendar.add(Calendar.MINUTE,operation*(Integer.valueOf(textValue3.getText().toString())));
					}
					if (textValue4.getText().toString().length()>0)
					{
						calendar.add(Calendar.SECOND,operation*(Integer.valueOf(textValue4.getText().toString())));
					}
					
					textResult2.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM).format(calendar.getTime()));
				} catch(Exception ex)
				{
					
				}
	        }
	         
	        @Override         
	        public void beforeTextChanged(CharSequence s, int start, int count, int after) 
	        {
	        	
	        }
	         
	        @Override          
	        public void onTextChanged(CharSequence s, int start, int before, int count) 
	        {
	        	
	        }
	    };		
		textValue4.addTextChangedListener(tw4);		
		// Seconds minus button: decrements with a floor of zero after turning an empty field into
		// 0.
		minus4.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if (textValue4.getText().toString().length()==0)
				{
					textValue4.setText("0");
					int pos = textValue4.length();
					Selection.setSelection(textValue4.getText(), pos);
				}
				if (textValue4.getText().toString()=="-"||textValue4.getText().toString()=="+")
				{
					return;
				}
				try
				{
					int new_result1 = Integer.valueOf(textValue4.getText().toString());
					new_result1--;
					if (new_result1 < 0)
					{
						new_result1 = 0;
					}
					textValue4.setText(String.valueOf(new_result1));
					int pos = textValue4.length();
					Selection.setSelection(textValue4.getText(), pos);
					
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date1);
					int operation = 1;
					if (type == 1)
					{
						operation = -1;
					}
					if (textValue1.getText().toString().length()>0)
					{
						calendar.add(Calendar.DATE,operation*(Integer.valueOf(textValue1.getText().toString())));	
					}
					if (textValue2.getText().toString().length()>0)
					{
						calendar.add(Calendar.HOUR,operation*(Integer.valueOf(textValue2.getText().toString())));
					}
					if (textValue3.getText().toString().length()>0)
					{
						calendar.add(Calendar.MINUTE,operation*(Integer.valueOf(textValue3.getText().toString())));
					}
					if (textValue4.getText().toString().length()>0)
					{
						calendar.add(Calendar.SECOND,operation*(Integer.valueOf(textValue4.getText().toString())));
					}
					
					textResult2.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM).format(calendar.getTime()));
				} catch(Exception ex)
				{
					
				}
			}
		});

		// Seconds plus button: increments with no upper bound after turning an empty field into 0.
		plus4.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if (textValue4.getText().toString().length()==0)
				{
					textValue4.setText("0");
					int pos = textValue4.length();
					Selection.setSelection(textValue4.getText(), pos);
				}
				if (textValue4.getText().toString()=="-"||textValue4.getText().toString()=="+")
				{
					return;
				}
				try
				{
					int new_result1 = Integer.valueOf(textValue4.getText().toString());
					new_result1++;
					textValue4.setText(String.valueOf(new_result1));
					int pos = textValue4.length();
					Selection.setSelection(textValue4.getText(), pos);
				
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date1);
					int operation = 1;
					if (type == 1)
					{
						operation = -1;
					}
					if (textValue1.getText().toString().length()>0)
					{
						calendar.add(Calendar.DATE,operation*(Integer.valueOf(textValue1.getText().toString())));	
					}
					if (textValue2.getText().toString().length()>0)
					{
						calendar.add(Calendar.HOUR,operation*(Integer.valueOf(textValue2.getText().toString())));
					}
					if (textValue3.getText().toString().length()>0)
					{
						calendar.add(Calendar.MINUTE,operation*(Integer.valueOf(textValue3.getText().toString())));
					}
					if (textValue4.getText().toString().length()>0)
					{
						calendar.add(Calendar.SECOND,operation*(Integer.valueOf(textValue4.getText().toString())));
					}
					
					textResult2.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM).format(calendar.getTime()));
				} catch(Exception ex)
				{
					
				}
			}
		});

		// Sets all four fields to "0", which fires each watcher, and then recomputes once more;
		// the result equals date1 in either direction.
		Button resetButton = (Button)dialog.findViewById(R.id.buttonReset);
		resetButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				textValue1.setText("0");
				textValue2.setText("0");
				textValue3.setText("0");
				textValue4.setText("0");

				// All four fields hold "0" here, so parsing cannot fail, and this block has no
				// try/catch.
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date1);
				int operation = 1;
				if (type == 1)
				{
					operation = -1;
				}
				if (textValue1.getText().toString().length()>0)
				{
					calendar.add(Calendar.DATE,operation*(Integer.valueOf(textValue1.getText().toString())));	
				}
				if (textValue2.getText().toString().length()>0)
				{
					calendar.add(Calendar.HOUR,operation*(Integer.valueOf(textValue2.getText().toString())));
				}
				if (textValue3.getText().toString().length()>0)
				{
					calendar.add(Calendar.MINUTE,operation*(Integer.valueOf(textValue3.getText().toString())));
				}
				if (textValue4.getText().toString().length()>0)
				{
					calendar.add(Calendar.SECOND,operation*(Integer.valueOf(textValue4.getText().toString())));
				}
				
				textResult2.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM).format(calendar.getTime()));
			}
		});

		dialog.show();
		
	}

	/**
	 * Shows the gap between date1 and date2 using only the units the filters allow. Every unit
	 * smaller than the largest checked one is still put into the Period, so no time is lost.
	 * Unchecked units are then folded upward as fractions: with only hours checked, 2 h 30 min 36
	 * s gives minutes 30 + 36/60 = 30.6, then hours 2 + 30.6/60 = 2.51, shown as "2.51 hours".
	 */
	private void RefreshResult()
	{
		List<DurationFieldType> fields = new ArrayList<DurationFieldType>();

		if (years)
		{
			fields.add(DurationFieldType.years());
		}
		// A unit goes into the list when its own flag or any larger unit's flag is set. With only
		// years checked, all five units are included; with only minutes checked, just minutes and
		// seconds are.
		if (days||(!days&&years))
		{
			fields.add(DurationFieldType.days());
		}
		if (hours||(!hours&&days)||(!hours&&years))
		{
			fields.add(DurationFieldType.hours());
		}
		if (minutes||(!minutes&&days)||(!minutes&&years)||(!minutes&&hours))
		{
			fields.add(DurationFieldType.minutes());
		}
		if (seconds||(!seconds&&days)||(!seconds&&years)||(!seconds&&hours)||(!seconds&&minutes))
		{
			fields.add(DurationFieldType.seconds());
		}
		
		// The list is empty only when all five flags are false.
		if (fields.size()>0)
		{
			DurationFieldType[] out = new DurationFieldType[fields.size()];
			fields.toArray(out);
			// Months and weeks are not among the fields, so any span below a year is expressed in
			// days.
			PeriodType type = PeriodType.forFields(out);
			// The Period runs from date2 to date1, so its parts are negative when date1 is
			// earlier; the absolute values below drop the sign, and the result dialog's label
			// shows the direction instead.
			Period p = new Period(date2.getTime(),date1.getTime(),type);
			double total_years = p.getYears();
			total_years = Math.abs(total_years);
			double total_days = p.getDays();
			total_days = Math.abs(total_days);
			double total_hours = p.getHours();
			total_hours = Math.abs(total_hours);
			double total_minutes = p.getMinutes();
			total_minutes = Math.abs(total_minutes);
			double total_seconds = p.getSeconds();
			total_seconds = Math.abs(total_seconds);

			// seconds needs to be added to minute
			if (!seconds)
			{
				// The folds go from smallest to largest so fractions build up: seconds into
				// minutes, then minutes into hours, then hours into days, then days into years.
				total_minutes = total_minutes+(total_seconds/60);
				total_seconds = 0;
			}

			// minutes needs to be added to hours
			if (!minutes)
			{
				total_hours = total_hours+(total_minutes/60);
				total_minutes = 0;
			}
			
			// hours needs to be added to days
			if (!hours)
			{
				total_days = total_days+(total_hours/24);
				total_hours = 0;
			}

			// days needs to be added to years (365.242199 days per year)
			if (!days)
			{
				// With only years checked, 1 year, 36 days and 12 hours gives days 36.5, then
				// years 1 + 36.5/365.242199, about 1.09993, which rounds to 1.1.
				total_years = total_years+(total_days/365.242199);
				total_days = 0;
			}
			
			// Each total is rounded half-up to three decimals; whole numbers keep scale 0.
			total_years = round(total_years,3,RoundingMode.HALF_UP);
			total_days = round(total_days,3,RoundingMode.HALF_UP);
			total_hours = round(total_hours,3,RoundingMode.HALF_UP);
			total_minutes = round(total_minutes,3,RoundingMode.HALF_UP);
			total_seconds = round(total_seconds,3,RoundingMode.HALF_UP);

			String result1 = "";
			// A unit reads singular at exactly 1, plural above 0, and is left out at 0.
			if (total_years==1)
			{
				result1 = total_years + " year" + "\r\n";
			}else
			if (total_years>0)
			{
				result1 = total_years + " years" + "\r\n";
			}
			
			String result2 = "";
			if (total_days==1)
			{
				result2 = total_days + " day" + "\r\n";
			}else
			if (total_days>0)
			{
				result2 = total_days + " days" + "\r\n";
			}
			
			String result3 = "";
			if (total_hours==1)
			{
				result3 = total_hours + " hour" + "\r\n";
			}else
			if (total_hours>0)
			{
				result3 = total_hours + " hours" + "\r\n";
			}
			
			String result4 = "";
			if (total_minutes==1)
			{
				result4 = total_minutes + " minute" + "\r\n";
			}else
			if (total_minutes>0)
			{
				result4 = total_minutes + " minutes" + "\r\n";
			}
			
			String result5 = "";
			if (total_seconds==1)
			{
				result5 = total_seconds + " second" + "\r\n";
			}else
			if (total_seconds>0)
			{
				result5 = total_seconds + " seconds" + "\r\n";
			}
			
			// A whole double prints with ".0", such as "2.0 years"; this strip makes it "2 years"
			// and leaves fractions like "2.51 hours" alone.
			if (result1.indexOf(".0 y")>-1)
			{
				result1 = result1.replace(".0 y", " y");
			}
			if (result2.indexOf(".0 d")>-1)
			{
				result2 = result2.replace(".0 d", " d");
			}
			if (result3.indexOf(".0 h")>-1)
			{
				result3 = result3.replace(".0 h", " h");
			}
			if (result4.indexOf(".0 m")>-1)
			{
				result4 = result4.replace(".0 m", " m");
			}
			if (result5.indexOf(".0 s")>-1)
			{
				result5 = result5.replace(".0 s", " s");
			}
			
			String result = result1 + result2 + result3 + result4 + result5;
			
			// When every included unit is zero, for example two equal times, the text becomes a
			// prompt to change the filters.
			if (result.trim().length()==0)
			{
				result = "Please choose more accurate filters.";
			}

			resultText.setText(result);
		} else
		{
			resultText.setText("No filters selected");
		}
	}
	
	/**
	 * Rounds value to places decimals with the given mode by way of BigDecimal. Values that are
	 * already whole, such as 3.0, use scale 0 and come back unchanged; 1.09993 at three places
	 * HALF_UP becomes 1.1.
	 */
	public static double round(double value, int places, RoundingMode mode) 
	{
		if ((int) value == value)
		{
			places = 0;
		}
	    // The BigDecimal holds the exact binary value of the double, so the rounding is applied to
	    // that value.
	    BigDecimal bd = new BigDecimal(value);
	    bd = bd.setScale(places, mode);
	    return bd.doubleValue();
	}


	/**
	 * Saves both dates as epoch milliseconds under "date1" and "date2"; commit writes
	 * synchronously before the picker dismisses.
	 */
	private void SaveTimes()
	{
		SharedPreferences settings = getSharedPreferences("TIMEDIFFCALC",MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();

		settingsEditor.putLong("date1", date1.getTime());
		settingsEditor.putLong("date2", date2.getTime());
		
		settingsEditor.commit();		
	}

	/**
	 * Opens a filter dialog whose checkboxes start from the current unit flags. OK saves them,
	 * reloads them into the fields and rebuilds the text of the open result dialog through
	 * RefreshResult; Cancel discards the changes. It is reached only from the result dialog, so
	 * resultText is already set.
	 */
	private void ShowFilters()
	{
		final Dialog dialog = new Dialog(this,R.style.Dialog_Fullscreen);
		dialog.setContentView(R.layout.filters);

		// A transparent window background is set on this dialog's window.
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent);
		
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		final CheckBox cbYear = (CheckBox)dialog.findViewById(R.id.checkBoxYear);
		cbYear.setChecked(years);
		final CheckBox cbDay = (CheckBox)dialog.findViewById(R.id.checkBoxDay);
		cbDay.setChecked(days);
		
		final CheckBox cbHour = (CheckBox)dialog.findViewById(R.id.checkBoxHour);
		cbHour.setChecked(hours);
		final CheckBox cbMinute = (CheckBox)dialog.findViewById(R.id.checkBoxMinute);
		cbMinute.setChecked(minutes);
		final CheckBox cbSecond = (CheckBox)dialog.findViewById(R.id.checkBoxSecond);
		cbSecond.setChecked(seconds);
		
		Button button = (Button)dialog.findViewById(R.id.buttonOk);
		button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Save, then reload, then rebuild: RefreshResult reads the fields, so they must be
				// refreshed from preferences first.
				SaveSettingsFilters(cbYear.isChecked(),cbDay.isChecked(),cbHour.isChecked(),cbMinute.isChecked(),cbSecond.isChecked());
				LoadSettings();
				RefreshResult();			
				dialog.dismiss();
			}
		});
		
		button = (Button)dialog.findViewById(R.id.buttonCancel);
		button.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	/**
	 * Writes the five unit flags under the keys LoadSettings reads back.
	 */
	private void SaveSettingsFilters(boolean year, boolean day, boolean hour, boolean minute, boolean second)
	{
		SharedPreferences settings = getSharedPreferences("TIMEDIFFCALC",MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();

		settingsEditor.putBoolean("years", year);
		settingsEditor.putBoolean("days", day);
		settingsEditor.putBoolean("hours", hour);
		settingsEditor.putBoolean("minutes", minute);
		settingsEditor.putBoolean("seconds", second);
		
		settingsEditor.commit();
	}
	
	/**
	 * The parameter hides the field of the same name; only the preference is written here, and the
	 * field follows on the next LoadSettings.
	 */
	private void SaveSettings24h(boolean hours24)
	{
		SharedPreferences settings = getSharedPreferences("TIMEDIFFCALC",MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();

		settingsEditor.putBoolean("hours24", hours24);
		
		settingsEditor.commit();
	}

	/**
	 * Copies all six flags from preferences into the fields, with true for any missing key, so
	 * every unit and 24-hour mode are on by default.
	 */
	private void LoadSettings()
	{
		SharedPreferences settings = getSharedPreferences("TIMEDIFFCALC",MODE_PRIVATE);
		
		hours24 = settings.getBoolean("hours24", true);

		years = settings.getBoolean("years", true);
		days = settings.getBoolean("days", true);
		hours = settings.getBoolean("hours", true);
		minutes = settings.getBoolean("minutes", true);
		seconds = settings.getBoolean("seconds", true);

	}

	/**
	 * Reads both dates from preferences. A missing key defaults to the current time, so on first
	 * launch both dates are "now" (possibly a few milliseconds apart, since each default comes
	 * from its own new Date).
	 */
	private void LoadTimes()
	{
		SharedPreferences settings = getSharedPreferences("TIMEDIFFCALC",MODE_PRIVATE);
		
		long time = settings.getLong("date1", new Date().getTime());
		date1 = new Date(time);
		
		time = settings.getLong("date2", new Date().getTime());
		date2 = new Date(time);

	}

}
