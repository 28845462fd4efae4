/*
 * Converts and formats dates and times with java.util.Calendar, keeping no state between calls.
 * Each method reads either the current time or its arguments. Time strings are split by
 * emranSpliter and padded to two digits by get01Valu or inline ternaries. With these,
 * timeFormateChanger turns "h:mm AM/PM" into 24-hour text and timeFormateChanger12 turns "HH:mm"
 * back into 12-hour text. Months follow Calendar and count from zero.
 */
package com.weldetor.weldetor.utility;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Utitlity Class with some useful functionalities
 */
public class CalendarUtility {

    /**
     * Pattern for String.format with three ints, so 1, 2, 3 gives "01:02:03"; it is handed out by
     * getTimeFormate.
     */
    private static final String FORMAT = "%02d:%02d:%02d";

    /**
     * Starts from the current date and time and overwrites day, month and year. The month is
     * zero-based, so getJulian(1, 1, y) returns 32, the day of year of 1 February.
     */
    public int getJulian(int day, int month, int year) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.set(Calendar.DAY_OF_MONTH, day);
        gc.set(Calendar.MONTH, month);
        gc.set(Calendar.YEAR, year);
        System.out.println(gc.get(Calendar.DAY_OF_YEAR));
        return gc.get(Calendar.DAY_OF_YEAR);
    }

    public int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Zero-based: January is 0.
     */
    public int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public int getCurrentDate() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    public int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public int getCurrentMinuts() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }


    /**
     * 0 gives "00", 5 gives "05" and 42 gives "42". The last branch reads the minute again from
     * the same Calendar, so it matches the value that was tested.
     */
    public String getCurrentMinutsString() {
        @SuppressWarnings("static-access") Calendar cldr = Calendar.getInstance();
        int minutes = cldr.get(Calendar.MINUTE);
        return minutes == 0 ? "00" : (minutes < 10) ? ("0" + minutes) : ""
                + cldr.get(Calendar.MINUTE);
    }


    /**
     * Expects "h:mm AM" or "h:mm PM", case ignored. PM adds 12 below noon and 12 AM becomes 0, so
     * "1:05 PM" gives "1305", "13,05" or "13:05" for timeFormate 1, 2 or 3. Any other timeFormate
     * leaves only the hour, "13". Null or empty input is returned as is. Input with no second part
     * after a space throws from get(1), and non-numeric parts throw from parseInt.
     */
    public String timeFormateChanger(String time, int timeFormate) {

        if (time != null && time.length() > 0) {
            List<String> ampms = emranSpliter(time, " ");
            String amPm = ampms.get(1);
            amPm = amPm.trim().replace(" ", "");
            List<String> times = emranSpliter(ampms.get(0), ":");
            int hour = Integer.parseInt(times.get(0));
            int minit = Integer.parseInt(times.get(1));
            if (amPm.equalsIgnoreCase("PM")) {

                if (hour < 12) {
                    hour = hour + 12;
                }

                if (hour >= 24) {
                    hour = 0;
                }
            } else if (amPm.equalsIgnoreCase("AM")) {
                if (hour == 12)
                    hour = 0;
            }
            // The hour is padded to two digits; minit0 supplies the zero that turns 5 minutes into
            // "05".
            time = (hour < 10) ? ("0" + hour) : ("" + hour);
            String minit0 = (minit < 10) ? ("0") : "";
            if (timeFormate == 1) {
                time += minit0 + minit;
            } else if (timeFormate == 2) {
                time += "," + minit0 + minit;
            } else if (timeFormate ==3) {
                time += ":" + minit0 + minit;

            }
        }
        return time;
    }



    /**
     * change time formate to 12 hour
     *
     * @param time
     * @return
     */
    public String timeFormateChanger12(String time) {
        // Strings of up to two characters come back unchanged. "13:05" gives "01:05 pm", "12:00"
        // gives "12:00 pm" and "00:30" gives "12:30 am"; hours 1 to 11 keep "am".
        if (time != null && time.length() > 2) {

            String setAMPM = "am";
            List<String> ampms = emranSpliter(time, ":");
            int hr = Integer.parseInt(ampms.get(0));
            int min = Integer.parseInt(ampms.get(1));
            if (hr > 12) {
                setAMPM = "pm";
                hr = hr - 12;
            } else if (hr == 12) {
                setAMPM = "pm";
            } else if (hr == 0) {

                setAMPM = "am";
                hr = 12;
            }
            String houre = get01Valu((hr + ""));
            String minut = get01Valu((min + ""));
            time = houre + ":" + minut + " " + setAMPM;
        }
        return time;
    }

    /**
     * if single number to add "0"
     *
     * @param number
     * @return
     */
    public String get01Valu(String number) {
        // Only a one-character string gets a leading zero: "7" becomes "07", while "12", "" and
        // null come back unchanged.
        if (number != null && number.length() > 0 &&  number.length()==1) {
            number = "0" + number;
        }
        return number;
    }

    /**
     * Splitvalue is used as a regular expression with optional whitespace on both sides, so "1:05
     * PM" split on " " gives ["1:05", "PM"]. Any exception, such as from a null MainString or an
     * invalid pattern, is swallowed and null is returned. The result is a fixed-size list from
     * Arrays.asList.
     */
    public List<String> emranSpliter(String MainString, String Splitvalue) {
        List<String> StringList = null;
        try {
            StringList = Arrays.asList(MainString.split("\\s*" + Splitvalue
                    + "\\s*"));
        } catch (Exception e) {
        }
        return StringList;
    }

    /**
     * get Week name
     *
     * @param c
     * @return
     */
    public String getWeekName(Calendar c, int noWeek, int outMood) {
        // For Monday, outMood 1 gives "Monday", 2 gives "MONDAY", 3 gives "MON", and any other
        // value gives "monday"; every weekday follows the same scheme.
        String weekDay = null;
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        if (Calendar.MONDAY == dayOfWeek) {
            weekDay = "monday";
            if (outMood == 1) {
                weekDay = "Monday";
            } else if (outMood == 2) {
                weekDay = "MONDAY";
            } else if (outMood == 3) {
                weekDay = "MON";
            }
        } else if (Calendar.TUESDAY == dayOfWeek) {
            weekDay = "tuesday";
            if (outMood == 1) {
                weekDay = "Tuesday";
            } else if (outMood == 2) {
                weekDay = "TUESDAY";
            } else if (outMood == 3) {
                weekDay = "TUE";
            }

        } else if (Calendar.WEDNESDAY == dayOfWeek) {
            weekDay = "wednesday";
            if (outMood == 1) {
                weekDay = "Wednesday";
            } else if (outMood == 2) {
                weekDay = "WEDNESDAY";
            } else if (outMood == 3) {
                weekDay = "WED";
            }

        } else if (Calendar.THURSDAY == dayOfWeek) {
            weekDay = "thursday";
            if (outMood == 1) {
                weekDay = "Thursday";
            } else if (outMood == 2) {
                weekDay = "THURSDAY";
            } else if (outMood == 3) {
                weekDay = "THU";
            }
        } else if (Calendar.FRIDAY == dayOfWeek) {
            weekDay = "friday";
            if (outMood == 1) {
                weekDay = "Friday";
            } else if (outMood == 2) {
                weekDay = "FRIDAY";
            } else if (outMood == 3) {
                weekDay = "FRI";
            }
        } else if (Calendar.SATURDAY == dayOfWeek) {
            weekDay = "saturday";
            if (outMood == 1) {
                weekDay = "Saturday";
            } else if (outMood == 2) {
                weekDay = "SATURDAY";
            } else if (outMood == 3) {
                weekDay = "SAT";
            }
        } else if (Calendar.SUNDAY == dayOfWeek) {
            weekDay = "sunday";
            if (outMood == 1) {
                weekDay = "Sunday";
            } else if (outMood == 2) {
                weekDay = "SUNDAY";
            } else if (outMood == 3) {
                weekDay = "SUN";
            }

        }

        return weekDay;
    }

    /**
     * Multiplies hours by 30 and adds half the minutes, then multiplies minutes by 6, which is the
     * arithmetic of clock-hand angles in degrees. The result is "hours,minutes", so "3", "30"
     * gives "105.0,180.0". If either string fails to parse, "" is returned.
     */
    public String showTimes(String hou, String s1) {
        float h, m;
        String hm = "";
        try {
            h = Float.parseFloat(hou);
            m = Float.parseFloat(s1);
            h = h * 15 * 2;
            h = h + m / 2;
            m = m * 6;
            hm = h + "," + m;
        } catch (Exception e) {

        }
        return hm;
    }

    /**
     * convert integer minuts to String
     *
     * @param min
     * @return
     */
    public String getMinutsString(int min) {
        int minutes = min;
        // Uses the same two-digit padding as getCurrentMinutsString: 0 gives "00", 7 gives "07"
        // and 15 gives "15".
        return minutes == 0 ? "00" : (minutes < 10) ? ("0" + minutes) : ""
                + min;
    }

    public String getTimeFormate() {
        return FORMAT;
    }
}
