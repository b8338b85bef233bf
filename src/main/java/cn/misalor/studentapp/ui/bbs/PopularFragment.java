/*
 * Shows the popular question list, loaded a page at a time from the tiwenlist endpoint with a
 * cursor held in startflag. An empty cursor means a first page, and its response replaces
 * postlist. A non-empty cursor means the response is appended. Pull-to-refresh and retry reset the
 * cursor, and load-more sets it to the listflag of the last loaded post. After each response
 * finishLoad ends whichever refresh or load-more gesture is running, and the status view switches
 * between content and empty. Row, body and image taps open detail screens or the image viewer.
 */
package cn.misalor.studentapp.ui.bbs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.PopularListAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.bean.TiwenlistBean;
import cn.misalor.studentapp.databinding.FragmentPopularBinding;
import cn.misalor.studentapp.net.MyCallback;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PopularFragment extends BaseLazyFragment<FragmentPopularBinding> {

  List<String> mStrings = new ArrayList<>();
  private PopularListAdapter mPopularListAdapter;
  /**
   * Paging cursor sent as the startflag parameter; empty asks for the first page.
   */
  private String startflag = "";

  /**
   * Backs the adapter directly, so every change here is followed by notifyDataSetChanged.
   */
  List<TiwenlistBean.DataBean.PostlistBean> postlist = new ArrayList<>();
  /**
   * dealLikePosition holds the row last liked by a logged-in user; -1 until then.
   */
  private int dealFollowPosition = -1, dealLikePosition = -1;

  @Override public void loadDataStart() {

  }

  @Override public void onCreateFragment(Bundle savedInstanceState) {

    for(int i = 0; i < 5; i++) {
      mStrings.add("");
    }
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    binding.rcPost.setLayoutManager(linearLayoutManager);
    mPopularListAdapter = new PopularListAdapter(postlist);
    binding.rcPost.setAdapter(mPopularListAdapter);

    mPopularListAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Any row tap opens AnswerDetailsActivity with no extras.
        Intent intent = new Intent(mContext, AnswerDetailsActivity.class);
        startActivity(intent);
      }
    });

    mPopularListAdapter.setOnChildClick(new PopularListAdapter.OnChildClick() {
      @Override public void onClickMargin(int position) {
        // Each lookup step is checked, and a bad index or missing post info is silently ignored.
        if (postlist.size() > 0 && position < postlist.size() && position >= 0) {
          TiwenlistBean.DataBean.PostlistBean postlistBean = postlist.get(position);
          if (postlistBean != null) {
            TiwenlistBean.DataBean.PostlistBean.PostinfoBean postinfo =
              postlistBean.getPostinfo();
            if (postinfo != null) {

              Intent intent = new Intent(mContext, BBSPostDetailActivity.class);
              intent.putExtra("postid", postinfo.getPostid());
              startActivity(intent);
            }
          }
        }
      }

      @Override public void onLike(int position) {
        // Users who are not logged in are sent to the login screen; otherwise only the row index
        // is stored, and only when that row has post info.
        if (!AppUtils.isLogin()) {
          Intent intent = new Intent(mContext, LoginActivity.class);
          startActivity(intent);
        } else {
          if (postlist.size() > 0 && position < postlist.size() && position >= 0) {
            TiwenlistBean.DataBean.PostlistBean postlistBean = postlist.get(position);
            if (postlistBean != null && postlistBean.getPostinfo() != null) {
              dealLikePosition = position;
            }
          }
        }
      }

      @Override public void onChildImage(int position, int imgPosition) {
        if (postlist.size() > 0 && position < postlist.size() && position >= 0) {
          TiwenlistBean.DataBean.PostlistBean postlistBean = postlist.get(position);
          if (postlistBean != null) {
            TiwenlistBean.DataBean.PostlistBean.PostinfoBean postinfo =
              postlistBean.getPostinfo();
            if (postinfo != null) {
              List<String> mImgs = postinfo.getImgs();
              // The image index is checked against that post's image list before the zoom viewer
              // opens at that index.
              if (mImgs != null && mImgs.size() > 0 && imgPosition < mImgs.size() && imgPosition
                >= 0) {
                AppUtils.startImageZoom(mContext, mImgs, imgPosition);
              }
            }
          }
        }
      }
    });

    binding.smartBbsCenter.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables load-more and clears the cursor, so the response replaces the whole list. The
        // loading dialog is shown after the request is issued, and any earlier one is dismissed.
        refreshLayout.setNoMoreData(false);
        startflag = "";
        getTiwenlist();
        if (loadingDialog != null) {
          dismissLoadingDialog();
        }
        displayLoadingDialog(UiUtils.getString(R.string.net_loading), false);
      }
    });

    binding.smartBbsCenter.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        if (postlist.size() > 0) {
          // Uses the last post's listflag as the cursor. With an empty list the cursor is left
          // unchanged, for example "" after a refresh, so the first page is requested again.
          startflag = postlist.get(postlist.size() - 1).getListflag();
        }
        getTiwenlist();
        if (loadingDialog != null) {
          dismissLoadingDialog();
        }
        displayLoadingDialog(UiUtils.getString(R.string.net_loading), false);
      }
    });

    binding.statusViewBbsCenter.setOnRetryClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        LogUtils.e("setOnRetryClickListener", "------setOnRetryClickListener------");
        // Retry acts only when the status view reports a status other than 0, and it then reloads
        // from the first page.
        if (binding.statusViewBbsCenter.getViewStatus() != 0) {
          binding.statusViewBbsCenter.showLoading();
          binding.smartBbsCenter.setNoMoreData(false);
          startflag = "";
          getTiwenlist();
        }
      }
    });
    // Initial load with an empty cursor, so the list starts from the first page.
    getTiwenlist();
  }

  /**
   * 热门问答列表
   */
  private void getTiwenlist() {
    // Fetches one page, sending the session token as a header and startflag as the cursor; the
    // other filter parameters are sent empty.
    OkHttpUtils.get()
      .url("https://api.sample-campus.example/zgbbs/tiwenlist")
      .addHeader("ssotoken", AppUtils.getSSOToken())
      .addParams("listtype", "")
      .addParams("startflag", "" + startflag)
      .addParams("sortvalue", "")
      .addParams("type", "")
      .build()
      .execute(new MyCallback(mContext) {
        @Override public void paseData(String strData) {
          dismissLoadingDialog();
          Log.d("热门问答", strData);
          TiwenlistBean tiwenlistBean = JSON.parseObject(strData, TiwenlistBean.class);
          TiwenlistBean.DataBean tiwenlistBeanData = tiwenlistBean.getData();
          // startflag is read when the response arrives, so the old rows stay visible until a
          // first-page response replaces them.
          if (StringUtils.isEmpty(startflag)) {
            postlist.clear();
          }
          if (tiwenlistBeanData != null) {
            List<TiwenlistBean.DataBean.PostlistBean> postlists =
              tiwenlistBeanData.getPostlist();
            if (postlists != null) {
              postlist.addAll(postlists);
              // For example, a refresh returning 10 posts clears the list, adds 10 and calls
              // finishLoad(true, false). The next load-more then sends the tenth post's listflag,
              // and if that page comes back with 0 posts, finishLoad(true, true) marks the footer
              // as having no more data. A missing data object counts as a failure.
              if (postlists.size() > 0) {
                finishLoad(true, false);
              } else {
                finishLoad(true, true);
              }
            } else {
              finishLoad(true, true);
            }
          } else {
            finishLoad(false, false);
          }
          mPopularListAdapter.notifyDataSetChanged();
          // The empty view depends on the whole accumulated list, not just the latest page.
          if (postlist.size() > 0) {
            binding.statusViewBbsCenter.showContent();
          } else {
            binding.statusViewBbsCenter.showEmpty();
          }
        }

        @Override public void onError(Call call, Exception e, int id) {
          super.onError(call, e, id);
          dismissLoadingDialog();
          // The list is left as it was; only the running gesture is ended as failed.
          finishLoad(false, false);
        }
      });
  }

  /**
   * Chooses what to finish from the layout's current state: while Refreshing it ends the refresh,
   * and otherwise it ends load-more. A no-more-data result during a refresh only ends the refresh
   * and does not mark the footer. Only a failure without no-more-data passes false, which shows a
   * failed state.
   */
  public void finishLoad(boolean isSuccess, boolean noMoreData) {

    if (isSuccess) {
      if (noMoreData) {
        if (binding.smartBbsCenter.getState() == RefreshState.Refreshing) {
          binding.smartBbsCenter.finishRefresh();
        } else {
          binding.smartBbsCenter.finishLoadMoreWithNoMoreData();
        }
      } else {
        if (binding.smartBbsCenter.getState() == RefreshState.Refreshing) {
          binding.smartBbsCenter.finishRefresh();
        } else {
          binding.smartBbsCenter.finishLoadMore();
        }
      }
    } else {
      if (noMoreData) {
        if (binding.smartBbsCenter.getState() == RefreshState.Refreshing) {
          binding.smartBbsCenter.finishRefresh();
        } else {
          binding.smartBbsCenter.finishLoadMoreWithNoMoreData();
        }
      } else {
        if (binding.smartBbsCenter.getState() == RefreshState.Refreshing) {
          binding.smartBbsCenter.finishRefresh(false);
        } else {
          binding.smartBbsCenter.finishLoadMore(false);
        }
      }
    }
  }
}
