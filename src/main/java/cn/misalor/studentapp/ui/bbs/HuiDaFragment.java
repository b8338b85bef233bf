/*
 * Shows the answers tab: on creation it fills mStrings with five empty strings and binds them
 * through MyAnswerListAdapter into a vertical RecyclerView. loadDataStart is empty, so the list
 * never changes after it is built.
 */
package cn.misalor.studentapp.ui.bbs;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.MyAnswerListAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.databinding.FragmentPopularBinding;

import java.util.ArrayList;
import java.util.List;

public class HuiDaFragment extends BaseLazyFragment<FragmentPopularBinding> {

  List<String> mStrings = new ArrayList<>();

  @Override public void loadDataStart() {

  }

  @Override public void onCreateFragment(Bundle savedInstanceState) {

    // Five rows are shown, one per empty string.
    for(int i = 0; i < 5; i++) {
      mStrings.add("");
    }

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    binding.rcPost.setLayoutManager(linearLayoutManager);
    MyAnswerListAdapter adapter = new MyAnswerListAdapter(mStrings);
    binding.rcPost.setAdapter(adapter);
  }
}
