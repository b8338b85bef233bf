/*
 * Static helpers built on shared preferences and platform services. Login state, the profile and
 * the exam choice go through UserBean, while practice modes, mobile-data playback, watch
 * positions, last-studied sections and reminder flags each sit under an SPUtils key, some with a
 * video, course or item id appended so every item gets its own entry. Other helpers read network
 * and package details, build the request User-Agent, format prices and times, scale and encode
 * pictures, add calendar events, and start the login screen, the image viewer or another app's
 * launcher screen. Nothing is cached: each call reads or writes storage directly.
 */
package cn.misalor.studentapp.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.entity.CourseLastStudyEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.entity.UserInfoEntity;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.widget.imagescan.ImageZoomActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.commonsdk.UMConfigure;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * App-wide helpers: the logged-in user, practice and playback settings, network state, prices,
 * pictures, calendar reminders and a few shared jumps.
 */
public final class AppUtils {
    /**
     * Preference keys kept private, so only these helpers read and write them.
     */
    private static final String SP_EXAM_NIGHT_MODE = "sp_key_exam_night_mode";
    private static final String SP_EXAM_EYE_MODE = "sp_key_exam_eye_mode";
    private static final String SP_EXAM_AUTO_NEXT = "sp_key_exam_auto_next";
    private static final String SP_COURSE_LAST_STUDY_LIST = "common_course_last_study_list";
    /**
     * Prefixes: the id is appended, e.g. sp_video_play_position_ followed by the video id, giving
     * one entry per video, course item or reminder.
     */
    private static final String SP_VIDEO_PLAY_POSITION = "sp_video_play_position_";
    private static final String SP_VIDEO_PLAY_DURATION = "sp_video_play_duration_";
    private static final String SP_COURSE_REMIND = "sp_course_remind_";

    private AppUtils() {
    }


    /**
     * A real login has both a uid and a session token; a visitor has at most a uid.
     */
    public static boolean isLogin() {
        UserBean userBean = new UserBean(BaseApp.getContext());
        // Both values must be non-empty; a uid alone is not a login.
        return !StringUtils.isEmpty(userBean.getUid()) && !StringUtils.isEmpty(userBean.getSsotoken());
    }

    public static boolean isLoginByTourist() {
        // The visitor flag is a separate key, read independently of isLogin.
        return (boolean) SPUtils.getSP(BaseApp.getContext(), AppConstants.SP_IS_TOURIST, false);
    }

    public static String getUID() {
        return new UserBean(BaseApp.getContext()).getUid();
    }

    /**
     * The session token sent in the ssotoken header; "" when logged out.
     */
    public static String getSSOToken() {
        return new UserBean(BaseApp.getContext()).getSsotoken();
    }

    /**
     * Stores the profile of a fresh login. The uid is kept when the profile has none.
     */
    public static void saveUserInfoEntity(UserInfoEntity userInfoEntity) {
        if (userInfoEntity == null) {
            return;
        }
        UserBean userBean = new UserBean(BaseApp.getContext());
        // Without this check an empty uid in the profile would replace the uid stored earlier.
        if (!StringUtils.isEmpty(userInfoEntity.getUid())) {
            userBean.setUid(userInfoEntity.getUid());
        }
        // The remaining fields are copied as given, with no empty check.
        userBean.setPhonenumber(userInfoEntity.getPhonenumber());
        userBean.setNickname(userInfoEntity.getNickname());
        userBean.setTruename(userInfoEntity.getTruename());
        userBean.setGender(userInfoEntity.getGender());
        userBean.setAvatar(userInfoEntity.getAvatar());
        userBean.setBirthday(userInfoEntity.getBirthday());
        userBean.setHavepassword(userInfoEntity.getHavepassword());
        userBean.setIsteacher(userInfoEntity.getIsteacher());
        userBean.setExamtypeid(userInfoEntity.getExamtypeid());
        userBean.setExamtypename(userInfoEntity.getExamtypename());
        userBean.setExamsectionid(userInfoEntity.getExamsectionid());
        userBean.setExamsectionname(userInfoEntity.getExamsectionname());
        userBean.setExamdirectionid(userInfoEntity.getExamdirectionid());
        userBean.setExammodeid(userInfoEntity.getExammodeid());
        userBean.setExamsubjectid(userInfoEntity.getExamsubjectid());
        userBean.setExamprovince(userInfoEntity.getExamprovince());
        userBean.setExamcity(userInfoEntity.getExamcity());
        userBean.setExamarea(userInfoEntity.getExamarea());
    }

    /**
     * An exam selection exists once an exam section is stored; both exam editors save one.
     */
    public static boolean haveExamType() {
        String examsectionid = new UserBean(BaseApp.getContext()).getExamsectionid();
        // A stored "0" also counts as no exam selected.
        return !StringUtils.isEmpty(examsectionid) && !"0".equals(examsectionid);
    }

    /**
     * Logging out is local only: the stored user and the user's exam title are cleared.
     */
    public static void exitLogin(Context context) {
        new UserBean(context).clearAllData();
        SPUtils.setSP(context, AppConstants.SP_HEAD_EXAM_TITLE, "");
    }

    public static void jumpLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Tells the login screen to go back to the calling page after a successful login.
        intent.putExtra("success_back_last_page", true);
        context.startActivity(intent);
    }

    public static String getHeadExamTitle() {
        return (String) SPUtils.getSP(BaseApp.getContext(), AppConstants.SP_HEAD_EXAM_TITLE, "");
    }

    public static void saveHeadExamTitle(String title) {
        SPUtils.setSP(BaseApp.getContext(), AppConstants.SP_HEAD_EXAM_TITLE, title == null ? "" : title);
    }

    /**
     * MQTT client id: the group id with the user's uid as device part.
     */
    public static String getMqttClientId() {
        return "GID_student@@@" + getUID();
    }


    public static boolean getIsOpenNightMode() {
        return (boolean) SPUtils.getSP(BaseApp.getContext(), SP_EXAM_NIGHT_MODE, false);
    }

    public static void setNightModeStatus(boolean open) {
        SPUtils.setSP(BaseApp.getContext(), SP_EXAM_NIGHT_MODE, open);
    }

    public static boolean getIsOpenEyeMode() {
        return (boolean) SPUtils.getSP(BaseApp.getContext(), SP_EXAM_EYE_MODE, false);
    }

    public static void setEyeModeStatus(boolean open) {
        SPUtils.setSP(BaseApp.getContext(), SP_EXAM_EYE_MODE, open);
    }

    public static boolean getIsAutoNextQuestion() {
        return (boolean) SPUtils.getSP(BaseApp.getContext(), SP_EXAM_AUTO_NEXT, false);
    }

    public static void setAutoNextQuestion(boolean auto) {
        SPUtils.setSP(BaseApp.getContext(), SP_EXAM_AUTO_NEXT, auto);
    }

    public static boolean getIs4gPlay() {
        return (boolean) SPUtils.getSP(BaseApp.getContext(), AppConstants.SP_IS_4G_PLAY, false);
    }

    public static void setIs4gPlay(boolean can) {
        SPUtils.setSP(BaseApp.getContext(), AppConstants.SP_IS_4G_PLAY, can);
    }

    /**
     * Warm overlay colour of the eye-protection mode. The percent (clamped to 10..80) sets how
     * strong it is: higher is more opaque and darker.
     */
    public static int getFilterColor(int blueFilterPercent) {
        // Example: 40 gives ratio 0.5, so alpha 90, red 105, green 95, blue 30. The ends of the
        // range are 10, giving roughly alpha 22 with red 176, green 158 and blue 52, and 80,
        // giving alpha 180 with red 10, green 10 and blue 0.
        int realFilter = Math.max(10, Math.min(80, blueFilterPercent));
        float ratio = realFilter / 80f;
        int a = (int) (ratio * 180);
        int r = (int) (200 - ratio * 190);
        int g = (int) (180 - ratio * 170);
        int b = (int) (60 - ratio * 60);
        return Color.argb(a, r, g, b);
    }

    /**
     * Saves where a video was left, both in seconds.
     */
    public static void saveVideoPlayPosition(String videoId, int position, int duration) {
        // The duration is stored as well because getVideoPlayPercent needs both values to work out
        // a ratio.
        SPUtils.setSP(BaseApp.getContext(), SP_VIDEO_PLAY_POSITION + videoId, position);
        SPUtils.setSP(BaseApp.getContext(), SP_VIDEO_PLAY_DURATION + videoId, duration);
    }

    /**
     * The saved position in seconds, 0 when none.
     */
    public static int getVideoPlayPosition(String videoId) {
        return (int) SPUtils.getSP(BaseApp.getContext(), SP_VIDEO_PLAY_POSITION + videoId, 0);
    }

    /**
     * How much of the video was watched, 0..100; 0 when nothing is saved.
     */
    public static int getVideoPlayPercent(String videoId) {
        int position = getVideoPlayPosition(videoId);
        int duration = (int) SPUtils.getSP(BaseApp.getContext(), SP_VIDEO_PLAY_DURATION + videoId, 0);
        if (duration <= 0) {
            return 0;
        }
        // The product is taken as a long so position times 100 cannot overflow before the
        // division; e.g. 90 of 360 seconds gives 25.
        return (int) (position * 100L / duration);
    }

    /**
     * Remembers the last section studied in a course. The list is kept as JSON, one entry per
     * course.
     */
    public static void saveLastStudySection(String csid, String sesectionid) {
        // Read, change and write back the whole list; two overlapping calls could each write their
        // own copy.
        List<CourseLastStudyEntity> list = getCourseLastStudyList();
        CourseLastStudyEntity found = null;
        for (CourseLastStudyEntity entity : list) {
            // A null csid never matches, so each call with null adds a new entry.
            if (csid != null && csid.equals(entity.getCsid())) {
                found = entity;
                break;
            }
        }
        if (found == null) {
            found = new CourseLastStudyEntity();
            found.setCsid(csid);
            list.add(found);
        }
        found.setSeid(sesectionid);
        // Entries are never removed, so the stored list grows by one for each new course.
        SPUtils.setSP(BaseApp.getContext(), SP_COURSE_LAST_STUDY_LIST, new Gson().toJson(list));
    }

    /**
     * The last section studied in the course, "" when none.
     */
    public static String getCourseLastStudy(String csid) {
        for (CourseLastStudyEntity entity : getCourseLastStudyList()) {
            if (csid != null && csid.equals(entity.getCsid())) {
                return entity.getSeid() == null ? "" : entity.getSeid();
            }
        }
        return "";
    }

    private static List<CourseLastStudyEntity> getCourseLastStudyList() {
        String json = (String) SPUtils.getSP(BaseApp.getContext(), SP_COURSE_LAST_STUDY_LIST, "");
        List<CourseLastStudyEntity> list = null;
        if (!StringUtils.isEmpty(json)) {
            // The TypeToken keeps the element type, so Gson builds CourseLastStudyEntity objects
            // rather than generic maps.
            list = new Gson().fromJson(json, new TypeToken<List<CourseLastStudyEntity>>() {
            }.getType());
        }
        // An empty preference, or JSON that parses to null, yields a new empty list that callers
        // can add to.
        return list == null ? new ArrayList<CourseLastStudyEntity>() : list;
    }

    /**
     * A chapter can be practised only when its question total is a number above zero.
     */
    public static boolean haveTotalQuestion(String totalQuestion) {
        return StringUtils.isStringThanZero(totalQuestion);
    }


    public static boolean isConnectNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network the active info is null, which counts as not connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * True when the active connection is mobile data.
     */
    public static boolean is4GConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Any mobile-data connection matches here, whatever its generation.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * User-Agent of the API requests: app version, Android version and device model.
     */
    public static String getUAStr() {
        return "cn.misalor.studentapp/" + getVersionName(BaseApp.getContext())
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /**
     * The Umeng device id sent as zgdevicecode; "" while the SDK has none.
     */
    public static String getUmID() {
        String umid = UMConfigure.getUMIDString(BaseApp.getContext());
        return umid == null ? "" : umid;
    }


    public static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) BaseApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showCenterToast("复制成功", false);
    }

    /**
     * Shows "¥" and the price, the currency sign smaller than the amount.
     */
    public static void fillPriceTextView(TextView textView, String price) {
        SpannableString spannable = new SpannableString("¥" + price);
        // The span covers only index 0, the "¥" sign, at 70% of the text size; in "¥12.50" the
        // amount stays at full size.
        spannable.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    public static void fillPriceFreeTextView(TextView textView) {
        textView.setText("免费");
    }

    /**
     * Milliseconds as HH:mm:ss, e.g. 3725000 gives "01:02:05".
     */
    public static String getTimeFromInt(int millis) {
        // Integer division drops leftover milliseconds, and hours are not capped, so 360000000
        // gives "100:00:00".
        int totalSeconds = millis / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds % 3600 / 60;
        int seconds = totalSeconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Limits an amount field to two decimals, turns a leading "." into "0." and keeps a leading
     * zero from being followed by another digit.
     */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Example: in "12.345" the dot is at index 2 and three digits follow it, so the
                // text is cut to "12.34".
                if (text.contains(".") && text.length() - 1 - text.indexOf(".") > 2) {
                    text = text.substring(0, text.indexOf(".") + 3);
                    // setText runs this watcher again with the shortened text, which then passes
                    // every check.
                    editText.setText(text);
                    editText.setSelection(text.length());
                }
                if (text.trim().equals(".")) {
                    // A lone "." becomes "0." with the cursor after the dot.
                    text = "0" + text;
                    editText.setText(text);
                    editText.setSelection(2);
                }
                // A leading zero followed by anything but a dot is cut back to "0", so "05"
                // becomes "0" while "0.5" stays.
                if (text.startsWith("0") && text.trim().length() > 1 && !text.substring(1, 2).equals(".")) {
                    editText.setText(text.subSequence(0, 1));
                    editText.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static void rotateArrowUpAnimation(ImageView imageView) {
        // Up turns 0 to 180 degrees; down turns 180 to 360, which ends at the starting angle.
        rotate(imageView, 0, 180);
    }

    public static void rotateArrowDownAnimation(ImageView imageView) {
        rotate(imageView, 180, 360);
    }

    private static void rotate(ImageView imageView, float from, float to) {
        RotateAnimation animation = new RotateAnimation(from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        // fillAfter keeps the final angle, so the arrow stays turned after the 200 ms animation.
        animation.setFillAfter(true);
        imageView.startAnimation(animation);
    }


    /**
     * Decodes the picture scaled down so its longer side is at most 1280 px; null when it cannot
     * be read.
     */
    public static Bitmap qualityCompress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the picture size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        // The size fields stay at -1 when the file cannot be decoded, so this catches unreadable
        // files.
        if (longSide <= 0) {
            return null;
        }
        int inSampleSize = 1;
        // Doubles until the longer side fits; e.g. 4000 px tries 1, then 2 giving 2000, then 4
        // giving 1000, so it samples every 4th pixel.
        while (longSide / inSampleSize > 1280) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * JPEG bytes of the picture at quality 80; null for no picture.
     */
    public static byte[] bitmapToByte(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /**
     * The media-store content Uri of an image file, adding the file to the store when it is not
     * there yet; null when the file does not exist.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        ContentResolver resolver = context.getContentResolver();
        // Searches by the DATA column, which holds the file's absolute path.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?",
                new String[]{filePath}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            // Registers the file by its path alone and returns the Uri of the new row.
            return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return null;
    }

    /**
     * Opens the image viewer on the list, starting at position.
     */
    public static void startImageZoom(Context context, List<String> images, int position) {
        Intent intent = new Intent(context, ImageZoomActivity.class);
        intent.putStringArrayListExtra("images", new ArrayList<>(images));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }


    /**
     * Adds an event to the phone calendar at startMillis with an alarm previousMinutes before it,
     * and remembers that the item with this id has a reminder. Needs the calendar permissions;
     * false when anything fails.
     */
    public static boolean addCourseRemind(Context context, String title, String description, long startMillis, int previousMinutes, String id) {
        try {
            long calendarId = getCalendarId(context);
            if (calendarId < 0) {
                return false;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, startMillis);
            // Each event lasts one hour from its start.
            event.put(CalendarContract.Events.DTEND, startMillis + 60 * 60 * 1000);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // Calendar events must carry a time zone to be inserted.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The reminder is tied to its event by the id at the end of the returned Uri.
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            // For example, 15 makes the alarm go off 15 minutes before startMillis.
            reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            if (context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
                return false;
            }
            // Saved only after both rows exist, so isAddRemind is true only for reminders that
            // were written.
            SPUtils.setSP(BaseApp.getContext(), SP_COURSE_REMIND + id, true);
            return true;
        } catch (Exception e) {
            LogUtils.e("addCourseRemind", "addCourseRemind failed: " + e.getMessage());
            return false;
        }
    }

    public static boolean isAddRemind(String id) {
        // False when no reminder was saved for this id.
        return (boolean) SPUtils.getSP(BaseApp.getContext(), SP_COURSE_REMIND + id, false);
    }

    /**
     * The first calendar on the phone, or a new local one when there is none; -1 on failure.
     */
    private static long getCalendarId(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is _ID, the only column requested.
                return cursor.getLong(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        String accountName = "studentapp";
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, accountName);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, accountName);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // A local calendar can only be created as a sync adapter, so the Uri carries that flag
        // with the account name and type.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = context.getContentResolver().insert(uri, values);
        // The new calendar's id is the last segment of the returned Uri.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * Opens WeChat, where the customer service account is reached; a toast says so when WeChat
     * is not installed.
     */
    public static void jumpCustomerService(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Names that package's launcher screen directly; if the package is absent,
            // startActivity throws ActivityNotFoundException, which is caught below.
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }
}
