/*
 * Settings screen that shows and clears the cache size, checks for a newer app version, stores the
 * 4G playback preference and toggles five push-notification options on the server. init fills the
 * cache label and the 4G switch, wires the listeners, then starts a silent version check and a
 * push-settings fetch; the three presenters are created and attached lazily on first use. Each
 * notification switch sends the opposite of its cached flag; success re-fetches the settings so
 * flags and switches follow the server, while failure resets every switch from the flags. The
 * showLoading field tells the version callbacks whether the user started the check, and only such
 * a check shows the update dialog or toasts.
 */
package cn.misalor.studentapp.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityMoreSettingBinding;
import cn.misalor.studentapp.entity.GetUserPushSetInfoResEntity;
import cn.misalor.studentapp.entity.SysInitInfoEntity;
import cn.misalor.studentapp.presenter.GetUserPushSetInfoPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.SetUserPushSetInfoPresenter;
import cn.misalor.studentapp.presenter.SysInitInfoPresenter;
import cn.misalor.studentapp.ui.account.AboutActivity;
import cn.misalor.studentapp.ui.account.AccountSecurityActivity;
import cn.misalor.studentapp.ui.common.WebActivity;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;
import cn.misalor.studentapp.ui.course.SmallClassPlayActivity;
import cn.misalor.studentapp.utils.AppDownloadManager;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ClearCacheUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.RuntimeRationale;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;
import cn.misalor.studentapp.widget.dialog.UpdateTipDialog;

import com.skateboard.zxinglib.CaptureActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多设置页面
 */
public class MoreSettingActivity extends BaseActivity<ActivityMoreSettingBinding> implements MVPContract.ISysInitInfoView, MVPContract.IGetUserPushSetInfoView, MVPContract.ISetUserPushSetInfoView {
    private SysInitInfoPresenter sysInitInfoPresenter;
    private UpdateTipDialog updateTipDialog;
    /**
     * Set by each requestSysInitInfo call and read later by the asynchronous version callbacks;
     * true only for a check the user started from the version row.
     */
    private boolean showLoading = false;
    private GetUserPushSetInfoPresenter getUserPushSetInfoPresenter;
    private SetUserPushSetInfoPresenter setUserPushSetInfoPresenter;
    /**
     * Request codes that onActivityResult uses to tell the account-security result from the scan
     * result.
     */
    private int REQUEST_ACCOUNT_SECURITY = 101,REQUEST_SCAN = 102;
    /**
     * Last notification state read from the server. Each click handler sends the opposite of its
     * flag, and a failed update rolls the switches back to these values.
     */
    boolean switchSysNotice = false, switchMsgNotice = false, switchCourseNotice = false, switchCourseSmsNotice = false,switchCourseWechatNotice=false;
    /**
     * Mirrors the stored 4G playback preference; init sets the switch from it, so the two start in
     * step.
     */
    boolean is4g = false;
    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("更多设置");
        // The cache size is computed only here; after a clear it is replaced by the fixed text 0KB
        // instead of being measured again.
        binding.tvCacheNum.setText(ClearCacheUtils.getTotalCacheSize(this));

        is4g = AppUtils.getIs4gPlay();
        binding.switch4g.setChecked(is4g);
        initListener();
        //请求系统信息（版本更新）
        requestSysInitInfo(false);
        //请求获取推送设置信息
        requestGetUserPushSetInfo(true);
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //清除缓存
        binding.llClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does nothing; confirm clears all cache and resets the label. The dialog
                // can also be dismissed without choosing.
                new DialogBuilder(mContext).title("提示").message("确认清除缓存？").leftText("取消")
                        .rightText("确认").setCancelable(true).setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                        .setRightOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClearCacheUtils.clearAllCache(MoreSettingActivity.this);
                                binding.tvCacheNum.setText("0KB");
                            }
                        }).build().show();
            }
        });
        //版本更新
        binding.llVersionUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求系统信息（版本更新）
                requestSysInitInfo(true);
            }
        });
        //账号安全
        binding.llAccountSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AccountSecurityActivity.class);
                startActivityForResult(intent, REQUEST_ACCOUNT_SECURITY);
            }
        });
        //关于我们
        binding.llAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AboutActivity.class);
                startActivity(intent);
            }
        });
        //常见问题
        binding.llCheckProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CheckProblemActivity.class);
                startActivity(intent);
            }
        });
        //4G网络切换
        binding.switch4g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the field instead of reading the switch, relying on is4g matching the
                // switch since init; the new value is saved at once through AppUtils.
                if (is4g) {
                    is4g = false;
                } else {
                    is4g = true;
                }
                AppUtils.setIs4gPlay(is4g);
            }
        });
        //系统通知开关
        binding.switchSystemNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Switch has already toggled itself when onClick runs, so the value sent comes
                // from the cached flag: a flag of true sends 0 to turn the option off, and false
                // sends 1.
                if (switchSysNotice) {
                    requestSetUserPushInfo("sysnotice", 0);
                } else {
                    requestSetUserPushInfo("sysnotice", 1);
                }
            }
        });
        //消息通知开关
        binding.switchMessageNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchMsgNotice) {
                    requestSetUserPushInfo("msg", 0);
                } else {
                    requestSetUserPushInfo("msg", 1);
                }
            }
        });
        //课程通知开关
        binding.switchCourseNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchCourseNotice) {
                    requestSetUserPushInfo("startclass", 0);
                } else {
                    requestSetUserPushInfo("startclass", 1);
                }
            }
        });
        //课程微信通知开关
        binding.switchCourseWechatNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message, course, WeChat-course and SMS-course switches follow the same
                // pattern, each with its own server key.
                if (switchCourseWechatNotice) {
                    requestSetUserPushInfo("course_wechat_notice", 0);
                } else {
                    requestSetUserPushInfo("course_wechat_notice", 1);
                }
            }
        });
        //课程短信通知开关
        binding.switchCourseSmsNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchCourseSmsNotice) {
                    requestSetUserPushInfo("course_sms_notice", 0);
                } else {
                    requestSetUserPushInfo("course_sms_notice", 1);
                }
            }
        });

        //测试章节列表
        binding.llTestChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the course detail page for a fixed csid value.
                Intent intent = new Intent(mContext, CourseDetail3Activity.class);
                intent.putExtra("csid","cs1617155265");
                startActivity(intent);
            }
        });
    }

    private void startSmallClass(){
        // Asks for microphone, camera and storage permissions; the small-class room with a fixed
        // room id opens only after all of them are granted.
        AndPermission.with(mContext)
                .runtime()
                .permission(Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(mContext, SmallClassPlayActivity.class);
                        intent.putExtra("roomid","xbk_10");
                        startActivity(intent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A denial leads to the settings dialog only when a permission is denied
                        // permanently; an ordinary denial does nothing.
                        if(AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            RuntimeRationale.showSettingDialog(mContext, permissions);
                        }
                    }
                }).start();
    }

    private void scan(){
        // Camera and storage permissions gate the scanner, whose result comes back to
        // onActivityResult under REQUEST_SCAN.
        AndPermission.with(mContext)
                .runtime()
                .permission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(mContext, CaptureActivity.class);
                        startActivityForResult(intent, REQUEST_SCAN);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if(AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            RuntimeRationale.showSettingDialog(mContext, permissions);
                        }
                    }
                }).start();
    }

    /**
     * 更新弹窗
     */
    private void showUpdateDialog(final String downloadUrl, final String versionName, String title, String content) {
        final File mUpdateFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "example_android" + versionName + ".apk");
        updateTipDialog = new UpdateTipDialog(mContext);
        updateTipDialog.setContent(title,content);

        updateTipDialog.setOnItemClick(new UpdateTipDialog.OnItemClick() {
            @Override
            public void download() {
                LogUtils.e("downloadUrl", "======downloadUrl=" + downloadUrl);
                // Storage permission is requested asynchronously; the download starts only inside
                // onGranted.
                AndPermission.with(MoreSettingActivity.this)
                        .runtime()
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .rationale(new RuntimeRationale())
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // The file name is a fixed prefix, then versionName, then .apk.
                                // versionName receives the new version code, so code 25 gives a
                                // name ending in 25.apk.
                                AppDownloadManager appDownloadManager = new AppDownloadManager(mContext, "example_android" + versionName + ".apk");
                                appDownloadManager.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
                                    @Override
                                    public void update(int update, int totalByte) {
                                        // Progress reported through this listener is only logged.
                                        LogUtils.e("update", "==update==" + update + "===" + "totalByte===" + totalByte);
                                    }
                                });
                                appDownloadManager.downloadApk(downloadUrl, "示例教育", "示例教育APP更新下载");

                                appDownloadManager.resume();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if(AndPermission.hasAlwaysDeniedPermission(MoreSettingActivity.this, permissions)) {
                                    RuntimeRationale.showSettingDialog(MoreSettingActivity.this, permissions);
                                }
                            }
                        }).start();

                // These two lines run as soon as the permission request is started, before its
                // outcome arrives, so the dialog closes whatever the user then decides.
                ToastUtils.showCenterToast("开始下载，进度可在通知栏查看", false);
                updateTipDialog.dismiss();
            }
            @Override
            public void install() {
            }
        });
        updateTipDialog.show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from account security that carries deal=exitLogin is passed up as this
        // screen's own RESULT_OK, and the screen then closes, so the activity that opened it
        // receives the same signal.
        if (requestCode == REQUEST_ACCOUNT_SECURITY && resultCode == RESULT_OK) {
            if (data != null && data.getStringExtra("deal").equals("exitLogin")) {
                setResult(RESULT_OK);
                finish();
            }
        }

        // A successful scan opens the scanned text in WebActivity as the page URL.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            String content = data.getStringExtra(CaptureActivity.KEY_DATA);
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("webUrl", content);
            intent.putExtra("title", "扫一扫");
            startActivity(intent);
        }
    }

    /**
     * 请求系统信息（版本更新）
     *
     * @param showLoading 是否显示加载loading
     */
    private void requestSysInitInfo(boolean showLoading) {
        // Hidden first so the tip reappears only if this response reports a newer version.
        binding.tvNewVersionTip.setVisibility(View.GONE);
        // Stored in the field because the result arrives later in onSysInitInfoSuccess or
        // onSysInitInfoFailed, which cannot see this parameter.
        this.showLoading = showLoading;
        // The presenter is built and attached once, then reused for later checks.
        if (sysInitInfoPresenter == null) {
            sysInitInfoPresenter = new SysInitInfoPresenter();
            sysInitInfoPresenter.attachView(this);
        }
        HashMap<String, String> params = new HashMap<>();
        // Sends no parameters; the loading flag is passed through to the presenter.
        sysInitInfoPresenter.loadSendExamAnswer(mContext, params, showLoading);
    }

    @Override
    public void onSysInitInfoSuccess(SysInitInfoEntity entity) {
        if (entity != null) {
            SysInitInfoEntity.AdrversionInfoBean adrversioninfoBean = entity.getAdrversioninfo();
            if (adrversioninfoBean != null) {
                // 是否自动升级
                String autoupdate = adrversioninfoBean.getAutoupdate();
                // Nothing happens unless autoupdate is exactly "1" and the new version code is
                // numeric. A non-numeric code gives no toast, even for a check the user started.
                if ("1".equals(autoupdate)) {
                    int currentVersionCode = AppUtils.getVersionCode(mContext);
                    String versionCode = adrversioninfoBean.getNewversioncode();
                    if (StringUtils.isNumeric(versionCode)) {
                        // Example: with installed code 20, a server code of "21" shows the tip,
                        // and the update dialog too when the user asked. A server code of "20" or
                        // lower only toasts, and only when the user asked.
                        if (Integer.parseInt(versionCode) > currentVersionCode) {
                            //发现新版本
                            // 版本描述
                            String title = "版本更新";
                            String content = "赶紧下载吧！";
                            SysInitInfoEntity.VersionDescInfo versionDescInfo = adrversioninfoBean.getVersiondesc();
                            // The default title and text are replaced by the server's description
                            // when one is present.
                            if (versionDescInfo != null) {
                                title = versionDescInfo.getTitle();
                                content = versionDescInfo.getContentdesc();
                            }
                            if(showLoading){
                                showUpdateDialog(adrversioninfoBean.getApkdownurl(), adrversioninfoBean.getNewversioncode(), title, content);
                            }
                            binding.tvNewVersionTip.setVisibility(View.VISIBLE);
                        } else {
                            if (showLoading) {
                                ToastUtils.showCenterToast("当前已是最新版本", false);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSysInitInfoFailed(String error) {
        // Errors from the silent startup check are not shown.
        if (showLoading) {
            ToastUtils.showCenterToast(error, false);
        }
    }

    /**
     * 请求获取用户推送设置信息
     *
     * @param showLoading 是否显示加载loading
     */
    private void requestGetUserPushSetInfo(boolean showLoading) {
        if (getUserPushSetInfoPresenter == null) {
            getUserPushSetInfoPresenter = new GetUserPushSetInfoPresenter();
            getUserPushSetInfoPresenter.attachView(this);
        }
        HashMap<String, String> params = new HashMap<>();
        // Sends no parameters; the flag only controls the loading dialog.
        getUserPushSetInfoPresenter.loadGetUserPushSetInfo(mContext, params, showLoading);
    }

    @Override
    public void onGetUserPushSetInfoSuccess(GetUserPushSetInfoResEntity entity) {
        if (entity != null) {
            // Each option is on only when the server value is 1, and any other value turns it off.
            // Each switch is then set from its updated flag.
            if (entity.getSysnotice() == 1) {
                switchSysNotice = true;
            } else {
                switchSysNotice = false;
            }
            binding.switchSystemNotify.setChecked(switchSysNotice);

            if (entity.getStartclass() == 1) {
                switchCourseNotice = true;
            } else {
                switchCourseNotice = false;
            }
            binding.switchCourseNotify.setChecked(switchCourseNotice);

            if (entity.getMsg() == 1) {
                switchMsgNotice = true;
            } else {
                switchMsgNotice = false;
            }
            binding.switchMessageNotify.setChecked(switchMsgNotice);

            if (entity.getCourse_sms_notice() == 1) {
                switchCourseSmsNotice = true;
            } else {
                switchCourseSmsNotice = false;
            }
            binding.switchCourseSmsNotice.setChecked(switchCourseSmsNotice);

            if (entity.getCourse_wechat_notice() == 1) {
                switchCourseWechatNotice = true;
            } else {
                switchCourseWechatNotice = false;
            }
            binding.switchCourseWechatNotice.setChecked(switchCourseWechatNotice);
        }
    }

    @Override
    public void onGetUserPushSetInfoFailed(String error) {
    }

    /**
     * 请求设置用户推送信息
     */
    private void requestSetUserPushInfo(String name, int value) {
        if (setUserPushSetInfoPresenter == null) {
            setUserPushSetInfoPresenter = new SetUserPushSetInfoPresenter();
            setUserPushSetInfoPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put(name, String.valueOf(value));
        setUserPushSetInfoPresenter.loadSetUserPushSetInfo(mContext, params, true);
    }

    @Override
    public void onSetUserPushSetInfoSuccess(String entity) {
        // Re-reads all settings silently so the flags and switches reflect what the server stored.
        requestGetUserPushSetInfo(false);
    }

    @Override
    public void onSetUserPushSetInfoFailed(String error) {
        // Resets all five switches from the cached flags, undoing the toggle the tap already
        // applied to the visible switch.
        binding.switchSystemNotify.setChecked(switchSysNotice);
        binding.switchCourseNotify.setChecked(switchCourseNotice);
        binding.switchMessageNotify.setChecked(switchMsgNotice);
        binding.switchCourseWechatNotice.setChecked(switchCourseWechatNotice);
        binding.switchCourseSmsNotice.setChecked(switchCourseSmsNotice);
        ToastUtils.showCenterToast(error, false);
    }

    @Override
    public void showLoadingDialog(String message, boolean cancelable) {
        // A dialog that is still showing is dismissed first, so the new message replaces it
        // instead of stacking on top.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(message, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        // Dismisses only when a loading dialog exists, so extra hide calls do nothing.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
