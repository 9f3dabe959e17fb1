package com.evrivik.tools.scene.provider.android.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The smart-card engine reads departure and delivery times out of messages with DateParser. */
@RunWith(RobolectricTestRunner.class)
public class DateParserTest {

    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        cal.clear();
        cal.set(year, month - 1, day, hour, minute);
        return cal.getTimeInMillis();
    }

    @Test
    public void fullDatesKeepTheirTime() {
        DateParser parser = DateParser.getInstance();
        assertEquals(at(2026, 12, 14, 8, 30), parser.parseDate("2026年12月14日08:30"));
        assertEquals(at(2026, 3, 2, 19, 5), parser.parseDate("2026-03-02 19:05 开车"));
        assertEquals(at(2026, 3, 2, 0, 0), parser.parseDate("2026年03月02日"));
    }

    @Test
    public void dateWithoutYearTakesThisYear() {
        int year = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
        assertEquals(at(year, 5, 6, 14, 0), DateParser.getInstance().parseDate("05月06日14点00分"));
    }

    @Test
    public void secondsDashDatesAndHaoDays() {
        DateParser parser = DateParser.getInstance();
        assertEquals(at(2026, 3, 2, 19, 5) + 30_000L, parser.parseDate("2026-03-02 19:05:30"));
        assertEquals(at(2026, 3, 2, 0, 0), parser.parseDate("2026-03-02"));
        assertEquals(at(2026, 3, 2, 8, 15), parser.parseDate("2026年03月02号08时15分"));
        assertEquals(at(2026, 3, 2, 8, 15), parser.parseDate("2026年03月02日08点15分"));
        int year = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
        assertEquals(at(year, 3, 2, 8, 15), parser.parseDate("03月02号08:15"));
    }

    @Test
    public void unparsableTextGivesZero() {
        assertEquals(0L, DateParser.getInstance().parseDate("明天见"));
    }
}
