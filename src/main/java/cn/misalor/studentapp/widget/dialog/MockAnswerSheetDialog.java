/*
 * Builds an answer sheet for a mock exam. The questions passed in are copied and grouped by
 * question type id, in the order each type first appears, and each type becomes one list row in a
 * bottom sheet two thirds of the display high. Tapping a question number or the commit button
 * reports to the listener given to setOnMockAnswerSheetListener and then dismisses the sheet.
 * Grouping uses streams on Android N and later and the hand-written groupList on older versions;
 * both produce a LinkedHashMap keyed by type id.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.MockQuestionTypeListAdapter;
import cn.misalor.studentapp.entity.MockQuestionEntity;
import cn.misalor.studentapp.entity.MockQuestionTypeEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 模考考试 答题卡
 *
 */
public class MockAnswerSheetDialog extends Dialog {
    private Context mContext;
    private OnMockAnswerSheetListener onMockAnswerSheetListener;
    /**
     * Holds a copy of the references passed to the constructor, so later changes to the caller's
     * list do not change the sheet, although the entities themselves are shared.
     */
    public List<MockQuestionEntity> mMockQuestionEntityList = new ArrayList();

    /**
     * Holds one entry per distinct type id; it is filled once in the constructor and handed to the
     * adapter.
     */
    List<MockQuestionTypeEntity> mockQuestionTypeEntityList = new ArrayList<>();

    private View convertView;
    private RecyclerView rc_mock_question_type;
    private TextView tv_commit;
    private LinearLayout ll_close;
    private MockQuestionTypeListAdapter mockQuestionTypeListAdapter;

    public MockAnswerSheetDialog(Context context, List<MockQuestionEntity> mockQuestionEntityList) {
        this(context, R.style.quick_option_dialog, mockQuestionEntityList);
    }

    public MockAnswerSheetDialog(Context context, int themeResId, List<MockQuestionEntity> mockQuestionEntityList) {
        super(context, themeResId);
        this.mContext = context;

        convertView = getLayoutInflater().inflate(R.layout.dialog_mock_answer_sheet, null);
        rc_mock_question_type = (RecyclerView) convertView.findViewById(R.id.rc_mock_question_type);
        tv_commit = (TextView) convertView.findViewById(R.id.tv_commit);
        ll_close = (LinearLayout) convertView.findViewById(R.id.ll_close);

        // A null list makes addAll throw, so callers must pass a list. An empty list is allowed
        // and produces no rows.
        mMockQuestionEntityList.clear();
        mMockQuestionEntityList.addAll(mockQuestionEntityList);

        // 分组
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // The LinkedHashMap supplier keeps types in first-appearance order, so type ids 1, 2,
            // 1 give {1=[q0, q2], 2=[q1]}. groupingBy throws NullPointerException if any type id
            // is null.
            Map<String, List<MockQuestionEntity>> map = mMockQuestionEntityList.stream().collect(Collectors.groupingBy(MockQuestionEntity::getQuestiontypeid, LinkedHashMap::new, Collectors.toList()));
            for (Map.Entry<String, List<MockQuestionEntity>> entry : map.entrySet()) {
                MockQuestionTypeEntity mockQuestionTypeEntity = new MockQuestionTypeEntity();
                mockQuestionTypeEntity.setQuestiontypeid(entry.getKey());
                mockQuestionTypeEntity.setQuestionEntityList(entry.getValue());

                mockQuestionTypeEntityList.add(mockQuestionTypeEntity);
            }
        } else {
            // Streams need API 24, so older devices group through groupList, which produces the
            // same order.
            Map<String, List<MockQuestionEntity>> map = groupList(mMockQuestionEntityList);
            for (Map.Entry<String, List<MockQuestionEntity>> entry : map.entrySet()) {
                MockQuestionTypeEntity mockQuestionTypeEntity = new MockQuestionTypeEntity();
                mockQuestionTypeEntity.setQuestiontypeid(entry.getKey());
                mockQuestionTypeEntity.setQuestionEntityList(entry.getValue());

                mockQuestionTypeEntityList.add(mockQuestionTypeEntity);
            }
        }


        rc_mock_question_type.setLayoutManager(new LinearLayoutManager(mContext));

        mockQuestionTypeListAdapter = new MockQuestionTypeListAdapter(mockQuestionTypeEntityList);
        rc_mock_question_type.setAdapter(mockQuestionTypeListAdapter);

        mockQuestionTypeListAdapter.setOnChildListener(new MockQuestionTypeListAdapter.OnChildListener() {
            @Override
            public void onPositionNumber(MockQuestionEntity mockQuestionEntity) {
                // With no listener set, tapping a number neither reports anything nor closes the
                // sheet.
                if (onMockAnswerSheetListener != null) {
                    onMockAnswerSheetListener.onClickNumber(mockQuestionEntity);
                    dismiss();
                }
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commit also dismisses the sheet only when a listener is set.
                if (onMockAnswerSheetListener != null) {
                    onMockAnswerSheetListener.onCommit();
                    dismiss();
                }
            }
        });

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    /**
     * 分组
     * @param list
     * @return
     */
    public Map<String, List<MockQuestionEntity>> groupList(List<MockQuestionEntity> list) {
        // Walks the list once, creating a bucket the first time a type id is seen and appending to
        // that bucket afterwards. A null type id is accepted and collected under a null key. For
        // types 3, 1, 3 the result is {3=[first, third], 1=[second]}.
        Map<String, List<MockQuestionEntity>> map = new LinkedHashMap<String, List<MockQuestionEntity>>();
        for (MockQuestionEntity mockQuestionEntity : list) {
            List<MockQuestionEntity> mockQuestionEntityList = map.get(mockQuestionEntity.getQuestiontypeid());
            if (mockQuestionEntityList == null) {
                mockQuestionEntityList = new ArrayList<>();
                mockQuestionEntityList.add(mockQuestionEntity);
                map.put(mockQuestionEntity.getQuestiontypeid(), mockQuestionEntityList);
            } else {
                mockQuestionEntityList.add(mockQuestionEntity);
            }
        }
        return map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Bottom gravity together with the dialogStyle window animations makes the dialog slide in
        // as a bottom sheet.
        getWindow().setGravity(Gravity.BOTTOM);

        getWindow().setWindowAnimations(R.style.dialogStyle);

        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth();
        // The integer division happens before the multiplication, so a 1920-pixel display gives
        // 640 * 2 = 1280 and a 1000-pixel one gives 333 * 2 = 666.
        lp.height = (d.getHeight() / 3) * 2;
        this.getWindow().setAttributes(lp);
    }

    public void setOnMockAnswerSheetListener(OnMockAnswerSheetListener onMockAnswerSheetListener) {
        this.onMockAnswerSheetListener = onMockAnswerSheetListener;
    }

    /**
     * onClickNumber receives the entity of the tapped question, and the sheet closes right after
     * either callback.
     */
    public interface OnMockAnswerSheetListener {
        void onCommit();

        void onClickNumber(MockQuestionEntity mockQuestionEntity);
    }
}
