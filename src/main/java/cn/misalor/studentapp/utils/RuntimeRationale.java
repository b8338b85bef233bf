/*
 * Builds the two permission dialogs used with the AndPermission library. showRationale runs when
 * the library wants an explanation before asking again, and its buttons either resume or drop the
 * pending request through the executor. showSettingDialog is meant for after a permanent refusal
 * and sends the user to the app's permission settings. Both dialogs list the permissions by
 * readable name, one per line, under a heading.
 */
package cn.misalor.studentapp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * Explains a permission request before asking again, and offers the app's settings page when the
 * user has refused for good.
 */
public class RuntimeRationale implements Rationale<List<String>> {
    /**
     * Request code passed to setting().start; it identifies the return from the settings page.
     */
    private static final int REQUEST_CODE_SETTING = 1;

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Turns raw permission strings into readable names, which are then joined with line breaks
        // under the heading.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = "需要以下权限才能继续使用该功能：\n\n" + TextUtils.join("\n", permissionNames);
        // Not cancelable, because a back press or outside tap would close the dialog without
        // calling execute or cancel and leave the request unresolved.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resumes the pending request, so the system asks for the same permissions
                        // again.
                        executor.execute();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Abandons the pending request instead of asking again.
                        executor.cancel();
                    }
                })
                .show();
    }

    /**
     * Tells the user which permissions were refused and opens the app's permission settings if
     * they agree.
     */
    public static void showSettingDialog(final Context context, List<String> permissions) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = "以下权限已被拒绝，请在设置中开启：\n\n" + TextUtils.join("\n", permissionNames);
        // The negative button has no listener, so it only closes the dialog and the permissions
        // stay refused.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system settings page for this app with the shared request
                        // code.
                        AndPermission.with(context).runtime().setting().start(REQUEST_CODE_SETTING);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
