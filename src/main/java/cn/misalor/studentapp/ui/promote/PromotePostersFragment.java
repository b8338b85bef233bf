/*
 * Renders one promotion poster page and lets the user save or share it as an image. Setup sizes
 * the poster to the screen, reads the page position, QR code, share URL, course name and poster
 * entity from the arguments, and fills the views with them and with the current user's avatar and
 * nickname. A long press asks for confirmation and then writes a snapshot to the media store once
 * storage permissions are granted. Share and copy requests arrive as EventBus events, and only the
 * fragment whose position matches the event's extra handles them; the snapshot bitmap is a field
 * shared by the save and share paths.
 */
package cn.misalor.studentapp.ui.promote;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewOutlineProvider;

import cn.misalor.studentapp.base.BaseFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentPromotePostersBinding;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.PromotePostersEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.share.OnShareListener;
import cn.misalor.studentapp.share.ShareKeeper;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.RuntimeRationale;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotePostersFragment extends BaseFragment<FragmentPromotePostersBinding> {
    /**
     * Last captured snapshot of the poster; share handlers overwrite it, saveImage reuses it when
     * set, and onDestroyView clears it.
     */
    Bitmap bitmap = null;
    /**
     * Page index that decides which fragment answers a broadcast event; it stays -1 without
     * arguments, so only events whose extra is "-1" reach it then.
     */
    private int position = -1;

    private String shareQRCode = "";
    private String shareUrl = "";
    private String csname = "";

    private PromotePostersEntity promotePostersEntity;

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        //计算海报需要的高度
        float posterHeight = DensityUtil.getScreenPxHeight(mContext) - getStatusBarHeight(mContext)
                - DensityUtil.dip2px(mContext, 190);
        // Width is 0.6 of the height, truncated to int. Example: a 2000px screen with a 60px
        // status bar, and 190dp giving 570px, leaves 1370px, so the width is 822; on a 1080px-wide
        // screen the side margin is (1080 - 822) / 2 = 129.
        int posterWith = (int) (posterHeight * 0.6);
        int posterMargin = (DensityUtil.getScreenWidth(mContext) - posterWith) / 2;

        //海报宽度不合适时改用固定边距
        if (posterWith < DensityUtil.getScreenWidth(mContext)) {
            binding.llParent.setPadding(posterMargin, 0, posterMargin, 0);
        } else {
            // A width at or above the screen width would make the margin zero or negative, so a
            // fixed 28dp per side is used instead.
            binding.llParent.setPadding(DensityUtil.dip2px(mContext, 28), 0,
                    DensityUtil.dip2px(mContext, 28), 0);
        }

        // Rounds the poster image's corners with a 16px radius from the view's size at the time
        // the outline is requested; setClipToOutline below makes drawing follow it.
        binding.ivPostersBlank.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16.0F);
            }
        });
        binding.ivPostersBlank.setClipToOutline(true);

        // Missing keys fall back to -1 for position and empty strings for the text values; without
        // arguments the fields keep their initializers and the entity stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position", -1);
            shareQRCode = bundle.getString("shareQRCode", "");
            shareUrl = bundle.getString("shareUrl", "");
            csname = bundle.getString("csname", "");
            promotePostersEntity = (PromotePostersEntity) bundle.getSerializable("PromotePostersEntity");
        }
        // The guard stops the same subscriber from being registered twice; onDestroy undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without a poster entity the background image is left unloaded, while the QR code, course
        // name and user details are still filled.
        if (promotePostersEntity != null) {
            binding.ivPostersBlank.load(promotePostersEntity.getUrl());
        }

        binding.ivCode.load(shareQRCode);
        binding.tvCsName.setText(csname);

        UserBean user = new UserBean(mContext);
        binding.ivAvatar.loadCircle(user.getAvatar());
        binding.tvName.setText(user.getNickname());

        // The long press is on the whole poster container, the same view that is captured for save
        // and share.
        binding.rlParentPosters.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSaveDialog();
                return false;
            }
        });
    }

    private void showSaveDialog() {
        new DialogBuilder(mContext)
                .title("提示")
                .message("您要保存到图片本地吗？")
                .leftText("取消")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .rightText("确定")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveImage();
                    }
                })
                .build()
                .show();

    }

    /**
     * 保存图片
     */
    private void saveImage() {
        // Both storage permissions must be granted before anything is written; the outcome arrives
        // in onGranted or onDenied.
        AndPermission.with(mContext)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Reuses a snapshot from an earlier save or share, and renders the poster
                        // only when none exists. insertImage returns null when the media store
                        // rejects the write, which selects the failure toast.
                        if (bitmap == null) {
                            bitmap = viewConversionBitmap(binding.rlParentPosters);
                            if (bitmap != null) {
                                String uri = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                                        bitmap, "title", "description");
                                ToastUtils.showCenterToast(uri != null ? "已保存" : "保存失败", false);
                            }
                        } else {
                            String uri = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                                    bitmap, "title", "description");
                            ToastUtils.showCenterToast(uri != null ? "已保存" : "保存失败", false);
                        }

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Only a permission denied for good leads to the settings dialog; an
                        // ordinary denial ends silently.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            RuntimeRationale.showSettingDialog(mContext, permissions);
                        }
                    }
                }).start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys the arguments use, so onActivityCreated can restore them after
        // recreation.
        outState.putInt("position", position);
        outState.putString("shareQRCode", shareQRCode);
        outState.putString("shareUrl", shareUrl);
        outState.putString("csname", csname);
        outState.putSerializable("PromotePostersEntity", promotePostersEntity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            // Unlike the arguments path, a missing position key yields 0 here, Bundle.getInt's
            // default.
            position = savedInstanceState.getInt("position");
            shareQRCode = savedInstanceState.getString("shareQRCode", "");
            shareUrl = savedInstanceState.getString("shareUrl", "");
            csname = savedInstanceState.getString("csname", "");
            promotePostersEntity = (PromotePostersEntity) savedInstanceState.getSerializable("PromotePostersEntity");
        }
    }

    /**
     * view转bitmap
     */
    public Bitmap viewConversionBitmap(View view) {
        // Captures the view at its current size, so it must run after layout, because a zero width
        // or height makes createBitmap throw. ARGB_8888 takes 4 bytes per pixel, so an 822 x 1370
        // poster needs about 4.5 MB.
        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // The white fill makes transparent parts of the poster come out white in the saved or
        // shared image.
        c.drawColor(Color.WHITE);
        view.layout(0, 0, w, h);
        view.draw(c);

        return bmp;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateFragment; after this no share or copy event
        // reaches the fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs the handler on the UI thread, which the view capture and toasts below
     * need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        // Each branch needs both the event type and a match between the event's extra and this
        // fragment's position, e.g. position 2 matches only extra "2"; the type is tested first,
        // so getExtra is read only for these types. Each share captures the poster again so the
        // image shows the current view, which also refreshes the cache saveImage uses.
        if (event.getType() == AppConstants.EVENT_SHARE_WX_POSTERS && event.getExtra().equals(position + "")) {
            bitmap = viewConversionBitmap(binding.rlParentPosters);
            ShareKeeper.getInstance().builder(getActivity())
                    .setPlatform(3)
                    .setShareType(102)//图片分享
                    .setTitle("测试分享")
                    .setDesc("分享一张图片试试看")
                    .setImageBitmap(bitmap)//设置图片
                    .setWebUrl("https://image.baidu.com/")
                    .setOnShareListener(new OnShareListener() {
                        @Override
                        public void onShareSuccess(int platform, int scence) {

                        }

                        @Override
                        public void onShareFailed(int platform, int scence, String msg) {
                            ToastUtils.showCenterToast(msg, false);
                        }

                        @Override
                        public void onCancleShare(int platform, int scence, String msg) {
                        }
                    }).share();
        }
        // Same flow as the branch above, differing only in the event type and the platform code
        // given to ShareKeeper.
        if (event.getType() == AppConstants.EVENT_SHARE_WX_CIRCLE_POSTERS && event.getExtra().equals(position + "")) {
            bitmap = viewConversionBitmap(binding.rlParentPosters);
            LogUtils.e("EVENT_SHARE_WX_CIRCLE_POSTERS", "------EVENT_SHARE_WX_CIRCLE_POSTERS------");
            ShareKeeper.getInstance().builder(getActivity())
                    .setPlatform(4)
                    .setShareType(102)//图片分享
                    .setTitle("测试分享")
                    .setDesc("分享一张图片试试看")
                    .setImageBitmap(bitmap)//设置图片
                    .setWebUrl("https://image.baidu.com/")
                    .setOnShareListener(new OnShareListener() {
                        @Override
                        public void onShareSuccess(int platform, int scence) {

                        }

                        @Override
                        public void onShareFailed(int platform, int scence, String msg) {
                            ToastUtils.showCenterToast(msg, false);
                        }

                        @Override
                        public void onCancleShare(int platform, int scence, String msg) {
                        }
                    }).share();
        }
        // This branch builds the share on the fragment's context rather than the activity, with
        // share type 100 instead of 102.
        if (event.getType() == AppConstants.EVENT_SHARE_QQ_POSTERS && event.getExtra().equals(position + "")) {
            bitmap = viewConversionBitmap(binding.rlParentPosters);
            ShareKeeper.getInstance().builder(mContext)
                    .setPlatform(1)
                    .setShareType(100)//图片分享
                    .setTitle("测试分享")
                    .setDesc("分享一张图片试试看")
                    .setImageBitmap(bitmap)//设置图片
                    .setWebUrl("https://image.baidu.com/")
                    .setOnShareListener(new OnShareListener() {
                        @Override
                        public void onShareSuccess(int platform, int scence) {
                        }

                        @Override
                        public void onShareFailed(int platform, int scence, String msg) {
                            ToastUtils.showCenterToast(msg, false);
                        }

                        @Override
                        public void onCancleShare(int position, int scence, String msg) {
                        }
                    }).share();
        }

        // Copies the URL from the arguments; with none given, the empty string goes to
        // AppUtils.copy and the toast still shows.
        if (event.getType() == AppConstants.EVENT_SHARE_COPY_URL && event.getExtra().equals(position + "")) {
            AppUtils.copy(shareUrl);
            ToastUtils.showCenterToast("已复制", false);
        }
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension; getIdentifier returns 0 when it is
        // absent, leaving the result at 0, so the poster height then subtracts only the 190dp.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the snapshot along with the view, so a recreated view is captured afresh instead
        // of reusing an image of the old one.
        bitmap = null;
    }
}
