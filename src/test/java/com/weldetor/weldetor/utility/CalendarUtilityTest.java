/*
 * Pins the string results of CalendarUtility's time, padding, splitting, clock-angle and date
 * helpers with plain JUnit, without Robolectric, and also checks TextUtility's splitter.
 */
package com.weldetor.weldetor.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarUtilityTest {

    private final CalendarUtility calendar = new CalendarUtility();

    @Test
    public void twelveHourTimesConvertToEachFormat() {
        // Mode 1 gives HHmm, 2 gives HH,mm, 3 gives HH:mm and 4 gives the hour alone. The AM/PM
        // marker is read in either case, 12 AM turns into 00, 12 PM stays 12, and an empty input
        // comes back empty.
        assertEquals("1305", calendar.timeFormateChanger("1:05 PM", 1));
        assertEquals("13,05", calendar.timeFormateChanger("1:05 pm", 2));
        assertEquals("09:30", calendar.timeFormateChanger("9:30 AM", 3));
        assertEquals("00:30", calendar.timeFormateChanger("12:30 AM", 3));
        assertEquals("12:45", calendar.timeFormateChanger("12:45 PM", 3));
        assertEquals("13", calendar.timeFormateChanger("1:05 PM", 4));
        assertEquals("", calendar.timeFormateChanger("", 1));
    }

    @Test
    public void twentyFourHourTimesConvertToTwelveHour() {
        // The reverse direction pads the hour to two digits and appends a lower-case marker, so 13
        // becomes 01 pm and 0 becomes 12 am.
        assertEquals("01:05 pm", calendar.timeFormateChanger12("13:05"));
        assertEquals("12:00 pm", calendar.timeFormateChanger12("12:00"));
        assertEquals("12:15 am", calendar.timeFormateChanger12("0:15"));
        assertEquals("09:07 am", calendar.timeFormateChanger12("9:07"));
    }

    @Test
    public void paddingSplittingAndClockAngles() {
        assertEquals("07", calendar.get01Valu("7"));
        assertEquals("12", calendar.get01Valu("12"));
        assertEquals("00", calendar.getMinutsString(0));
        assertEquals("05", calendar.getMinutsString(5));
        assertEquals("45", calendar.getMinutsString(45));
        // Splitting trims the spaces around each piece, and a null input gives null.
        assertEquals(Arrays.asList("a", "b", "c"), calendar.emranSpliter("a , b,c", ","));
        assertNull(calendar.emranSpliter(null, ","));
        // The pair matches the hour and minute hand angles: 3 x 30 + 30 x 0.5 = 105 and 30 x 6 =
        // 180. A non-numeric hour gives an empty string.
        assertEquals("105.0,180.0", calendar.showTimes("3", "30"));
        assertEquals("", calendar.showTimes("x", "30"));
        // getTimeFormate is a format pattern of three zero-padded two-digit fields joined by
        // colons.
        assertEquals("01:02:03", String.format(calendar.getTimeFormate(), 1, 2, 3));
    }

    @Test
    public void datesGiveDayOfYearAndWeekNames() {
        // The month is Calendar's zero-based constant, and in a leap year 31 + 29 + 1 gives day
        // 61.
        assertEquals(61, calendar.getJulian(1, Calendar.MARCH, 2024));
        Calendar friday = new GregorianCalendar(2026, Calendar.DECEMBER, 18);
        // The last argument picks the case: 0 lower, 1 capitalised, 2 upper, 3 a three-letter
        // upper-case abbreviation.
        assertEquals("friday", calendar.getWeekName(friday, 0, 0));
        assertEquals("Friday", calendar.getWeekName(friday, 0, 1));
        assertEquals("FRIDAY", calendar.getWeekName(friday, 0, 2));
        assertEquals("FRI", calendar.getWeekName(friday, 0, 3));
    }

    @Test
    public void textUtilitySplitsOnTheSeparatorWithSpaces() {
        // TextUtility's splitter behaves like CalendarUtility's, trimming around the comma and
        // returning null for null.
        assertEquals(Arrays.asList("http://s/1", "http://p/1"), new TextUtility().emranSpliter("http://s/1 , http://p/1", ","));
        assertNull(new TextUtility().emranSpliter(null, ","));
    }
}
