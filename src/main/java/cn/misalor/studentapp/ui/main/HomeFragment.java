/*
 * Drives the home screen. It loads the index data (banners, exam subjects, recommended courses, an
 * unread flag and a live-course link) through a presenter, then redraws a banner carousel, two
 * RecyclerViews and a status view from the result. Each time the fragment resumes while visible to
 * the user, it reloads that data, asks for new coupons and restarts the carousel;
 * setUserVisibleHint forwards visibility changes to onResume and onPause. Taps on subjects,
 * banners, courses and header entries open other screens, and the tapped subject's node is kept in
 * fields so that the history and clear-history requests after it use that node. Location starts
 * once, a second after creation, behind a runtime permission request, and EventBus messages keep
 * the exam title up to date.
 */
package cn.misalor.studentapp.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.CourseListAdapter;
import cn.misalor.studentapp.adapter.ExamSubjectHomeAdapter;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.base.BaseFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentHomeBinding;
import cn.misalor.studentapp.entity.BannerEntity;
import cn.misalor.studentapp.entity.CouponEntity;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.ExamQuestionSubjectEntity;
import cn.misalor.studentapp.entity.GetNewCouponResEntity;
import cn.misalor.studentapp.entity.GetPracticeHistoryResEntity;
import cn.misalor.studentapp.entity.IndexDataEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.PracticeHistoryEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.ClearPracticeHistoryPresenter;
import cn.misalor.studentapp.presenter.GetIndexDataPresenter;
import cn.misalor.studentapp.presenter.GetNewCouponPresenter;
import cn.misalor.studentapp.presenter.GetPracticeHistoryPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.SaveCouponPresenter;
import cn.misalor.studentapp.ui.common.NoticeMessageActivity;
import cn.misalor.studentapp.ui.common.SearchActivity;
import cn.misalor.studentapp.ui.common.SelectCityActivity;
import cn.misalor.studentapp.ui.common.WebActivity;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;
import cn.misalor.studentapp.ui.course.CourseListActivity;
import cn.misalor.studentapp.ui.mine.EditStudyTypeActivity;
import cn.misalor.studentapp.ui.mock.MockExamMainActivity;
import cn.misalor.studentapp.ui.question.DoExamActivity;
import cn.misalor.studentapp.ui.question.MockRealQuestionActivity;
import cn.misalor.studentapp.ui.question.SubjectChapterListActivity;
import cn.misalor.studentapp.utils.AMapLocationUtils;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.RuntimeRationale;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.dialog.FirstLoginSurpriseDialog;
import cn.misalor.studentapp.widget.dialog.HistoryPracticeDialog;
import cn.misalor.studentapp.widget.dialog.PermissionDialog;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*************
 * 首页
 ****************/
public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements
        MVPContract.IGetIndexDataView,
        MVPContract.IGetPracticeHistoryView,
        MVPContract.IClearPracticeHistoryView,
        MVPContract.IGetNewCouponView,
        MVPContract.ISaveCouponView {

    /**
     * Request codes for startActivityForResult. They differ so onActivityResult can tell which
     * launched screen answered, and only REQUEST_SELECT_CITY is acted on there.
     */
    public int REQUEST_EDIT_EXAM_TYPE = 101;
    public int REQUEST_SELECT_CITY = 102;
    /**
     * Set to the number of banner entries each time initBanner builds the carousel.
     */
    private int bannerCount;
    /**
     * Banner entries from the last index load. initBanner copies their picture URLs into
     * bannerList in the same order, so a page index reported by the carousel maps back to the
     * entry at that same index.
     */
    private List<BannerEntity> bannerEntityList = new ArrayList<>();
    private List<String> bannerList = new ArrayList<>();

    /**
     * Backing list shared with courseListAdapter. onGetIndexDataSuccess clears and refills it in
     * place and then notifies the adapter, so the adapter keeps working on this same list object.
     */
    private CourseListAdapter courseListAdapter;
    private List<CourseInfoEntity> courseInfoEntityList = new ArrayList<>();

    private ExamSubjectHomeAdapter examSubjectHomeAdapter;
    /**
     * Backing list shared with examSubjectHomeAdapter and refilled in place on each index load,
     * like the course list above.
     */
    private List<ExamQuestionSubjectEntity> examQuestionSubjectEntityList = new ArrayList<>();

    private GetIndexDataPresenter getIndexDataPresenter;

    /**
     * Node id and name of the subject row tapped last. Both are set before any branch of the child
     * click runs, and requestClearPracticeHistory reads mNodeId later, so a clear targets
     * whichever subject was tapped most recently.
     */
    private String mNodeId = "";
    private String mNodeName = "";
    private GetPracticeHistoryPresenter getPracticeHistoryPresenter;
    private ClearPracticeHistoryPresenter clearPracticeHistoryPresenter;
    private HistoryPracticeDialog historyPracticeDialog;
    /**
     * Coupons and template from the last new-coupon response. The surprise dialog shows them, and
     * requestSaveCoupon sends their ids.
     */
    private List<CouponEntity> couponEntityList = new ArrayList<>();
    private String couponTemplate = "";
    private GetNewCouponPresenter getNewCouponPresenter;
    private FirstLoginSurpriseDialog firstLoginSurpriseDialog;
    private SaveCouponPresenter saveCouponPresenter;

    /**
     * Live-course link values from the last index load that carried a link. They stay empty
     * strings until then, and the live-course entry passes them on as extras.
     */
    private String strModuleId = "";
    private String strExamTypeId = "";
    private String strModuleName = "";

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events between
        // those two calls.
        EventBus.getDefault().register(this);
        initListener();
        binding.tvExamSection.setText(AppUtils.getHeadExamTitle());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.bannerHome
                .getLayoutParams();
        //计算BANNER高度
        int screenWidth = DensityUtil.getScreenWidth(mContext);
        // The division runs before the multiplication, so the result is rounded down at the
        // divide. A 1080-pixel-wide screen gives 1080 / 7 = 154, then 154 * 3 = 462 pixels.
        int height = screenWidth / 7 * 3;
        layoutParams.height = height;
        binding.bannerHome.setLayoutParams(layoutParams);
        binding.rcHomeRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        courseListAdapter = new CourseListAdapter(courseInfoEntityList);
        binding.rcHomeRecommend.setAdapter(courseListAdapter);
        // 点击事件
        courseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Both checks keep the position inside the list, which a reload may have cleared
                // and refilled since the row was drawn.
                if (courseInfoEntityList.size() > 0) {
                    if (position < courseInfoEntityList.size()) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, CourseDetail3Activity.class);
                        intent.putExtra("csid", courseInfoEntityList.get(position).getCsid());
                        startActivity(intent);
                    }
                }
            }
        });
        // Tapping an avatar inside a course row opens the same course detail as tapping the row
        // itself, using the same bounds checks.
        courseListAdapter.setOnClickChildListener(new CourseListAdapter.OnClickChildListener() {
            @Override
            public void itemAvatar(int position, int childPosition) {
                if (courseInfoEntityList.size() > 0) {
                    if (position < courseInfoEntityList.size()) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, CourseDetail3Activity.class);
                        intent.putExtra("csid", courseInfoEntityList.get(position).getCsid());
                        startActivity(intent);
                    }
                }
            }
        });

        binding.rcHomeExam.setLayoutManager(new LinearLayoutManager(mContext));
        examSubjectHomeAdapter = new ExamSubjectHomeAdapter(examQuestionSubjectEntityList);
        binding.rcHomeExam.setAdapter(examSubjectHomeAdapter);
        // The adapter reports which child view was tapped. That view id decides between showing
        // practice history, starting a chapter practice and opening the chapter list.
        examSubjectHomeAdapter.setOnChildClickListener(new ExamSubjectHomeAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int viewId, int position) {
                if (examQuestionSubjectEntityList.size() > 0) {
                    if (position < examQuestionSubjectEntityList.size()) {
                        // Stored in fields rather than locals because the history dialog title and
                        // the later clear request read them after this callback has returned.
                        mNodeId = examQuestionSubjectEntityList.get(position).getNodeid();
                        mNodeName = examQuestionSubjectEntityList.get(position).getNodename();
                        if (viewId == R.id.ll_history) {
                            requestGetPracticeHistory(mNodeId);
                        } else if (viewId == R.id.ll_parent_node || viewId == R.id.ll_parent_star) {
                            // Practice only starts when AppUtils.haveTotalQuestion accepts the
                            // subject's question total; otherwise the tap does nothing.
                            if (AppUtils.haveTotalQuestion(examQuestionSubjectEntityList.get(position).getTotalquestion())) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, DoExamActivity.class);
                                intent.putExtra("nodeid", mNodeId);
                                intent.putExtra("nodename", mNodeName);
                                intent.putExtra("contenttype", "chapter");//练习进入
                                startActivity(intent);
                            }
                        } else if (viewId == R.id.ll_parent_chapter) {
                            Intent intent = new Intent(mContext, SubjectChapterListActivity.class);
                            intent.putExtra("nodeid", mNodeId);
                            intent.putExtra("nodename", mNodeName);
                            startActivity(intent);
                        }

                    }
                }
            }
        });
        // Called before any data arrives, while bannerEntityList is still empty, so the banner
        // container starts hidden. onGetIndexDataSuccess calls it again with real entries.
        initBanner();
        // Only pull-to-refresh is used. Load-more is switched off, and a refresh reloads the whole
        // index.
        binding.smartHome.setEnableLoadMore(false);
        binding.smartHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);
                requestIndexData(false);
            }
        });

        // The retry button shows the loading state and reloads only when the status view reports a
        // status other than 0.
        binding.statusViewHomeList.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("setOnRetryClickListener", "------setOnRetryClickListener------");
                if (binding.statusViewHomeList.getViewStatus() != 0) {
                    binding.statusViewHomeList.showLoading();
                    requestIndexData(false);
                }
            }
        });
        //延迟1秒开始定位
        Handler handler = new Handler();
        // The posted Runnable runs on the looper of the thread that created this Handler, 1000 ms
        // after posting.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startLocation();
            }
        }, 1000);
        // Loading stays visible until the first index response picks content, error or no-network.
        binding.statusViewHomeList.showLoading();
    }

    /**
     * Requests coarse and fine location while an explanation popup is shown. On grant, it starts
     * an AMap location and writes the city into the header. On denial, it writes the failure text.
     * Any exception raised while setting this up is caught and dropped.
     */
    private void startLocation() {
        try {
            binding.tvHomeLocation.setText("定位中");
            // The popup is captured by both permission callbacks below, so it must stay a local
            // that is never reassigned.
            PermissionDialog permissionDialog = new PermissionDialog();
            // The explanation popup is shown alongside the permission request and is dismissed
            // once the permission is granted or denied.
            PopupWindow popupWindow = permissionDialog
                    .PopupWindow(
                            getActivity(), getView(),
                            "定位权限使用说明",
                            "用于App获取当前位置");
            // AndPermission asks for the two permissions at runtime, and RuntimeRationale is used
            // when an explanation is due before asking again.
            AndPermission.with(mContext)
                    .runtime()
                    .permission("android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION")
                    .rationale(new RuntimeRationale())
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // 关闭权限说明弹窗
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                            // The listener is set before startLocation is called, so the result or
                            // the failure reaches it. A null location leaves the header text as it
                            // was.
                            AMapLocationUtils.getInstance()
                                    .setOnLocationListener(new AMapLocationUtils.LocationListener() {
                                        @Override
                                        public void onLocation(AMapLocation amapLocation) {
                                            if (amapLocation != null) {
                                                binding.tvHomeLocation.setText(amapLocation.getCity());
                                            }
                                        }

                                        @Override
                                        public void onLocationFail() {
                                            binding.tvHomeLocation.setText("定位失败");
                                        }
                                    })
                                    .startLocation();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // 关闭权限说明弹窗
                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                            binding.tvHomeLocation.setText("定位失败");
                            // When the permissions are marked as always denied, a settings dialog
                            // is offered instead of relying on another request.
                            if (AndPermission.hasAlwaysDeniedPermission(mContext,
                                    permissions)) {
                                RuntimeRationale.showSettingDialog(mContext,
                                        permissions);
                            }
                        }
                    }).start();
        } catch (Exception e) {

        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint keeps a fragment that is resumed but not the page shown to the user
        // from loading data or running the carousel. setUserVisibleHint calls this method again
        // once the fragment becomes visible.
        if (getUserVisibleHint()) {
            requestIndexData(false);

            // Coupons are requested on every visible resume, so the dialog can come back on later
            // visits. Whether it shows is up to ClickUtils.isShowHomeCouponDialog.
            requestGetNewCoupon();

            binding.bannerHome.start();

            // A city the user picked wins over the located city. If both stored values are empty,
            // the current label, such as the locating or failure text, is left as is.
            String strPositionCityName = (String) SPUtils.getSP(mContext, "sp_key_position_city_name", "");
            String strLocationCityName = (String) SPUtils.getSP(BaseApp.getContext(), "sp_key_location_city_name", "");
            if (!StringUtils.isEmpty(strPositionCityName)) {
                binding.tvHomeLocation.setText(strPositionCityName);
            } else if (!StringUtils.isEmpty(strLocationCityName)) {
                binding.tvHomeLocation.setText(strLocationCityName);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // setUserVisibleHint(false) calls onPause directly and may do so before the view is bound,
        // which is why binding is checked here.
        if (binding != null) {
            binding.bannerHome.pause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isUserVisible) {
        super.setUserVisibleHint(isUserVisible);
        // Turns visibility changes into resume and pause calls. Becoming visible while already
        // resumed reloads the data, and becoming hidden pauses the carousel whether or not the
        // fragment is resumed.
        if (isUserVisible && isResumed()) {
            onResume();
        } else if (!isUserVisible) {
            onPause();
        }

    }

    /**
     * Wires the header and shortcut entries, each of which only starts another screen. The exam
     * type and city pickers are started for a result.
     */
    private void initListener() {
        binding.llHomeExamType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, EditStudyTypeActivity.class);
                startActivityForResult(intent, REQUEST_EDIT_EXAM_TYPE);
            }
        });

        binding.llHomeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
            }
        });

        binding.llHomeSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
            }
        });

        binding.llHomeLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, SelectCityActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_CITY);
            }
        });

        binding.llHomeNoticeMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, NoticeMessageActivity.class);
                startActivity(intent);
            }
        });

        binding.llHomeBranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("webUrl", "http://stuapi.example/branch/");
                startActivity(intent);
            }
        });

        // The course list screen learns where it was opened from through the from extra: 1 for
        // this entry, 2 for live courses.
        binding.llHomeOpenCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, CourseListActivity.class);
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });

        // Live courses also carry the link values from the last index load, which are empty
        // strings before the first successful load.
        binding.llHomeLiveCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, CourseListActivity.class);
                intent.putExtra("from", 2);
                intent.putExtra("moduleid", strModuleId);
                intent.putExtra("examtypeid", strExamTypeId);
                intent.putExtra("modulename", strModuleName);
                startActivity(intent);
            }
        });

        // One question screen serves both entries and tells them apart by from: 1 here, 2 for mock
        // questions.
        binding.llHomeRealQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, MockRealQuestionActivity.class);
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });

        binding.llHomeMockQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, MockRealQuestionActivity.class);
                intent.putExtra("from", 2);
                startActivity(intent);
            }
        });

        // The target follows the module id of the first recommended course. The id "1" opens the
        // list with from 1, and any other id opens it with from 2. An empty list shows a toast
        // instead.
        binding.llHomeCourseMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseInfoEntityList.size() > 0) {
                    if (courseInfoEntityList.get(0).getModuleid().equals("1")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, CourseListActivity.class);
                        intent.putExtra("from", 1);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, CourseListActivity.class);
                        intent.putExtra("from", 2);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showCenterToast("暂无更多哦", false);
                }
            }
        });

    }

    /**
     * Rebuilds the carousel from bannerEntityList. An empty list hides the banner container.
     * Otherwise the picture URLs are copied into bannerList in order, click handling and
     * indicators are set, the pages are handed over and autoplay starts. bannerList is cleared
     * first, so a reload replaces pages rather than appending them.
     */
    private void initBanner() {
        if (bannerEntityList.size() > 0) {
            bannerList.clear();
            binding.llParentBanner.setVisibility(View.VISIBLE);
            bannerCount = bannerEntityList.size();
            for (int i = 0; i < bannerEntityList.size(); i++) {
                bannerList.add(bannerEntityList.get(i).getPicurl());
            }

            binding.bannerHome.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The tapped index is checked against bannerEntityList, which is in page order. The
            // entry's type picks the target, and its content is used as the course id or the web
            // address.
            binding.bannerHome.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    if (bannerEntityList.size() > 0) {
                        if (i < bannerEntityList.size()) {
                            BannerEntity bannerEntity = bannerEntityList.get(i);
                            if (bannerEntity != null) {
                                String type = bannerEntity.getType();
                                String content = bannerEntity.getContent();
                                // Banner types other than the three handled here do nothing when
                                // tapped.
                                if (type.equals("courseset")) {
                                    //单个课程
                                    Intent intent = new Intent(mContext, CourseDetail3Activity.class);
                                    intent.putExtra("csid", content);
                                    startActivity(intent);
                                } else if (type.equals("h5url")) {
                                    //H5
                                    Intent intent = new Intent(mContext, WebActivity.class);
                                    intent.putExtra("webUrl", content);
                                    startActivity(intent);
                                } else if (type.equals("aiexam")) {
                                    //题库产品
                                    Intent intent = new Intent(mContext, MockExamMainActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
            });
            binding.bannerHome.setIndicatorRes(R.drawable.shape_home_banner_indicator_nor, R.drawable.shape_home_banner_indicator_sel);
            binding.bannerHome.setIndicatorVisible(true);
            // setPages takes a creator, so the carousel can build a fresh BannerViewHolder for
            // each page it needs.
            binding.bannerHome.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            // Autoplay starts each time pages are set. onResume restarts it and onPause pauses it.
            binding.bannerHome.start();
        } else {
            binding.llParentBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the city picker is handled. The city is read back from shared
        // preferences, with a fixed default name used when none was saved.
        if (requestCode == REQUEST_SELECT_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                String strPositionCityName = (String) SPUtils.getSP(mContext, "sp_key_position_city_name", "郑州");
                binding.tvHomeLocation.setText(strPositionCityName);
            }
        }
    }

    /**
     * Page holder for the carousel. createView inflates a page and keeps its ImageView, and onBind
     * fills that same ImageView, so onBind needs createView to have run on this holder first.
     */
    public class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_home_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // Images are requested at 300 by 300 with a corner radius of 20, then loaded from the
            // URL passed in as the page data.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300);
            Glide.with(context).load(data).apply(options).into(mImageView);
        }
    }

    /**
     * Sends the user's exam section id to GetIndexDataPresenter, which answers through
     * onGetIndexDataSuccess or onGetIndexDataFailed. The presenter is created and attached on
     * first use and reused after that.
     */
    private void requestIndexData(boolean isProgress) {
        UserBean userBean = new UserBean(mContext);
        if (getIndexDataPresenter == null) {
            getIndexDataPresenter = new GetIndexDataPresenter();
            getIndexDataPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("examsectionid", userBean.getExamsectionid());
        getIndexDataPresenter.loadGetIndexData(mContext, map, false);
    }

    /**
     * Replaces all three lists with the response. A missing part leaves its section empty rather
     * than stale, and a null response empties everything. It then notifies the adapters, rebuilds
     * the banner, ends the running animation and sets the status view.
     */
    @Override
    public void onGetIndexDataSuccess(IndexDataEntity indexDataEntity) {
        try {
            examQuestionSubjectEntityList.clear();
            bannerEntityList.clear();
            courseInfoEntityList.clear();
            if (indexDataEntity != null) {
                List<BannerEntity> bannerlist = indexDataEntity.getBannerlist();
                if (bannerlist != null) {
                    bannerEntityList.addAll(bannerlist);
                }
                // These locals share their names with the fields, which is why the fields are
                // written through this.
                List<ExamQuestionSubjectEntity> examQuestionSubjectEntityList = indexDataEntity.getSubjectlist();
                if (examQuestionSubjectEntityList != null) {
                    this.examQuestionSubjectEntityList.addAll(examQuestionSubjectEntityList);
                }

                List<CourseInfoEntity> courseInfoEntityList = indexDataEntity.getRecommendcourse();
                if (courseInfoEntityList != null) {
                    this.courseInfoEntityList.addAll(courseInfoEntityList);
                }
                // Any positive count shows the unread marker; zero or below hides it.
                int haveNewMsg = indexDataEntity.getHavenewmsg();
                if (haveNewMsg > 0) {
                    binding.tvUnRead.setVisibility(View.VISIBLE);
                } else {
                    binding.tvUnRead.setVisibility(View.GONE);
                }

                IndexDataEntity.PersonCourseSetLinkBean personcoursesetlink = indexDataEntity.getPersoncoursesetlink();
                if (personcoursesetlink != null) {
                    strModuleId = personcoursesetlink.getModuleid();
                    strExamTypeId = personcoursesetlink.getExamtypeid();
                    strModuleName = personcoursesetlink.getModulename();
                    // An empty module name keeps the label text already shown.
                    if (!StringUtils.isEmpty(strModuleName)) {
                        binding.tvLiveText.setText(strModuleName);
                    }
                }

            }
            examSubjectHomeAdapter.notifyDataSetChanged();
            courseListAdapter.notifyDataSetChanged();
            initBanner();
            // Ends whichever animation applies: the pull-to-refresh if the layout is refreshing,
            // otherwise the load-more call.
            if (binding.smartHome.getState() == RefreshState.Refreshing) {
                binding.smartHome.finishRefresh();
            } else {
                binding.smartHome.finishLoadMore();
            }
            // Content shows if either the subject list or the course list has items; banners alone
            // do not count. With both empty, a live connection gives the error view and no
            // connection gives the no-network view.
            if (this.examQuestionSubjectEntityList.size() > 0 || this.courseInfoEntityList.size() > 0) {
                binding.statusViewHomeList.showContent();
            } else {
                if (AppUtils.isConnectNet(mContext)) {
                    binding.statusViewHomeList.showError();
                } else {
                    binding.statusViewHomeList.showNoNetwork();
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * On failure the lists are left untouched, so a failed reload keeps showing earlier content,
     * and the animation is ended with a failed flag.
     */
    @Override
    public void onGetIndexDataFailed(String errorMsg) {
        try {
            if (this.examQuestionSubjectEntityList.size() > 0 || this.courseInfoEntityList.size() > 0) {
                binding.statusViewHomeList.showContent();
            } else {
                if (AppUtils.isConnectNet(mContext)) {
                    binding.statusViewHomeList.showError();
                } else {
                    binding.statusViewHomeList.showNoNetwork();
                }
            }
            if (binding.smartHome.getState() == RefreshState.Refreshing) {
                binding.smartHome.finishRefresh(false);
            } else {
                binding.smartHome.finishLoadMore(false);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Asks for the practice history of one subject node with a progress dialog. A successful
     * result opens HistoryPracticeDialog.
     */
    private void requestGetPracticeHistory(String nodeId) {
        if (getPracticeHistoryPresenter == null) {
            getPracticeHistoryPresenter = new GetPracticeHistoryPresenter();
            getPracticeHistoryPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("nodeid", nodeId);
        getPracticeHistoryPresenter.loadGetPracticeHistory(mContext, map, true);
    }

    @Override
    public void onGetPracticeHistorySuccess(GetPracticeHistoryResEntity getPracticeHistoryResEntity) {
        // A response without a history list opens no dialog. A list that is present but empty
        // still opens one.
        if (getPracticeHistoryResEntity != null) {
            List<PracticeHistoryEntity> practiceHistoryEntityList = getPracticeHistoryResEntity.getHistory();
            if (practiceHistoryEntityList != null) {
                // A new dialog is made for each response and stored, so
                // onClearPracticeHistorySuccess can empty the one currently open.
                historyPracticeDialog = new HistoryPracticeDialog(mContext);
                historyPracticeDialog.setTitleText(mNodeName);
                historyPracticeDialog.setData(practiceHistoryEntityList);
                historyPracticeDialog.setOnPracticeHistoryListener(new HistoryPracticeDialog.OnPracticeHistoryListener() {
                    @Override
                    public void clear() {
                        requestClearPracticeHistory();
                    }
                });
                historyPracticeDialog.show();
            }
        }
    }

    @Override
    public void onGetPracticeHistoryFailed(String errorMsg) {
        ToastUtils.showCenterToast(errorMsg, false);
    }

    /**
     * Uses mNodeId, the node of the most recently tapped subject row, rather than a parameter.
     */
    private void requestClearPracticeHistory() {
        if (clearPracticeHistoryPresenter == null) {
            clearPracticeHistoryPresenter = new ClearPracticeHistoryPresenter();
            clearPracticeHistoryPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("nodeid", mNodeId);
        clearPracticeHistoryPresenter.loadClearPracticeHistory(mContext, map, true);
    }

    @Override
    public void onClearPracticeHistorySuccess(String msg) {
        // The dialog is emptied only while it is still showing. The home data is then fetched
        // again after the clear.
        if (historyPracticeDialog != null && historyPracticeDialog.isShowing()) {
            historyPracticeDialog.clearData();
        }
        requestIndexData(false);
    }

    @Override
    public void onClearPracticeHistoryFailed(String errorMsg) {
        ToastUtils.showCenterToast(errorMsg, false);
    }

    /**
     * Sends an empty parameter map with no progress dialog. A successful response may lead to the
     * coupon dialog.
     */
    private void requestGetNewCoupon() {
        if (getNewCouponPresenter == null) {
            getNewCouponPresenter = new GetNewCouponPresenter();
            getNewCouponPresenter.attachView(this);
        }
        HashMap<String, String> map = new HashMap<>();
        getNewCouponPresenter.loadGetNewCoupon(mContext, map, false);

    }

    @Override
    public void onGetNewCouponSuccess(GetNewCouponResEntity getNewCouponResEntity) {
        // The list is cleared even when the response is null, so coupons from an earlier response
        // are not shown or saved. The dialog opens only if at least one coupon arrived.
        couponEntityList.clear();
        if (getNewCouponResEntity != null) {
            couponTemplate = getNewCouponResEntity.getTemplate();
            List<CouponEntity> couponEntityListTemp = getNewCouponResEntity.getShowcouponlist();
            if (couponEntityListTemp != null) {
                couponEntityList.addAll(couponEntityListTemp);
            }
        }
        if (couponEntityList.size() > 0) {
            showCouponDialog();
        }
    }

    /**
     * A failed coupon request is ignored, and the coupon list stays as it was.
     */
    @Override
    public void onGetNewCouponFailed(String errorMsg) {

    }

    /**
     * Shows the surprise dialog only when ClickUtils.isShowHomeCouponDialog returns true. The
     * dialog's save action triggers requestSaveCoupon.
     */
    private void showCouponDialog() {
        boolean isShowHomeCouponDialog = ClickUtils.isShowHomeCouponDialog();
        if (isShowHomeCouponDialog) {
            firstLoginSurpriseDialog = new FirstLoginSurpriseDialog(mContext, couponEntityList, couponTemplate);
            firstLoginSurpriseDialog.setOnChildClickListener(new FirstLoginSurpriseDialog.OnChildClickListener() {
                @Override
                public void onSave() {
                    requestSaveCoupon();
                }
            });
            // Not cancelable, so a back press does not close it; onSaveCouponSuccess dismisses it
            // after a successful save.
            firstLoginSurpriseDialog.setCancelable(false);
            firstLoginSurpriseDialog.show();
        }
    }

    /**
     * Joins the ids of all held coupons with commas: ids 11, 12 and 13 give "11,12,13". The first
     * non-empty id starts the string without a leading comma, so ids "" and "7" give "7". Nothing
     * is sent when no coupons are held.
     */
    private void requestSaveCoupon() {
        if (couponEntityList.size() <= 0) {
            return;
        }
        if (saveCouponPresenter == null) {
            saveCouponPresenter = new SaveCouponPresenter();
            saveCouponPresenter.attachView(this);
        }
        String couponids = "";
        for (int i = 0; i < couponEntityList.size(); i++) {
            if (StringUtils.isEmpty(couponids)) {
                couponids = couponEntityList.get(i).getCouponid();
            } else {
                couponids = couponids + "," + couponEntityList.get(i).getCouponid();
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("couponids", couponids);
        saveCouponPresenter.loadSaveCoupon(mContext, map, true);
    }

    /**
     * Closes the dialog, posts EVENT_MAIN_SWITCH_COURSE with an empty payload to other EventBus
     * subscribers, then shows the success toast.
     */
    @Override
    public void onSaveCouponSuccess(String msg) {
        if (firstLoginSurpriseDialog != null && firstLoginSurpriseDialog.isShowing()) {
            firstLoginSurpriseDialog.dismiss();
        }
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MAIN_SWITCH_COURSE, ""));
        ToastUtils.showCenterToast("领取成功", false);


    }

    @Override
    public void onSaveCouponFailed(String errorMsg) {
        ToastUtils.showCenterToast(errorMsg, false);
    }

    /**
     * Dismisses any loading dialog already held before showing a new one, so overlapping presenter
     * calls do not stack dialogs.
     */
    @Override
    public void showLoadingDialog(String title, boolean cancelable) {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(title, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    /**
     * Unregisters the subscription made in onCreateFragment, after which onMessageEvent receives
     * nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread as the ThreadMode states, so it may touch views. Both the
     * exam-type change and the head-name update rewrite the exam title from
     * AppUtils.getHeadExamTitle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == AppConstants.EVENT_EXAM_TYPE_CHANGE) {
            binding.tvExamSection.setText(AppUtils.getHeadExamTitle());
        }
        if (event.getType() == AppConstants.EVENT_HEAD_EXAM_NAME_UPDATE) {
            binding.tvExamSection.setText(AppUtils.getHeadExamTitle());
        }

    }
}
