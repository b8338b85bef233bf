/*
 * Shows a bottom sheet of exam reading settings: theme (day, night or eye-care), font size and an
 * optional auto-next switch. The constructor inflates and binds the views, paints them through
 * fillModeUi from stored settings, then wires listeners. Each listener saves its setting through
 * AppUtils or SPUtils, posts a MessageEvent on the default EventBus so listening screens can
 * react, and dismisses the dialog. Theme taps also call the optional OnDealClickListener. Font
 * size is stored under the preference key sp_key_do_exam_font_size as 0 (default), 1 (large) or 2
 * (small), and fillModeUi reads the same key to highlight the chosen size.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers choose only whether the auto-next row shows and may register a theme listener; all
 * settings are read from and written to shared storage rather than kept in the dialog.
 */
public class DoExamSetDialog extends Dialog {
    /**
     * Context used for the shared-preference reads and writes of the font size.
     */
    private Context mContext;
    /**
     * Optional; when null, theme changes are still saved and broadcast, but no callback runs.
     */
    private OnDealClickListener onDealClickListener;
    private View convertView;
    private Switch switch_auto_next;
    private LinearLayout ll_mode_day,ll_mode_night,ll_mode_eye,ll_parent,ll_font_size_large,ll_font_size_medium,ll_font_size_small,ll_parent_auto_next;
    private ImageView iv_mode_day,iv_mode_night,ic_mode_eye;
    private TextView tv_title,tv_text_mode_day,tv_text_mode_night,tv_text_mode_eye,tv_text_font_size,tv_small_size,tv_text_small_size,
            tv_default_size,tv_text_default_size,tv_large_size, tv_text_large_size,tv_text_auto_next;

    private View view_line_2;

    /**
     * Uses the quick_option_dialog style; showAutoNext decides whether the auto-next row and its
     * divider are shown.
     */
    public DoExamSetDialog(Context context, boolean showAutoNext) {
        this(context, R.style.quick_option_dialog,showAutoNext);
        mContext = context;
    }

    public DoExamSetDialog(Context context, int style, boolean showAutoNext) {
        super(context, style);
        mContext = context;
        // Inflated with no parent because the view becomes the window content through
        // setContentView at the end of the constructor.
        convertView = getLayoutInflater().inflate(R.layout.dialog_do_exam_set, null);
        switch_auto_next = (Switch) convertView.findViewById(R.id.switch_auto_next);
        ll_mode_day = (LinearLayout) convertView.findViewById(R.id.ll_mode_day);
        ll_mode_night = (LinearLayout) convertView.findViewById(R.id.ll_mode_night);
        ll_mode_eye = (LinearLayout) convertView.findViewById(R.id.ll_mode_eye);
        iv_mode_day = (ImageView) convertView.findViewById(R.id.iv_mode_day);
        iv_mode_night = (ImageView) convertView.findViewById(R.id.iv_mode_night);
        ic_mode_eye = (ImageView) convertView.findViewById(R.id.ic_mode_eye);

        ll_parent = (LinearLayout) convertView.findViewById(R.id.ll_parent);
        tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        tv_text_mode_day = (TextView) convertView.findViewById(R.id.tv_text_mode_day);
        tv_text_mode_night = (TextView) convertView.findViewById(R.id.tv_text_mode_night);
        tv_text_mode_eye = (TextView) convertView.findViewById(R.id.tv_text_mode_eye);
        tv_text_font_size = (TextView) convertView.findViewById(R.id.tv_text_font_size);
        tv_small_size = (TextView) convertView.findViewById(R.id.tv_small_size);
        tv_text_small_size = (TextView) convertView.findViewById(R.id.tv_text_small_size);
        tv_default_size = (TextView) convertView.findViewById(R.id.tv_default_size);
        tv_text_default_size = (TextView) convertView.findViewById(R.id.tv_text_default_size);
        tv_large_size = (TextView) convertView.findViewById(R.id.tv_large_size);
        tv_text_large_size = (TextView) convertView.findViewById(R.id.tv_text_large_size);
        tv_text_auto_next = (TextView) convertView.findViewById(R.id.tv_text_auto_next);
        ll_font_size_large = (LinearLayout) convertView.findViewById(R.id.ll_font_size_large);
        ll_font_size_medium = (LinearLayout) convertView.findViewById(R.id.ll_font_size_medium);
        ll_font_size_small = (LinearLayout) convertView.findViewById(R.id.ll_font_size_small);
        ll_parent_auto_next = (LinearLayout) convertView.findViewById(R.id.ll_parent_auto_next);
        view_line_2 = convertView.findViewById(R.id.view_line_2);

        // Colours every view for the stored theme and highlights the stored font size before any
        // listener is attached.
        fillModeUi();
        // The checked state is restored before the change listener is attached below, so setting
        // it does not save the value again, show a toast or dismiss the dialog.
        if (AppUtils.getIsAutoNextQuestion()){
            switch_auto_next.setChecked(true);
        }else {
            switch_auto_next.setChecked(false);
        }

        // GONE rather than INVISIBLE, so the hidden row and divider take no space in the sheet.
        if (showAutoNext){
            ll_parent_auto_next.setVisibility(View.VISIBLE);
            view_line_2.setVisibility(View.VISIBLE);
        }else {
            ll_parent_auto_next.setVisibility(View.GONE);
            view_line_2.setVisibility(View.GONE);
        }

        switch_auto_next.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves the new value and confirms it with a centered toast; any toggle closes the
                // dialog at once.
                AppUtils.setAutoNextQuestion(isChecked);
                ToastUtils.showCenterToast(isChecked ? "自动切换下一页已开启" : "自动切换下一页关闭",false);
                dismiss();
            }
        });

        ll_mode_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Day mode is the state with neither night nor eye mode on, so both flags are
                // cleared only if one was set; tapping day while already in day mode only repaints
                // and closes, with no event and no callback.
                boolean isOpenNightMode = AppUtils.getIsOpenNightMode();
                boolean isOpenEyeMode = AppUtils.getIsOpenEyeMode();
                if (isOpenNightMode || isOpenEyeMode){
                    AppUtils.setNightModeStatus(false);
                    AppUtils.setEyeModeStatus(false);
                    // The payload is empty; the event type alone tells listening screens to
                    // recolour.
                    EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_EXAM_THEME_MODE_CHANGE,""));
                    if (onDealClickListener != null){
                        onDealClickListener.themeMode();
                        dismiss();
                    }
                }
                fillModeUi();
                dismiss();
            }
        });
        ll_mode_night.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing night clears eye mode, so at most one of the two flags is set; tapping
                // the mode that is already active posts nothing.
                if(!AppUtils.getIsOpenNightMode()){
                    AppUtils.setNightModeStatus(true);
                    AppUtils.setEyeModeStatus(false);
                    EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_EXAM_THEME_MODE_CHANGE,""));
                    if (onDealClickListener != null){
                        onDealClickListener.themeMode();
                    }
                }
                fillModeUi();
                dismiss();
            }
        });
        ll_mode_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the night handler with the two flags swapped.
                if(!AppUtils.getIsOpenEyeMode()){
                    AppUtils.setEyeModeStatus(true);
                    AppUtils.setNightModeStatus(false);
                    EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_EXAM_THEME_MODE_CHANGE,""));
                    if (onDealClickListener != null){
                        onDealClickListener.themeMode();
                    }
                }
                fillModeUi();
                dismiss();
            }
        });

        ll_font_size_large.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Large writes 1, medium 0 and small 2; fillModeUi compares against these same
                // values to choose the highlighted label, so the two places must stay in step.
                SPUtils.setSP(mContext,"sp_key_do_exam_font_size",1);
                // Font changes only post the event; unlike theme changes, they never call
                // OnDealClickListener.
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_EXAM_FONT_SIZE_CHANGE,""));
                dismiss();
            }
        });
        ll_font_size_medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.setSP(mContext,"sp_key_do_exam_font_size",0);
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_EXAM_FONT_SIZE_CHANGE,""));
                dismiss();
            }
        });
        ll_font_size_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.setSP(mContext,"sp_key_do_exam_font_size",2);
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_EXAM_FONT_SIZE_CHANGE,""));
                dismiss();
            }
        });

        //消除默认标题栏的样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Android requires window features to be requested before content is set, so the title
        // request has to stay ahead of this call.
        setContentView(convertView);
    }

    /**
     * Repaints from stored state only and never writes settings, so it can run again after a
     * setting changes. Night mode takes precedence: its branch ignores eye mode, while eye mode
     * swaps only the day and eye icons in the light branch.
     */
    public void fillModeUi(){
        // Falls back to 0 (default size) when nothing is stored; for example, a stored 2 colours
        // both small-size labels purple_primary and leaves the other sizes in the unselected
        // colours.
        int sp_font_size = (Integer) SPUtils.getSP(mContext, "sp_key_do_exam_font_size", 0);

        boolean isOpenNightMode = AppUtils.getIsOpenNightMode();
        AppUtils.getIsOpenEyeMode();
        if (isOpenNightMode){
            iv_mode_night.setImageResource(R.mipmap.ic_theme_mode_night_purple);
            iv_mode_day.setImageResource(R.mipmap.ic_theme_mode_day_white);
            ic_mode_eye.setImageResource(R.mipmap.ic_theme_mode_eye_white);

            ll_parent.setBackgroundResource(R.drawable.shape_do_exam_set_dialog_bg_night);
            tv_title.setTextColor(UiUtils.getColor(R.color.white));
            tv_text_mode_day.setTextColor(UiUtils.getColor(R.color.white));
            tv_text_mode_night.setTextColor(UiUtils.getColor(R.color.white));
            tv_text_mode_eye.setTextColor(UiUtils.getColor(R.color.white));
            tv_text_font_size.setTextColor(UiUtils.getColor(R.color.white));
            // Each size has two labels, and both turn purple_primary when that size is selected;
            // in night mode the unselected labels are white.
            tv_small_size.setTextColor(sp_font_size == 2 ? UiUtils.getColor(R.color.purple_primary) : UiUtils.getColor(R.color.white));
            tv_text_small_size.setTextColor(sp_font_size == 2 ? UiUtils.getColor(R.color.purple_primary) : UiUtils.getColor(R.color.white));
            tv_default_size.setTextColor(sp_font_size == 0 ? UiUtils.getColor(R.color.purple_primary) : UiUtils.getColor(R.color.white));
            tv_text_default_size.setTextColor(sp_font_size == 0 ? UiUtils.getColor(R.color.purple_primary) : UiUtils.getColor(R.color.white));
            tv_large_size.setTextColor(sp_font_size == 1 ? UiUtils.getColor(R.color.purple_primary) : UiUtils.getColor(R.color.white));
            tv_text_large_size.setTextColor(sp_font_size == 1 ? UiUtils.getColor(R.color.purple_primary) : UiUtils.getColor(R.color.white));
            tv_text_auto_next.setTextColor(UiUtils.getColor(R.color.white));

            // The night switch drawables are set only while auto-next is off; when it is on, the
            // track and thumb keep whatever drawables they already have.
            if (!AppUtils.getIsAutoNextQuestion()){
                switch_auto_next.setTrackResource(R.drawable.shape_switch_track_selector_night);
                switch_auto_next.setThumbResource(R.drawable.shape_switch_thumb_selector_night);
            }

        }else{
            iv_mode_night.setImageResource(R.mipmap.ic_theme_mode_night);
            // Eye mode changes only these two icons; the background and text colours are the same
            // as in plain day mode.
            if (AppUtils.getIsOpenEyeMode()){
                iv_mode_day.setImageResource(R.mipmap.ic_theme_mode_day_black);
                ic_mode_eye.setImageResource(R.mipmap.ic_theme_mode_eye_yellow);
            }else {
                iv_mode_day.setImageResource(R.mipmap.ic_theme_mode_day);
                ic_mode_eye.setImageResource(R.mipmap.ic_theme_mode_eye);
            }

            ll_parent.setBackgroundResource(R.drawable.shape_common_bottom_dialog_bg_white);
            tv_title.setTextColor(UiUtils.getColor(R.color.text_color_black));
            tv_text_mode_day.setTextColor(UiUtils.getColor(R.color.text_color_black));
            tv_text_mode_night.setTextColor(UiUtils.getColor(R.color.text_color_black));
            tv_text_mode_eye.setTextColor(UiUtils.getColor(R.color.text_color_black));
            tv_text_font_size.setTextColor(UiUtils.getColor(R.color.text_color_black));
            tv_small_size.setTextColor(sp_font_size == 2 ? UiUtils.getColor(R.color.purple_primary) : UiUtils.getColor(R.color.text_color_black));
            // In light mode an unselected size caption uses text_color_AAA, while the size sample
            // beside it uses text_color_black.
            tv_text_small_size.setTextColor(sp_font_size == 2 ? UiUtils.getColor(R.color.purple_primary) : UiUtils.getColor(R.color.text_color_AAA));
            tv_default_size.setTextColor(sp_font_size == 0 ? UiUtils.getColor(R.color.purple_primary) : UiUtils.getColor(R.color.text_color_black));
            tv_text_default_size.setTextColor(sp_font_size == 0 ? UiUtils.getColor(R.color.purple_primary) : UiUtils.getColor(R.color.text_color_AAA));
            tv_large_size.setTextColor(sp_font_size == 1 ? UiUtils.getColor(R.color.purple_primary) : UiUtils.getColor(R.color.text_color_black));
            tv_text_large_size.setTextColor(sp_font_size == 1 ? UiUtils.getColor(R.color.purple_primary) : UiUtils.getColor(R.color.text_color_AAA));
            tv_text_auto_next.setTextColor(UiUtils.getColor(R.color.text_color_black));

            if (!AppUtils.getIsAutoNextQuestion()){
                switch_auto_next.setTrackResource(R.drawable.shape_switch_track_selector);
                switch_auto_next.setThumbResource(R.drawable.shape_switch_thumb_selector);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs when the dialog is first shown: it docks the window at the bottom with the
        // dialogStyle animation and sets the window width to the display width.
        super.onCreate(savedInstanceState);
        //设置窗口位于底部
        getWindow().setGravity(Gravity.BOTTOM);
        //设置窗口弹出动画
        getWindow().setWindowAnimations(R.style.dialogStyle);
        WindowManager wm = getWindow().getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Only the width is overridden; the height is left as the style and layout give it.
        params.width = d.getWidth();
        getWindow().setAttributes(params);
    }

    /**
     * The field is read at click time, so the listener can be set at any point before a theme tap.
     */
    public void setOnDealClickListener(OnDealClickListener onDealClickListener) {
        this.onDealClickListener = onDealClickListener;
    }

    /**
     * Called after a theme change has been saved and broadcast, and only when the chosen mode
     * differs from the current one.
     */
    public interface OnDealClickListener{
        void themeMode();
    }
}
