/*
 * Drives TimeDifferenceCalcActivity on Robolectric through its main screen and its dialogs. Most
 * tests seed the "TIMEDIFFCALC" preferences with two times and start a fresh activity. They click
 * a button and take the dialog Robolectric recorded as the latest one shown, then check both its
 * widgets and the values written back to preferences. Expected strings come from the
 * default-locale DateFormat and a GregorianCalendar in the default time zone, so they follow the
 * host's locale and zone.
 */
package com.belroza.karim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

/**
 * Robolectric gives each test a fresh application, so preferences saved in one test do not leak
 * into the next.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeDifferenceCalcActivityTest {
    /**
     * Months are zero-based, so EARLIER is 5 January 2020 03:04:05 and LATER is 7 February 2023
     * 06:10:12.
     */
    private static final Date EARLIER = date(2020, 0, 5, 3, 4, 5);
    private static final Date LATER = date(2023, 1, 7, 6, 10, 12);

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("TIMEDIFFCALC", 0);
    }

    private static Date date(int year, int month, int day, int hour, int minute, int second) {
        return new GregorianCalendar(year, month, day, hour, minute, second).getTime();
    }

    /**
     * commit() writes synchronously, so the activity started next reads these values in onCreate.
     */
    private static void saveTimes(Date date1, Date date2) {
        prefs().edit().putLong("date1", date1.getTime()).putLong("date2", date2.getTime()).commit();
    }

    private static TimeDifferenceCalcActivity start() {
        return Robolectric.buildActivity(TimeDifferenceCalcActivity.class).setup().get();
    }

    /**
     * Returns whatever dialog was shown last, which is a stale dialog if this click shows none.
     */
    private static Dialog open(View button) {
        button.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String shown(Date date) {
        return DateFormat.getDateTimeInstance().format(date);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void mainScreenShowsTheSavedTimes() {
        saveTimes(EARLIER, LATER);

        TimeDifferenceCalcActivity activity = start();

        assertEquals(shown(EARLIER), text(activity.findViewById(R.id.button1)));
        assertEquals(shown(LATER), text(activity.findViewById(R.id.button2)));
    }

    @Test
    public void timeDialogSetsTheSecondTimeOnOkAndLeavesItOnCancel() {
        saveTimes(EARLIER, LATER);
        TimeDifferenceCalcActivity activity = start();

        Dialog dialog = open(activity.findViewById(R.id.button2));
        ((MyDatepicker) dialog.findViewById(R.id.datePicker1)).updateDate(2024, 6, 15);
        ((SeekBar) dialog.findViewById(R.id.seekBarHour)).setProgress(21);
        ((SeekBar) dialog.findViewById(R.id.seekBarMinute)).setProgress(45);
        ((SeekBar) dialog.findViewById(R.id.seekBarSecond)).setProgress(29);
        // Takes the seconds from 29 to 30, which is why the expected time below ends in :30.
        dialog.findViewById(R.id.plusSeconds).performClick();
        dialog.findViewById(R.id.buttonOk).performClick();

        Date set = date(2024, 6, 15, 21, 45, 30);
        assertEquals(set.getTime(), prefs().getLong("date2", 0));
        assertEquals(shown(set), text(activity.findViewById(R.id.button2)));

        dialog = open(activity.findViewById(R.id.button2));
        ((SeekBar) dialog.findViewById(R.id.seekBarHour)).setProgress(1);
        // On Cancel the hour change of 1 must be discarded, and neither stored time may move.
        dialog.findViewById(R.id.buttonCancel).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(set.getTime(), prefs().getLong("date2", 0));
        assertEquals(EARLIER.getTime(), prefs().getLong("date1", 0));
        assertEquals(shown(set), text(activity.findViewById(R.id.button2)));
    }

    @Test
    public void twelveHourEntryStoresPmAsHourPlusTwelveAndTheSwitchIsSaved() {
        // Starts the dialog in 12-hour mode, where the hour seek bar and the radio group together
        // make the hour.
        prefs().edit().putBoolean("hours24", false).commit();
        saveTimes(EARLIER, LATER);
        TimeDifferenceCalcActivity activity = start();

        Dialog dialog = open(activity.findViewById(R.id.button1));
        assertFalse(((CheckBox) dialog.findViewById(R.id.checkBox24h)).isChecked());
        ((SeekBar) dialog.findViewById(R.id.seekBarHour)).setProgress(5);
        ((RadioButton) dialog.findViewById(R.id.radio1)).setChecked(true);
        dialog.findViewById(R.id.buttonOk).performClick();
        // Hour 5 with radio1 (PM) gives 17, while the date, minutes and seconds stay those of
        // EARLIER.
        assertEquals(date(2020, 0, 5, 17, 4, 5).getTime(), prefs().getLong("date1", 0));

        dialog = open(activity.findViewById(R.id.button1));
        // Switching to 24-hour mode must show the stored hour 17 on the seek bar and save the mode
        // at once.
        dialog.findViewById(R.id.checkBox24h).performClick();
        assertEquals(17, ((SeekBar) dialog.findViewById(R.id.seekBarHour)).getProgress());
        assertTrue(prefs().getBoolean("hours24", false));
        dialog.findViewById(R.id.buttonCancel).performClick();
        // The mode is still on after the Cancel above, which shows the switch is saved on its own
        // and not with OK.
        assertTrue(((CheckBox) open(activity.findViewById(R.id.button1)).findViewById(R.id.checkBox24h)).isChecked());
    }

    @Test
    public void datePickerKeepsItsScrollingParentFromTakingADownEvent() {
        final boolean[] disallowed = {false};
        // Records the flag the picker passes up, because a plain FrameLayout gives no way to read
        // it back.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication()) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                disallowed[0] = disallow;
            }
        };
        MyDatepicker picker = new MyDatepicker(RuntimeEnvironment.getApplication());
        parent.addView(picker);

        // The picker must not take the down event itself, yet it must tell its parent not to
        // intercept, as checked on the next line.
        assertFalse(picker.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertTrue(disallowed[0]);
    }

    /**
     * Opens the result dialog on a new activity, checks the direction label and returns the result
     * text view for further checks.
     */
    private static TextView resultFor(Date date1, Date date2, String compare) {
        saveTimes(date1, date2);
        Dialog result = open(start().findViewById(R.id.buttonCalc));
        assertEquals(compare, text(result.findViewById(R.id.compareLabel)));
        return result.findViewById(R.id.resultLabel);
    }

    @Test
    public void calculateShowsTheDifferenceAndWhichWayItGoes() {
        // From 5 Jan 2020 03:04:05 it is 3 years to 5 Jan 2023, then 26 + 7 = 33 days to 7 Feb,
        // then 3:06:07 to 06:10:12.
        String span = "3 years\r\n33 days\r\n3 hours\r\n6 minutes\r\n7 seconds\r\n";
        assertEquals(span, text(resultFor(EARLIER, LATER, "Time difference is ascending")));
        // Swapping the times changes only the direction label, because the span is shown as a
        // magnitude.
        assertEquals(span, text(resultFor(LATER, EARLIER, "Time difference is descending")));
        // Only the label is checked for equal times.
        resultFor(LATER, LATER, "Times are equal");
    }

    /**
     * Sets all five unit boxes, then presses the button whose id is given, either buttonOk or
     * buttonCancel.
     */
    private static void filter(View filterButton, int press, boolean years, boolean days, boolean hours, boolean minutes, boolean seconds) {
        Dialog filters = open(filterButton);
        ((CheckBox) filters.findViewById(R.id.checkBoxYear)).setChecked(years);
        ((CheckBox) filters.findViewById(R.id.checkBoxDay)).setChecked(days);
        ((CheckBox) filters.findViewById(R.id.checkBoxHour)).setChecked(hours);
        ((CheckBox) filters.findViewById(R.id.checkBoxMinute)).setChecked(minutes);
        ((CheckBox) filters.findViewById(R.id.checkBoxSecond)).setChecked(seconds);
        filters.findViewById(press).performClick();
    }

    @Test
    public void filtersFoldUncheckedUnitsIntoTheNextCheckedOneAndAreKept() {
        saveTimes(EARLIER, LATER);
        Dialog result = open(start().findViewById(R.id.buttonCalc));
        View filterButton = result.findViewById(R.id.buttonFilter);

        filter(filterButton, R.id.buttonOk, false, true, false, false, false);
        // With days alone, 366 + 365 + 365 + 33 = 1129 days. The 3:06:07 remainder is 11167 /
        // 86400 ≈ 0.129, shown to three decimals.
        assertEquals("1129.129 days\r\n", text(result.findViewById(R.id.resultLabel)));

        filter(filterButton, R.id.buttonCancel, true, false, false, false, false);
        // Cancel must keep the previous days-only choice, so the year box reopens unchecked.
        assertFalse(((CheckBox) open(filterButton).findViewById(R.id.checkBoxYear)).isChecked());

        filter(filterButton, R.id.buttonOk, true, false, false, false, false);
        // The same span in years alone comes to 3.091.
        assertEquals("3.091 years\r\n", text(result.findViewById(R.id.resultLabel)));

        filter(filterButton, R.id.buttonOk, false, false, false, false, false);
        // With every unit unchecked, a message replaces the result lines.
        assertEquals("No filters selected", text(result.findViewById(R.id.resultLabel)));

        // A newly started activity still has no units selected, so the filter choice outlives the
        // activity.
        assertEquals("No filters selected", text(resultFor(EARLIER, LATER, "Time difference is ascending")));
    }

    @Test
    public void timeLapseMovesTheFirstTimeForwardThenBackward() {
        saveTimes(EARLIER, LATER);
        TimeDifferenceCalcActivity activity = start();
        Dialog lapse = open(activity.findViewById(R.id.buttonLapse));
        TextView moved = lapse.findViewById(R.id.textResult2);
        assertEquals(shown(EARLIER), text(lapse.findViewById(R.id.textResult1)));

        ((EditText) lapse.findViewById(R.id.value1)).setText("3");
        lapse.findViewById(R.id.plus2).performClick();
        assertEquals(shown(date(2020, 0, 8, 4, 4, 5)), text(moved));

        Button type = lapse.findViewById(R.id.buttonType);
        type.performClick();
        // Switching the direction recomputes at once, putting the time 3 days 1 hour before
        // EARLIER.
        assertEquals("Backward (switch)", text(type));
        assertEquals(shown(date(2020, 0, 2, 2, 4, 5)), text(moved));

        lapse.dismiss();
        lapse = open(activity.findViewById(R.id.buttonLapse));
        ((EditText) lapse.findViewById(R.id.value1)).setText("3");
        assertEquals("Forward (switch)", text(lapse.findViewById(R.id.buttonType)));
        // Reopening starts again forward with the hour field back at zero, and the new days value
        // alone gives 8 January.
        assertEquals(shown(date(2020, 0, 8, 3, 4, 5)), text(lapse.findViewById(R.id.textResult2)));

        ((EditText) lapse.findViewById(R.id.value1)).setText("3000000000");
        lapse.findViewById(R.id.buttonType).performClick();
        assertEquals("Backward (switch)", text(lapse.findViewById(R.id.buttonType)));
    }

    @Test
    public void timeLapseMinusStopsAtZeroAndResetGoesBackToTheFirstTime() {
        saveTimes(EARLIER, LATER);
        Dialog lapse = open(start().findViewById(R.id.buttonLapse));
        EditText minutes = lapse.findViewById(R.id.value3);

        // The minutes field starts at 0 and minus3 clamps it there, so both presses leave "0".
        lapse.findViewById(R.id.minus3).performClick();
        assertEquals("0", text(minutes));
        lapse.findViewById(R.id.minus3).performClick();
        assertEquals("0", text(minutes));

        ((EditText) lapse.findViewById(R.id.value4)).setText("90");
        // Reset must restore EARLIER as the moved time and zero the edited field.
        lapse.findViewById(R.id.buttonReset).performClick();
        assertEquals(shown(EARLIER), text(lapse.findViewById(R.id.textResult2)));
        assertEquals("0", text(lapse.findViewById(R.id.value4)));
    }
}
