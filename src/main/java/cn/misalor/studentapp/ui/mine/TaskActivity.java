/*
 * Lists course-set groups fetched from the server and opens the task list for the group that is
 * tapped. init sets up the title bar and back button, then calls getTask, which posts to the group
 * endpoint with the stored SSO token as a header. The callback's paseData parses the reply string
 * into TaskBean and either shows the no-data view or builds a TaskAdapter over the groups. The
 * item click reads from that same parsed bean, so adapter positions map straight onto the group
 * list.
 */
package cn.misalor.studentapp.ui.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.bean.TaskBean;
import cn.misalor.studentapp.databinding.ActivityTaskBinding;
import cn.misalor.studentapp.net.MyCallback;
import cn.misalor.studentapp.utils.AppUtils;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class TaskActivity extends BaseActivity<ActivityTaskBinding> {

    /**
     * Null until the first non-empty load; each later successful load replaces it with a new
     * adapter.
     */
    private TaskAdapter mTaskAdapter;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("我的作业");
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getTask();
    }

    private void getTask(){
        OkHttpUtils.post().url("https://stuapi.example/courseinfo/getcoursesetgroups")
                .addHeader("ssotoken",AppUtils.getSSOToken())
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("我的作业",s);
                        TaskBean bean = JSON.parseObject(s, TaskBean.class);
                        // A missing group list and an empty one are treated the same: the list is
                        // hidden and the no-data view shown instead.
                        if (bean.getData().getCoursesetgroup() ==null || bean.getData().getCoursesetgroup().size() ==0){
                            binding.recycleTask.setVisibility(View.GONE);
                            binding.courseNoData.setVisibility(View.VISIBLE);
                        }else {
                            binding.recycleTask.setVisibility(View.VISIBLE);
                            binding.courseNoData.setVisibility(View.GONE);
                            // The layout manager and adapter are created on every call, so running
                            // getTask again rebuilds the list rather than updating it.
                            binding.recycleTask.setLayoutManager(new LinearLayoutManager(mContext));
                            mTaskAdapter = new TaskAdapter(R.layout.item_mine_task_list,bean.getData().getCoursesetgroup());
                            binding.recycleTask.setAdapter(mTaskAdapter);
                            mTaskAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    Intent intent = new Intent(mContext,TaskDetailsActivity.class);
                                    // Both extras are built as "" + value, so a null field reaches
                                    // TaskDetailsActivity as the text "null", not as null;
                                    // examtypeid is then sent on as a request parameter there.
                                    intent.putExtra("name","" + bean.getData().getCoursesetgroup().get(position).getEcname());
                                    intent.putExtra("examtypeid","" + bean.getData().getCoursesetgroup().get(position).getExamtypeid());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Binds each group's name into its row and picks the row icon from that same name.
     */
    class TaskAdapter extends BaseQuickAdapter<TaskBean.DataBean.CoursesetgroupBean, BaseViewHolder> {

        public TaskAdapter(int layoutResId, @Nullable List<TaskBean.DataBean.CoursesetgroupBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TaskBean.DataBean.CoursesetgroupBean item) {
            TextView textView = helper.getView(R.id.tv_title);
            textView.setText(item.getEcname()+"");

            ImageView imageView = helper.getView(R.id.iv_teaching);
            // The icon is chosen by exact string match against four fixed labels; a name matching
            // none of them sets no image, leaving whatever the image view already shows.
            if (item.getEcname().equals("教资笔试")){
                imageView.setImageResource(R.mipmap.ic_mine_task_teaching);
            }else if (item.getEcname().equals("教资面试")){
                imageView.setImageResource(R.mipmap.ic_mine_task_mianshi);
            }else if (item.getEcname().equals("特岗")) {
                imageView.setImageResource(R.mipmap.ic_mine_task_tegang);
            }else if (item.getEcname().equals("招教")){
                imageView.setImageResource(R.mipmap.ic_mine_task_zhaojiao);
            }

        }
    }
}
