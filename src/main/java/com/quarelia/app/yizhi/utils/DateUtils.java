/*
 * Static helpers that format timestamps for display and handle simple recurrence rules written as
 * KEY=VALUE pairs separated by semicolons. parseRule fills a RecurrenceRule. describeRule turns
 * that rule into a label built from string resources, and nextOccurrence advances a timestamp by
 * one period of the rule. There is no shared state, because each format call builds its own
 * SimpleDateFormat.
 */
package com.quarelia.app.yizhi.utils;

import android.content.Context;
import android.text.TextUtils;

import com.quarelia.app.yizhi.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("unused") public class DateUtils {

    public static String formatDateTime(long milliseconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(toDate(
                milliseconds));
    }

    /**
     * The pattern is fixed-width with 16 characters: month at positions 5-6, day at 8-9, hour at
     * 11-12 and minute at 14-15. formatRelativeDate cuts substrings from these positions.
     */
    private static String formatFullDate(Date date) {
        return new SimpleDateFormat("yyyy.MM/dd HH:mm", Locale.getDefault()).format(date);
    }

    private static Date toDate(long milliseconds) {
        return new Date(milliseconds);
    }

    public static String formatShortDate(long timeInMillis) {
        Date date = new Date(timeInMillis);
        // Uses a fixed Chinese locale rather than the default one, unlike the other formatters.
        return new SimpleDateFormat("MM/dd", Locale.CHINA).format(date);
    }

    /**
     * Chooses one of three forms. A timestamp on today's calendar date gives "HH:mm". One less
     * than eight days in the past gives a weekday name, and anything else, including any future
     * day, gives "MM/dd". weekDays is indexed Sunday-first and needs at least seven entries.
     */
    public static String formatRelativeDate(String[] weekDays, long timeInMillis) {
        Date time = new Date(timeInMillis);
        Calendar now = Calendar.getInstance();
        Calendar recently = Calendar.getInstance();
        recently.setTime(time);

        String fullDateStr = formatFullDate(time);
        if (isSameDay(now, recently)) {
            // Characters 11 to 15 of the full pattern hold "HH:mm". Likewise 5 to 9 below hold
            // "MM/dd".
            return fullDateStr.substring(11, 16);
        }

        // The same-day case is tested first, so the weekday branch only ever labels earlier
        // calendar days.
        if (isWithinEightDays(now.getTime(), recently.getTime())) {
            return getWeekdayName(weekDays, recently);
        }
        return fullDateStr.substring(5, 10);
    }

    private static boolean isSameDay(Calendar now, Calendar otherDay) {
        //noinspection MagicConstant
        return now.get(Calendar.YEAR) == otherDay.get(Calendar.YEAR) &&
                now.get(Calendar.MONTH) == otherDay.get(Calendar.MONTH) &&
                now.get(Calendar.DAY_OF_MONTH) == otherDay.get(Calendar.DAY_OF_MONTH);
    }

    private static boolean isWithinEightDays(Date now, Date otherDay) {
        long diffInMillis = now.getTime() - otherDay.getTime();
        // Eight days equal 691,200,000 ms. The first factor is a long, so the product is computed
        // in long.
        long eightDaysInMillis = 1000L * 60 * 60 * 24 * 8;

        // The difference must be strictly positive, so the current instant and future times fall
        // through to the "MM/dd" form.
        return diffInMillis < eightDaysInMillis && diffInMillis > 0;
    }

    private static String getWeekdayName(String[] weekDays, Calendar time) {
        // Calendar.DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so Sunday maps to index 0 and
        // Saturday to index 6.
        int weekdayIdx = time.get(Calendar.DAY_OF_WEEK) - 1;
        weekdayIdx = weekdayIdx >= 0? weekdayIdx: 0;
        return weekDays[weekdayIdx];
    }

    public static String getMonthName(Calendar today) {
        int month = today.get(Calendar.MONTH);
        return monthAbbreviation(month);
    }

    /**
     * Calendar.MONTH is 0-based, so 0 gives "JAN" and 11 gives "DEC". Any value outside 0-11
     * returns an empty string.
     */
    private static String monthAbbreviation(int month) {
        String label = "";
        switch (month) {
            case 0:  label = "JAN"; break;
            case 1:  label = "FEB"; break;
            case 2:  label = "MAR"; break;
            case 3:  label = "APR"; break;
            case 4:  label = "MAY"; break;
            case 5:  label = "JUN"; break;
            case 6:  label = "JUL"; break;
            case 7:  label = "AUG"; break;
            case 8:  label = "SEP"; break;
            case 9:  label = "OCT"; break;
            case 10: label = "NOV"; break;
            case 11: label = "DEC"; break;
        }
        return label;
    }

    /**
     * Both fields default to empty strings, so describeRule and nextOccurrence can switch on them
     * without null checks. The private constructor leaves parseRule as the only way to create an
     * instance.
     */
    public static class RecurrenceRule {
        private String freq = "";
        private String byDay = "";

        private RecurrenceRule() {}
    }

    /**
     * Example: "FREQ=WEEKLY;BYDAY=MO" gives freq "WEEKLY" and byDay "MO", while
     * "FREQ=MONTHLY;BYMONTHDAY=15" gives byDay "15". Segments that do not split into exactly two
     * parts are skipped. A null or empty rule returns empty fields.
     */
    public static RecurrenceRule parseRule(String rule) {
        RecurrenceRule recurrenceRule = new RecurrenceRule();
        if (!TextUtils.isEmpty(rule)) {
            String[] keyVals = rule.split(";");
            // A rule made only of separators, such as ";;", splits into an empty array.
            if (keyVals.length != 0) {
                String byDayKey = "";
                for (String keyVal : keyVals) {
                    String[] pair = keyVal.split("=");
                    if (pair.length == 2) {
                        // The key is matched regardless of case, but the value is compared exactly
                        // below, so only the uppercase "WEEKLY" or "MONTHLY" selects a day key.
                        if (pair[0].equalsIgnoreCase("FREQ")) {
                            recurrenceRule.freq = pair[1];

                            switch (recurrenceRule.freq) {
                                case "WEEKLY":
                                    byDayKey = "BYDAY";
                                    break;
                                case "MONTHLY":
                                    byDayKey = "BYMONTHDAY";
                                    break;
                                default:
                                    break;
                            }
                        }

                        // The day key is chosen only when the FREQ pair is read, so a BYDAY or
                        // BYMONTHDAY pair placed before FREQ is not captured.
                        if (pair[0].equalsIgnoreCase(byDayKey)) {
                            recurrenceRule.byDay = pair[1];
                        }
                    }
                }
            }
        }
        return recurrenceRule;
    }

    /**
     * Builds a label from string resources and always appends a trailing space, so an unknown freq
     * yields " ". WEEKLY and MONTHLY take their detail from the rule's byDay. YEARLY ignores the
     * rule's details and uses the month and day of c.
     */
    public static String describeRule(Context context, RecurrenceRule recurrenceRule, Calendar c) {
        StringBuilder stringBuilder = new StringBuilder();
        switch (recurrenceRule.freq) {
            case "DAILY":
                stringBuilder.append(context.getString(R.string.every_day));
                break;
            case "WEEKLY":
                stringBuilder.append(context.getString(R.string.every_week));
                int dayPos;
                // The mapping has two steps, first from the exact byDay string to a position and
                // then from the position to a resource. "MO,TU,WE,TH,FR" means weekdays and
                // "SA,SU" means the weekend. Any other string gives -1, which appends nothing
                // after the every_week text.
                switch (recurrenceRule.byDay) {
                    case "MO":
                        dayPos = 0;
                        break;
                    case "TU":
                        dayPos = 1;
                        break;
                    case "WE":
                        dayPos = 2;
                        break;
                    case "TH":
                        dayPos = 3;
                        break;
                    case "FR":
                        dayPos = 4;
                        break;
                    case "SA":
                        dayPos = 5;
                        break;
                    case "SU":
                        dayPos = 6;
                        break;
                    case "MO,TU,WE,TH,FR":
                        dayPos = 7;
                        break;
                    case "SA,SU":
                        dayPos = 8;
                        break;
                    default:
                        dayPos = -1;
                        break;
                }
                switch (dayPos) {
                    case 0:
                        stringBuilder.append(context.getString(R.string.weekly_mo));
                        break;
                    case 1:
                        stringBuilder.append(context.getString(R.string.weekly_tu));
                        break;
                    case 2:
                        stringBuilder.append(context.getString(R.string.weekly_we));
                        break;
                    case 3:
                        stringBuilder.append(context.getString(R.string.weekly_th));
                        break;
                    case 4:
                        stringBuilder.append(context.getString(R.string.weekly_fr));
                        break;
                    case 5:
                        stringBuilder.append(context.getString(R.string.weekly_sa));
                        break;
                    case 6:
                        stringBuilder.append(context.getString(R.string.weekly_su));
                        break;
                    case 7:
                        stringBuilder.append(context.getString(R.string.weekly_weekday));
                        break;
                    case 8:
                        stringBuilder.append(context.getString(R.string.weekly_weekend));
                        break;
                }
                break;
            case "MONTHLY":
                stringBuilder.append(context.getString(R.string.every_month))
                        .append(recurrenceRule.byDay)
                        .append(context.getString(R.string.day_unit));
                break;
            case "YEARLY":
                stringBuilder.append(context.getString(R.string.every_year))
                        .append(c.get(Calendar.MONTH) + 1)
                        .append(context.getString(R.string.month_unit))
                        .append(c.get(Calendar.DAY_OF_MONTH))
                        .append(context.getString(R.string.day_unit));
                break;
            default:
                break;
        }
        return stringBuilder.append(" ").toString();
    }

    /**
     * Returns the input unchanged when freq is empty or unrecognised. DAILY and WEEKLY add fixed
     * millisecond spans, so the wall-clock time can shift across a daylight-saving change. MONTHLY
     * and YEARLY use Calendar.add, which clamps the day, so day 31 plus one month lands on the
     * last day of a shorter month.
     */
    public static long nextOccurrence(long milliSeconds, String rule) {
        RecurrenceRule recurrenceRule = parseRule(rule);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);

        switch (recurrenceRule.freq) {
            case "DAILY":
                // Computed in int: 86,400,000 for a day and 604,800,000 for a week. Both fit below
                // Integer.MAX_VALUE before being added to the long.
                calendar.setTimeInMillis(milliSeconds + 1000 * 60 * 60 * 24);
                break;
            case "WEEKLY":
                calendar.setTimeInMillis(milliSeconds + 1000 * 60 * 60 * 24 * 7);
                break;
            case "MONTHLY":
                calendar.add(Calendar.MONTH, 1);
                break;
            case "YEARLY":
                calendar.add(Calendar.YEAR, 1);
                break;
            default:
                break;
        }
        return calendar.getTimeInMillis();
    }
}
