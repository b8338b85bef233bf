/*
 * Shows the points mall home screen: the points balance, hot exchange items, coupon items and a
 * two-column grid of physical goods, each opening a detail screen by its "igid". init sizes the
 * header views from the screen width, wires three adapters to list fields that the activity owns,
 * fades the title bar as the page scrolls and requests the home data once. Three presenters are
 * created lazily, attached to this activity, and report back through the view callbacks below.
 * These callbacks refill the shared lists, notify the adapters and toggle each section's
 * visibility. The points balance is re-requested on every onResume, and the rule text is fetched
 * on each tap of the rule entry.
 */
package cn.misalor.studentapp.ui.integral;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.IntegralCouponExchangeAdapter;
import cn.misalor.studentapp.adapter.IntegralHotExchangeAdapter;
import cn.misalor.studentapp.adapter.IntegralPhysicalGoodsAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityIntegralMallBinding;
import cn.misalor.studentapp.entity.GetScoreRuleResEntity;
import cn.misalor.studentapp.entity.GetUserExtInfoResEntity;
import cn.misalor.studentapp.entity.IntegralGoodsEntity;
import cn.misalor.studentapp.entity.IntegralMallHomeResEntity;
import cn.misalor.studentapp.entity.UserExtInfoEntity;
import cn.misalor.studentapp.presenter.GetScoreRulePresenter;
import cn.misalor.studentapp.presenter.GetUserExtInfoPresenter;
import cn.misalor.studentapp.presenter.IntegralMallHomePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.common.WebDataActivity;
import cn.misalor.studentapp.ui.mine.AwardScoreActivity;
import cn.misalor.studentapp.ui.mine.AwardScoreRecordActivity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.ObservableScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for three presenter contracts, so each presenter's success, failure and
 * loading-dialog calls arrive on this activity.
 */
public class IntegralMallActivity extends BaseActivity<ActivityIntegralMallBinding> implements MVPContract.IIntegralMallHomeView, MVPContract.IGetScoreRuleView, MVPContract.IGetUserExtInfoView {

    private IntegralMallHomePresenter integralMallHomePresenter;
    /**
     * The three lists are handed to the adapters in init; later code refills these same objects
     * with clear and addAll and never reassigns them, then notifies the adapters built on them.
     */
    private List<IntegralGoodsEntity> goodsEntityHotList = new ArrayList<>();
    private List<IntegralGoodsEntity> goodsEntityCouponList = new ArrayList<>();
    private List<IntegralGoodsEntity> goodsEntityList = new ArrayList<>();
    private IntegralHotExchangeAdapter integralHotExchangeAdapter;
    private IntegralCouponExchangeAdapter integralCouponExchangeAdapter;
    private IntegralPhysicalGoodsAdapter integralPhysicalGoodsAdapter;
    /**
     * Re-read from the title bar's bottom edge on every scroll event and used as the distance over
     * which the title bar fades in.
     */
    private float toolbarHeight;
    private GetScoreRulePresenter getScoreRulePresenter;
    private GetUserExtInfoPresenter getUserExtInfoPresenter;
    /**
     * Comes from the launching intent and is only passed on to AwardScoreActivity.
     */
    private boolean todayIsSign = false;

    @Override
    public void init() {
        // Defaults to false when the caller did not supply the extra.
        todayIsSign = getIntent().getBooleanExtra("extra_today_is_sign", false);
        // The page starts scrolled to the top with a transparent title bar over the background
        // image, matching the y <= 0 state of the scroll listener.
        setStatusBarDarkTheme(true);
        initListener();
        binding.rcHotExchange.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        integralHotExchangeAdapter = new IntegralHotExchangeAdapter(goodsEntityHotList);
        binding.rcHotExchange.setAdapter(integralHotExchangeAdapter);
        integralHotExchangeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Guards the lookup so a click on a position outside the current list, for example
                // after a failed reload emptied it, opens nothing.
                if (goodsEntityHotList.size() > 0 && position < goodsEntityHotList.size() && position >= 0) {
                    IntegralGoodsEntity integralGoodsEntity = goodsEntityHotList.get(position);
                    if (integralGoodsEntity != null) {
                        Intent intent = new Intent(mContext, IntegralGoodsDetailActivity.class);
                        intent.putExtra("igid", integralGoodsEntity.getIgid());
                        startActivity(intent);
                    }
                }
            }
        });

        // The banner's height is one third of the screen width minus 30dp; on a 1080px screen
        // where 30dp is 90px, that is (1080 - 90) / 3 = 330px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivIntegralActiveThumb.getLayoutParams();
        int width = DensityUtil.getScreenWidth(mContext);
        int leftRightSpace = DensityUtil.dip2px(mContext, 30);
        width = width - leftRightSpace;
        int spaceWidth = width / 3;
        layoutParams.height = spaceWidth;
        binding.ivIntegralActiveThumb.setLayoutParams(layoutParams);
        binding.ivIntegralActiveThumb.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is in pixels, so the visible corner rounding shrinks on denser
                // screens.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        });
        // Without clipping to the outline, the rounded outline would not trim the image's own
        // corners.
        binding.ivIntegralActiveThumb.setClipToOutline(true);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) binding.llParentIntegral.getLayoutParams();
        // h3_5 is three fifths of the screen width and is reused for the top background image
        // height below.
        int h = DensityUtil.getScreenWidth(mContext);
        int h3 = h * 3;
        int h3_5 = h3 / 5;
        // On a 1080px screen where 68dp is 204px and the status bar is 72px, the points header
        // gets 648 - 204 - 72 = 372px.
        layoutParams2.height = h3_5 - DensityUtil.dip2px(mContext, 28 + 20 + 20) - getStatusBarHeight(mContext);
        binding.llParentIntegral.setLayoutParams(layoutParams2);
        binding.scrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Read inside the listener rather than once in init, so it uses the title bar's
                // laid-out position.
                toolbarHeight = binding.llTitle.getBottom();
                // At the top, the title bar is fully transparent, with a white back icon and title
                // and light status bar icons.
                if (y <= 0) {   //设置标题的背景颜色
                    binding.llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    binding.ivBack.setImageResource(R.mipmap.ic_back_white);
                    binding.tvTitle.setTextColor(UiUtils.getColor(R.color.white));
                    setStatusBarDarkTheme(true);
                } else if (y > 0 && y <= toolbarHeight) { //滑动距离不超过标题栏高度时，设置背景和字体颜色透明度渐变
                    //原理：透明度从透明过渡到不透明
                    float scale = (float) y / toolbarHeight;
                    float alpha = (255 * scale);

                    binding.llTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    binding.tvTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                } else {    //滑动超过标题栏高度后设置普通颜色
                    binding.llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    binding.ivBack.setImageResource(R.mipmap.ic_back_black);
                    binding.tvTitle.setTextColor(UiUtils.getColor(R.color.black));
                    setStatusBarDarkTheme(false);
                }
            }
        });

        // Coupons scroll horizontally, like the hot list.
        binding.rcCouponExchange.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        integralCouponExchangeAdapter = new IntegralCouponExchangeAdapter(goodsEntityCouponList);
        binding.rcCouponExchange.setAdapter(integralCouponExchangeAdapter);
        integralCouponExchangeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (goodsEntityCouponList.size() > 0 && position < goodsEntityCouponList.size() && position >= 0) {
                    IntegralGoodsEntity integralGoodsEntity = goodsEntityCouponList.get(position);
                    if (integralGoodsEntity != null) {
                        Intent intent = new Intent(mContext, IntegralGoodsDetailActivity.class);
                        intent.putExtra("igid", integralGoodsEntity.getIgid());
                        startActivity(intent);
                    }
                }
            }
        });

        // Physical goods are laid out two per row.
        binding.rcIntegralPhysicalGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        integralPhysicalGoodsAdapter = new IntegralPhysicalGoodsAdapter(goodsEntityList);
        binding.rcIntegralPhysicalGoods.setAdapter(integralPhysicalGoodsAdapter);
        integralPhysicalGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (goodsEntityList.size() > 0 && position < goodsEntityList.size() && position >= 0) {
                    IntegralGoodsEntity integralGoodsEntity = goodsEntityList.get(position);
                    if (integralGoodsEntity != null) {
                        Intent intent = new Intent(mContext, IntegralGoodsDetailActivity.class);
                        intent.putExtra("igid", integralGoodsEntity.getIgid());
                        startActivity(intent);
                    }
                }
            }
        });

        RelativeLayout.LayoutParams layoutParamsTopBg = (RelativeLayout.LayoutParams) binding.ivTopBg.getLayoutParams();
        // The top background image shares the three-fifths height used for the header container.
        layoutParamsTopBg.height = h3_5;
        binding.ivTopBg.setLayoutParams(layoutParamsTopBg);

        // Home data is requested only here, so returning to this screen does not refresh the goods
        // lists.
        requestGetIntegralHomeData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is requested on every resume, so it is refreshed after the user comes back
        // from the screens opened here.
        requestGetUserExtInfo();
    }

    private void initListener() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llIntegralOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, IntegralOrderListActivity.class));
            }
        });

        // The get-points entry and the banner image below start the same screen with the same
        // extras.
        binding.llGetIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AwardScoreActivity.class);
                intent.putExtra("extra_award_score_scroll_earn", true);
                intent.putExtra("extra_today_is_sign", todayIsSign);
                startActivity(intent);
            }
        });

        binding.ivIntegralActiveThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AwardScoreActivity.class);
                intent.putExtra("extra_award_score_scroll_earn", true);
                intent.putExtra("extra_today_is_sign", todayIsSign);
                startActivity(intent);
            }
        });

        binding.llIntegralRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加分记录
                startActivity(new Intent(mContext, AwardScoreRecordActivity.class));
            }
        });

        // The rule is fetched from the server on every tap; nothing is cached.
        binding.llRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestGetScoreRule();
            }
        });
    }

    /**
     * 设置沉浸状态栏字体风格
     *
     * @param isDarkTheme true 表示深色模式
     */
    public void setStatusBarDarkTheme(boolean isDarkTheme) {
        // The true branch clears the translucent flag and enables drawing system bar backgrounds,
        // which setStatusBarColor needs in order to take effect. LAYOUT_FULLSCREEN lets content
        // draw under the status bar.
        Window window = getWindow();
        if (isDarkTheme) { //深色
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else { //状态栏图标和文字颜色为黑色
            // This branch only adds the light-status-bar flag and leaves the window flags as set
            // by the true branch, which init calls first.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void requestGetIntegralHomeData() {
        // Created and attached on the first call only; later calls reuse the same presenter.
        if (integralMallHomePresenter == null) {
            integralMallHomePresenter = new IntegralMallHomePresenter();
            integralMallHomePresenter.attachView(this);
        }

        HashMap<String, String> map = new HashMap<>();
        integralMallHomePresenter.loadIntegralMallHome(mContext, map, true);
    }

    @Override
    public void onIntegralMallHomeSuccess(IntegralMallHomeResEntity integralMallHomeResEntity) {
        // Lists are cleared first, so a null response, or a null list inside it, leaves that
        // section empty.
        try {
            goodsEntityHotList.clear();
            goodsEntityCouponList.clear();
            goodsEntityList.clear();
            if (integralMallHomeResEntity != null) {
                List<IntegralGoodsEntity> hotlist = integralMallHomeResEntity.getHotlist();
                if (hotlist != null) {
                    goodsEntityHotList.addAll(hotlist);
                }
                List<IntegralGoodsEntity> couponlist = integralMallHomeResEntity.getCouponlist();
                if (couponlist != null) {
                    goodsEntityCouponList.addAll(couponlist);
                }
                List<IntegralGoodsEntity> goodslist = integralMallHomeResEntity.getGoodslist();
                if (goodslist != null) {
                    goodsEntityList.addAll(goodslist);
                }
            }

            // Notified after all refills, so each adapter redraws from its list's new contents.
            integralHotExchangeAdapter.notifyDataSetChanged();
            integralCouponExchangeAdapter.notifyDataSetChanged();
            integralPhysicalGoodsAdapter.notifyDataSetChanged();

            // Each section is shown only when its list has at least one item.
            if (goodsEntityHotList.size() > 0) {
                binding.llParentHot.setVisibility(View.VISIBLE);
            } else {
                binding.llParentHot.setVisibility(View.GONE);
            }

            if (goodsEntityCouponList.size() > 0) {
                binding.llParentCoupon.setVisibility(View.VISIBLE);
            } else {
                binding.llParentCoupon.setVisibility(View.GONE);
            }

            if (goodsEntityList.size() > 0) {
                binding.llParentTitlePhysicalGoods.setVisibility(View.VISIBLE);
            } else {
                binding.llParentTitlePhysicalGoods.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onIntegralMallHomeFailed(String msg) {
        try {
            // On failure, all three lists are emptied, so every section below ends up hidden.
            goodsEntityHotList.clear();
            goodsEntityCouponList.clear();
            goodsEntityList.clear();

            integralHotExchangeAdapter.notifyDataSetChanged();
            integralCouponExchangeAdapter.notifyDataSetChanged();
            integralPhysicalGoodsAdapter.notifyDataSetChanged();

            if (goodsEntityHotList.size() > 0) {
                binding.llParentHot.setVisibility(View.VISIBLE);
            } else {
                binding.llParentHot.setVisibility(View.GONE);
            }

            if (goodsEntityCouponList.size() > 0) {
                binding.llParentCoupon.setVisibility(View.VISIBLE);
            } else {
                binding.llParentCoupon.setVisibility(View.GONE);
            }

            if (goodsEntityHotList.size() > 0) {
                binding.llParentTitlePhysicalGoods.setVisibility(View.VISIBLE);
            } else {
                binding.llParentTitlePhysicalGoods.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    private void requestGetScoreRule() {
        if (getScoreRulePresenter == null) {
            getScoreRulePresenter = new GetScoreRulePresenter();
            getScoreRulePresenter.attachView(this);
        }

        HashMap<String, String> map = new HashMap<>();
        getScoreRulePresenter.loadGetScoreRule(mContext, map, false);
    }

    @Override
    public void onGetScoreRuleSuccess(GetScoreRuleResEntity getScoreRuleResEntity) {
        if (getScoreRuleResEntity != null) {
            String awardscorerule = getScoreRuleResEntity.getAwardscorerule();
            // A null response or an empty rule opens nothing and shows no message.
            if (!StringUtils.isEmpty(awardscorerule)) {
                String rule = awardscorerule;
                // CRLF pairs become a break tag before the text is passed to WebDataActivity in
                // the "data" extra; a lone "\n" is left as is.
                if (rule.contains("\r\n")) {
                    rule = rule.replaceAll("\r\n", "</br>");
                }
                Intent intent = new Intent(mContext, WebDataActivity.class);
                intent.putExtra("title", "积分规则");
                intent.putExtra("data", rule);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onGetScoreRuleFailed(String msg) {
        // The presenter's failure message is shown as a centered toast.
        ToastUtils.showCenterToast(msg, false);
    }

    @Override
    public void showLoadingDialog(String msg, boolean isCannelble) {

        // Any open dialog is dismissed before a new one is shown, so repeated loading calls never
        // stack dialogs.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, isCannelble);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    /**
     * 获取我的积分
     */
    private void requestGetUserExtInfo() {
        if (getUserExtInfoPresenter == null) {
            getUserExtInfoPresenter = new GetUserExtInfoPresenter();
            getUserExtInfoPresenter.attachView(this);
        }

        HashMap<String, String> map = new HashMap<>();
        getUserExtInfoPresenter.loadGetUserExtInfo(mContext, map, false);
    }

    @Override
    public void onGetUserExtInfoSuccess(GetUserExtInfoResEntity getUserExtInfoResEntity) {
        // If the response or its user info is null, the balance text keeps its previous value.
        if (getUserExtInfoResEntity != null) {
            UserExtInfoEntity userextinfo = getUserExtInfoResEntity.getUserextinfo();
            if (userextinfo != null) {
                // An empty or null total is shown as "--".
                if (StringUtils.isEmpty(userextinfo.getToalawardscore())) {
                    binding.tvMineIntegral.setText("--");
                } else {
                    binding.tvMineIntegral.setText(userextinfo.getToalawardscore());
                }
            }
        }
    }

    /**
     * Failures leave the last shown balance in place.
     */
    @Override
    public void onGetUserExtInfoFailed(String msg) {

    }
}
