/*
 * Lets a logged-in user edit their profile: nickname, real name, gender, birth month, region and
 * avatar. On init it fills the views from the locally stored UserBean, then asks the server for
 * fresh user info and for the region tree. Every edit goes through requestSetUserInfo, which sends
 * a small field map through SetUserInfoPresenter. A successful reply flows into
 * refreshLocalUserInfo, which writes the non-empty fields back to UserBean and the views. The
 * avatar path is: choose album or camera, obtain permissions, capture or pick, system crop to a
 * file, upload to OSS, then submit the upload timestamp as the avatar value on the handler's
 * thread.
 */
package cn.misalor.studentapp.ui.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.databinding.ActivityEditPersonalInfoBinding;
import cn.misalor.studentapp.entity.AreaCityDataEntity;
import cn.misalor.studentapp.entity.AreaDataEntity;
import cn.misalor.studentapp.entity.AreaDistrictDataEntity;
import cn.misalor.studentapp.entity.GetAreaDataResEntity;
import cn.misalor.studentapp.entity.GetUserInfoResEntity;
import cn.misalor.studentapp.entity.SetUserInfoResEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.entity.UserInfoEntity;
import cn.misalor.studentapp.oss.OssConfig;
import cn.misalor.studentapp.presenter.GetAreaDataPresenter;
import cn.misalor.studentapp.presenter.GetUserInfoPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.SetUserInfoPresenter;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.DateUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.RuntimeRationale;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.EditNameDialog;
import cn.misalor.studentapp.widget.dialog.PermissionDialog;
import cn.misalor.studentapp.widget.dialog.SelImageModeDialog;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as the view for three presenters: set user info, get user info and get area data. Each
 * presenter is created lazily and attached to this activity the first time its request method
 * runs.
 */
public class EditPersonalInfoActivity extends BaseActivity<ActivityEditPersonalInfoBinding> implements MVPContract.ISetUserInfoView, MVPContract.IGetUserInfoView, MVPContract.IGetAreaDataView {
    /**
     * Created on the first call to requestSetUserInfo and reused for every later edit.
     */
    private SetUserInfoPresenter setUserInfoPresenter;
    private GetUserInfoPresenter getUserInfoPresenter;
    //编辑内容
    private int EDIT_TYPE_NICK_NAME = 1;
    /**
     * The EDIT_TYPE_* codes are compared only in requestSetUserInfo, where each one selects the
     * map key or keys sent to the server.
     */
    private int EDIT_TYPE_TRUE_NAME = 2;
    private int EDIT_TYPE_GENDER = 3;
    private int EDIT_TYPE_AVATAR = 4;
    private int EDIT_TYPE_AGE = 5;
    private int EDIT_TYPE_AREA = 6;
    /**
     * The storage request codes are shared by two result paths: onActivityResult after the
     * all-files-access settings screen on Android 11+, and onRequestPermissionsResult for the
     * runtime request on Android 6 to 10.
     */
    private static final int REQUEST_STORAGE_FOR_CAMERA = 1024;//相机调起requestcode
    private static final int REQUEST_STORAGE_FOR_ALBUM = 1025;//相册调起requestcode
    /**
     * Rationale popup shown while a runtime storage request is pending; both result callbacks
     * dismiss it if it is still showing.
     */
    private PopupWindow cameraPopupWindow;
    /**
     * Camera output file. getPicByTake sets it, and the CAMERA_REQUEST_CODE branch of
     * onActivityResult reads it back.
     */
    private File tempFile = null;
    /**
     * Request codes for the album picker, the camera capture and the crop screen; each selects one
     * branch of onActivityResult.
     */
    public final int REQUEST_SELECT_IMG = 101;
    private final int CAMERA_REQUEST_CODE = 102;
    private final int REQUEST_IMG_CLIP = 103;
    /**
     * Path of the cropped image that was handed to uploadToOss; onDestroy deletes that file if it
     * still exists.
     */
    private String imgClipPath = "";
    /**
     * Currently chosen region names. They are set from the server's user info or from the picker,
     * used to preselect picker rows, and sent as province, city and area for EDIT_TYPE_AREA.
     */
    private String selProvince = "";
    private String selCity = "";
    private String selArea = "";
    private GetAreaDataPresenter getAreaDataPresenter;
    /**
     * Scratch lists reused by onGetAreaDataSuccess while it builds one province's cities and
     * districts; each new one is added to cityList or districtList.
     */
    ArrayList<String> cities;
    /**
     * Parallel to provinceBeanList: cityList.get(i) holds the city names of province i, and
     * districtList.get(i).get(j) holds the district names of city j in province i.
     */
    ArrayList<List<String>> cityList = new ArrayList<>();
    ArrayList<List<List<String>>> districtList = new ArrayList<>();
    ArrayList<String> district;
    ArrayList<List<String>> districts;
    /**
     * Raw region entities from the last successful area response; the region click handler
     * compares its size with provinceBeanList to decide whether the picker can open.
     */
    private List<AreaDataEntity> areaDataEntityList = new ArrayList<>();
    private ArrayList<String> provinceBeanList = new ArrayList<>();

    /**
     * OSS client built once in init and used by uploadToOss.
     */
    OSS oss;
    /**
     * Created during field initialisation with Handler(Callback), so it binds to the looper of the
     * thread that builds the activity. The OSS success callback posts to it so that
     * requestSetUserInfo runs there instead of on the OSS callback thread. The message content is
     * ignored, and the value submitted as avatar is the stored uploadTime.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            requestSetUserInfo(EDIT_TYPE_AVATAR, String.valueOf(uploadTime));
            return false;
        }
    });
    /**
     * Upload time in whole seconds, e.g. 1700000000123 ms / 1000 = 1700000000. uploadToOss sets it
     * before building the object key, so the key and the later avatar submission carry the same
     * number.
     */
    long uploadTime = 0;

    /**
     * 用户当前昵称
     */
    private String currentNickName = "";
    /**
     * 用户当前真实姓名
     */
    private String currentTrueName = "";

    /**
     * Order matters here: listeners first, then the OSS client (which must exist before any
     * upload), then the local fill, and finally the two network requests whose replies may
     * overwrite the locally filled views.
     */
    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText(UiUtils.getString(R.string.mine_personal_info));
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        initListener();
        //初始化oss
        String endpoint = OssConfig.END_POINT;
        // Timeouts are in milliseconds: 15 * 1000 = 15000 ms for both connect and socket.
        ClientConfiguration conf = new ClientConfiguration();
        OSSPlainTextAKSKCredentialProvider plainTextAKSKCredentialProvider = new OSSPlainTextAKSKCredentialProvider(OssConfig.ACCESS_KEY_ID, OssConfig.ACCESS_KEY_SECRET);
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        oss = new OSSClient(BaseApp.getContext(), endpoint, plainTextAKSKCredentialProvider, conf);
        OSSLog.enableLog();
        // Local data is used only when AppUtils reports a login; otherwise the views keep their
        // layout defaults until the server reply arrives.
        if (AppUtils.isLogin()) {
            //用本地数据库里面的用户数据填充用户信息
            UserBean userBean = new UserBean(mContext);
            if (!StringUtils.isEmpty(userBean.getAvatar())) {
                binding.ivAvatar.loadCircle(userBean.getAvatar());
            }
            if (!StringUtils.isEmpty(userBean.getNickname())) {
                currentNickName = userBean.getNickname();
                binding.tvNickName.setText(userBean.getNickname());
            }
            if (!StringUtils.isEmpty(userBean.getTruename())) {
                currentTrueName = userBean.getTruename();
                binding.tvTrueName.setText(userBean.getTruename());
            }
            if (!StringUtils.isEmpty(userBean.getGender())) {
                // Gender "1" selects the man radio; any other non-empty value selects the woman
                // radio; an empty value clears both.
                if (userBean.getGender().equals("1")) {
                    binding.ivMan.setImageResource(R.drawable.shape_common_radio_sel);
                    binding.ivWoman.setImageResource(R.drawable.shape_common_radio_nor);
                } else {
                    binding.ivMan.setImageResource(R.drawable.shape_common_radio_nor);
                    binding.ivWoman.setImageResource(R.drawable.shape_common_radio_sel);
                }
            } else {
                binding.ivMan.setImageResource(R.drawable.shape_common_radio_nor);
                binding.ivWoman.setImageResource(R.drawable.shape_common_radio_nor);
            }
            //填充出生日期
            if (!StringUtils.isEmpty(userBean.getBirthday())) {
                LogUtils.e("getBirthday", "getBirthday=" + userBean.getBirthday());
                // Only a six-digit numeric birthday (yyyyMM, matching what the picker submits) is
                // turned into an age; any other shape leaves the age text as it was.
                if (userBean.getBirthday().length() == 6 && StringUtils.isNumeric(userBean.getBirthday())) {
                    binding.tvAge.setText(DateUtils.getAge(userBean.getBirthday()) + "岁");
                }
            }
        }
        //请求刷新最新的用户信息
        requestGetUserInfo();
        //请求刷新设置地址信息的数据源
        requestGetAreaData(true);
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Avatar editing starts with the album or camera choice; permissions are requested only
        // after the user picks one.
        binding.llEditAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionToSelImage(v);
            }
        });
        binding.llEditNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local name is not changed here. currentNickName and the label update only
                // after the server accepts the change and refreshLocalUserInfo runs.
                EditNameDialog editNameDialog = new EditNameDialog(mContext, "nickname");
                editNameDialog.setContentText("修改昵称", "昵称仅支持中文、英文、数字", "请输入昵称", currentNickName);
                editNameDialog.setOnSureClickListener(new EditNameDialog.OnSureClickListener() {
                    @Override
                    public void onSure(String newNickName) {
                        //提交新的名字
                        requestSetUserInfo(EDIT_TYPE_NICK_NAME, newNickName);
                    }
                });
                editNameDialog.show();
            }
        });
        binding.llEditTrueName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the nickname dialog, with the "truename" type and the real-name
                // text; a successful reply updates currentTrueName.
                EditNameDialog editNameDialog = new EditNameDialog(mContext, "truename");
                editNameDialog.setContentText("修改真实姓名", "真实姓名仅支持中文", "请输入真实姓名", currentTrueName);
                editNameDialog.setOnSureClickListener(new EditNameDialog.OnSureClickListener() {
                    @Override
                    public void onSure(String newTrueName) {
                        //提交新的名字
                        requestSetUserInfo(EDIT_TYPE_TRUE_NAME, newTrueName);
                    }
                });
                editNameDialog.show();
            }
        });
        binding.llMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A gender request is sent only when ClickUtils.isClick() returns true, so taps it
                // rejects send nothing. The radios are redrawn only from the server's reply.
                if (ClickUtils.isClick()) {
                    requestSetUserInfo(EDIT_TYPE_GENDER, "1");
                }
            }
        });
        binding.llWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isClick()) {
                    requestSetUserInfo(EDIT_TYPE_GENDER, "2");
                }
            }
        });
        binding.llEditAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //起止日期的设置
                Calendar startDate = Calendar.getInstance();
                startDate.setTime(DateUtils.str2Date("1949年10月01", "yyyy年MM月dd"));
                Calendar nowDate = Calendar.getInstance();
                nowDate.setTime(new Date());
                int year = DateUtils.getYearByDate(new Date());
                LogUtils.e("year", "--year--" + year);
                Calendar endDate = Calendar.getInstance();
                endDate.setTime(DateUtils.str2Date((year - 10) + "年10月01", "yyyy年MM月dd"));

                // Preselection: a stored six-digit yyyyMM birthday gets "01" appended and is
                // parsed as the first day of that month. Otherwise the picker opens at the end of
                // the range.
                Calendar selectCalendar = Calendar.getInstance();
                UserBean userBean = new UserBean(mContext);
                //填充出生日期
                if (!StringUtils.isEmpty(userBean.getBirthday())) {
                    LogUtils.e("getBirthday", "getBirthday=" + userBean.getBirthday());
                    if (userBean.getBirthday().length() == 6 && StringUtils.isNumeric(userBean.getBirthday())) {
                        selectCalendar.setTime(DateUtils.str2Date(userBean.getBirthday() + "01", "yyyyMMdd"));
                    } else {
                        selectCalendar = endDate;
                    }
                } else {
                    selectCalendar = endDate;
                }
                TimePickerView pickView = new TimePickerBuilder(mContext,
                        new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // setType enables only year and month, so the date is formatted as
                                // yyyyMM, e.g. "200503". This is the same six-digit form that init
                                // and refreshLocalUserInfo accept.
                                String format = DateUtils.date2Str(date, "yyyyMM");
                                requestSetUserInfo(EDIT_TYPE_AGE, format);
                                Log.d("UserInfo选择时间", "format:" + format);
                            }
                        })
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setTitleBgColor(UiUtils.getColor(R.color.white))
                        .setSubmitColor(UiUtils.getColor(R.color.purple_primary))
                        .setCancelColor(UiUtils.getColor(R.color.text_color_AAA))
                        .setItemVisibleCount(5)
                        .setRangDate(startDate, endDate)
                        .setDate(selectCalendar)
                        .build();
                pickView.show();
            }
        });
        binding.llEditArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when the area data is loaded and provinceBeanList has one
                // name per entity; otherwise a centred toast asks the user to retry.
                if (areaDataEntityList.size() > 0 && provinceBeanList.size() > 0 && provinceBeanList.size() == areaDataEntityList.size()) {
                    // The three indices default to 0. Each search loop keeps the last match it
                    // finds. The city and district searches scan every province's lists, not only
                    // the chosen province's.
                    int oid = 0;
                    int cid = 0;
                    int did = 0;
                    //先把选中的省份找出来，默认是0
                    for (int i = 0; i < provinceBeanList.size(); i++) {
                        String ss = provinceBeanList.get(i);
                        if (ss.equals(selProvince)) {
                            oid = i;
                        }
                    }
                    //根据省份再把选中的市找出来
                    for (int i = 0; i < cityList.size(); i++) {
                        List<String> ls = cityList.get(i);
                        if (ls.contains(selCity)) {
                            for (int j = 0; j < ls.size(); j++) {
                                if (ls.get(j).equals(selCity)) {
                                    cid = j;
                                }
                            }
                        }
                    }
                    //根据市再把选中的区找出来
                    for (int i = 0; i < districtList.size(); i++) {
                        List<List<String>> dls = districtList.get(i);
                        for (int j = 0; j < dls.size(); j++) {
                            List<String> dss = dls.get(j);
                            if (dss.contains(selArea)) {
                                for (int k = 0; k < dss.size(); k++) {
                                    if (dss.get(k).equals(selArea)) {
                                        did = k;
                                    }
                                }
                            }
                        }
                    }
                    // Clamp against the chosen province. If cid is not below its city count, both
                    // cid and did reset to 0. For example, with 3 cities and cid 5 the picker
                    // opens at (oid, 0, 0). If did is not below that city's district count, only
                    // did resets.
                    List<List<String>> dc = districtList.get(oid);
                    if (cid < dc.size()) {
                        List<String> dd = dc.get(cid);
                        int sizeDistrict = dd.size();
                        if (did >= sizeDistrict) {
                            did = 0;
                        }
                    } else {
                        cid = 0;
                        did = 0;
                    }
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String tx = provinceBeanList.get(options1)
                                    + cityList.get(options1).get(option2)
                                    + districtList.get(options1).get(option2).get(options3);
                            binding.tvArea.setText(tx);
                            selProvince = provinceBeanList.get(options1);
                            selCity = cityList.get(options1).get(option2);
                            selArea = districtList.get(options1).get(option2).get(options3);
                            requestSetUserInfo(EDIT_TYPE_AREA, "");
                        }
                    }).setTitleBgColor(UiUtils.getColor(R.color.white))
                            .setSubmitColor(UiUtils.getColor(R.color.purple_primary))
                            .setCancelColor(UiUtils.getColor(R.color.text_color_AAA))
                            .setLineSpacingMultiplier(2.5f)
                            .setItemVisibleCount(5)
                            .build();
                    // Three-level cascading picker: the second column shows cityList.get(options1)
                    // and the third shows districtList.get(options1).get(option2).
                    pvOptions.setPicker(provinceBeanList, cityList, districtList);//三级选择器
                    pvOptions.setSelectOptions(oid, cid, did);
                    pvOptions.show();
                } else {
                    ToastUtils.showCenterToast("地区数据准备中，请重试", false);
                }
            }
        });
    }

    /**
     * Album goes straight to the storage checks in requestPermission. Camera first requests CAMERA
     * through AndPermission and then the storage checks in requestCameraPermission. The view is
     * only the anchor for rationale popups.
     */
    private void checkPermissionToSelImage(View view) {
        // 弹出框
        SelImageModeDialog selImageModeDialog = new SelImageModeDialog(mContext);
        selImageModeDialog.setOnItemClick(new SelImageModeDialog.OnItemClick() {
            @Override
            public void album() {
                requestPermission(view);
            }

            @Override
            public void take() {
                //动态申请
                PopupWindow popupWindow = new PermissionDialog().PopupWindow(EditPersonalInfoActivity.this, view, "相机权限使用说明", "用于更换头像拍照使用");
                AndPermission.with(mContext)
                        .runtime()
                        .permission(Manifest.permission.CAMERA)
                        .rationale(new RuntimeRationale())
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if (popupWindow != null) {
                                    if (popupWindow.isShowing()) {
                                        popupWindow.dismiss();
                                    }
                                }
                                // Storage access is still needed after CAMERA is granted, because
                                // the capture is written to a file under external storage.
                                requestCameraPermission(view);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if (popupWindow != null && popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }
                                // 当用户禁止权限申请的时候，可以提示用户如何到设置页面：设置-应用-权限授予。
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                                    RuntimeRationale.showSettingDialog(mContext, permissions);
                                }
                            }
                        }).start();
            }
        });
        selImageModeDialog.show();
    }

    /**
     * 拍照
     */
    private void getPicByTake() {
        // Output path is <external storage root>/test/<millis>.jpg. mkdir creates only that one
        // missing level, since the root already exists.
        tempFile = new File(Environment.
                getExternalStorageDirectory().getAbsolutePath() + "/test/"
                + System.currentTimeMillis() + ".jpg");
        //如果上级目录不存在 创建
        if (!tempFile.getParentFile().exists()) {
            tempFile.getParentFile().mkdir();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //7.0及以上需要通过FileProvider共享文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri(处理)
            Uri uri = FileProvider.getUriForFile(mContext, "cn.misalor.studentapp.provider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // On RESULT_OK the file at tempFile holds the photo and onActivityResult passes it on to
        // cropping.
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_SELECT_IMG);
    }

    /**
     * 4.4之后的新版本处理
     */
    private void handleImageOnKitKat(Intent data) {
        String imagePath = "";
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form "type:number", e.g. "image:57" gives id "57"
                // and the selection "_id=57".
                String id = documentId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Numeric downloads ids are resolved through the public downloads table; other ids
                // are handled directly.
                if (documentId.startsWith("raw:")) {
                    // substring(4) strips the four characters of the "raw:" prefix and leaves the
                    // file path that follows it.
                    imagePath = documentId.substring(4);
                } else if (StringUtils.isNumeric(documentId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public downloads"), Long.valueOf(documentId));
                    imagePath = getImagePath(contentUri, null);
                } else {
                    imagePath = getImagePath(uri, null);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        // getImagePath returns null when the query finds no row or no DATA column, so this stops
        // with a toast before a File is built.
        if (imagePath == null) {
            ToastUtils.ToastShort(mContext, "Uri错误");
            return;
        }
        File file = new File(imagePath);
        // A null content Uri means AppUtils could not map the file to one, and cropping is skipped
        // with the same toast.
        Uri contentUri = AppUtils.getImageContentUri(mContext, file);
        if (contentUri != null) {
            photoClip(contentUri);
        } else {
            ToastUtils.ToastShort(mContext, "Uri错误");
        }
    }

    /**
     * 裁切图片
     */
    private void photoClip(Uri uri) {
        //调用安卓自带intent进行裁切
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The crop app is granted read and write access to the Uri it receives.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        // uriTempFile 为Uri类变量
        uriTempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUEST_IMG_CLIP);
    }

    /**
     * "Range" is suppressed because the column index is checked to be non-negative before
     * getString uses it.
     */
    @SuppressLint("Range")
    private String getImagePath(Uri uri, String selection) {
        // This returns null when there is no cursor, no row or no DATA column (a downloads
        // document has none).
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
            } finally {
                // The finally block closes the cursor even if reading the row throws.
                cursor.close();
            }
        }
        return path;
    }

    Uri uriTempFile;

    /**
     * 回调
     *
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param data        数据intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Each result is matched on its own request code, so exactly the branch for the screen
        // that returned runs.
        super.onActivityResult(requestCode, resultCode, data);
        //拍照回调
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            // Nothing happens if the camera reported OK but the file is missing.
            if (null != tempFile && tempFile.exists()) {
                String imagePath = tempFile.getPath();
                File file = new File(imagePath);
                Uri contentUri = AppUtils.getImageContentUri(mContext, file);
                if (contentUri != null) {
                    photoClip(contentUri);
                } else {
                    ToastUtils.ToastShort(mContext, "Uri错误");
                }
            }
        }
        //相册回调
        if (requestCode == REQUEST_SELECT_IMG && resultCode == RESULT_OK) {
            // Album results are resolved in handleImageOnKitKat, which ends in photoClip just like
            // the camera branch.
            handleImageOnKitKat(data);
        }
        //裁切后的回调
        if (requestCode == REQUEST_IMG_CLIP && resultCode == RESULT_OK) {
            //裁切的图像
            String pathName = "";
            File file = null;
            try {
                file = new File(new URI(uriTempFile.toString()));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            File clipFile = Objects.requireNonNull(file);
            //上传到服务器
            pathName = clipFile.getPath();
            // Remembered so onDestroy can delete the cropped file after the upload.
            imgClipPath = pathName;
            uploadToOss(imgClipPath);
        }
        // After the all-files-access settings screen, resultCode is not used and the permission is
        // checked again directly. REQUEST_STORAGE_FOR_CAMERA continues the camera path and REQUEST_STORAGE_FOR_ALBUM the
        // album path.
        if (requestCode == REQUEST_STORAGE_FOR_CAMERA && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // This popup is shown only by the runtime request on Android 6 to 10, so here it is
            // normally null; the null and showing checks make the dismiss harmless.
            if (cameraPopupWindow != null) {
                if (cameraPopupWindow.isShowing()) {
                    cameraPopupWindow.dismiss();
                }
            }
            //需要判断权限
            if (Environment.isExternalStorageManager()) {
                getPicByTake();
            } else {
                Toast.makeText(this, "存储权限获取失败", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == REQUEST_STORAGE_FOR_ALBUM && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (cameraPopupWindow != null) {
                if (cameraPopupWindow.isShowing()) {
                    cameraPopupWindow.dismiss();
                }
            }
            //需要判断权限
            if (Environment.isExternalStorageManager()) {
                openAlbum();
            } else {
                Toast.makeText(this, "存储权限获取失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only the two storage request codes are handled; any other code returns after the super call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_STORAGE_FOR_CAMERA && requestCode != REQUEST_STORAGE_FOR_ALBUM) {
            return;
        }
        if (cameraPopupWindow != null && cameraPopupWindow.isShowing()) {
            cameraPopupWindow.dismiss();
        }
        // An empty result array (an interrupted request) counts as denied. Any single non-granted
        // entry also denies, e.g. [GRANTED, DENIED] leads to the failure toast.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted) {
            Toast.makeText(this, "存储权限获取失败", Toast.LENGTH_SHORT).show();
        } else if (requestCode == REQUEST_STORAGE_FOR_CAMERA) {
            getPicByTake();
        } else {
            openAlbum();
        }
    }

    /**
     * The object key is studentavatar/<uid>_<seconds>.jpg. For example, uid 42 with uploadTime
     * 1700000000 gives "studentavatar/42_1700000000.jpg". The local file at path is uploaded to
     * OssConfig.BUCKET_NAME.
     */
    private void uploadToOss(String path) {
        // true is passed for isCanCancel; the dialog is dismissed in both the success and failure
        // callbacks.
        showLoadingDialog("正在上传...", true);
        //路径格式：studentavatar/用户id_时间戳.jpg
        uploadTime = System.currentTimeMillis() / 1000;
        UserBean userBean = new UserBean(mContext);
        String filePath = "studentavatar/" + userBean.getUid() + "_" + uploadTime + ".jpg";
        PutObjectRequest put = new PutObjectRequest(OssConfig.BUCKET_NAME, filePath, path);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // The upload runs asynchronously, and both callbacks run on the OSS client's thread, not
        // on the activity's main thread.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                dismissLoadingDialog();
                // The message only triggers the handler, which submits uploadTime as the avatar
                // value through requestSetUserInfo.
                handler.sendEmptyMessage(1);
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常。
                dismissLoadingDialog();
                // The error code is appended only for service errors. Client errors show the bare
                // message.
                // OSS calls back on its own thread; a toast must be made on the main thread.
                runOnUiThread(() -> ToastUtils.ToastShort(mContext, "OSS上传异常" + (serviceException != null ? serviceException.getErrorCode() : "")));
                if (clientExcepion != null) {
                    // 本地异常如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * The map carries one key per edit type, except area, which sends province, city and area from
     * the sel* fields. An unmatched type sends an empty map.
     */
    private void requestSetUserInfo(int editType, String modifyContent) {
        if (setUserInfoPresenter == null) {
            setUserInfoPresenter = new SetUserInfoPresenter();
            setUserInfoPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        if (editType == EDIT_TYPE_NICK_NAME) {
            //提交用户修改的新名字
            map.put("nickname", modifyContent);
        } else if (editType == EDIT_TYPE_TRUE_NAME) {
            map.put("truename", modifyContent);
        } else if (editType == EDIT_TYPE_GENDER) {
            map.put("gender", modifyContent);
        } else if (editType == EDIT_TYPE_AVATAR) {
            map.put("avatar", modifyContent);
        } else if (editType == EDIT_TYPE_AGE) {
            map.put("birthday", modifyContent);
        } else if (editType == EDIT_TYPE_AREA) {
            map.put("province", selProvince);
            map.put("city", selCity);
            map.put("area", selArea);
        }
        // The reply returns through onSetUserInfoSuccess or onSetUserInfoFailed.
        setUserInfoPresenter.loadSetUserInfo(mContext, map);
    }

    /**
     * The success toast shows even when the reply has no userinfo; local data and views change
     * only when it does.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onSetUserInfoSuccess(SetUserInfoResEntity res) {
        ToastUtils.ToastShort(mContext, UiUtils.getString(R.string.mine_string_set_user_info_success_tip));
        if (res != null) {
            UserInfoEntity entity = res.getUserinfo();
            if (entity != null) {
                refreshLocalUserInfo(entity);
            }
        }
    }

    @Override
    public void onSetUserInfoFailed(String msg) {
        // The presenter's message is shown as is; local data and views are left unchanged.
        ToastUtils.ToastShort(mContext, msg);
    }

    /**
     * Sends an empty parameter map with true as the presenter's third argument. The reply lands in
     * onGetUserInfoSuccess or the empty failure handler.
     */
    private void requestGetUserInfo() {
        if (getUserInfoPresenter == null) {
            getUserInfoPresenter = new GetUserInfoPresenter();
            getUserInfoPresenter.attachView(this);
        }
        HashMap<String, String> map = new HashMap<>();
        getUserInfoPresenter.loadGetUserInfo(mContext, map, true);
    }

    @Override
    public void onGetUserInfoSuccess(GetUserInfoResEntity entity) {
        if (entity != null) {
            UserInfoEntity userinfo = entity.getUserinfo();
            if (userinfo != null) {
                refreshLocalUserInfo(userinfo);
            }
        }
    }

    /**
     * 刷新本地缓存数据库里面的数据
     *
     * @param entity
     */
    private void refreshLocalUserInfo(UserInfoEntity entity) {
        if (entity != null) {
            UserBean userBean = new UserBean(mContext);
            //更新本地数据库，并更新界面显示
            if (!StringUtils.isEmpty(entity.getAvatar())) {
                userBean.setAvatar(entity.getAvatar());
                binding.ivAvatar.loadCircle(entity.getAvatar());
            }
            if (!StringUtils.isEmpty(entity.getBirthday())) {
                userBean.setBirthday(entity.getBirthday());
            }
            if (!StringUtils.isEmpty(entity.getNickname())) {
                userBean.setNickname(entity.getNickname());
                currentNickName = entity.getNickname();
                binding.tvNickName.setText(entity.getNickname());
            }
            if (!StringUtils.isEmpty(entity.getTruename())) {
                userBean.setTruename(entity.getTruename());
                currentTrueName = entity.getTruename();
                binding.tvTrueName.setText(entity.getTruename());
            }
            if (!StringUtils.isEmpty(entity.getGender())) {
                userBean.setGender(entity.getGender());
                if (entity.getGender().equals("1")) {
                    binding.ivMan.setImageResource(R.drawable.shape_common_radio_sel);
                    binding.ivWoman.setImageResource(R.drawable.shape_common_radio_nor);
                } else {
                    binding.ivMan.setImageResource(R.drawable.shape_common_radio_nor);
                    binding.ivWoman.setImageResource(R.drawable.shape_common_radio_sel);
                }
            } else {
                binding.ivMan.setImageResource(R.drawable.shape_common_radio_nor);
                binding.ivWoman.setImageResource(R.drawable.shape_common_radio_nor);
            }
            //填充出生日期
            if (!StringUtils.isEmpty(entity.getBirthday())) {
                LogUtils.e("getBirthday", "getBirthday=" + entity.getBirthday());
                if (entity.getBirthday().length() == 6 && StringUtils.isNumeric(entity.getBirthday())) {
                    binding.tvAge.setText(DateUtils.getAge(entity.getBirthday()) + "岁");
                }
            }
            // Region fields are always overwritten, and empty ones become "". This keeps the
            // picker preselection and later area submissions in step with the server's latest
            // reply.
            selProvince = StringUtils.isEmpty(entity.getProvince()) ? "" : entity.getProvince();
            selCity = StringUtils.isEmpty(entity.getCity()) ? "" : entity.getCity();
            selArea = StringUtils.isEmpty(entity.getArea()) ? "" : entity.getArea();
            String allAddress = selProvince + selCity + selArea;
            // With all three parts empty, the label shows the default empty-state string instead
            // of a blank.
            if (StringUtils.isEmpty(allAddress)) {
                binding.tvArea.setText(UiUtils.getString(R.string.mine_personal_info_empty_default_text));
            } else {
                binding.tvArea.setText(allAddress);
            }
        }
    }

    @Override
    public void onGetUserInfoFailed(String msg) {
    }

    /**
     * Same lazy creation as the other presenters; autoShowDialog is passed straight through to
     * loadGetAreaData.
     */
    private void requestGetAreaData(boolean autoShowDialog) {
        if (getAreaDataPresenter == null) {
            getAreaDataPresenter = new GetAreaDataPresenter();
            getAreaDataPresenter.attachView(this);
        }
        HashMap<String, String> map = new HashMap<>();
        getAreaDataPresenter.loadGetAreaData(mContext, map, autoShowDialog);
    }

    /**
     * Builds the three parallel lists the region picker needs. Every province gets a city list and
     * every city gets a district list. A missing district list becomes [""], and a missing or
     * empty city list becomes one "" city with one "" district, so every index level exists.
     */
    @Override
    public void onGetAreaDataSuccess(GetAreaDataResEntity entity) {
        if (entity != null) {
            List<AreaDataEntity> data = entity.getAreadata();
            if (data != null) {
                // Only areaDataEntityList is replaced here; provinceBeanList, cityList and
                // districtList are appended to.
                areaDataEntityList.clear();
                areaDataEntityList.addAll(data);
            }
            // An exception while building stops the loop; entries already appended stay in the
            // lists.
            try {
                //第一步，获取省份名称的数据源
                for (int i = 0; i < areaDataEntityList.size(); i++) {
                    AreaDataEntity dataEntity = areaDataEntityList.get(i);
                    String province = dataEntity.getName();
                    provinceBeanList.add(province);

                    // This local cityList hides the field of the same name, which is why the field
                    // is reached through EditPersonalInfoActivity.this.cityList further down.
                    List<AreaCityDataEntity> cityList = dataEntity.getSubarealist();
                    if (cityList != null) {
                        if (cityList.size() > 0) {
                            cities = new ArrayList<>();
                            districts = new ArrayList<>();
                            for (int c = 0; c < cityList.size(); c++) {
                                AreaCityDataEntity city = cityList.get(c);
                                String cityName = city.getName();
                                cities.add(cityName);
                                district = new ArrayList<>();
                                // This local districtList is scoped to the city loop, so after
                                // that loop ends, districtList refers to the field again.
                                List<AreaDistrictDataEntity> districtList = city.getSubarealist();
                                if (districtList != null) {
                                    for (int d = 0; d < districtList.size(); d++) {
                                        AreaDistrictDataEntity districtDataEntity = districtList.get(d);
                                        String districtName = districtDataEntity.getName();
                                        district.add(districtName);
                                    }
                                    districts.add(district);
                                } else {
                                    district.add("");
                                    districts.add(district);
                                }
                            }
                            districtList.add(districts);
                            EditPersonalInfoActivity.this.cityList.add(cities);
                        } else {
                            cities = new ArrayList<>();
                            districts = new ArrayList<>();
                            // Runs exactly once and adds a placeholder city with one placeholder
                            // district, keeping the three lists the same length.
                            for (int c = 0; c < 1; c++) {
                                cities.add("");
                                district = new ArrayList<>();
                                district.add("");
                                districts.add(district);
                            }
                            districtList.add(districts);
                            EditPersonalInfoActivity.this.cityList.add(cities);
                        }
                    } else {
                        cities = new ArrayList<>();
                        districts = new ArrayList<>();
                        for (int c = 0; c < 1; c++) {
                            cities.add("");
                            district = new ArrayList<>();
                            district.add("");
                            districts.add(district);
                        }
                        districtList.add(districts);
                        EditPersonalInfoActivity.this.cityList.add(cities);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetAreaDataFailed(String msg) {
    }

    /**
     * Any open loading dialog is dismissed first, so a second call replaces the dialog instead of
     * stacking a new one.
     */
    @Override
    public void showLoadingDialog(String msg, boolean isCanCancel) {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, isCanCancel);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    /**
     * Removes the cropped avatar file when the screen is destroyed; the camera's tempFile is not
     * touched here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!StringUtils.isEmpty(imgClipPath)) {
            File file = new File(imgClipPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 在应用的私有存储空间中创建文件夹。
     *
     * @param folderName
     */
    public void createFolderInPrivateDirectory(String folderName) {
        // 获取应用的私有文件目录
        File privateDir = getExternalFilesDir(null);
        File folder = new File(privateDir, folderName);

        if (!folder.exists()) {
            boolean success = folder.mkdirs();
            if (success) {
                Log.d("FileManager", "文件夹创建成功");
            } else {
                Log.e("FileManager", "文件夹创建失败");
            }
        } else {
            Log.d("FileManager", "文件夹已经存在" + folder.getAbsolutePath());
        }
    }


    /**
     * Storage access before opening the album, in three tiers. Android 11+ needs all-files access
     * or a trip to its settings screen. Android 6 to 10 needs a runtime READ/WRITE request with a
     * rationale popup. Below 6 the album opens directly.
     */
    private void requestPermission(View view) {
        // Android 11 上的存储权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                openAlbum();
            } else {
                //跳转设置页面
                Intent i = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                i.setData(Uri.parse("package:" + getPackageName()));
                // The result returns to onActivityResult under REQUEST_STORAGE_FOR_ALBUM, which opens the album
                // if access was granted.
                startActivityForResult(i, REQUEST_STORAGE_FOR_ALBUM);
            }
            // Android 6.0和10.0上的存储权限
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both READ and WRITE must already be granted to skip the request; otherwise both are
            // asked for together.
            int rePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int rePermission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (rePermission == PackageManager.PERMISSION_GRANTED && rePermission1 == PackageManager.PERMISSION_GRANTED) {
                openAlbum();
            } else {
                ActivityCompat.requestPermissions(EditPersonalInfoActivity.this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_FOR_ALBUM);
                // The popup is created after the request starts and stays up until
                // onRequestPermissionsResult dismisses it.
                cameraPopupWindow = new PermissionDialog().PopupWindow(EditPersonalInfoActivity.this, view, "存储权限使用说明", "用于更换头像时使用");
            }
            // Android 6.0以下无需动态申请
        } else {
            openAlbum();
        }
    }

    /**
     * Same three-tier storage check as requestPermission, but it continues to the camera capture,
     * and its results come back under REQUEST_STORAGE_FOR_CAMERA.
     */
    private void requestCameraPermission(View view) {
        // Android 11 上的存储权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                getPicByTake();
            } else {
                //跳转设置页面
                Intent i = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                i.setData(Uri.parse("package:" + getPackageName()));
                // The result returns to onActivityResult under REQUEST_STORAGE_FOR_CAMERA, which starts the
                // camera if access was granted.
                startActivityForResult(i, REQUEST_STORAGE_FOR_CAMERA);
            }
            // Android 6.0和10.0上的存储权限
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int rePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int rePermission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (rePermission == PackageManager.PERMISSION_GRANTED && rePermission1 == PackageManager.PERMISSION_GRANTED) {
                getPicByTake();
            } else {
                ActivityCompat.requestPermissions(EditPersonalInfoActivity.this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_FOR_CAMERA);
                // The rationale popup is stored in the same cameraPopupWindow field used by the
                // album path; onRequestPermissionsResult dismisses it.
                cameraPopupWindow = new PermissionDialog().PopupWindow(
                        EditPersonalInfoActivity.this,
                        view,
                        "存储权限使用说明",
                        "用于更换头像时使用");
            }
            // Android 6.0以下无需动态申请
        } else {
            getPicByTake();
        }
    }
}
