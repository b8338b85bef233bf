/*
 * Stores and reads single values in one private preferences file. setSP picks the typed put from
 * the runtime class of the value, and getSP picks the typed get from the class of the default. A
 * key must be read with a default of the type it was written with. For example, setSP(ctx, "k", 5)
 * followed by getSP(ctx, "k", 0) returns 5, while getSP(ctx, "k", "") makes SharedPreferences
 * throw a ClassCastException.
 */
package cn.misalor.studentapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings in their own preferences file, apart from the user data of UserBean, so clearing
 * the user on logout keeps them. The type of the default value decides how a key is read and
 * written.
 */
public final class SPUtils {
    private static final String FILE_NAME = "misalor_student_config";

    private SPUtils() {
    }

    public static void setSP(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as Double, is stored as its toString text, and null stores a
            // null string, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but an immediate getSP already sees the new
        // value in memory.
        editor.apply();
    }

    public static Object getSP(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null or unsupported default, such as a Double, returns null, so a caller that casts
        // and unboxes the result must pass a supported default.
        return null;
    }
}
