/*
 * Hosts two child fragments in a tabbed pager and sends the two header buttons either to the
 * answer screen or the question screen, or to login when AppUtils.isLogin() returns false.
 * onCreateFragment builds the page list, hands it with the titles to ViewPagerAdapter, then binds
 * the tab strip to the pager; loadDataStart does nothing here.
 */
package cn.misalor.studentapp.ui.bbs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.base.ViewPagerAdapter;
import cn.misalor.studentapp.databinding.FragmentBbsAnswerBinding;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BBSAnswerFragment extends BaseLazyFragment<FragmentBbsAnswerBinding> {

    private final List<Fragment> list = new ArrayList<>();
    private String[] titles = {"热门问答", "问题回答"};

    /**
     * Request code used by both startActivityForResult calls below, so results from either screen
     * arrive under the same code.
     */
    public static final int REQUEST_ADD_POST = 2001;


    @Override
    public void onCreateFragment(Bundle savedInstanceState) {

        list.add(new PopularFragment());
        list.add(new QuestionFragment());

        // With two titles the limit is 1, so ViewPager keeps the other page alive instead of
        // rebuilding it on each swipe.
        binding.viewpager.setOffscreenPageLimit(titles.length - 1);
        binding.viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), list, titles));
        binding.tab.setViewPager(binding.viewpager);

        binding.ivMyanswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-in user reaches the target screen; otherwise login opens as a
                // plain activity with no result expected.
                if (AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, MyAnswerActivity.class);
                    startActivityForResult(intent, BBSAnswerFragment.REQUEST_ADD_POST);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, PutQuestionsToActivity.class);
                    startActivityForResult(intent, BBSAnswerFragment.REQUEST_ADD_POST);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void loadDataStart() {

    }

}
