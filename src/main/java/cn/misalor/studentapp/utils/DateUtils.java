package cn.misalor.studentapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting. Times from the server are epoch seconds held in strings.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Formats epoch seconds, e.g. getDateStr("1700000000", "yyyy.MM.dd HH:mm"). Text that is not
     * a number gives "".
     */
    public static String getDateStr(String seconds, String pattern) {
        if (!StringUtils.isNumeric(seconds)) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * Parses text in the given pattern; text that does not fit gives null.
     */
    public static Date str2Date(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static int getYearByDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Whole years from a birth month given as yyyyMM to today; a birthday month not yet reached
     * this year does not count.
     */
    public static int getAge(String birthday) {
        Date birth = str2Date(birthday, "yyyyMM");
        if (birth == null) {
            return 0;
        }
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)) {
            age--;
        }
        return Math.max(age, 0);
    }
}
