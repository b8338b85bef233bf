/*
 * Lets the user pick an exam type and then one of that type's sections, and saves the pair to the
 * server. init sets up two two-column grids and their tap handlers, shows the close button only if
 * UserBean already holds a choice, and asks GetAllExamListPresenter for the types.
 * onGetAllExamListSuccess fills the lists and either restores the stored choice or picks a
 * default. Taps change the sel* fields, and the sure button sends the ids through
 * SetUserInfoPresenter; on success the choice is copied into UserBean, an exam-type-change event
 * is posted and the page closes.
 */
package cn.misalor.studentapp.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.ExamSectionListAdapter;
import cn.misalor.studentapp.adapter.ExamTypeListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityEditExamTypeBinding;
import cn.misalor.studentapp.entity.ExamSectionEntity;
import cn.misalor.studentapp.entity.ExamTypeEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.SetUserInfoResEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.GetAllExamListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.SetUserInfoPresenter;
import cn.misalor.studentapp.ui.main.MainActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both presenter view contracts, so the two presenters report results and loading state
 * back to this activity.
 */
public class EditExamTypeActivity extends BaseActivity<ActivityEditExamTypeBinding> implements MVPContract.IGetAllExamListView, MVPContract.ISetUserInfoView {


    /**
     * Holds the same types as examTypeStrings, index for index, so a tapped position i reads the
     * id from here and the shown name from there.
     */
    List<ExamTypeEntity> examTypeEntityList = new ArrayList<>();
    /**
     * The type adapter is built on this very list, so the code refills it in place and calls
     * notifyDataSetChanged rather than replacing it.
     */
    private List<String> examTypeStrings = new ArrayList<>();
    private ExamTypeListAdapter examTypeListAdapter;

    /**
     * Sections of the currently chosen type; handed to the section adapter in init, so it is
     * cleared and refilled rather than reassigned.
     */
    List<ExamSectionEntity> examSectionEntityList = new ArrayList<>();
    private ExamSectionListAdapter examSectionListAdapter;

    /**
     * An empty string means nothing is chosen; the sure button refuses to save while any of these
     * four is empty.
     */
    private String selTypeId = "";
    private String selTypeName = "";
    private String selSectionId = "";
    private String selSectionName = "";

    /**
     * Both presenters are created on first use and attached to this activity then.
     */
    private GetAllExamListPresenter getAllExamListPresenter;
    private SetUserInfoPresenter setUserInfoPresenter;
    @Override
    public void init() {

        initListener();
        //考试类型
        binding.rcExamType.setLayoutManager(new GridLayoutManager(mContext, 2));
        examTypeListAdapter = new ExamTypeListAdapter(examTypeStrings);
        binding.rcExamType.setAdapter(examTypeListAdapter);
        //考试科目
        binding.rcExamSection.setLayoutManager(new GridLayoutManager(mContext, 2));
        examSectionListAdapter = new ExamSectionListAdapter(examSectionEntityList);
        binding.rcExamSection.setAdapter(examSectionListAdapter);

        // A type tap highlights the type and reloads the section grid; if the type has no
        // sections, or a null list, the section choice is reset to empty.
        examTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {

                // Ignores taps while the type list is still empty or when the position is past its
                // end.
                if (examTypeEntityList.size() > 0){
                    if (i < examTypeEntityList.size()){
                        LogUtils.e("onItemClick", "--onItemClick-examTypeListAdapter--" + i);
                        selTypeId = examTypeEntityList.get(i).getExamtypeid();
                        selTypeName = examTypeEntityList.get(i).getExamtypename();
                        // The highlight is set by name, taken from examTypeStrings at the same
                        // index as the entity.
                        examTypeListAdapter.setSelString(examTypeStrings.get(i));
                        examTypeListAdapter.notifyDataSetChanged();

                        ExamTypeEntity examTypeEntity = examTypeEntityList.get(i);
                        if (examTypeEntity != null){
                            List<ExamSectionEntity> examsection = examTypeEntity.getExamsection();
                            if (examsection != null){
                                examSectionEntityList.clear();
                                examSectionEntityList.addAll(examsection);
                                if (examSectionEntityList.size() > 0){

                                    // Prefers the second section when there are two or more: [A,
                                    // B, C] selects B, while [A] selects A.
                                    int pos = 0;
                                    if (examSectionEntityList.size() >= 2){
                                        pos = 1;
                                    }
                                    selSectionId = examSectionEntityList.get(pos).getExamsectionid();
                                    selSectionName = examSectionEntityList.get(pos).getExamsectionname();

                                    examSectionListAdapter.setSelString(examSectionEntityList.get(pos).getExamsectionname());
                                    examSectionListAdapter.notifyDataSetChanged();
                                }else {
                                    selSectionId = "";
                                    selSectionName = "";
                                    examSectionListAdapter.setSelString("");
                                    examSectionListAdapter.notifyDataSetChanged();
                                }
                            }else {
                                // Clearing here keeps the previous type's sections from staying
                                // visible under the new type.
                                examSectionEntityList.clear();
                                selSectionId = "";
                                selSectionName = "";
                                examSectionListAdapter.setSelString("");
                                examSectionListAdapter.notifyDataSetChanged();
                            }
                        }else {
                            examSectionEntityList.clear();
                            selSectionId = "";
                            selSectionName = "";
                            examSectionListAdapter.setSelString("");
                            examSectionListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        // A section tap changes only the section choice; the type stays as it is.
        examSectionListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {

                if (examSectionEntityList.size() > 0){
                    if (i < examSectionEntityList.size()){
                        LogUtils.e("onItemClick", "--onItemClick-examSectionListAdapter--" + i);
                        selSectionId = examSectionEntityList.get(i).getExamsectionid();
                        selSectionName = examSectionEntityList.get(i).getExamsectionname();
                        examSectionListAdapter.setSelString(examSectionEntityList.get(i).getExamsectionname());
                        examSectionListAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
        // The stored choice counts as unset if either id is empty or "0". INVISIBLE hides the
        // close button but keeps its space in the layout. onSetUserInfoSuccess reads this
        // visibility later to decide where to go.
        UserBean userBean = new UserBean(mContext);
        if (StringUtils.isEmpty(userBean.getExamtypeid()) || StringUtils.isEmpty(userBean.getExamsectionid()) || "0".equals(userBean.getExamtypeid()) || "0".equals(userBean.getExamsectionid())){
            //未设置
            binding.llClose.setVisibility(View.INVISIBLE);
        }else {
            //已设置
            binding.llClose.setVisibility(View.VISIBLE);
        }
        // Called last, after both adapters exist, because the success callback writes into them.
        requestAllExamList();
    }

    private void initListener() {
        binding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });

        //保存
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is checked before the section, so only one toast shows per tap.
                if (StringUtils.isEmpty(selTypeId) || StringUtils.isEmpty(selTypeName)){
                    ToastUtils.ToastShort(mContext, UiUtils.getString(R.string.string_please_select_exam_type));
                    return;
                }

                if (StringUtils.isEmpty(selSectionId) || StringUtils.isEmpty(selSectionName)){
                    ToastUtils.ToastShort(mContext, UiUtils.getString(R.string.string_please_select_exam_section));
                    return;
                }

                //请求保存
                requestSetUserInfo();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes through exitPage, so the system back key cannot leave while nothing is stored.
        exitPage();

    }

    /*退出*/
    private void exitPage() {
        // Tests what is stored in UserBean, not the current selection, so picking without saving
        // still blocks leaving.
        UserBean userBean = new UserBean(mContext);
        if (StringUtils.isEmpty(userBean.getExamtypeid()) || StringUtils.isEmpty(userBean.getExamsectionid()) || "0".equals(userBean.getExamtypeid()) || "0".equals(userBean.getExamsectionid())){
            //未设置
            ToastUtils.ToastShort(mContext, "请完善信息");
        }else {
            //已设置
            finish();
        }

    }

    private void requestAllExamList() {
        UserBean userBean = new UserBean(mContext);
        if (getAllExamListPresenter == null) {
            getAllExamListPresenter = new GetAllExamListPresenter();
            getAllExamListPresenter.attachView(this);
        }

        Map<String, String> params = new HashMap<>();
        // Sends the stored section id; with nothing stored, that is whatever UserBean returns for
        // an unset value.
        params.put("examsectionid", userBean.getExamsectionid());
        getAllExamListPresenter.loadGetAllExamList(mContext, params);
    }

    @Override
    public void onGetAllExamListSuccess(List<ExamTypeEntity> examTypeEntitieList) {
        // A null result leaves the lists and the selection as they were.
        if (examTypeEntitieList == null) return;


        // Copied into the field list so later tap positions match this response.
        examTypeEntityList.clear();
        examTypeEntityList.addAll(examTypeEntitieList);

        examTypeStrings.clear();
        for (int i = 0; i < examTypeEntitieList.size(); i++) {
            examTypeStrings.add(examTypeEntitieList.get(i).getExamtypename());
        }

        UserBean userBean = new UserBean(mContext);
        // This branch uses the same unset test as init. selTypeId is taken from storage even if
        // no type in the response matches it.
        if (!(StringUtils.isEmpty(userBean.getExamtypeid()) || StringUtils.isEmpty(userBean.getExamsectionid()) || "0".equals(userBean.getExamtypeid()) || "0".equals(userBean.getExamsectionid()))){
            //已设置
            selTypeId = userBean.getExamtypeid();
            // The loop does not stop at a match, so if ids repeat, the last matching type wins.
            ExamTypeEntity examTypeEntity = null;

            for (int i = 0; i < examTypeEntitieList.size(); i++) {
                if (examTypeEntitieList.get(i).getExamtypeid().equals(userBean.getExamtypeid())) {
                    examTypeEntity = examTypeEntitieList.get(i);
                }
            }

            // With no matching type, only selTypeId changes; the name, the section list and the
            // highlight stay untouched.
            if (examTypeEntity != null){
                selTypeName = examTypeEntity.getExamtypename();
                examTypeListAdapter.setSelString(selTypeName);

                //赋值科目
                examSectionEntityList.clear();
                List<ExamSectionEntity> examsection = examTypeEntity.getExamsection();
                if (examsection != null){
                    examSectionEntityList.addAll(examsection);
                    //设置科目
                    selSectionId = userBean.getExamsectionid();
                    selSectionName = userBean.getExamsectionname();
                    examSectionListAdapter.setSelString(userBean.getExamsectionname());
                    examSectionListAdapter.notifyDataSetChanged();
                }
            }
        }else {
            //未设置
            if (examTypeStrings.size() > 0){
                // Same default as a section tap: with three types the second is chosen, with one
                // type the first.
                int pos = 0;
                if (examTypeStrings.size() >= 2){
                    pos = 1;
                }

                selTypeId = examTypeEntitieList.get(pos).getExamtypeid();
                selTypeName = examTypeEntitieList.get(pos).getExamtypename();

                examTypeListAdapter.setSelString(examTypeEntitieList.get(pos).getExamtypename());

                ExamTypeEntity examTypeEntity = examTypeEntitieList.get(pos);

                if (examTypeEntity != null){

                    //赋值科目
                    List<ExamSectionEntity> examsectionList = examTypeEntity.getExamsection();
                    if (examsectionList != null){
                        examSectionEntityList.addAll(examsectionList);

                        if (examSectionEntityList.size() > 0){
                            // Here the first section is preselected, unlike a type tap, which
                            // prefers the second.
                            selSectionId = examSectionEntityList.get(0).getExamsectionid();
                            selSectionName = examSectionEntityList.get(0).getExamsectionname();
                            examSectionListAdapter.setSelString(examSectionEntityList.get(0).getExamsectionname());
                        }

                        examSectionListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        //考试类型

        examTypeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAllExamListFailed(String errorMsg) {
        // On failure only a toast is shown; the grids keep whatever they held before.
        ToastUtils.ToastShort(mContext, errorMsg);
    }

    private void requestSetUserInfo() {

        if (setUserInfoPresenter == null) {
            setUserInfoPresenter = new SetUserInfoPresenter();
            setUserInfoPresenter.attachView(this);
        }

        Map<String, String> params = new HashMap<>();
        // Only the ids are sent; the names stay in the fields until onSetUserInfoSuccess stores
        // them.
        params.put("examtypeid", selTypeId);
        params.put("examsectionid", selSectionId);
        setUserInfoPresenter.loadSetUserInfo(mContext, params);
    }

    @Override
    public void onSetUserInfoSuccess(SetUserInfoResEntity setUserInfoResEntity) {

        ToastUtils.ToastShort(mContext, UiUtils.getString(R.string.mine_string_set_user_info_success_tip));
        // Copies the selection that was just saved into UserBean, which exitPage and init read.
        UserBean userBean = new UserBean(mContext);
        userBean.setExamtypeid(selTypeId);
        userBean.setExamtypename(selTypeName);
        userBean.setExamsectionid(selSectionId);
        userBean.setExamsectionname(selSectionName);

        //保存考试类型
        AppUtils.saveHeadExamTitle(setUserInfoResEntity.getHeaderexamtitle());



        // Posted so any subscriber to EVENT_EXAM_TYPE_CHANGE can react to the new exam type.
        EventBus.getDefault().post(
                new MessageEvent(AppConstants.EVENT_EXAM_TYPE_CHANGE, ""));

        //返回首页
        if (binding.llClose.getVisibility() == View.VISIBLE) {
            //已设置
            setResult(Activity.RESULT_OK);
        } else {
            //未设置
            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);
        }
        // Runs on both paths, so this page never stays on the back stack after a successful save.
        finish();
    }

    @Override
    public void onSetUserInfoFailed(String errorMsg) {
        ToastUtils.ToastShort(mContext, errorMsg);
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        // Any dialog already showing is dismissed first, so only one loading dialog is visible at
        // a time.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        // Does nothing when no dialog was created.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
