/*
 * Shows the teachers returned for the current SSO token as a list. init sets up the title bar,
 * back button and refresh layout, then getTeacher posts to the course-teacher endpoint with the
 * token header. The response is parsed into a TeacherBean. A missing or empty list shows the
 * no-data view; otherwise a new TeacherAdapter is bound to the RecyclerView, and tapping a row
 * opens TeacherDetailsActivity with that row's course name and teacher description. Refresh and
 * load-more only defer to the base class.
 */
package cn.misalor.studentapp.ui.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.bean.TeacherBean;
import cn.misalor.studentapp.databinding.ActivityMineTeacherBinding;
import cn.misalor.studentapp.net.MyCallback;
import cn.misalor.studentapp.utils.AppUtils;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class MineTeacherActivity extends BaseActivity<ActivityMineTeacherBinding>{

    /**
     * Recreated on each response that has rows, so it wraps the list from the latest TeacherBean.
     */
    private TeacherAdapter mTeacherAdapter;


    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("我的老师");
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initRefreshLayout(binding.smartlayout,true);

        //获取老师信息
        getTeacher();
    }

    private void getTeacher(){

        OkHttpUtils.post().url("https://api.example/courseinfo/getMyCoursesetTeacher")
                .addHeader("ssotoken",AppUtils.getSSOToken())
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                Log.d("我的老师",response);
                // fastjson maps the body onto TeacherBean, and getData() is read with no null
                // check, so the body must carry a data object.
                final TeacherBean bean = JSON.parseObject(response, TeacherBean.class);

                // A null list and a zero-size list are handled the same way: the RecyclerView is
                // hidden and the no-data view is shown.
                if (bean.getData().getSetlist()==null||bean.getData().getSetlist().size()==0){
                    binding.relaTeacher.setVisibility(View.GONE);
                    binding.courseNoData.setVisibility(View.VISIBLE);

                }else {
                    binding.relaTeacher.setVisibility(View.VISIBLE);
                    binding.courseNoData.setVisibility(View.GONE);

                    // The layout manager and adapter are set anew on every such response,
                    // replacing whatever an earlier response had bound.
                    binding.relaTeacher.setLayoutManager(new LinearLayoutManager(mContext));
                    mTeacherAdapter = new TeacherAdapter(R.layout.item_teacher_list,bean.getData().getSetlist());
                    binding.relaTeacher.setAdapter(mTeacherAdapter);
                    mTeacherAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            Intent intent = new Intent(mContext,TeacherDetailsActivity.class);
                            // The click reads the row from the same bean the adapter holds, so
                            // position is the list index directly; appending "" turns a null field
                            // into the text "null".
                            intent.putExtra("csname",bean.getData().getSetlist().get(position).getCsname()+"");
                            intent.putExtra("teacherdesc",bean.getData().getSetlist().get(position).getTeacherdesc()+"");
                            startActivity(intent);
                        }
                    });
                }
            }
        });

    }

    /**
     * Only delegates to BaseActivity; getTeacher is not called again here, and loadMore below
     * likewise only delegates.
     */
    @Override
    public void downOnRefresh() {
        super.downOnRefresh();
    }

    @Override
    public void loadMore() {
        super.loadMore();
    }

    class TeacherAdapter extends BaseQuickAdapter<TeacherBean.DataBean.SetlistBean,BaseViewHolder> {


        public TeacherAdapter(int item ,List<TeacherBean.DataBean.SetlistBean> listbean){
            super(item,listbean);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, @NonNull TeacherBean.DataBean.SetlistBean item) {
            TextView tv_title = holder.getView(R.id.tv_title);
            // Course name per row; the section label wraps getTotalsesectionnum in the counter
            // text, e.g. 12 gives 共12节.
            tv_title.setText(item.getCsname()+"");
            TextView tv_section = holder.getView(R.id.tv_section);
            tv_section.setText("共"+item.getTotalsesectionnum()+"节");
        }
    }
}
