/*
 * Loads one points-goods item and fills the detail screen with its name, points, sold count, an
 * image banner and an HTML description in a WebView. The item is chosen by the "igid" intent
 * extra. init sizes and rounds the thumbnail container, then asks GetIntegralGoodsDetailPresenter
 * for the item. That presenter reports back through onGetIntegralGoodsDetailSuccess or
 * onGetIntegralGoodsDetailFailed. On success the callback stores mIntegralGoodsEntity, strData and
 * stringImageList, and then runs initWebView and initBanner, which read those fields. The exchange
 * button uses mIntegralGoodsEntity: type "1" posts an order through AddIntegralOrderPresenter
 * after a confirm dialog, and any other type opens IntegralOrderConfirmActivity.
 */
package cn.misalor.studentapp.ui.integral;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.net.http.SslError;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityIntegralGoodsDetailBinding;
import cn.misalor.studentapp.entity.IntegralGoodsEntity;
import cn.misalor.studentapp.presenter.AddIntegralOrderPresenter;
import cn.misalor.studentapp.presenter.GetIntegralGoodsDetailPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.common.WebActivity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import com.sunfusheng.GlideImageView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralGoodsDetailActivity extends BaseActivity<ActivityIntegralGoodsDetailBinding> implements MVPContract.IGetIntegralGoodsDetailView, MVPContract.IAddIntegralOrderView {

    private GetIntegralGoodsDetailPresenter getIntegralGoodsDetailPresenter;
    private AddIntegralOrderPresenter addIntegralOrderPresenter;

    /**
     * HTML body of the goods description. It stays "" when the server detail is empty, and then
     * initWebView loads the bundled empty page instead.
     */
    private String strData = "";
    private String mIgId = "";
    /**
     * Image URLs shown by the banner. The list is cleared and refilled on every detail success.
     */
    private List<String> stringImageList = new ArrayList<>();
    /**
     * Null until a detail load succeeds with a non-null entity. The exchange button ignores taps
     * while it is null, and requestAddIntegralOrder reads its igid.
     */
    IntegralGoodsEntity mIntegralGoodsEntity = null;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("详情");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        initListener();
        // Sent unchanged as the "igid" request parameter, so a missing extra sends null.
        mIgId = getIntent().getStringExtra("igid");

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llParentThumb.getLayoutParams();
        // Sets the height to half of the screen width minus 30dp. For example, with a 1080px
        // screen where 30dp converts to 90px, the height is (1080 - 90) / 2 = 495px.
        layoutParams.height = (DensityUtil.getScreenWidth(mContext)-DensityUtil.dip2px(mContext, 30))/2;

        binding.llParentThumb.setLayoutParams(layoutParams);
        binding.llParentThumb.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the corners with a radius of 16 px. The outline only clips the children
                // because setClipToOutline(true) follows.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        });
        binding.llParentThumb.setClipToOutline(true);
        requestGetIntegralGoodsDetail();
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIntegralGoodsEntity != null) {
                    // Type "1" is exchanged directly after the user confirms. Any other type goes
                    // to the order-confirm screen instead.
                    if (mIntegralGoodsEntity.getType().equals("1")) {
                        new DialogBuilder(mContext)
                                .title("提示")
                                .message("确定消耗" + mIntegralGoodsEntity.getIntegral() + "积分兑换该商品么？")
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
                                        // Runs only after the user picks the right-hand button, so
                                        // no order is placed on cancel.
                                        requestAddIntegralOrder();
                                    }
                                })
                                .build()
                                .show();

                    } else {
                        Intent intent = new Intent(mContext, IntegralOrderConfirmActivity.class);
                        // The entity travels as an intent extra, so IntegralGoodsEntity must be
                        // Serializable or Parcelable for this putExtra call to compile.
                        intent.putExtra("IntegralGoodsEntity", mIntegralGoodsEntity);
                        startActivity(intent);
                    }

                }
            }
        });
    }

    /**
     * Runs on every detail success, so the settings and the client are applied again, and content
     * reloaded, each time.
     */
    private void initWebView() {
        WebSettings webSettings = binding.webGoodsDetail.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_ALWAYS_ALLOW exists only from API 21, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes resources load from the network rather than the cache, even though
        // the app cache is enabled above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webGoodsDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent();
                intent.setClass(mContext, WebActivity.class);
                intent.putExtra("webUrl", url);
                startActivity(intent);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops loading any resource whose certificate check fails.
                handler.cancel();
            }
        });

        // An empty description shows the bundled empty.html asset rather than a blank WebView.
        if (StringUtils.isEmpty(strData)) {
            binding.webGoodsDetail.loadUrl("file:///android_asset/web/empty.html");
        } else {
            // Passes an empty base URL and a null history URL. The fragment is wrapped into a full
            // document first.
            binding.webGoodsDetail.loadDataWithBaseURL("", getHtmlData(strData), "text/html", "utf-8", null);
        }
    }

    /**
     * Wraps an HTML fragment in a full document. The document has a device-width viewport and CSS
     * that caps images at 100% width, so large images scale to the screen. For example, "<p>a</p>"
     * becomes the head string, then "<p>a</p>", then "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        return (head + bodyHTML + "</body></html>");
    }

    private void requestGetIntegralGoodsDetail() {
        // Created and attached only once. Later requests reuse the same presenter.
        if (getIntegralGoodsDetailPresenter == null) {
            getIntegralGoodsDetailPresenter = new GetIntegralGoodsDetailPresenter();
            getIntegralGoodsDetailPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("igid", mIgId);
        getIntegralGoodsDetailPresenter.loadGetIntegralGoodsDetail(mContext, params, true);
    }

    @Override
    public void onGetIntegralGoodsDetailSuccess(IntegralGoodsEntity intergalGoodsEntity) {
        // Cleared before the null check, so a null entity leaves the list empty and initBanner
        // hides the container.
        stringImageList.clear();
        if (intergalGoodsEntity != null) {
            mIntegralGoodsEntity = intergalGoodsEntity;
            // Overwritten only with a non-empty detail, so an earlier description is kept when the
            // new one is empty.
            if (!StringUtils.isEmpty(intergalGoodsEntity.getDetail())) {
                strData = intergalGoodsEntity.getDetail();
            }
            List<String> strings = intergalGoodsEntity.getImage();
            if (strings != null && strings.size() > 0) {
                stringImageList.addAll(strings);
            }

            binding.tvGoodsName.setText(intergalGoodsEntity.getTitle());
            binding.tvIntegralNum.setText(intergalGoodsEntity.getIntegral());
            binding.tvSaleNum.setText("已兑换" + intergalGoodsEntity.getSoldnumber() + "件");
        }
        // Both run even for a null entity, showing the empty page or the previous description and
        // hiding the banner.
        initWebView();
        initBanner();
    }

    private void initBanner() {
        // With no images, the whole thumbnail container is hidden instead of showing an empty
        // banner.
        if (stringImageList.size()>0) {
            binding.llParentThumb.setVisibility(View.VISIBLE);
            binding.bannerIntegralGoodsDetail.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            binding.bannerIntegralGoodsDetail.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    if (stringImageList.size() > 0) {
                        int size = stringImageList.size();
                    }
                }
            });
            binding.bannerIntegralGoodsDetail.setIndicatorRes(R.drawable.shape_home_banner_indicator_nor, R.drawable.shape_home_banner_indicator_sel);
            binding.bannerIntegralGoodsDetail.setIndicatorVisible(true);
            // Each banner page gets its own BannerViewHolder from this creator.
            binding.bannerIntegralGoodsDetail.setPages(stringImageList, new MZHolderCreator<IntegralGoodsDetailActivity.BannerViewHolder>() {
                @Override
                public IntegralGoodsDetailActivity.BannerViewHolder createViewHolder() {
                    return new IntegralGoodsDetailActivity.BannerViewHolder();
                }
            });

            // Starts the banner's automatic paging. onDestroy pauses it again.
            binding.bannerIntegralGoodsDetail.start();
        } else {
            binding.llParentThumb.setVisibility(View.GONE);
        }
    }

    /**
     * Per-page view holder for the banner. createView inflates the page layout and keeps its image
     * view. onBind then loads the page's URL into that view, so createView must run before onBind.
     */
    public class BannerViewHolder implements MZViewHolder<String> {
        private GlideImageView mImageView;

        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_integral_goods_detail, null);
            mImageView = (GlideImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            mImageView.load(data);
        }
    }

    /**
     * The dialog cannot be dismissed, and its only button closes the activity, so the screen is
     * never left usable without details.
     */
    @Override
    public void onGetIntegralGoodsDetailFailed(String msg) {
        new DialogBuilder(mContext)
                .title("提示")
                .message(msg)
                .rightText("确定")
                .setCancelable(false)
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build()
                .show();
    }

    /**
     * Reached only from the confirm dialog, which is shown only when mIntegralGoodsEntity is
     * non-null. The quantity is always "1".
     */
    private void requestAddIntegralOrder() {
        if (addIntegralOrderPresenter == null) {
            addIntegralOrderPresenter = new AddIntegralOrderPresenter();
            addIntegralOrderPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("igid", mIntegralGoodsEntity.getIgid());
        params.put("number", "1");
        addIntegralOrderPresenter.loadAddIntegralOrder(mContext, params, true);
    }

    /**
     * Opens the success screen without finishing this one, so this detail screen stays on the back
     * stack.
     */
    @Override
    public void onAddIntegralOrderSuccess(String address) {
        startActivity(new Intent(mContext, ExchangeSuccessActivity.class));
    }

    @Override
    public void onAddIntegralOrderFailed(String msg) {
        ToastUtils.showCenterToast(msg, false);
    }

    /**
     * Dismisses any loading dialog already showing before displaying a new one, so at most one is
     * visible.
     */
    @Override
    public void showLoadingDialog(String tips, boolean img) {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(tips, img);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Pauses the banner's automatic paging before the base class tears down the activity.
        binding.bannerIntegralGoodsDetail.pause();
        super.onDestroy();
    }
}
