package com.quarelia.app.yizhi.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reminder popup reschedules a repeating calendar event at DateUtils.nextOccurrence. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    private static long at(int year, int month, int day, int hour) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, day, hour, 0);
        return cal.getTimeInMillis();
    }

    @Test
    public void nextOccurrenceByRrule() {
        long t = at(2026, 1, 31, 9);
        assertEquals(t + 24 * 3600_000L, DateUtils.nextOccurrence(t, "FREQ=DAILY"));
        assertEquals(t + 7 * 24 * 3600_000L, DateUtils.nextOccurrence(t, "FREQ=WEEKLY;BYDAY=SA"));
        // A month later, clamped to the month's last day.
        assertEquals(at(2026, 2, 28, 9), DateUtils.nextOccurrence(t, "FREQ=MONTHLY;BYMONTHDAY=31"));
        assertEquals(at(2027, 1, 31, 9), DateUtils.nextOccurrence(t, "FREQ=YEARLY"));
        // Unknown or lower-case frequencies and an empty rule leave the time as it is.
        assertEquals(t, DateUtils.nextOccurrence(t, "FREQ=HOURLY"));
        assertEquals(t, DateUtils.nextOccurrence(t, "freq=daily"));
        assertEquals(t, DateUtils.nextOccurrence(t, ""));
    }
}
