/*
 * Binds revenue records into list rows, each showing a course name, get time, commission and a
 * user's nickname and circular avatar. Once a search keyword is set, every case-insensitive
 * occurrence of it in the course name is tinted. setKeyWord only stores the word and rows read it
 * on their next bind, so the list has to be refreshed after the keyword changes. Taps on a course
 * name go to the listener set through setOnClickChildListener, along with that row's current
 * position.
 */
package cn.misalor.studentapp.adapter;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunfusheng.GlideImageView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RevenueRecordListAdapter extends BaseQuickAdapter<CourseInfoEntity, BaseViewHolder> {

    /**
     * Starts empty, so rows show plain course names until a keyword is set.
     */
    private String keyWord = "";

    public void setKeyWord(String word) {
        this.keyWord = word;
    }

    public RevenueRecordListAdapter(List<CourseInfoEntity> data) {
        super(R.layout.item_revenue_record_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseInfoEntity item) {

        LinearLayout ll_parent = helper.getView(R.id.ll_parent);


        // Only the first row gets top padding, because every row already adds 15dp at the bottom.
        // That gives 15dp between rows without doubling the gap, and 15dp above the first row.
        if (helper.getAdapterPosition() == 0) {
            ll_parent.setPadding(DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        } else {
            ll_parent.setPadding(DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 0), DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        }

        // With a keyword, the name goes through matcherSearchText in the purple_primary color, so
        // the TextView gets a SpannableString instead of a plain String.
        if (StringUtils.isEmpty(keyWord)) {
            helper.setText(R.id.tv_course_name, item.getCsname());
        } else {
            helper.setText(R.id.tv_course_name, matcherSearchText(UiUtils.getColor(R.color.purple_primary), item.getCsname(), keyWord));
        }
        helper.setText(R.id.tv_get_time, item.getGettime());
        helper.setText(R.id.tv_commission, "赚佣金：" + item.getCommission());
        helper.setText(R.id.tv_user_name, item.getNickname());
        GlideImageView iv_avatar = helper.getView(R.id.iv_avatar);
        iv_avatar.loadCircle(item.getAvatar(), R.drawable.ic_default_avatar);
        // The listener is set again on every bind, and the position is read when the tap happens
        // rather than when the row is bound. This way a row that moved after binding still reports
        // where it is now.
        helper.getView(R.id.tv_course_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener has been set.
                if(onClickChildListener!=null){
                    onClickChildListener.onClickCourse(helper.getAdapterPosition());
                }
            }
        });

    }

    private boolean checkIsFree(String priceTrue) {
        if (StringUtils.isEmpty(priceTrue)) {
            return false;
        } else {
            Float aFloat = Float.parseFloat(priceTrue);
            return !(aFloat > 0);
        }
    }

    public OnClickChildListener onClickChildListener;

    public void setOnClickChildListener(OnClickChildListener onClickChildListener) {
        this.onClickChildListener = onClickChildListener;
    }

    /**
     * The position comes from getAdapterPosition at tap time, so it indexes the adapter's current
     * data.
     */
    public interface OnClickChildListener {
        void onClickCourse(int itemPosition);
    }

    /**
     * The keyword is quoted, so regex characters in it match literally. Matching runs on the
     * lowercased text with the keyword lowercased as well.
     */
    private SpannableString matcherSearchText(int color, String text, String keyword) {
        //获取需要处理的文本
        SpannableString spannableString = new SpannableString(text);
        //将关键词按字面内容创建正则表达式
        Pattern pattern = Pattern.compile(Pattern.quote(keyword.toLowerCase()));
        //创建正则匹配器，匹配转为小写后的文本
        Matcher matcher = pattern.matcher(new SpannableString(text.toLowerCase()));
        //循环查询出匹配的关键词
        while (matcher.find()) {
            // Example: for text "Java Basics" and keyword "JA", the pattern is the quoted "ja" and
            // the lowercased text is "java basics". That gives one match from 0 to 2, so "Ja" is
            // tinted. In "aaa" the keyword "aa" matches only once, at 0 to 2, because find resumes
            // after the previous match.
            int start = matcher.start(); // 匹配到的字符在字符串中的对应的开始位置
            int end = matcher.end(); // 匹配到的字符在字符串中的对应的结束位置
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, 33);
        }
        return spannableString;
    }


}
