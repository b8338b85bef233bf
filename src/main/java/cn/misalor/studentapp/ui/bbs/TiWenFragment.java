/*
 * Fills a vertical list with five empty strings through MyAnswerListAdapter, so it shows five
 * placeholder rows. loadDataStart does nothing.
 */
package cn.misalor.studentapp.ui.bbs;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.MyAnswerListAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.databinding.FragmentPopularBinding;

import java.util.ArrayList;
import java.util.List;

public class TiWenFragment extends BaseLazyFragment<FragmentPopularBinding>{
    List<String> mStrings = new ArrayList<>();
    @Override
    public void loadDataStart() {

    }

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // Each call to onCreateFragment appends five more placeholders to the same list.
        for (int i = 0; i < 5; i++) {
            mStrings.add("");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rcPost.setLayoutManager(layoutManager);
        MyAnswerListAdapter adapter = new MyAnswerListAdapter(mStrings);
        binding.rcPost.setAdapter(adapter);
    }
}
