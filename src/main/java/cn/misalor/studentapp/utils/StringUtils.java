package cn.misalor.studentapp.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * String checks used by the screens and adapters.
 */
public final class StringUtils {
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern NUMERIC_PATTERN = Pattern.compile("^\\d+$");

    private StringUtils() {
    }

    /**
     * Null, blank and the text "null" (what a concatenated null prints) all count as empty.
     */
    public static Boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * True only for a non-empty run of digits 0-9.
     */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC_PATTERN.matcher(str).matches();
    }

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isPhone(String str) {
        return str != null && PHONE_PATTERN.matcher(str.trim()).matches();
    }

    /**
     * True when the text is a whole number greater than zero.
     */
    public static boolean isStringThanZero(String str) {
        if (!isNumeric(str)) {
            return false;
        }
        try {
            return Long.parseLong(str) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Keeps the first front and the last end characters and stars out the rest, e.g.
     * numMask("6222020200112233", 4, 3) gives "6222*********233".
     */
    public static String numMask(String str, int front, int end) {
        if (str == null || str.length() <= front + end) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str, 0, front);
        for (int i = front; i < str.length() - end; i++) {
            sb.append('*');
        }
        sb.append(str.substring(str.length() - end));
        return sb.toString();
    }

    /**
     * Nicknames take only Chinese characters, English letters and digits.
     */
    public static void limitInputOfNickName(EditText editText) {
        editText.setFilters(new InputFilter[]{new PatternFilter("[\\u4e00-\\u9fa5a-zA-Z0-9]")});
    }

    /**
     * Real names take only Chinese characters, English letters and the middle dot of
     * transliterated names.
     */
    public static void limitInputOfTrueName(EditText editText) {
        editText.setFilters(new InputFilter[]{new PatternFilter("[\\u4e00-\\u9fa5a-zA-Z·]")});
    }

    /**
     * Drops every typed character that does not match the single-character pattern.
     */
    private static class PatternFilter implements InputFilter {
        private final Pattern pattern;

        PatternFilter(String regex) {
            this.pattern = Pattern.compile(regex);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder sb = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                String c = String.valueOf(source.charAt(i));
                if (pattern.matcher(c).matches()) {
                    sb.append(c);
                } else {
                    changed = true;
                }
            }
            return changed ? sb.toString() : null;
        }
    }
}
