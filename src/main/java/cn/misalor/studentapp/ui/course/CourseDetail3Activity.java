/*
 * Shows one course's detail page: a scrollable header with name, dates and price, above a
 * three-page pager (course info, chapters, teacher) with a tab bar, plus share, customer-service
 * and buy/study buttons. The course id comes from the launching intent's URI or extras, or from a
 * MobLink scene, and is sent through GetCourseInfoPresenter; onGetCourseInfoSuccess then stores
 * the course and share URL, fills the header and posts EVENT_COURSE_DETAIL_DATA_INIT for the
 * pages. Free enrolment, paid checkout, login and payment results all end by reloading the same
 * course. EventBus carries tab-switch, refresh, payment and share events between this screen and
 * its pages; registration happens in init and is undone in onDestroy.
 */
package cn.misalor.studentapp.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityCourseDetail3Binding;
import cn.misalor.studentapp.entity.CourseChapterEntity;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.CourseSectionEntity;
import cn.misalor.studentapp.entity.GetCourseInfoResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.presenter.CourseSharePresenter;
import cn.misalor.studentapp.presenter.FreeBuyCoursePresenter;
import cn.misalor.studentapp.presenter.GetCourseInfoPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.share.OnShareListener;
import cn.misalor.studentapp.share.ShareKeeper;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.CallDialog;
import cn.misalor.studentapp.widget.dialog.CallDialog2;
import cn.misalor.studentapp.widget.dialog.CallDialog3;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;
import cn.misalor.studentapp.widget.dialog.ShareDialog;

import com.google.gson.Gson;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetail3Activity extends BaseActivity<ActivityCourseDetail3Binding>
        implements MVPContract.IGetCourseInfoView,
        MVPContract.IFreeBuyCourseView, SceneRestorable, MVPContract.ICourseShareView {

    /**
     * Share link from the last successful load; while it is empty the share button is hidden and
     * shareCourse refuses to open the dialog.
     */
    private String mShareUrl = "";
    /**
     * Course id sent with every request; stays "" unless the intent or a restored scene supplies a
     * non-empty value.
     */
    public String mCsId = "";
    /**
     * Null until the first successful load; the buy button, sharing and price checks all read it.
     */
    public CourseInfoEntity mCourseInfoEntity;
    private GetCourseInfoPresenter getCourseInfoPresenter;
    private FreeBuyCoursePresenter freeBuyCoursePresenter;
    /**
     * Teacher WeChat id from the last load; when empty, customer service falls back to the generic
     * CallDialog.
     */
    private String mTeacher_wechat;
    /**
     * After-sale WeChat id, shown after a failed free enrolment or a successful payment.
     */
    private String mAftersalewechat;
    /**
     * Pages in tab order: index 0 course info, 1 chapters, 2 teacher, matching switchTab's cases
     * and the tab click handlers; null until initTab first runs.
     */
    List<HeaderViewPagerFragment> fragments;
    private CourseSharePresenter courseSharePresenter;
    @Override
    public void init() {
        binding.scrollableLayout.setOnScrollListener(
                (currentY, maxY) -> {
                    LogUtils.e("onScroll", "onScroll-currentY="+currentY+",maxY="+maxY);
                });
        Intent i = getIntent();
        Uri data = i.getData();
        // A URI (deep link) takes precedence over the "csid" extra; an empty result leaves mCsId
        // unchanged.
        String csId = "";
        if (data != null) {
            csId = data.getQueryParameter("csid");
        } else {
            csId = i.getStringExtra("csid");
        }
        if (!StringUtils.isEmpty(csId)) {
            mCsId = csId;
        }

        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("课程详情");

        binding.llTitle.tvTitleRight.setText(" ");
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // first or the icon would not appear.
        Drawable ic_share = UiUtils.getDrawable(R.mipmap.ic_share);
        if (ic_share != null) {
            ic_share.setBounds(0, 0, ic_share.getMinimumWidth(), ic_share.getMinimumHeight());
            binding.llTitle.tvTitleRight.setCompoundDrawables(null, null, ic_share, null);
        }
        binding.llTitle.tvTitleRight.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 4));
        binding.llTitle.tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCourse();
            }
        });

        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Listeners and tabs are set up before the request, so the pages exist when the loaded
        // data's events arrive.
        initListener();
        initTab();
        requestGetCourseInfo(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("onResume", "CourseDetail------onResume");
        try {
            // Tells the chapter page it is visible again; the catch also covers a check that
            // fails, such as fragments still being null.
            if(fragments.size() > 0 && binding.viewPager.getCurrentItem()==1) {
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_DETAIL_SWITCH_CHAPTER,""));
            }
        }catch (Exception ex){

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("onResume","CourseDetail------onPause");
        try {
            // Mirror of onResume: the chapter page is told it is being left when the screen pauses
            // on that tab.
            if(fragments.size() > 0 && binding.viewPager.getCurrentItem()==1) {
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_DETAIL_LEAVE_CHAPTER,""));
            }
        }catch (Exception ex){

        }
    }

    /**
     * 点击分享
     */
    private void shareCourse() {
        // Sharing needs both a loaded course and a non-empty share URL; both come from
        // onGetCourseInfoSuccess, so tapping before the load finishes only shows a toast.
        if (mCourseInfoEntity != null) {
            Log.d("CourseDetail3Activity",String.valueOf(mCourseInfoEntity.getCsname()));
        }
        if (mCourseInfoEntity == null || StringUtils.isEmpty(mShareUrl)) {
            ToastUtils.showCenterToast("暂不支持分享，请稍后重试", false);
            return;
        }
        ShareDialog shareDialog = new ShareDialog(mContext);
        shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener() {
            @Override
            public void shareCopy() {
                if (StringUtils.isEmpty(mShareUrl)) {
                    return;
                }
                AppUtils.copy(mShareUrl);
                ToastUtils.showCenterToast("已复制", false);
            }

            @Override
            public void shareQq() {
            }

            @Override
            public void shareWx() {
                // Checked again because a reload can replace the course and URL while the dialog
                // is open.
                if (mCourseInfoEntity == null || StringUtils.isEmpty(mShareUrl)) {
                    return;
                }
                ShareKeeper.getInstance().builder(mContext)
                        .setPlatform(3)
                        .setShareType(100)
                        .setTitle(StringUtils.isEmpty(mCourseInfoEntity.getCsname()) ? "示例学院" : mCourseInfoEntity.getCsname())
                        .setDesc("示例学院")
                        .setWebUrl(mShareUrl)
                        .setOnShareListener(new OnShareListener() {
                            @Override
                            public void onShareSuccess(int platform, int shareType) {

                            }

                            @Override
                            public void onCancleShare(int platform, int shareType, String platformStr) {

                            }

                            @Override
                            public void onShareFailed(int platform, int shareType, String platformStr) {
                                ToastUtils.showCenterToast(platformStr, false);
                            }
                        }).share();
            }

            @Override
            public void shareWxCircle() {
                if (mCourseInfoEntity == null || StringUtils.isEmpty(mShareUrl)) {
                    return;
                }
                // Same as shareWx but with platform 4 instead of 3.
                ShareKeeper.getInstance().builder(mContext)
                        .setPlatform(4)
                        .setShareType(100)
                        .setTitle(StringUtils.isEmpty(mCourseInfoEntity.getCsname()) ? "示例学院" : mCourseInfoEntity.getCsname())
                        .setDesc("示例学院")
                        .setWebUrl(mShareUrl)
                        .setOnShareListener(new OnShareListener() {
                            @Override
                            public void onShareSuccess(int platform, int shareType) {

                            }

                            @Override
                            public void onCancleShare(int platform, int shareType, String platformStr) {

                            }

                            @Override
                            public void onShareFailed(int platform, int shareType, String platformStr) {
                                ToastUtils.showCenterToast(platformStr, false);
                            }
                        }).share();
            }
        });
        shareDialog.show();
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Setting a listener makes the tab bar clickable, so taps on its background are consumed
        // by it rather than reaching views underneath.
        binding.llTabParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.rlTabChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab highlight is switched before the pager scrolls; onPageSelected then
                // calls switchTab again for the same index.
                switchTab(1);
                binding.viewPager.setCurrentItem(1, true);
            }
        });

        binding.rlTabCourseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(0);
                binding.viewPager.setCurrentItem(0, true);
            }
        });

        binding.rlTabTeacherInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(2);
                binding.viewPager.setCurrentItem(2, true);
            }
        });

        binding.tvCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login with a result request; onActivityResult
                // reloads the course when login succeeds.
                if (!AppUtils.isLogin()) {

                    Intent loginIntent = new Intent(new Intent(mContext, LoginActivity.class));
                    loginIntent.putExtra("success_back_last_page", true);
                    CourseDetail3Activity.this.startActivityForResult(loginIntent,REQUEST_LOGIN);
                    return;
                }
                // The dialogs need the WeChat app, so installation is checked first; without it
                // only a toast is shown.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, UiUtils.getString(R.string.wx_app_id));
                boolean isWxInstalled = api.isWXAppInstalled();
                if (isWxInstalled) {
                    if (mTeacher_wechat != null && !mTeacher_wechat.equals("")) {
                        CallDialog2 callDialog = new CallDialog2(mContext, mTeacher_wechat + "");
                        callDialog.show();
                    } else {
                        CallDialog callDialog = new CallDialog(mContext);
                        callDialog.show();
                    }

                } else {
                    ToastUtils.showCenterToast("您未安装微信客户端", false);
                }
            }
        });

        binding.tvDealBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isLogin()) {

                    Intent loginIntent = new Intent(new Intent(mContext, LoginActivity.class));
                    loginIntent.putExtra("success_back_last_page", true);
                    CourseDetail3Activity.this.startActivityForResult(loginIntent,REQUEST_LOGIN);
                    return;
                }
                // Not bought (isbuy 0): a free course goes through the confirmation dialog and
                // free enrolment, a paid one to OrderConfirmActivity carrying the entity. Any
                // other isbuy posts EVENT_COURSE_JUMP_FIRST_CLASS. Nothing happens before the
                // course has loaded.
                if (mCourseInfoEntity != null) {
                    if (mCourseInfoEntity.getIsbuy() == 0) {

                        if (checkIsFree()) {
                            freeBuyTip();
                        } else {
                            Intent intent = new Intent(mContext, OrderConfirmActivity.class);
                            // putExtra only takes the entity as Serializable or Parcelable, so
                            // CourseInfoEntity must stay one of them.
                            intent.putExtra("CourseInfoEntity", mCourseInfoEntity);
                            startActivity(intent);
                        }
                    } else {
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_JUMP_FIRST_CLASS,""));
                    }
                }
            }
        });
    }
    /**
     * Request code linking the login launches above to onActivityResult.
     */
    public static final int REQUEST_LOGIN = 101;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login the pager is rebuilt and the course reloaded with the dialog,
        // so purchase state reflects the new user.
        if(requestCode == REQUEST_LOGIN&&resultCode == Activity.RESULT_OK){
            initTab();
            requestGetCourseInfo(true);
        }
    }

    //jump to course play
    private void jumpFirstClass() {
        if (mCourseInfoEntity == null) {
            return;
        }
        List<CourseChapterEntity> chapters = mCourseInfoEntity.getChapterlist();
        if (chapters == null) {
            return;
        }
        if (chapters.size() > 0) {
            List<CourseSectionEntity> sections = chapters.get(0).getSectionlist();
            if (sections != null && sections.size() > 0) {
                if (!StringUtils.isEmpty(sections.get(0).getLiveplayurl())) {
                    Intent intent = new Intent(mContext, CoursePlay2Activity.class);
                    intent.putExtra("sesectionid", sections.get(0).getSesectionid());
                    intent.putExtra("csid", mCsId);
                    intent.putExtra("liveUrl", sections.get(0).getLiveplayurl());
                    intent.putExtra("videoId", sections.get(0).getVideoid());
                    startActivity(intent);
                } else if (!StringUtils.isEmpty(sections.get(0).getVideoid())) {
                    Intent intent = new Intent(mContext, CoursePlay2Activity.class);
                    intent.putExtra("sesectionid", sections.get(0).getSesectionid());
                    intent.putExtra("csid", mCsId);
                    intent.putExtra("liveUrl", sections.get(0).getLiveplayurl());
                    intent.putExtra("videoId", sections.get(0).getVideoid());
                    startActivity(intent);
                } else {
                    ToastUtils.showCenterToast("课程尚未开始", false);
                }

            }
        }
    }

    private void initTab() {
        // The list is built on the first call only. After login the new adapter finds these
        // fragments by their tags and attaches them again, and the course reload's 10005 refreshes
        // them. The adapter, the page-change listener and the scroll container always read this
        // field, so they all see the fragments shown.
        boolean firstCall = fragments == null;
        if (firstCall) {
            fragments = new ArrayList<>();
            fragments.add(CourseWebViewFragment.newInstance());
            fragments.add(CourseChapterRcFragment.newInstance());
            fragments.add(CourseTeacherRcFragment.newInstance());
        }
        binding.viewPager.setAdapter(new ContentAdapter(getSupportFragmentManager()));
        // Three pages give a limit of 4, more than the two other pages, so every page stays alive
        // while switching tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size() + 1);
        // On the first call the page listener is added only after this, so the selection does not
        // reach it; the tab highlight and chapter event are applied directly instead.
        binding.viewPager.setCurrentItem(1);
        switchTab(1);
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_DETAIL_SWITCH_CHAPTER,""));

        // The header layout scrolls against the chapter page's content to match the page just
        // selected.
        binding.scrollableLayout.setCurrentScrollableContainer(
                fragments.get(1));
        if (firstCall) {
        // addOnPageChangeListener appends rather than replaces, so a listener added on every call
        // would switch tabs and post each event once per call.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switchTab(position);
                // Keeps the header's scroll target on the visible page; positions index the same
                // list the adapter uses.
                binding.scrollableLayout.setCurrentScrollableContainer(
                        fragments.get(position));
                // Only the chapter page gets SWITCH_CHAPTER; moving to either other page posts
                // LEAVE_CHAPTER.
                if(position == 1){
                    EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_DETAIL_SWITCH_CHAPTER,""));
                }else{
                    EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_DETAIL_LEAVE_CHAPTER,""));
                }

            }

        });
        }
    }

    /**
     * Treats a missing course or empty price as free; otherwise free means the parsed price is not
     * above zero, e.g. "0" or "0.00" are free and "9.9" is not. A non-numeric price makes
     * Float.parseFloat throw NumberFormatException.
     */
    private boolean checkIsFree() {
        if (mCourseInfoEntity == null) {
            return true;
        }
        if (StringUtils.isEmpty(mCourseInfoEntity.getPrice())) {
            return true;
        }
        return !(Float.parseFloat(mCourseInfoEntity.getPrice()) > 0);
    }

    /**
     * Returns false for empty, non-positive or unparseable input instead of throwing, e.g. "12.5"
     * gives true, "-1" and "abc" give false.
     */
    private boolean checkStrIsGreaterThanZero(String str) {
        try {
            if(StringUtils.isEmpty(str)){
                return false;
            }
            float value = Float.parseFloat(str);
            if (value > 0) {
                return true;
            } else {
                return false;
            }

        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Every tab is first reset to grey with its indicator hidden, then only pos is highlighted; a
     * pos outside 0 to 2 leaves all three grey. Bold is set in both states, so only colour and
     * indicator differ.
     */
    private void switchTab(int pos) {
        binding.tvTabChapter.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
        binding.tvTabChapter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.tvTabCourseInfo.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
        binding.tvTabCourseInfo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.tvTabTeacherInfo.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
        binding.tvTabTeacherInfo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        binding.ivTabChapter.setVisibility(View.INVISIBLE);
        binding.ivTabCourseInfo.setVisibility(View.INVISIBLE);
        binding.ivTabTeacherInfo.setVisibility(View.INVISIBLE);
        switch (pos) {
            case 0:
                binding.tvTabCourseInfo.setTextColor(UiUtils.getColor(R.color.text_color_black));
                binding.tvTabCourseInfo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.ivTabCourseInfo.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.tvTabChapter.setTextColor(UiUtils.getColor(R.color.text_color_black));
                binding.tvTabChapter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.ivTabChapter.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.tvTabTeacherInfo.setTextColor(UiUtils.getColor(R.color.text_color_black));
                binding.tvTabTeacherInfo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.ivTabTeacherInfo.setVisibility(View.VISIBLE);
                break;
        }
    }

    //request get course info
    private void requestGetCourseInfo(boolean isShowDialog) {
        // Presenter is created and attached once and reused for every later reload.
        if (getCourseInfoPresenter == null) {
            getCourseInfoPresenter = new GetCourseInfoPresenter();
            getCourseInfoPresenter.attachView(this);
        }

        Map<String, String> map = new HashMap<>();
        map.put("csid", mCsId);
        map.put("type", "2");
        map.put("zcxbk", "1");
        // isShowDialog is true for user-driven loads and false for event-driven refreshes.
        getCourseInfoPresenter.loadGetCourseInfo(mContext, map, isShowDialog, "加载课程信息...");
    }

    @Override
    public void onGetCourseInfoSuccess(GetCourseInfoResEntity data) {
        if (data == null) {
            return;
        }
        try {
            // Course and share URL are replaced before the null check, so the share button
            // reflects even a response without course data.
            mCourseInfoEntity = data.getCoursesetinfo();
            mShareUrl = data.getShareurl();
            if (!StringUtils.isEmpty(mShareUrl)) {
                binding.llTitle.tvTitleRight.setVisibility(View.VISIBLE);
            } else {
                binding.llTitle.tvTitleRight.setVisibility(View.GONE);
            }
            Gson gson = new Gson();

            // Gson writes "null" when the course is null, so the cached value is overwritten on
            // every successful response.
            SPUtils.setSP(mContext, "sp_temp_course_info", gson.toJson(mCourseInfoEntity));
            if (mCourseInfoEntity == null) {
                return;
            }
            mTeacher_wechat = mCourseInfoEntity.getWechat();
            mAftersalewechat = mCourseInfoEntity.getAftersalewechat();

            // Posted after mCourseInfoEntity and the cache are set, so anything reading them on
            // this event sees the new course.
            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_DETAIL_DATA_INIT,""));

            binding.tvCourseName.setText(mCourseInfoEntity.getCsname());
            binding.tvCourseTime.setText(String.format(UiUtils.getString(R.string.string_format_course_time),
                    mCourseInfoEntity.getCoursestartday(),
                    mCourseInfoEntity.getCourseendday()));
            if (!StringUtils.isEmpty(mCourseInfoEntity.getExpirestr())) {
                binding.tvCourseDeadline.setText(String.format(UiUtils.getString(R.string.string_format_course_expirestr),
                        mCourseInfoEntity.getExpirestr()));
            } else {
                binding.tvCourseDeadline.setText("");
            }

            binding.tvCourseTotalSection.setText(String.format(UiUtils.getString(R.string.string_format_course_total_section),
                    mCourseInfoEntity.getTotalsesection() + ""));

            // Bought (isbuy 1): strike-through is removed; a free course shows "免费" and "已加入学习", a
            // paid one shows its price (only when above zero) and "已购".
            if (mCourseInfoEntity.getIsbuy() == 1) {
                binding.tvDealBtnRight.setText("立即学习");
                binding.tvCostPrice.setPaintFlags(binding.tvCostPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                if (checkIsFree()) {
                    binding.tvCostPrice.setText("免费");
                    binding.tvCoursePrice.setText("已加入学习");
                } else {
                    if(checkStrIsGreaterThanZero(mCourseInfoEntity.getPrice())) {
                        binding.tvCostPrice.setText(String.format(UiUtils.getString(R.string.string_format_price_unit),
                                mCourseInfoEntity.getPrice() + ""));
                    }else{
                        binding.tvCostPrice.setText("");
                    }
                    binding.tvCoursePrice.setText("已购");
                }
            } else {
                // Not bought: the button shows the free label or the price, and the original price
                // is struck through.
                if (checkIsFree()) {
                    binding.tvDealBtnRight.setText("免费学习");
                    binding.tvCoursePrice.setText("免费");
                } else {
                    AppUtils.fillPriceTextView(binding.tvDealBtnRight, mCourseInfoEntity.getPrice());
                    binding.tvCoursePrice.setText(String.format(UiUtils.getString(R.string.string_format_price_unit),
                            mCourseInfoEntity.getPrice() + ""));
                }
                binding.tvCostPrice.setPaintFlags(binding.tvCostPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // The struck original price is hidden when it is "0" or equal to the price; the
                // comparison is textual, so "99" and "99.00" count as different and both show.
                if ("0".equals(mCourseInfoEntity.getCostprice())) {
                    binding.tvCostPrice.setText("");
                } else {
                    if (mCourseInfoEntity.getCostprice().equals(mCourseInfoEntity.getPrice())) {
                        binding.tvCostPrice.setText("");
                    } else {
                        binding.tvCostPrice.setText(String.format(UiUtils.getString(R.string.string_format_price_unit),
                                mCourseInfoEntity.getCostprice() + ""));
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onGetCourseInfoFailed(String message) {
        DialogBuilder dialogBuilder = new DialogBuilder(mContext);
        // The dialog cannot be dismissed and its only button finishes the activity, so the page is
        // never left without course data.
        dialogBuilder.title("提示").message(message).rightText("退出").setCancelable(false).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build().show();
    }

    //request free buy course
    private void requestFreeBuyCourse() {
        if (freeBuyCoursePresenter == null) {
            freeBuyCoursePresenter = new FreeBuyCoursePresenter();
            freeBuyCoursePresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("csid", mCsId);
        // Sends only the course id; the true flag shows a loading dialog during the request.
        freeBuyCoursePresenter.loadFreeBuyCourse(mContext, map, true);
    }

    @Override
    public void onFreeBuyCourseSuccess(String message) {
        // The course list is told to refresh, and reloading this course turns isbuy to 1 so the
        // button switches to "立即学习".
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_COURSE_LIST,""));
        requestGetCourseInfo(true);
    }

    @Override
    public void onFreeBuyCourseFailed(String message) {
        // After the failure toast, the after-sale WeChat dialog is offered when WeChat is
        // installed, else the generic CallDialog.
        ToastUtils.showCenterToast(message, false);
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, UiUtils.getString(R.string.wx_app_id));
        boolean isWxInstalled = api.isWXAppInstalled();
        if (isWxInstalled) {
            if (mAftersalewechat != null && !mAftersalewechat.equals("")) {
                CallDialog3 callDialog = new CallDialog3(mContext, mAftersalewechat + "");
                callDialog.show();
            } else {
                CallDialog callDialog = new CallDialog(mContext);
                callDialog.show();
            }
        } else {
            ToastUtils.showCenterToast("您未安装微信客户端", false);
        }
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        // Any open loading dialog is dismissed first so at most one is showing.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    /**********************************
     * 课程免费提示
     */
    public void freeBuyTip() {
        // Only the right button starts free enrolment; the left button's listener does nothing.
        new DialogBuilder(mContext).title("提示").message("立即将本课程加入我的学习计划中？").leftText("我再想想").setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).rightText("好的").setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFreeBuyCourse();
            }
        }).setCancelable(true).build().show();
    }

    @Override
    public void onReturnSceneData(Scene scene) {
        if (scene != null) {
            try {
                // MobLink hands back the scene parameters; a "csid" entry replaces mCsId, and a
                // failed cast or lookup is swallowed. No reload is started here.
                HashMap<String, Object> map = scene.getParams();
                if (map != null) {
                    if (map.containsKey("csid")) {
                        mCsId = (String) map.get("csid");
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    // request course share
    public void requestCourseShare() {
        if (courseSharePresenter == null) {
            courseSharePresenter = new CourseSharePresenter();
            courseSharePresenter.attachView(this);
        }
        HashMap<String, String> map = new HashMap<>();
        // Sent with an empty parameter map and no loading dialog; triggered by
        // EVENT_WX_SHARE_RESP.
        courseSharePresenter.loadCourseShare(mContext, map, false);
    }

    @Override
    public void onCourseShareSuccess(String message) {

    }

    @Override
    public void onCourseShareFailed(String message) {

    }


    //动态链接回调
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent must return the new intent before MobLink reads it, so setIntent comes first.
        this.setIntent(intent);

        MobLink.updateNewIntent(getIntent(), this);

    }


    /**
     * Every call reads the activity's fragments list, so the pager always serves the same
     * instances the scroll container and page listener use.
     */
    private class ContentAdapter extends FragmentPagerAdapter {
        public String[] titles = {"ScrollView", "ListView", "GridView"};

        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the manager has no fragment stored for
            // that position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in init, so the destroyed activity receives no more events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handlers may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // After payment the course list is refreshed, this course reloaded without a dialog, and
        // the after-sale WeChat contact offered the same way as after a failed free enrolment.
        if(event.getType() == AppConstants.EVENT_COURSE_PAY_SUCCESS){
            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_COURSE_LIST,""));
            requestGetCourseInfo(false);

            IWXAPI api = WXAPIFactory.createWXAPI(mContext, UiUtils.getString(R.string.wx_app_id));
            boolean isWxInstalled = api.isWXAppInstalled();
            if (isWxInstalled) {
                if (mAftersalewechat != null && !mAftersalewechat.equals("")) {
                    CallDialog3 callDialog = new CallDialog3(mContext, mAftersalewechat + "");
                    callDialog.show();
                } else {
                    CallDialog callDialog = new CallDialog(mContext);
                    callDialog.show();
                }
            } else {
                ToastUtils.showCenterToast("您未安装微信客户端", false);
            }
        }else if(event.getType() == AppConstants.EVENT_COURSE_DETAIL_PAGE_REFRESH){
            requestGetCourseInfo(false);
        }
        else if(event.getType() == AppConstants.EVENT_WX_SHARE_RESP){
            requestCourseShare();
        }
    }
}
