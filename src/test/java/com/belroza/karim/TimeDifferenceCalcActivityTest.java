package com.belroza.karim;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
