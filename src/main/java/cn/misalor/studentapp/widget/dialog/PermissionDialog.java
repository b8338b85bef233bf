/*
 * Inflates a permission-notice layout into a full-width popup, fills in its title and tips, and
 * shows it at the top of the window that holds the anchor view. It dims the host activity until
 * the popup is dismissed. The caller gets back the popup already showing, and dismissing it
 * restores full opacity through the dismiss listener.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.misalor.studentapp.R;

public class PermissionDialog {
    /**
     * Each call creates and shows a new popup. mContext must be a live activity because its window
     * attributes are changed.
     */
    public PopupWindow PopupWindow(Activity mContext, View view , String title , String tips){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_permissions_layout, null);
        //设置弹窗的宽度和高度
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的背景为null
        popupWindow.setBackgroundDrawable(null);
        //设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        //设置PopupWindow是否能获取焦点
        popupWindow.setFocusable(true);
        //设置PopupWindow是否能响应点击事件
        popupWindow.setTouchable(true);
        // Alpha applies to the whole activity window. The popup is a separate window, so it stays
        // fully opaque over the dimmed screen.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        //设置背景透明度
        lp.alpha = 0.7f;
        mContext.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//弹窗消失时，恢复透明度
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
            }
        });
        //初始化UI
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_tips = contentView.findViewById(R.id.tv_tips);
        tv_tips.setText(tips);
        // The anchor only supplies the window token. With Gravity.TOP and zero offsets, the popup
        // sits flush at the top of that window.
        popupWindow.showAtLocation(view, Gravity.TOP, 0,0);
        return popupWindow;
    }
}
