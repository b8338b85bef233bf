/*
 * Runs a course search screen. init reads a default hint word, the saved search history and a list
 * of hot words from shared preferences, builds the two tag rows and the result list, and wires the
 * listeners. The keyboard search action, a hot tag and a history tag all end in addSearchWord.
 * That method moves the word to the front of the history and then calls requestSearch, which reads
 * the keyword back from the edit text and sends it through a presenter that is attached on first
 * use. The presenter answers through onSearchSuccess or onSearchFailed, which refill the shared
 * course list and show or hide the result panel; history goes back to preferences in onDestroy.
 */
package cn.misalor.studentapp.ui.common;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.CourseListAdapter;
import cn.misalor.studentapp.adapter.SearchRecordTagAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivitySearchBinding;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.SearchResEntity;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.SearchPresenter;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements MVPContract.ISearchView {

    /**
     * Hot words from preferences back the hot tag adapter; only init fills the list, and tag
     * clicks index into it by position.
     */
    private List<String> stringHotList = new ArrayList<>();

    /**
     * Search history with the most recent word first; the history tag adapter, addSearchWord, the
     * clear button and onDestroy all share this list.
     */
    private List<String> stringHistoryList = new ArrayList<>();
    /**
     * Shown as the input hint, and searched in place of an empty input when the keyboard search
     * action fires.
     */
    private String mDefaultWord = "";
    /**
     * This same list object is handed to CourseListAdapter, and onSearchSuccess changes it in
     * place before notifying, so it must not be reassigned.
     */
    private List<CourseInfoEntity> courseInfoEntityList = new ArrayList<>();
    private SearchRecordTagAdapter searchHotTagAdapter;
    private SearchRecordTagAdapter searchHistoryTagAdapter;
    private CourseListAdapter courseListAdapter;
    /**
     * Created and attached to this view on the first search, not in init.
     */
    private SearchPresenter searchPresenter;


    @Override
    public void init() {
        initListener();
        mDefaultWord = (String) SPUtils.getSP(mContext, "zg_search_default_word", "");

        // The guard avoids a second registration, which EventBus rejects by throwing; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (!StringUtils.isEmpty(mDefaultWord)) {
            binding.etSearch.setHint(mDefaultWord);
        }

        String searchHistory = (String) SPUtils.getSP(mContext, "zg_search_history", "");
        if (StringUtils.isEmpty(searchHistory)) {
            binding.llParentHistorySearch.setVisibility(View.GONE);
        } else {
            // The stored value is a JSON array of strings; a null parse result hides the history
            // panel the same way an empty string does.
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

        String hotSearch = (String) SPUtils.getSP(mContext, "zg_search_hots", "");
        if (StringUtils.isEmpty(hotSearch)) {
            binding.llParentHotSearch.setVisibility(View.GONE);
        } else {
            List<String> hotList = new Gson().fromJson(hotSearch, new TypeToken<List<String>>() {
            }.getType());
            if (hotList != null) {
                stringHotList.addAll(hotList);
                searchHotTagAdapter = new SearchRecordTagAdapter(mContext, stringHotList);
                binding.flowSearchHot.setAdapter(searchHotTagAdapter);
                binding.llParentHotSearch.setVisibility(View.VISIBLE);
            } else {
                binding.llParentHotSearch.setVisibility(View.GONE);
            }
        }
        binding.rcCourseSearch.setLayoutManager(new LinearLayoutManager(mContext));
        courseListAdapter = new CourseListAdapter(courseInfoEntityList);
        binding.rcCourseSearch.setAdapter(courseListAdapter);

        // A tap on a result row opens the course detail screen with that course's csid.
        courseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The bounds check skips positions that no longer exist in the current result
                // list.
                if (courseInfoEntityList.size() > 0 && position < courseInfoEntityList.size()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CourseDetail3Activity.class);
                    intent.putExtra("csid", courseInfoEntityList.get(position).getCsid());
                    startActivity(intent);
                }
            }
        });
        // A tap on the avatar child opens the same detail screen as a row tap; childPosition is
        // not used.
        courseListAdapter.setOnClickChildListener(new CourseListAdapter.OnClickChildListener() {
            @Override
            public void itemAvatar(int position, int childPosition) {
                if (courseInfoEntityList.size() > 0 && position < courseInfoEntityList.size()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CourseDetail3Activity.class);
                    intent.putExtra("csid", courseInfoEntityList.get(position).getCsid());
                    startActivity(intent);
                }
            }
        });

    }


    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Back works in two stages: if results are showing, the first press hides them and empties the
     * input, and only a press with the panel hidden finishes the screen.
     */
    private void exit() {
        if (binding.llParentCourse.getVisibility() == View.VISIBLE) {
            binding.llParentCourse.setVisibility(View.GONE);
            binding.etSearch.setText("");
        } else {
            SearchActivity.this.finish();
        }
    }

    private void initListener() {
        binding.tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit();
            }
        });

        binding.llParentCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // consumes clicks so they do not reach the views underneath
            }
        });

        binding.flowSearchHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                // Both bounds are checked so a stale tag index cannot reach get().
                if (stringHotList.size() > 0 && i < stringHotList.size() && i >= 0) {
                    String word = stringHotList.get(i);
                    if (!StringUtils.isEmpty(word)) {
                        // The text must be set before addSearchWord, because requestSearch reads
                        // the keyword from the edit text, not from the word argument; setSelection
                        // puts the cursor after the word.
                        binding.etSearch.setText(word);
                        binding.etSearch.setSelection(word.length());
                        addSearchWord(word);
                    }
                }
                return false;
            }
        });

        binding.flowSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                if (stringHistoryList.size() > 0 && i < stringHistoryList.size() && i >= 0) {
                    String word = stringHistoryList.get(i);
                    if (!StringUtils.isEmpty(word)) {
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
                // Only the search action is consumed (true); any other action returns false and
                // keeps its default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtils.e("onEditorAction", "onEditorAction=" + binding.etSearch.getText().toString().trim());
                    String keyword = binding.etSearch.getText().toString().trim();
                    if (!StringUtils.isEmpty(keyword)) {
                        addSearchWord(keyword);
                    } else {
                        // With an empty box and default word "x", the box is filled with "x", the
                        // cursor goes to its end, and "x" is searched and stored in the history;
                        // with no default word, only a toast appears.
                        if (!StringUtils.isEmpty(mDefaultWord)) {
                            binding.etSearch.setText(mDefaultWord);
                            binding.etSearch.setSelection(mDefaultWord.length());
                            addSearchWord(mDefaultWord);
                        } else {
                            ToastUtils.showCenterToast("请输入搜索关键字", false);
                        }
                    }
                    return true;
                }
                return false;
            }
        });


        // Writing an empty string makes the next init hide the history panel, and a fresh adapter
        // over the emptied list clears the tag row.
        binding.llClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.setSP(mContext, "zg_search_history", "");
                stringHistoryList.clear();
                searchHistoryTagAdapter = new SearchRecordTagAdapter(mContext, stringHistoryList);
                binding.flowSearchHistory.setAdapter(searchHistoryTagAdapter);
                binding.llParentHistorySearch.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Moves the word to the front: history ["a","b","c"] plus "b" gives ["b","a","c"], and "d"
     * gives ["d","a","b","c"]. The list has no size limit.
     */
    private void addSearchWord(String word) {
        if (stringHistoryList.size() > 0) {
            if (stringHistoryList.contains(word)) {
                stringHistoryList.remove(word);
            }
        }
        stringHistoryList.add(0, word);
        // A new adapter is set in place of a change notification so the tag row is rebuilt from
        // the updated list.
        searchHistoryTagAdapter = new SearchRecordTagAdapter(mContext, stringHistoryList);
        binding.flowSearchHistory.setAdapter(searchHistoryTagAdapter);
        binding.llParentHistorySearch.setVisibility(View.VISIBLE);
        requestSearch();
    }


    private void requestSearch() {
        if (searchPresenter == null) {
            searchPresenter = new SearchPresenter();
            searchPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        String keyword = binding.etSearch.getText().toString().trim();
        // The adapter gets the trimmed keyword before the request is sent, so it already holds it
        // when the results are bound.
        courseListAdapter.setKeyWord(keyword);
        map.put("keyword", keyword);
        searchPresenter.loadSearch(mContext, map, true);
    }

    @Override
    public void onSearchSuccess(SearchResEntity searchResEntity) {
        // Old results are cleared first, so a null response or a null setlist leaves the list
        // empty and takes the no-results branch.
        courseInfoEntityList.clear();
        if (searchResEntity != null) {
            List<CourseInfoEntity> setList = searchResEntity.getSetlist();
            if (setList != null) {
                courseInfoEntityList.addAll(setList);
            }
        }
        courseListAdapter.notifyDataSetChanged();
        // A non-empty result shows the panel; an empty one hides it and shows a toast asking for
        // another keyword.
        if (courseInfoEntityList.size() > 0) {
            binding.llParentCourse.setVisibility(View.VISIBLE);
        } else {
            binding.llParentCourse.setVisibility(View.GONE);
            ToastUtils.showCenterToast("没有搜索到，请换个关键词试试看", false);
        }
    }

    @Override
    public void onSearchFailed(String errorMsg) {
        // A failed search hides any earlier results and shows the presenter's message.
        binding.llParentCourse.setVisibility(View.GONE);
        ToastUtils.showCenterToast(errorMsg, false);
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancel) {
        // Any dialog already showing is dismissed first, so only one loading dialog is on screen
        // at a time.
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
        // Only a non-empty history is written; after a clear, the empty string stored by the clear
        // button stays in place.
        if (stringHistoryList.size() > 0) {
            String history = new Gson().toJson(stringHistoryList);
            SPUtils.setSP(mContext, "zg_search_history", history);
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A refresh event reruns the search with whatever text is in the input now.
        if (event.getType() == AppConstants.EVENT_REFRESH_COURSE_LIST) {
            requestSearch();
        }
    }


}
