package cn.misalor.studentapp.ui.question;

import android.os.Bundle;

import cn.misalor.studentapp.base.BaseFragment;
import cn.misalor.studentapp.databinding.FragmentQuestionNotSupportBinding;

/**
 * 暂未实现的题型：只显示布局中的“不支持该题型”提示。DoExamActivity passes the page index as
 * "position"; nothing here needs it.
 */
public class QuestionNotSupportFragment extends BaseFragment<FragmentQuestionNotSupportBinding> {

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
    }
}
