/*
 * Runs an exam announcement search screen. It follows the same flow as the course search, but has
 * no hot words and no default word. init restores the history from its own preferences key and
 * opens the keyboard. Each search goes through addSearchWord, which moves the word to the front of
 * the history and calls requestGetAnnouncementList; the presenter answers through
 * onGetAnnouncementListSuccess or onGetAnnouncementListFailed. Tapping a result opens a web page
 * for that announcement, and onDestroy writes the history back to preferences.
 */
package cn.misalor.studentapp.ui.common;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.ExamAnnouncementListAdapter;
import cn.misalor.studentapp.adapter.SearchRecordTagAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivitySearchAnnouncementBinding;
import cn.misalor.studentapp.entity.ExamAnnouncementEntity;
import cn.misalor.studentapp.entity.GetAnnouncementListResEntity;
import cn.misalor.studentapp.presenter.GetAnnouncementListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索考试公告
 */
public class SearchAnnouncementActivity extends BaseActivity<ActivitySearchAnnouncementBinding> implements MVPContract.IGetAnnouncementListView {
    /**
     * Announcement search history, most recent first; its preferences key is separate from the
     * course search history.
     */
    private List<String> stringHistoryList = new ArrayList<>();
    /**
     * This same list object is handed to ExamAnnouncementListAdapter and refilled in place on each
     * successful result.
     */
    private List<ExamAnnouncementEntity> examAnnouncementEntityList = new ArrayList<>();
    private SearchRecordTagAdapter searchHistoryTagAdapter;
    private ExamAnnouncementListAdapter examAnnouncementListAdapter;
    /**
     * Created and attached to this view on the first request.
     */
    private GetAnnouncementListPresenter getAnnouncementListPresenter;


    @Override
    public void init() {
        initListener();
        String searchHistory = (String) SPUtils.getSP(mContext, "zg_search_announcement_history", "");
        if (StringUtils.isEmpty(searchHistory)) {
            binding.llParentHistorySearch.setVisibility(View.GONE);
        } else {
            // A null parse result hides the history panel, just as an empty stored value does.
            List<String> wordList = new Gson().fromJson(searchHistory, new TypeToken<List<String>>() {
            }.getType());
            if (wordList != null) {
                stringHistoryList.addAll(wordList);
                searchHistoryTagAdapter = new SearchRecordTagAdapter(mContext, stringHistoryList);
                binding.flowSearchHistory.setAdapter(searchHistoryTagAdapter);
                binding.llParentHistorySearch.setVisibility(View.VISIBLE);
            } else {
                binding.llParentHistorySearch.setVisibility(View.GONE);
            }
        }
        binding.rcAnnouncementSearch.setLayoutManager(new LinearLayoutManager(mContext));
        examAnnouncementListAdapter = new ExamAnnouncementListAdapter(examAnnouncementEntityList);
        binding.rcAnnouncementSearch.setAdapter(examAnnouncementListAdapter);

        examAnnouncementListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position must fall inside the current list, and the entity and its iteminfo
                // must be non-null; otherwise the tap does nothing.
                if (examAnnouncementEntityList.size() > 0 && position < examAnnouncementEntityList.size() && position >= 0) {
                    ExamAnnouncementEntity announcementEntity = examAnnouncementEntityList.get(position);
                    if (announcementEntity != null) {
                        ExamAnnouncementEntity.ItemInfoBean iteminfo = announcementEntity.getIteminfo();
                        if (iteminfo != null) {
                            Intent intent = new Intent(mContext, WebActivity.class);
                            // The detail page address is built by appending the announcement's
                            // ggid, and is passed with a fixed title to WebActivity.
                            intent.putExtra("webUrl", "http://hd.example/notice/detail?noticeid=" + iteminfo.getGgid());
                            intent.putExtra("title", "详情");
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // The keyboard opens on entry, so the user can type at once.
        showSoftInput(binding.etSearch);
    }


    private void initListener() {
        binding.tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit();
            }
        });

        binding.llParentAnnouncement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // consumes clicks so they do not reach the views underneath
            }
        });

        binding.flowSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                if (stringHistoryList.size() > 0 && i < stringHistoryList.size() && i >= 0) {
                    String word = stringHistoryList.get(i);
                    if (!StringUtils.isEmpty(word)) {
                        // The text is set before addSearchWord because the request reads the
                        // keyword from the edit text; the cursor is moved to the end of the word.
                        binding.etSearch.setText(word);
                        binding.etSearch.setSelection(word.length());
                        addSearchWord(word);
                    }
                }
                return false;
            }
        });


        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtils.e("onEditorAction", "onEditorAction=" + binding.etSearch.getText().toString().trim());
                    String keyword = binding.etSearch.getText().toString().trim();
                    if (!StringUtils.isEmpty(keyword)) {
                        addSearchWord(keyword);
                    } else {
                        // With no default word here, an empty input only shows a toast and sends
                        // no request.
                        ToastUtils.showCenterToast("请输入搜索关键字", false);
                    }
                    return true;
                }
                return false;
            }
        });

        binding.llClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing an empty string makes the next init hide the history panel; the fresh
                // adapter clears the tag row now.
                SPUtils.setSP(mContext, "zg_search_announcement_history", "");
                stringHistoryList.clear();
                searchHistoryTagAdapter = new SearchRecordTagAdapter(mContext, stringHistoryList);
                binding.flowSearchHistory.setAdapter(searchHistoryTagAdapter);
                binding.llParentHistorySearch.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Moves the word to the front of the history (["a","b"] plus "b" gives ["b","a"]), rebuilds
     * the tag row, then starts a request with the loading dialog shown.
     */
    private void addSearchWord(String word) {
        if (stringHistoryList.size() > 0) {
            if (stringHistoryList.contains(word)) {
                stringHistoryList.remove(word);
            }
        }
        stringHistoryList.add(0, word);
        searchHistoryTagAdapter = new SearchRecordTagAdapter(mContext, stringHistoryList);
        binding.flowSearchHistory.setAdapter(searchHistoryTagAdapter);
        binding.llParentHistorySearch.setVisibility(View.VISIBLE);
        requestGetAnnouncementList(true);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * The first back press or cancel hides visible results and empties the input; a later one with
     * the panel hidden finishes the screen.
     */
    private void exit() {
        if (binding.llParentAnnouncement.getVisibility() == View.VISIBLE) {
            binding.llParentAnnouncement.setVisibility(View.GONE);
            binding.etSearch.setText("");
        } else {
            SearchAnnouncementActivity.this.finish();
        }
    }

    private void requestGetAnnouncementList(boolean showLoading) {
        if (getAnnouncementListPresenter == null) {
            getAnnouncementListPresenter = new GetAnnouncementListPresenter();
            getAnnouncementListPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        String keyword = binding.etSearch.getText().toString().trim();
        // An empty keyword is left out of the map, so the request then carries no keyword
        // parameter.
        if (!StringUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }

        getAnnouncementListPresenter.loadGetAnnouncementList(mContext, map, showLoading);
    }

    @Override
    public void onGetAnnouncementListSuccess(GetAnnouncementListResEntity resEntity) {
        // Clearing first means a null response or a null gglist counts as no results.
        examAnnouncementEntityList.clear();
        if (resEntity != null) {
            List<ExamAnnouncementEntity> gglist = resEntity.getGglist();
            if (gglist != null) {
                examAnnouncementEntityList.addAll(gglist);
            }
        }
        examAnnouncementListAdapter.notifyDataSetChanged();
        // Results show the panel; none hides it and shows a short toast asking for another
        // keyword.
        if (examAnnouncementEntityList.size() > 0) {
            binding.llParentAnnouncement.setVisibility(View.VISIBLE);
        } else {
            binding.llParentAnnouncement.setVisibility(View.GONE);
            ToastUtils.ToastShort(mContext, "没有搜索到，请换个关键词试试看");
        }
    }

    @Override
    public void onGetAnnouncementListFailed(String errorMsg) {
        // Failure hides any earlier results and shows the presenter's message.
        binding.llParentAnnouncement.setVisibility(View.GONE);
        ToastUtils.showCenterToast(errorMsg, false);
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancel) {
        // Any dialog already showing is dismissed before a new one is displayed.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, cancel);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The history is saved only when non-empty, so an emptied list leaves the stored value
        // unchanged.
        if (stringHistoryList.size() > 0) {
            String history = new Gson().toJson(stringHistoryList);
            SPUtils.setSP(mContext, "zg_search_announcement_history", history);
        }
        EventBus.getDefault().unregister(this);
    }
}
