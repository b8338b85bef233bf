package cn.misalor.studentapp.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 分享. Usage: ShareKeeper.getInstance().builder(context).setPlatform(..).setShareType(..)
 * ...share(). Platforms: 1 QQ, 3 WeChat chat, 4 WeChat Moments. Share types: 100 web page (webUrl,
 * with the bitmap or the image at imageUrl as thumbnail), 102 image (the bitmap), 104 file (webUrl
 * holds the local path of the file). Only WeChat is wired in, so QQ always reports a failure.
 * Failures to send come back through the listener; whether the user then completed the share is
 * known only to WXEntryActivity, which posts event 10032 on success.
 */
public class ShareKeeper {

    private static final int PLATFORM_QQ = 1;
    private static final int PLATFORM_WX = 3;
    private static final int PLATFORM_WX_CIRCLE = 4;
    private static final int SHARE_TYPE_WEB = 100;
    private static final int SHARE_TYPE_IMAGE = 102;
    private static final int SHARE_TYPE_FILE = 104;

    /**
     * WeChat rejects thumbnails over 32 KB.
     */
    private static final int THUMB_MAX_BYTES = 32 * 1024;
    private static final int THUMB_SIZE = 150;
    /**
     * First WeChat version that reads shared files through a content URI (needed from Android 7).
     */
    private static final int WX_FILE_PROVIDER_SUPPORT = 0x27000D00;

    private static ShareKeeper instance;

    private IWXAPI wxApi;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ShareKeeper() {
    }

    public static synchronized ShareKeeper getInstance() {
        if (instance == null) {
            instance = new ShareKeeper();
        }
        return instance;
    }

    /**
     * Starts describing one share. The context is used only for this share.
     */
    public Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Lets go of the WeChat connection; the next share opens a new one.
     */
    public void onDestory() {
        if (wxApi != null) {
            wxApi.detach();
            wxApi = null;
        }
    }

    private IWXAPI getWxApi(Context context) {
        if (wxApi == null) {
            String appId = UiUtils.getString(R.string.wx_app_id);
            wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
            wxApi.registerApp(appId);
        }
        return wxApi;
    }

    public class Builder {
        private final Context context;
        private int platform;
        private int shareType;
        private String title = "";
        private String desc = "";
        private String webUrl = "";
        private String imageUrl = "";
        private Bitmap imageBitmap;
        private OnShareListener onShareListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setPlatform(int platform) {
            this.platform = platform;
            return this;
        }

        public Builder setShareType(int shareType) {
            this.shareType = shareType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setWebUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }

        /**
         * Web page thumbnail, fetched when share() runs; used only when no bitmap is set.
         */
        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setImageBitmap(Bitmap imageBitmap) {
            this.imageBitmap = imageBitmap;
            return this;
        }

        public Builder setOnShareListener(OnShareListener onShareListener) {
            this.onShareListener = onShareListener;
            return this;
        }

        public void share() {
            if (platform == PLATFORM_QQ) {
                fail("暂不支持分享到QQ");
                return;
            }
            if (platform != PLATFORM_WX && platform != PLATFORM_WX_CIRCLE) {
                fail("不支持的分享平台");
                return;
            }
            IWXAPI api = getWxApi(context);
            if (!api.isWXAppInstalled()) {
                fail("您未安装微信客户端");
                return;
            }
            if (shareType == SHARE_TYPE_WEB) {
                shareWebPage(api);
            } else if (shareType == SHARE_TYPE_IMAGE) {
                shareImage(api);
            } else if (shareType == SHARE_TYPE_FILE) {
                shareFile(api);
            } else {
                fail("不支持的分享类型");
            }
        }

        private void shareWebPage(final IWXAPI api) {
            if (StringUtils.isEmpty(webUrl)) {
                fail("分享链接为空");
                return;
            }
            if (imageBitmap != null || StringUtils.isEmpty(imageUrl)) {
                sendWebPage(api, imageBitmap);
                return;
            }
            // The thumbnail is downloaded off the main thread; a failed download shares without one.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap thumb = null;
                    try {
                        thumb = Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl)
                                .submit(THUMB_SIZE, THUMB_SIZE).get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final Bitmap result = thumb;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendWebPage(api, result);
                        }
                    });
                }
            }).start();
        }

        private void sendWebPage(IWXAPI api, Bitmap thumb) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = desc;
            if (thumb != null) {
                msg.thumbData = toThumbData(thumb);
            }
            send(api, msg, "webpage");
        }

        private void shareImage(IWXAPI api) {
            if (imageBitmap == null) {
                fail("分享图片为空");
                return;
            }
            WXMediaMessage msg = new WXMediaMessage(new WXImageObject(imageBitmap));
            msg.thumbData = toThumbData(imageBitmap);
            send(api, msg, "img");
        }

        private void shareFile(IWXAPI api) {
            File file = StringUtils.isEmpty(webUrl) ? null : new File(webUrl);
            if (file == null || !file.exists()) {
                fail("分享文件不存在");
                return;
            }
            String path = file.getAbsolutePath();
            // Newer WeChat on Android 7+ cannot read app files by path; it gets a content URI
            // from the app's FileProvider and read permission for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && api.getWXAppSupportAPI() >= WX_FILE_PROVIDER_SUPPORT) {
                try {
                    Uri uri = FileProvider.getUriForFile(context, "cn.misalor.studentapp.provider", file);
                    context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    path = uri.toString();
                } catch (IllegalArgumentException e) {
                    fail("分享文件不可用");
                    return;
                }
            }
            WXFileObject fileObject = new WXFileObject();
            fileObject.setFilePath(path);
            WXMediaMessage msg = new WXMediaMessage(fileObject);
            msg.title = title;
            msg.description = desc;
            send(api, msg, "file");
        }

        private void send(IWXAPI api, WXMediaMessage msg, String kind) {
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = kind + System.currentTimeMillis();
            req.message = msg;
            req.scene = platform == PLATFORM_WX_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            if (!api.sendReq(req)) {
                fail("分享失败");
            }
        }

        private void fail(String message) {
            if (onShareListener != null) {
                onShareListener.onShareFailed(platform, shareType, message);
            }
        }
    }

    /**
     * Scales the bitmap down to fit THUMB_SIZE and lowers the JPEG quality until it is under the
     * WeChat limit, e.g. a 1080x1920 poster becomes 84x150.
     */
    private static byte[] toThumbData(Bitmap bitmap) {
        float ratio = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        int quality = 90;
        byte[] data;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            quality -= 10;
        } while (data.length > THUMB_MAX_BYTES && quality > 10);
        return data;
    }
}
