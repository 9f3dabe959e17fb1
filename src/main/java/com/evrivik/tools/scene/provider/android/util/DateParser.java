/*
 * Turns date text into epoch milliseconds by trying fixed SimpleDateFormat patterns with
 * Locale.CHINA, first on the text as given and then with the current year prefixed. getInstance
 * hands out one shared parser built with double-checked locking. The parser holds no state, since
 * every pattern gets a fresh SimpleDateFormat on each call.
 */
package com.evrivik.tools.scene.provider.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期解析类
 */
public class DateParser {

   private  static volatile  DateParser instance  ;
   private  DateParser(){}
   public static  DateParser getInstance(){
       DateParser parser = instance ;
       if(null == parser){
           synchronized (DateParser.class){
               parser = instance ;
               if(null == parser) {
                   parser = new DateParser();
                   instance = parser ;
               }
           }
       }
       return parser;
   }

    /**
     * Tried in this order, and parseDate stops at the first pattern that yields a positive time.
     */
    public  final static String[] fullFormats = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy年MM月dd号HH:mm",
            "yyyy年MM月dd号HH点mm分", "yyyy年MM月dd号HH时mm分", "yyyy年MM月dd日HH:mm",
            "yyyy年MM月dd日HH点mm分", "yyyy年MM月dd日HH时mm分", "yyyy年MM月dd日", "yyyy年MM月dd号", "yyyy-MM-dd"};
    public final static String[] partialFormats = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM月dd号HH:mm",
            "yyyy-MM月dd号HH点mm分", "yyyy-MM月dd号HH时mm分", "yyyy-MM月dd日HH:mm", "yyyy-MM月dd日HH点mm分",
            "yyyy-MM月dd日HH时mm分", "yyyy-MM月dd日", "yyyy-MM月dd号", "yyyy-MM-dd"};

    /**
     * Returns 0 when no pattern parses; a time at or before the epoch also counts as a failure.
     * For "05月06日10:30" every full pattern fails, the key becomes "<current year>-05月06日10:30",
     * and the partial pattern yyyy-MM月dd日HH:mm is the first to parse it.
     */
    public long parseDate(String key) {
        long result = 0;

        for (String format : fullFormats) {
            SimpleDateFormat fmt = new SimpleDateFormat(format, Locale.CHINA);
            try {
                result = fmt.parse(key).getTime();
            } catch (ParseException e) {
            }
            if (result > 0) {
                break;
            }
        }

        // Only reached when no full pattern gave a positive time.
        if (result == 0) {
            // 不带年份时补上当前年份再解析
            for (String format : partialFormats) {
                Date today = new Date();
                Calendar cal = Calendar.getInstance(Locale.CHINA);
                cal.setTime(today);
                // The current year is always used, so a partial date is placed in this year even
                // if it refers to last year or next year.
                int year = cal.get(Calendar.YEAR);
                String datedKey = year + "-" + key;

                SimpleDateFormat fmt = new SimpleDateFormat(format, Locale.CHINA);
                try {
                    result = fmt.parse(datedKey).getTime();
                } catch (ParseException e) {
                }
                if (result > 0) {
                    break;
                }
            }
        }
        return result;
    }

}
