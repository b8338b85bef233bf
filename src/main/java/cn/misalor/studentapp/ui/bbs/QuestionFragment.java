/*
 * Builds two lists on creation: a horizontal row of type items and a vertical question list. Both
 * share the same three empty strings, so each shows three placeholder rows.
 */
package cn.misalor.studentapp.ui.bbs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.QuestionListAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.databinding.FragmentQuestionBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragment extends BaseLazyFragment<FragmentQuestionBinding> {

    List<String> mStrings = new ArrayList<>();

    @Override
    public void loadDataStart() {

    }

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // Every tap-free creation adds three placeholder entries to the shared list.
        for (int i = 0; i < 3; i++) {
            mStrings.add("");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycleType.setLayoutManager(layoutManager);
        TypeAdapter adapter = new TypeAdapter(mStrings);
        binding.recycleType.setAdapter(adapter);
        getDatas();
    }

    /**
     * Only attaches the vertical adapter to the shared placeholder list; nothing is fetched.
     */
    private void getDatas() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rcPost.setLayoutManager(layoutManager);
        QuestionListAdapter adapter = new QuestionListAdapter(mStrings);
        binding.rcPost.setAdapter(adapter);
    }

    /**
     * Binds item_bbs_type rows. convert sets nothing, so each row shows its layout as it is.
     */
    class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TypeAdapter(@Nullable List<String> data) {
            super(R.layout.item_bbs_type, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {

        }
    }
}
