/*
 * Shows the tasks of one exam type, filtered by answer status, and opens a task's homework detail
 * when tapped. init reads the name and examtypeid extras, wires the back and filter buttons, and
 * loads status 0. getTask posts examtypeid and status with the SSO token header; its callback
 * parses TaskListBean and either shows the no-data view or builds a fresh TaskdetailsAdapter. The
 * filter popup builds its entries from a fixed JSON string; mList and the ids index hold which
 * entry is highlighted. Picking an entry calls getTask with that entry's id as the status and
 * dismisses the popup.
 */
package cn.misalor.studentapp.ui.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.bean.PopBean;
import cn.misalor.studentapp.bean.TaskListBean;
import cn.misalor.studentapp.databinding.ActivityTaskDetailsBinding;
import cn.misalor.studentapp.net.MyCallback;
import cn.misalor.studentapp.ui.course.HomeworkDetailActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class TaskDetailsActivity extends BaseActivity<ActivityTaskDetailsBinding> {

    /**
     * Taken from the intent once in init and sent unchanged with every getTask request.
     */
    private String mExamtypeid;
    /**
     * Index into mList of the highlighted filter entry; it starts at 0 and survives between popup
     * openings.
     */
    private int ids = 0;
    /**
     * Rebuilt from the fixed JSON each time the popup opens, so only ids carries the selection
     * over.
     */
    private List<PopBean.DataBean.ListBean> mList;
    @Override
    public void init() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        mExamtypeid = intent.getStringExtra("examtypeid");
        Log.d("TaskDetailES",mExamtypeid);
        binding.tvTitleContent.setVisibility(View.VISIBLE);
        binding.tvTitleContent.setText("" + name);
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.linearRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopupWindow();
            }
        });

        // Status 0 matches the id of the first filter entry, which is the one highlighted by
        // default.
        getTask(0);

    }

    private void getTask(int status){
        OkHttpUtils.post().url("https://stuapi.example/courseinfo/getCourseTaskList")
                .addHeader("ssotoken",AppUtils.getSSOToken())
                .addParams("examtypeid",""+mExamtypeid)
                .addParams("status",""+status)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("我的作业列表s", s);
                        TaskListBean bean = JSON.parseObject(s, TaskListBean.class);
                        // A null or empty task list hides the list and shows the no-data view.
                        if (bean.getData().getTasklist() ==null || bean.getData().getTasklist().size() ==0){
                            binding.recycleTaskdetails.setVisibility(View.GONE);
                            binding.courseNoData.setVisibility(View.VISIBLE);
                        }else {
                            binding.recycleTaskdetails.setVisibility(View.VISIBLE);
                            binding.courseNoData.setVisibility(View.GONE);
                            // A new layout manager and adapter replace the old ones on each load,
                            // so switching the filter rebuilds the whole list.
                            binding.recycleTaskdetails.setLayoutManager(new LinearLayoutManager(mContext));
                            TaskdetailsAdapter taskdetailsAdapter = new TaskdetailsAdapter(R.layout.item_mine_task_details_list, bean.getData().getTasklist());
                            binding.recycleTaskdetails.setAdapter(taskdetailsAdapter);
                            taskdetailsAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    // The listener reads from the bean of this load, so positions
                                    // refer to the list currently shown; every extra passes
                                    // through "" + value, turning a null field into the text
                                    // "null".
                                    Intent intent = new Intent(mContext, HomeworkDetailActivity.class);
                                    intent.putExtra("titles",""+bean.getData().getTasklist().get(position).getTitle());
                                    intent.putExtra("filenames",""+bean.getData().getTasklist().get(position).getFilename());
                                    intent.putExtra("enclosuresrcs",""+bean.getData().getTasklist().get(position).getEnclosuresrc());
                                    intent.putExtra("ctid",""+bean.getData().getTasklist().get(position).getCtid());
                                    intent.putExtra("sesectionid",""+bean.getData().getTasklist().get(position).getSesectionid());
                                    intent.putExtra("Homework","2");
                                    startActivity(intent);

                                }
                            });

                        }
                    }
                });

    }

    /**
     * Sets each row's status icon, colour bar and action label from ismake, then fills in the
     * title and time.
     */
    class TaskdetailsAdapter extends BaseQuickAdapter<TaskListBean.DataBean.TasklistBean, BaseViewHolder> {

        public TaskdetailsAdapter(int layoutResId, @Nullable List<TaskListBean.DataBean.TasklistBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TaskListBean.DataBean.TasklistBean item) {
            ImageView iv_zhuantai = helper.getView(R.id.ic_zhuantai);
            View view_zhuantai = helper.getView(R.id.view_zhuantai);
            TextView tv_dati = helper.getView(R.id.tv_dati);
            // Values 0, 1 and 2 each pick an icon, background and label; any other value leaves
            // these three views untouched.
            if (item.getIsmake() == 0){
                iv_zhuantai.setImageResource(R.mipmap.ic_task_weidati);
                view_zhuantai.setBackgroundResource(R.drawable.mine_task_weidati);
                tv_dati.setText("开始答题");
            }else if (item.getIsmake() == 1){
                iv_zhuantai.setImageResource(R.mipmap.ic_task_yitijiao);
                view_zhuantai.setBackgroundResource(R.drawable.mine_task_yitijiao);
                tv_dati.setText("查看详情");
            }else if (item.getIsmake() == 2){
                iv_zhuantai.setImageResource(R.mipmap.ic_task_yipigai);
                view_zhuantai.setBackgroundResource(R.drawable.mine_task_yipigai);
                tv_dati.setText("查看成绩");
            }
            TextView title = helper.getView(R.id.tv_title);
            title.setText(item.getTitle()+"");

            TextView time = helper.getView(R.id.tv_time);
            time.setText(""+item.getAddtime());
        }
    }

    /**
     * Builds and shows the status filter popup anchored under the right title button, then fills
     * its list.
     */
    private void getPopupWindow(){
        //1.得到contentview
        View contentView = View.inflate(mContext, R.layout.ppwindow,null);
        //2.new一个PopupWindow
        PopupWindow popupWindow = new PopupWindow();

        RecyclerView recycle_pop = contentView.findViewById(R.id.recycle_pop);
        //3.设置PopupWindow的contentView
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        //设置背景
        ColorDrawable colorDrawable = new ColorDrawable(0x0000);
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        //4.设置PopupWindow显示的位置
        popupWindow.showAsDropDown(binding.linearRight, 15, 15);

        // Four entries with ids 0 to 3, each at its own list position, and ids 0 on all, so the
        // position tapped equals the status sent.
        String Json = "{\n" +
                "\t\"code\": 0,\n" +
                "\t\"message\": \"SUCCESS\",\n" +
                "\t\"data\": {\n" +
                "\t\t\"list\": [{\n" +
                "\t\t\t\"id\": 0,\n" +
                "\t\t  \"ids\": 0,\n" +
                "\t\t\t\"title\": \"全部\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"id\": 1,\n" +
                "\t\t  \"ids\": 0,\n" +
                "\t\t\t\"title\": \"未答题\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"id\": 2,\n" +
                "\t\t  \"ids\": 0,\n" +
                "\t\t\t\"title\": \"已提交\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"id\": 3,\n" +
                "\t\t  \"ids\": 0,\n" +
                "\t\t\t\"title\": \"已批改\"\n" +
                "\t\t}]\n" +
                "\t}\n" +
                "}";


        PopBean popBean = JSON.parseObject(Json, PopBean.class);
        mList = popBean.getData().getList();
        // Re-marks the entry chosen last time, since the freshly parsed list has every ids at 0.
        mList.get(ids).setIds(1);
        recycle_pop.setLayoutManager(new LinearLayoutManager(mContext));
        // A one-element final array lets the anonymous listener below reach the adapter it belongs
        // to.
        final PopAdapter [] popAdapters = {new PopAdapter(R.layout.item_popup_side,mList)};
        recycle_pop.setAdapter(popAdapters[0]);
        popAdapters[0].setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped entry is marked, the old one cleared and ids moved, so that reopening
                // the popup highlights the new choice.
                mList.get(position).setIds(1);
                mList.get(ids).setIds(0);
                ids=position;
                popAdapters[0].notifyDataSetChanged();
                // Example: tapping position 2 gives id 2, so getTask(2) sends status "2", the
                // right title shows that entry's label and ids becomes 2.
                int id = mList.get(position).getId();
                getTask(id);
                binding.tvTitleRight.setText(""+mList.get(position).getTitle());
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Colours each filter entry by its ids flag: 1 marks the current choice.
     */
    class PopAdapter extends BaseQuickAdapter<PopBean.DataBean.ListBean, BaseViewHolder>{

        public PopAdapter(int layoutResId, @Nullable List<PopBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, PopBean.DataBean.ListBean item) {
            TextView textView = helper.getView(R.id.tvside_title);
            textView.setText(item.getTitle());
            if (item.getIds() == 1){
                textView.setTextColor(UiUtils.getColor(R.color.purple_primary));
            }else {
                textView.setTextColor(UiUtils.getColor(R.color.text_3));
            }
        }
    }
}
