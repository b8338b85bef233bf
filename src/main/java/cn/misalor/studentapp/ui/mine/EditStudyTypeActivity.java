/*
 * Lets the user choose an exam direction and then, as that direction's flags require, a mode, a
 * section, a subject and an area, and saves the choice to the server and to UserBean. Four grid
 * lists show name lists that initAllRc rebuilds from the entity lists, and the sel*Position
 * indices (-1 for none) are the shared state that the click handlers, checkSelect and the id
 * getters all read. At start, two presenters load the exam-type tree and the area tree. The
 * exam-type result restores the saved choice through localDataFill before anything is drawn. The
 * confirm button runs checkSelect and then requestSetUserInfo, and a successful save stores the
 * server's copy locally, posts an EventBus event and closes the screen, which exitPage allows only
 * once AppUtils.haveExamType is true.
 */
package cn.misalor.studentapp.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.ExamTypeListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityEditStudyTypeBinding;
import cn.misalor.studentapp.entity.AreaCityDataEntity;
import cn.misalor.studentapp.entity.AreaDataEntity;
import cn.misalor.studentapp.entity.AreaDistrictDataEntity;
import cn.misalor.studentapp.entity.ExamDirectionEntity;
import cn.misalor.studentapp.entity.ExamModeEntity;
import cn.misalor.studentapp.entity.ExamSectionEntity;
import cn.misalor.studentapp.entity.ExamSubjectEntity;
import cn.misalor.studentapp.entity.GetAllExamTypeResEntity;
import cn.misalor.studentapp.entity.GetAreaDataResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.SetUserInfoResEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.entity.UserInfoEntity;
import cn.misalor.studentapp.presenter.GetAllExamTypePresenter;
import cn.misalor.studentapp.presenter.GetAreaDataPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.SetUserInfoPresenter;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//编辑学段/科目/地区Activity
public class EditStudyTypeActivity extends BaseActivity<ActivityEditStudyTypeBinding> implements MVPContract.IGetAllExamTypeView, MVPContract.IGetAreaDataView, MVPContract.ISetUserInfoView {
    /**
     * The four adapters are given the String lists declared below. The code refreshes them by
     * clearing and refilling those same list objects and then calling notifyDataSetChanged, never
     * by assigning new lists.
     */
    private ExamTypeListAdapter examTypeDirectionListAdapter;
    private ExamTypeListAdapter examTypeModeListAdapter;
    private ExamTypeListAdapter examTypeSectionListAdapter;
    private ExamTypeListAdapter examTypeSubjectListAdapter;

    /**
     * Each presenter is created and attached on its first request. This activity receives the
     * callbacks through the MVPContract view interfaces it implements.
     */
    private GetAllExamTypePresenter getAllExamTypePresenter;
    private GetAreaDataPresenter getAreaDataPresenter;
    private SetUserInfoPresenter setUserInfoPresenter;

    /**
     * Provinces as the server sent them. onGetAreaDataSuccess flattens them into provinceBeanList,
     * cityList and districtList, which share one index per province. The area click opens the
     * picker only when provinceBeanList and this list are the same size.
     */
    private List<AreaDataEntity> areaDataEntityList = new ArrayList<>();

    //省列表
    private ArrayList<String> provinceBeanList = new ArrayList<>();
    //市
    ArrayList<String> cities;
    //市数组列表
    ArrayList<List<String>> cityList = new ArrayList<>();
    //县/区
    ArrayList<String> district;
    //县/区数组列表
    ArrayList<List<String>> districts;
    //县/区集合 前面是省级地点，后面是市 再后面是区的集合
    ArrayList<List<List<String>>> districtList = new ArrayList<>();
    //选中的省
    private String selProvince = "";
    //选中的市
    private String selCity = "";
    //选中的区
    private String selArea = "";

    /**
     * Each exam level keeps three things: an entity list that supplies ids and child lists, a
     * String list of display names built from it by initAllRc, and a selected index where -1 means
     * nothing is chosen. A click on a higher level clears the lower entity lists and resets their
     * indices.
     */
    private List<ExamDirectionEntity> examDirectionEntityList = new ArrayList<>();
    private List<String> examDirectionStringList = new ArrayList<>();
    private int selDirectionPosition = -1;
    private List<ExamModeEntity> examModeEntityList = new ArrayList<>();
    private List<String> examModeStringList = new ArrayList<>();
    private int selModePosition = -1;
    private List<ExamSectionEntity> examSectionEntityList = new ArrayList<>();
    private List<String> examSectionStringList = new ArrayList<>();
    private int selSectionPosition = -1;
    private List<ExamSubjectEntity> examSubjectEntityList = new ArrayList<>();
    private List<String> examSubjectStringList = new ArrayList<>();
    private int selSubjectPosition = -1;

    /**
     * These are the ids sent to the server. checkSelect empties all four and then fills only the
     * levels the chosen direction requires, so a level the direction skips is sent as an empty
     * string.
     */
    private String examdirectionid = "";//考试方向id
    private String exammodeid = "";//报考类型id
    private String examsectionid = "";//报考学段id
    private String examsubjectid = "";//报考科目id

    /**
     * llClose is hidden while no exam type is saved, so the user cannot leave before saving.
     * INVISIBLE keeps the button's layout space.
     */
    @Override
    public void init() {
        // Listeners are set before any data arrives. The area and confirm handlers check their own
        // data first, so a tap before the requests finish only shows a toast.
        initListener();
        UserBean userBean = new UserBean(mContext);
        //是否有选过班型
        if (!AppUtils.haveExamType()) {
            binding.llClose.setVisibility(View.INVISIBLE);
        } else {
            binding.llClose.setVisibility(View.VISIBLE);
        }
        // All five rows start hidden. initAllRc later shows each list row only when its String
        // list is non-empty, and the area row is shown only by the click handlers or by
        // localDataFill.
        binding.llExamDirection.setVisibility(View.GONE);
        binding.llExamSubject.setVisibility(View.GONE);
        binding.llExamSection.setVisibility(View.GONE);
        binding.llExamMode.setVisibility(View.GONE);
        binding.llExamArea.setVisibility(View.GONE);

        //考试方向
        binding.rcExamDirection.setLayoutManager(new GridLayoutManager(mContext, 2));
        examTypeDirectionListAdapter = new ExamTypeListAdapter(examDirectionStringList);
        binding.rcExamDirection.setAdapter(examTypeDirectionListAdapter);
        // Picking a direction rebuilds everything below it. The mode, section and subject lists
        // are cleared and their indices set to -1, so an id left over from an earlier direction
        // cannot reach checkSelect.
        examTypeDirectionListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                if (examDirectionEntityList.size() > 0 && i < examDirectionEntityList.size() && i >= 0) {
                    selDirectionPosition = i;
                    examTypeDirectionListAdapter.setSelPosition(i);
                    // This redraws the highlight at once. initAllRc at the end of the handler
                    // applies selDirectionPosition and notifies the adapter again after the lists
                    // are rebuilt.
                    examTypeDirectionListAdapter.notifyDataSetChanged();

                    //清空报考类型
                    examModeEntityList.clear();
                    selModePosition = -1;
                    examSectionEntityList.clear();
                    selSectionPosition = -1;
                    examSubjectEntityList.clear();
                    selSubjectPosition = -1;
                    // The area row is hidden first. It comes back here only for a direction
                    // without a mode step; a direction with a mode step can show it later from the
                    // mode, section or subject click.
                    binding.llExamArea.setVisibility(View.GONE);

                    //选中报考方向
                    ExamDirectionEntity examDirectionEntity = examDirectionEntityList.get(i);
                    // A null entity leaves all lower lists empty, so initAllRc hides the mode,
                    // section and subject rows.
                    if (examDirectionEntity != null) {
                        int selectExamMode = examDirectionEntity.getSelectexammode();
                        List<ExamModeEntity> examModeEntityList_select = examDirectionEntity.getExammode();
                        // Modes load only when selectexammode is 1. Sections and subjects are
                        // filled only from a mode click or from the restore in localDataFill, so
                        // a direction without modes offers the direction row, and the area row
                        // when it asks for an area.
                        if (selectExamMode == 1) {
                            if (examModeEntityList_select != null) {
                                examModeEntityList.addAll(examModeEntityList_select);
                            }
                        } else if (getIsSelectArea()) {
                            binding.llExamArea.setVisibility(View.VISIBLE);
                        }
                    }

                    // initAllRc turns the changed entity lists into names and hides every row
                    // whose list is now empty.
                    initAllRc();
                }
            }
        });
        //考试类型
        binding.rcExamMode.setLayoutManager(new GridLayoutManager(mContext, 2));
        examTypeModeListAdapter = new ExamTypeListAdapter(examModeStringList);
        binding.rcExamMode.setAdapter(examTypeModeListAdapter);
        // Picking a mode keeps the direction and clears sections and subjects. Example: for a
        // direction with selecexamsection 1 and selectexamsubject 0, the mode's sections are added
        // and the subject branch fails. Because the section list is then non-empty, the area row
        // stays hidden until a section is picked.
        examTypeModeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                if (examModeEntityList.size() > 0 && i < examModeEntityList.size() && i >= 0) {
                    selModePosition = i;
                    // This handler does not call notifyDataSetChanged itself. The new highlight is
                    // drawn by initAllRc at the end, which reapplies selModePosition.
                    examTypeModeListAdapter.setSelPosition(i);

                    //清空后面选的
                    examSectionEntityList.clear();
                    selSectionPosition = -1;
                    examSubjectEntityList.clear();
                    selSubjectPosition = -1;
                    binding.llExamArea.setVisibility(View.GONE);

                    ExamModeEntity examModeEntity = examModeEntityList.get(i);
                    if (examModeEntity != null) {
                        List<ExamSectionEntity> examSectionEntityList_select = examModeEntity.getExamsection();
                        List<ExamSubjectEntity> examSubjectEntityList_select = examModeEntity.getExamsubject();
                        // The section and subject lists are each filled when their flag applies,
                        // so a direction that asks for both offers both. The area row shows here
                        // only when neither list was filled.
                        if (getIsSelectSection() && examSectionEntityList_select != null) {
                            examSectionEntityList.addAll(examSectionEntityList_select);
                        }
                        if (getIsSelectSubject() && examSubjectEntityList_select != null) {
                            examSubjectEntityList.addAll(examSubjectEntityList_select);
                        } else if (getIsSelectArea() && examSectionEntityList.isEmpty()) {
                            binding.llExamArea.setVisibility(View.VISIBLE);
                        }
                    }
                    initAllRc();
                }
            }
        });
        //考试学段
        binding.rcExamSection.setLayoutManager(new GridLayoutManager(mContext, 2));
        examTypeSectionListAdapter = new ExamTypeListAdapter(examSectionStringList);
        binding.rcExamSection.setAdapter(examTypeSectionListAdapter);
        // Picking a section never changes the direction or the mode. Subjects are cleared only
        // when the direction has no subject step.
        examTypeSectionListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                if (examSectionEntityList.size() > 0 && i < examSectionEntityList.size() && i >= 0) {
                    selSectionPosition = i;
                    examTypeSectionListAdapter.setSelPosition(i);
                    //清空后面选的
                    // A direction that asks for both keeps its subjects beside the section.
                    if (!getIsSelectSubject()) {
                        examSubjectEntityList.clear();
                        selSubjectPosition = -1;
                    }

                    // Visibility depends only on the direction's area flag. With the flag set, the
                    // row appears as soon as any section is picked, whether or not a subject is
                    // still needed.
                    if (getIsSelectArea()) {
                        binding.llExamArea.setVisibility(View.VISIBLE);
                    } else {
                        binding.llExamArea.setVisibility(View.GONE);
                    }

                    initAllRc();
                }
            }
        });
        //考试科目
        binding.rcExamSubject.setLayoutManager(new GridLayoutManager(mContext, 3));
        examTypeSubjectListAdapter = new ExamTypeListAdapter(examSubjectStringList);
        binding.rcExamSubject.setAdapter(examTypeSubjectListAdapter);
        // Picking a subject follows the same pattern as picking a section, with the two levels
        // swapped.
        examTypeSubjectListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                if (examSubjectEntityList.size() > 0 && i < examSubjectEntityList.size() && i >= 0) {
                    selSubjectPosition = i;
                    examTypeSubjectListAdapter.setSelPosition(i);
                    //清空后面选的
                    // A direction that asks for both keeps its sections beside the subject.
                    if (!getIsSelectSection()) {
                        examSectionEntityList.clear();
                        selSectionPosition = -1;
                    }
                    // Same rule as the section click. With both section and subject steps,
                    // whichever is picked first shows the area row when the direction asks for an
                    // area.
                    if (getIsSelectArea()) {
                        binding.llExamArea.setVisibility(View.VISIBLE);
                    } else {
                        binding.llExamArea.setVisibility(View.GONE);
                    }
                    initAllRc();
                }
            }
        });

        //请求全部考试类型
        requestGetAllExamType();
        //请求全部地区数据
        requestGetAreaData(false);
    }

    //显示所有RV的item
    private void initAllRc() {
        // Rebuilds all four String lists from the entity lists and reapplies each stored index to
        // its adapter, then sets each row's visibility. The visibility test is only whether the
        // String list has items: an empty list hides its row whatever the direction's flags say.
        initDirectionRc();
        initModeRc();
        initSectionRc();
        initSubjectRc();
        if (examDirectionStringList.size() > 0) {
            binding.llExamDirection.setVisibility(View.VISIBLE);
        } else {
            binding.llExamDirection.setVisibility(View.GONE);
        }
        if (examModeStringList.size() > 0) {
            binding.llExamMode.setVisibility(View.VISIBLE);
        } else {
            binding.llExamMode.setVisibility(View.GONE);
        }
        if (examSectionStringList.size() > 0) {
            binding.llExamSection.setVisibility(View.VISIBLE);
        } else {
            binding.llExamSection.setVisibility(View.GONE);
        }
        if (examSubjectStringList.size() > 0) {
            binding.llExamSubject.setVisibility(View.VISIBLE);
        } else {
            binding.llExamSubject.setVisibility(View.GONE);
        }
    }

    /**
     * Names are added in entity order, so a position in the String list is the same position in
     * the entity list. That is why one selected index can be used with both lists.
     */
    private void initDirectionRc() {
        examDirectionStringList.clear();
        for (int i = 0; i < examDirectionEntityList.size(); i++) {
            examDirectionStringList.add(examDirectionEntityList.get(i).getExamdirectionname());
        }
        examTypeDirectionListAdapter.setSelPosition(selDirectionPosition);
        examTypeDirectionListAdapter.notifyDataSetChanged();
    }

    /**
     * Same rebuild for modes. With selModePosition at -1 after a direction change, the adapter
     * gets -1 as its selected position.
     */
    private void initModeRc() {
        examModeStringList.clear();
        for (int i = 0; i < examModeEntityList.size(); i++) {
            examModeStringList.add(examModeEntityList.get(i).getExammodename());
        }
        examTypeModeListAdapter.setSelPosition(selModePosition);
        examTypeModeListAdapter.notifyDataSetChanged();
    }

    /**
     * Same rebuild for sections, driven by examSectionEntityList and selSectionPosition.
     */
    private void initSectionRc() {
        examSectionStringList.clear();
        for (int i = 0; i < examSectionEntityList.size(); i++) {
            examSectionStringList.add(examSectionEntityList.get(i).getExamsectionname());
        }
        examTypeSectionListAdapter.setSelPosition(selSectionPosition);
        examTypeSectionListAdapter.notifyDataSetChanged();
    }

    /**
     * Same rebuild for subjects, which are laid out three per row instead of two.
     */
    private void initSubjectRc() {
        examSubjectStringList.clear();
        for (int i = 0; i < examSubjectEntityList.size(); i++) {
            examSubjectStringList.add(examSubjectEntityList.get(i).getExamsubjectname());
        }
        examTypeSubjectListAdapter.setSelPosition(selSubjectPosition);
        examTypeSubjectListAdapter.notifyDataSetChanged();
    }

    //选中的方向是否需要选择考试类型
    private boolean getIsSelectMode() {
        // Returns true only when a direction is chosen (index in range and not -1), its entity is
        // not null, and its selectexammode equals 1. Any other flag value gives false. The three
        // methods below follow the same checks for their own flags.
        if (examDirectionEntityList.size() > 0 && selDirectionPosition < examDirectionEntityList.size()) {
            if (selDirectionPosition >= 0) {
                ExamDirectionEntity directionEntity = examDirectionEntityList.get(selDirectionPosition);
                if (directionEntity != null && directionEntity.getSelectexammode() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    //选中的方向是否需要选择报考学段
    private boolean getIsSelectSection() {
        // Reads selecexamsection. Besides checkSelect, the subject click uses it to decide whether
        // sections are kept.
        if (examDirectionEntityList.size() > 0 && selDirectionPosition < examDirectionEntityList.size()) {
            if (selDirectionPosition >= 0) {
                ExamDirectionEntity directionEntity = examDirectionEntityList.get(selDirectionPosition);
                if (directionEntity != null && directionEntity.getSelecexamsection() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    //选中的方向是否需要选择报考科目
    private boolean getIsSelectSubject() {
        // Reads selectexamsubject. The mode click uses it to fill subjects, and the section click
        // uses it to decide whether subjects are kept.
        if (examDirectionEntityList.size() > 0 && selDirectionPosition < examDirectionEntityList.size()) {
            if (selDirectionPosition >= 0) {
                ExamDirectionEntity directionEntity = examDirectionEntityList.get(selDirectionPosition);
                if (directionEntity != null && directionEntity.getSelectexamsubject() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    //选中的方向是否需要选择报考地区
    private boolean getIsSelectArea() {
        // Reads selectexamarea. It decides whether the area row is shown and whether checkSelect
        // requires an area.
        if (examDirectionEntityList.size() > 0 && selDirectionPosition < examDirectionEntityList.size()) {
            if (selDirectionPosition >= 0) {
                ExamDirectionEntity directionEntity = examDirectionEntityList.get(selDirectionPosition);
                if (directionEntity != null && directionEntity.getSelectexamarea() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Wires the close button, the area picker and the confirm button. Each handler reads the
     * activity's selection fields at the time it is tapped.
     */
    private void initListener() {
        binding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
        // The picker needs provinces, cities and districts built at the same index. It opens only
        // when the province names match areaDataEntityList in count; otherwise it shows a toast.
        binding.llSelectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (areaDataEntityList.size() > 0 && provinceBeanList.size() > 0 && provinceBeanList.size() == areaDataEntityList.size()) {
                    //选项1位置
                    int option1select = 0;
                    //选项2位置
                    int option2select = 0;
                    //选项3位置
                    int option3select = 0;
                    //遍历当前已选省
                    for (int p = 0; p < provinceBeanList.size(); p++) {
                        // All provinces are scanned, and the last one whose name equals
                        // selProvince sets the start index.
                        if (provinceBeanList.get(p).equals(selProvince)) {
                            option1select = p;
                        }
                    }
                    //遍历当前已选市
                    for (int i = 0; i < cityList.size(); i++) {
                        if (cityList.get(i).contains(selCity)) {
                            List<String> cityList_tmp = cityList.get(i);
                            for (int c = 0; c < cityList_tmp.size(); c++) {
                                if (cityList_tmp.get(c).equals(selCity)) {
                                    option2select = c;
                                }
                            }
                        }
                    }
                    //遍历当前已选区
                    for (int i = 0; i < districtList.size(); i++) {
                        List<List<String>> districtList_tmp = districtList.get(i);
                        for (int j = 0; j < districtList_tmp.size(); j++) {
                            if (districtList_tmp.get(j).contains(selArea)) {
                                List<String> districtList_tmp1 = districtList_tmp.get(j);
                                for (int d = 0; d < districtList_tmp1.size(); d++) {
                                    if (districtList_tmp1.get(d).equals(selArea)) {
                                        option3select = d;
                                    }
                                }
                            }
                        }
                    }

                    // The callback gets one index per wheel. cityList is indexed by province, and
                    // districtList by province and then city, so each lookup follows the same
                    // path. For a province that has only placeholder entries, the city and
                    // district names are empty strings, so the label shows just the province.
                    OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String tx = provinceBeanList.get(options1) + cityList.get(options1).get(option2) + districtList.get(options1).get(option2).get(options3);
                            binding.tvSelectArea.setText(tx);

                            selProvince = provinceBeanList.get(options1);
                            selCity = cityList.get(options1).get(option2);
                            selArea = districtList.get(options1).get(option2).get(options3);
                        }
                    })
                            .setTitleBgColor(UiUtils.getColor(R.color.white))
                            .setSubmitColor(UiUtils.getColor(R.color.purple_primary))
                            .setCancelColor(UiUtils.getColor(R.color.text_color_AAA))
                            .setLineSpacingMultiplier(2.5f)
                            .setItemVisibleCount(4)
                            .build();
                    // The three nested lists must agree in shape. That is why onGetAreaDataSuccess
                    // adds one empty city with one empty district for a province that has none.
                    pickerView.setPicker(provinceBeanList, cityList, districtList);//三级选择器
                    // Puts the wheels on the previously chosen area, or on the first entries when
                    // nothing matched.
                    pickerView.setSelectOptions(option1select, option2select, option3select);
                    pickerView.show();
                } else {
                    ToastUtils.showCenterToast("地区数据准备中，请重试", false);
                }
            }
        });
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtils.isClick throttles repeated taps, and a rejected tap only shows a
                // toast. checkSelect also fills the id fields that requestSetUserInfo sends, so it
                // must run first.
                if (ClickUtils.isClick()) {
                    if (checkSelect()) {
                        LogUtils.e("tvSure", "tvSure-exammodeid=" + exammodeid + ",examsectionid=" + examsectionid + ",examsubjectid=" + examsubjectid);
                        requestSetUserInfo();
                    }
                } else {
                    ToastUtils.showCenterToast("操作过于频繁，请稍后", false);
                }
            }
        });
    }

    //检查是否全部选了
    private boolean checkSelect() {
        // The ids are cleared first so that nothing from an earlier attempt is reused. Levels are
        // then checked from top to bottom, and the first missing one stops the check with a toast
        // naming it. Each lower level is checked only when the chosen direction's flag for it is
        // 1.
        examdirectionid = "";
        exammodeid = "";
        examsectionid = "";
        examsubjectid = "";
        //获取考试方向
        getSelectDirectionParam();
        if (StringUtils.isEmpty(examdirectionid)) {
            ToastUtils.showCenterToast("请选择报考方向", false);
            return false;
        }
        //获取考试类型
        if (getIsSelectMode()) {
            getSelectModeParam();
            if (StringUtils.isEmpty(exammodeid)) {
                ToastUtils.showCenterToast("请选择报考类型", false);
                return false;
            }
        }
        //获取报考学段
        if (getIsSelectSection()) {
            getSelectSectionParam();
            if (StringUtils.isEmpty(examsectionid)) {
                ToastUtils.showCenterToast("请选择报考学段", false);
                return false;
            }
        }
        //获取考试科目
        if (getIsSelectSubject()) {
            getSelectSubjectParam();
            if (StringUtils.isEmpty(examsubjectid)) {
                ToastUtils.showCenterToast("请选择报考学科", false);
                return false;
            }
        }
        //获取考试地区
        if (getIsSelectArea()) {
            // The area passes when any one of the three names is non-empty. For example, a
            // province with only placeholder entries leaves selCity and selArea empty but still
            // passes on selProvince.
            if (StringUtils.isEmpty(selProvince) && StringUtils.isEmpty(selCity) && StringUtils.isEmpty(selArea)) {
                ToastUtils.showCenterToast("请选择报考地区", false);
                return false;
            }
        }
        return true;
    }

    //获取选中考试的方向
    private void getSelectDirectionParam() {
        // The id is filled only for an in-range selection. Otherwise it stays empty, and
        // checkSelect reports that no direction is chosen.
        if (selDirectionPosition >= 0 && examDirectionEntityList.size() > 0 && selDirectionPosition < examDirectionEntityList.size()) {
            examdirectionid = examDirectionEntityList.get(selDirectionPosition).getExamdirectionid();
        }
    }

    //获取选中考试的模式
    private void getSelectModeParam() {
        // The mode, section and subject ids are read the same way. An index reset to -1 by a
        // higher-level click leaves the id empty.
        if (selModePosition >= 0 && examModeEntityList.size() > 0 && selModePosition < examModeEntityList.size()) {
            exammodeid = examModeEntityList.get(selModePosition).getExammodeid();
        }
    }

    //获取选中考试的学段
    private void getSelectSectionParam() {
        if (selSectionPosition >= 0 && examSectionEntityList.size() > 0 && selSectionPosition < examSectionEntityList.size()) {
            examsectionid = examSectionEntityList.get(selSectionPosition).getExamsectionid();
        }
    }

    //获取选中考试的科目
    private void getSelectSubjectParam() {
        if (selSubjectPosition >= 0 && examSubjectEntityList.size() > 0 && selSubjectPosition < examSubjectEntityList.size()) {
            examsubjectid = examSubjectEntityList.get(selSubjectPosition).getExamsubjectid();
        }
    }

    //退出页面
    @Override
    public void onBackPressed() {
        // Back goes through the same check as the close button, so it cannot close the screen
        // before an exam type is saved.
        exitPage();
    }

    //退出页面
    private void exitPage() {
        // AppUtils.haveExamType decides whether the screen may close. Without a saved exam type,
        // the activity stays open and a short toast is shown.
        if (!AppUtils.haveExamType()) {
            ToastUtils.ToastShort(mContext, "请完善信息");
        } else {
            finish();
        }
    }

    /**
     * Requests all exam directions with an empty parameter map and the loading dialog on. The
     * result arrives in onGetAllExamTypeSuccess or onGetAllExamTypeFailed.
     */
    private void requestGetAllExamType() {
        if (getAllExamTypePresenter == null) {
            getAllExamTypePresenter = new GetAllExamTypePresenter();
            getAllExamTypePresenter.attachView(this);
        }
        HashMap<String, String> params = new HashMap<>();
        getAllExamTypePresenter.loadGetAllExamType(mContext, params, true);
    }

    @Override
    public void onGetAllExamTypeSuccess(GetAllExamTypeResEntity data) {
        // Replaces the direction list and hides the area row. localDataFill must run before
        // initAllRc so that the restored entity lists and indices are what gets drawn.
        examDirectionEntityList.clear();
        if (data != null) {
            List<ExamDirectionEntity> allExamTypeList = data.getAllexamtypes();
            examDirectionEntityList.addAll(allExamTypeList);
        }
        binding.llExamArea.setVisibility(View.GONE);
        //填充本地数据
        localDataFill();
        initAllRc();
    }

    //填充本地数据
    private void localDataFill() {
        // Restores the choice stored in UserBean by matching ids, one level at a time. The
        // direction index is the last one whose id equals the saved id. If none matches,
        // selDirectionPosition keeps its earlier value (-1 on the first load), and nothing below
        // it is restored.
        if (examDirectionEntityList.size() > 0) {
            UserBean userBean = new UserBean(mContext);
            if (!StringUtils.isEmpty(userBean.getExamdirectionid())) {
                //考试方向
                for (int i = 0; i < examDirectionEntityList.size(); i++) {
                    if (examDirectionEntityList.get(i).getExamdirectionid().equals(userBean.getExamdirectionid())) {
                        selDirectionPosition = i;
                    }
                }
                if (selDirectionPosition >= 0 && selDirectionPosition < examDirectionEntityList.size()) {
                    int selectType = examDirectionEntityList.get(selDirectionPosition).getSelectexammode();
                    int selectSection = examDirectionEntityList.get(selDirectionPosition).getSelecexamsection();
                    int selectSubject = examDirectionEntityList.get(selDirectionPosition).getSelectexamsubject();
                    int selectArea = examDirectionEntityList.get(selDirectionPosition).getSelectexamarea();
                    //报考类型
                    List<ExamModeEntity> examType_select = examDirectionEntityList.get(selDirectionPosition).getExammode();
                    // Modes are restored only when the direction's selectexammode is 1, the same
                    // rule the direction click uses.
                    if (examType_select != null && selectType == 1) {
                        for (int i = 0; i < examType_select.size(); i++) {
                            if (examType_select.get(i).getExammodeid().equals(userBean.getExammodeid())) {
                                selModePosition = i;
                            }
                        }
                        examModeEntityList.addAll(examType_select);
                    }
                    // Sections, subjects and the area are restored only when a saved mode was
                    // found. A direction without a mode step therefore restores none of them, and
                    // the user picks them again.
                    if (selModePosition >= 0 && examModeEntityList.size() > 0 && selModePosition < examModeEntityList.size()) {
                        //报考学段
                        List<ExamSectionEntity> examSection_select = examModeEntityList.get(selModePosition).getExamsection();
                        //考试科目
                        List<ExamSubjectEntity> examSubject_select = examModeEntityList.get(selModePosition).getExamsubject();
                        // As in the mode click, both section and subject lists are filled here
                        // when both flags are 1.
                        if (examSection_select != null && selectSection == 1) {
                            for (int i = 0; i < examSection_select.size(); i++) {
                                if (examSection_select.get(i).getExamsectionid().equals(userBean.getExamsectionid())) {
                                    selSectionPosition = i;
                                }
                            }
                            examSectionEntityList.addAll(examSection_select);
                        }
                        if (examSubject_select != null && selectSubject == 1) {
                            for (int i = 0; i < examSubject_select.size(); i++) {
                                if (examSubject_select.get(i).getExamsubjectid().equals(userBean.getExamsubjectid())) {
                                    selSubjectPosition = i;
                                }
                            }
                            examSubjectEntityList.addAll(examSubject_select);
                        }
                        LogUtils.e("selectArea", "--selectArea--" + selectArea);
                        //选择地区
                        if (selectArea == 1) {
                            binding.llExamArea.setVisibility(View.VISIBLE);
                            selProvince = userBean.getExamprovince();
                            selCity = userBean.getExamcity();
                            selArea = userBean.getExamarea();
                            binding.tvSelectArea.setText(selProvince + selCity + selArea);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onGetAllExamTypeFailed(String msg) {
        // A failed load shows a dialog that cannot be cancelled and whose only button closes the
        // activity, because no direction can be chosen without the list.
        DialogBuilder dialogBuilder = new DialogBuilder(mContext);
        dialogBuilder.title("提示")
                .message(msg)
                .setCancelable(false)
                .rightText("退出")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build().show();
    }

    /**
     * Loads the province, city and district tree. init calls this without a loading dialog, so it
     * runs alongside the exam-type request.
     */
    private void requestGetAreaData(boolean showLoadingDialog) {
        if (getAreaDataPresenter == null) {
            getAreaDataPresenter = new GetAreaDataPresenter();
            getAreaDataPresenter.attachView(this);
        }
        HashMap<String, String> params = new HashMap<>();
        getAreaDataPresenter.loadGetAreaData(mContext, params, showLoadingDialog);
    }

    /**
     * Flattens the tree into three lists that share the province index p: provinceBeanList[p] is
     * the province name, cityList[p] holds its city names, and districtList[p][c] holds the
     * district names of city c. Example: a province with two cities, the second without districts,
     * gives cityList[p] = [c0, c1] and districtList[p] = [[its districts], [""]].
     */
    @Override
    public void onGetAreaDataSuccess(GetAreaDataResEntity data) {
        if (data != null) {
            List<AreaDataEntity> areadata = data.getAreadata();
            if (areadata != null) {
                areaDataEntityList.clear();
                areaDataEntityList.addAll(areadata);
            }
            try {
                for (int i = 0; i < areaDataEntityList.size(); i++) {
                    AreaDataEntity areaDataEntity = areaDataEntityList.get(i);
                    String name = areaDataEntity.getName();//省
                    provinceBeanList.add(name);
                    List<AreaCityDataEntity> subarealist = areaDataEntity.getSubarealist();
                    if (subarealist != null && subarealist.size() > 0) {
                        // New city and district lists are made for each province, so every entry
                        // of cityList and districtList is a separate object.
                        cities = new ArrayList<>();
                        districts = new ArrayList<>();
                        for (int j = 0; j < subarealist.size(); j++) {
                            AreaCityDataEntity areaCityDataEntity = subarealist.get(j);
                            String citiesName = areaCityDataEntity.getName();//市
                            cities.add(citiesName);
                            district = new ArrayList<>();
                            List<AreaDistrictDataEntity> subarealist1 = areaCityDataEntity.getSubarealist();
                            if (subarealist1 != null) {
                                for (int k = 0; k < subarealist1.size(); k++) {
                                    String name1 = subarealist1.get(k).getName();//区
                                    district.add(name1);
                                }
                                districts.add(district);
                            } else {
                                district.add("");//避免没有区级地址报错
                                districts.add(district);
                            }
                        }
                        districtList.add(districts);
                        cityList.add(cities);
                    } else {
                        //防止地址选择器没有二级导致后面的报错出现
                        cities = new ArrayList<>();
                        districts = new ArrayList<>();
                        // This loop runs once. It adds a single empty city holding a single empty
                        // district, so the city and district wheels each have index 0 for this
                        // province.
                        for (int j = 0; j < 1; j++) {
                            cities.add("");
                            district = new ArrayList<>();
                            district.add("");
                            districts.add(district);
                        }
                        districtList.add(districts);
                        cityList.add(cities);
                    }
                }
            } catch (Exception e) {
                // An exception while building is printed and ends the loop. The lists keep what
                // was added before it.
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing is done on failure. While areaDataEntityList stays empty, the area row answers taps
     * with its toast.
     */
    @Override
    public void onGetAreaDataFailed(String msg) {
    }

    /**
     * All seven fields are sent every time. Levels the direction does not use are sent as empty
     * strings, and the area names carry whatever selProvince, selCity and selArea hold, even for a
     * direction without an area step.
     */
    private void requestSetUserInfo() {
        if (setUserInfoPresenter == null) {
            setUserInfoPresenter = new SetUserInfoPresenter();
            setUserInfoPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("examdirectionid", examdirectionid);
        params.put("exammodeid", exammodeid);
        params.put("examsectionid", examsectionid);
        params.put("examsubjectid", examsubjectid);
        params.put("examprovince", selProvince);
        params.put("examcity", selCity);
        params.put("examarea", selArea);
        setUserInfoPresenter.loadSetUserInfo(mContext, params);
    }

    @Override
    public void onSetUserInfoSuccess(SetUserInfoResEntity data) {
        // The profile the server returns is copied into UserBean, so the next restore uses the
        // server's values rather than what was sent.
        ToastUtils.ToastShort(mContext, UiUtils.getString(R.string.mine_string_set_user_info_success_tip));
        UserInfoEntity userInfoEntity = data.getUserinfo();
        if (userInfoEntity != null) {
            //保存学生信息至本地
            UserBean userBean = new UserBean(mContext);
            userBean.setExamdirectionid(userInfoEntity.getExamdirectionid());
            userBean.setExammodeid(userInfoEntity.getExammodeid());
            userBean.setExamsectionid(userInfoEntity.getExamsectionid());
            userBean.setExamsubjectid(userInfoEntity.getExamsubjectid());
            userBean.setExamprovince(userInfoEntity.getExamprovince());
            userBean.setExamcity(userInfoEntity.getExamcity());
            userBean.setExamarea(userInfoEntity.getExamarea());
        }
        // The header title is saved and EVENT_EXAM_TYPE_CHANGE is posted on the default EventBus
        // before the screen closes, so subscribers elsewhere can refresh.
        AppUtils.saveHeadExamTitle(data.getHeaderexamtitle());
        //发送事件通知刷新
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_EXAM_TYPE_CHANGE, ""));

        // The caller gets RESULT_OK: on the first setup the login screen or the splash below then
        // opens MainActivity and closes.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void onSetUserInfoFailed(String msg) {
        // A failed save keeps the screen open with every selection intact, so the user can press
        // confirm again.
        ToastUtils.ToastShort(mContext, msg);
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancelAble) {
        // An existing loadingDialog is dismissed first, and then a new one is displayed with the
        // given message and cancel flag, so a second request does not place a dialog on top of the
        // first.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, cancelAble);
    }

    @Override
    public void hideLoadingDialog() {
        // Dismisses the loading dialog only when one exists, so a call with no dialog showing does
        // nothing.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

}
