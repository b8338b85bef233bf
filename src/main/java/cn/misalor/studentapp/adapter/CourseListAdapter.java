/*
 * Binds a course card. The card shows up to three teacher avatars in a nested horizontal list, the
 * course name with search keyword matches colored, and the date range, student counts and section
 * total. It also shows a live tag, the sale price or a free label, and a struck-through original
 * price. Whether the course is bought decides which block is shown. Bought courses show learned
 * progress and the course tag. Unbought ones show prices, plus a trial block when trial lessons
 * exist. Avatar taps report both the card position and the avatar position through
 * OnClickChildListener.
 */
package cn.misalor.studentapp.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.CourseTeacherEntity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CourseListAdapter extends BaseQuickAdapter<CourseInfoEntity, BaseViewHolder> {

    private boolean showTotalTag = false;
    /**
     * Empty means no highlighting; the course name is then set as plain text.
     */
    private String keyWord = ""; // 搜索关键字
    public OnClickChildListener onClickChildListener;

    public CourseListAdapter(List<CourseInfoEntity> data) {
        super(R.layout.item_course_list, data);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setShowTotalTag(boolean showTotalTag) {
        this.showTotalTag = showTotalTag;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final CourseInfoEntity item) {

        RecyclerView rc_student_avatar = baseViewHolder.getView(R.id.rc_student_avatar);
        // The layout manager and child adapter are created again on every bind. Zero animation
        // durations stop the rebuilt avatar strip from animating when rows are recycled.
        rc_student_avatar.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rc_student_avatar.getItemAnimator().setAddDuration(0);
        rc_student_avatar.getItemAnimator().setChangeDuration(0);
        rc_student_avatar.getItemAnimator().setMoveDuration(0);
        rc_student_avatar.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) rc_student_avatar.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) rc_student_avatar.getItemAnimator()).setSupportsChangeAnimations(false);

        List<CourseTeacherEntity> teacherList = new ArrayList<>();
        List<CourseTeacherEntity> teacherinfolist = item.getTeacherinfolist();
        if (teacherinfolist != null && teacherinfolist.size() > 0) {
            // A course with 5 teachers shows indexes 0 to 2. The subList is copied into a new
            // list, not kept as a view.
            if (teacherinfolist.size() > 3) { // 显示3个
                teacherList.addAll(teacherinfolist.subList(0, 3));
            } else {
                teacherList.addAll(teacherinfolist);
            }
            baseViewHolder.setVisible(R.id.rc_student_avatar, true);
        } else {
            teacherList.clear();
            // With no teachers the strip is set invisible, not gone, so it keeps its space in the
            // card layout.
            baseViewHolder.setVisible(R.id.rc_student_avatar, false);
        }
        CourseChildAvatarAdapter courseChildAvatarAdapter = new CourseChildAvatarAdapter(teacherList);
        rc_student_avatar.setAdapter(courseChildAvatarAdapter);
        courseChildAvatarAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onClickChildListener != null) {
                    // The card position is read at tap time and paired with the avatar index
                    // inside the strip.
                    onClickChildListener.itemAvatar(baseViewHolder.getAdapterPosition(), position);
                }
            }
        });


        // 划线
        TextView tv_cost_price = baseViewHolder.getView(R.id.tv_cost_price);
        // The strike-through flag is OR-ed in, so the other paint flags already on the view are
        // kept.
        tv_cost_price.setPaintFlags(tv_cost_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (StringUtils.isEmpty(keyWord)) {
            baseViewHolder.setText(R.id.tv_course_name, item.getCsname());
        } else {
            baseViewHolder.setText(R.id.tv_course_name, matcherSearchText(UiUtils.getColor(R.color.purple_primary), item.getCsname(), keyWord));
        }

        baseViewHolder.setText(R.id.tv_course_time,
                String.format(UiUtils.getString(R.string.string_format_item_course_time),
                        item.getCoursestartday(), item.getCourseendday()));
        baseViewHolder.setText(R.id.tv_study_student_count_1,
                String.format(UiUtils.getString(R.string.string_format_study_student_count),
                        item.getStudentcount()));
        baseViewHolder.setText(R.id.tv_study_student_count_2,
                String.format(UiUtils.getString(R.string.string_format_study_student_count),
                        item.getStudentcount()));
        // The "%d" pattern ("%d sections in total") needs an integer value.
        baseViewHolder.setText(R.id.tv_total_section,
                String.format("共%d节",
                        item.getTotalsesection()));

        // Only "1" shows the live tag; every other value hides it.
        if (item.getIsliving().equals("1")) { // 正在直播
            baseViewHolder.setGone(R.id.tv_live, false);
        } else {
            baseViewHolder.setGone(R.id.tv_live, true);
        }

        // A free price gets the free label; anything else is formatted as a price.
        if (checkIsFree(item.getPrice())) {
            AppUtils.fillPriceFreeTextView((TextView) baseViewHolder.getView(R.id.tv_price));
        } else {
            AppUtils.fillPriceTextView((TextView) baseViewHolder.getView(R.id.tv_price), item.getPrice());
        }

        if (StringUtils.isEmpty(item.getCostprice())) {
            baseViewHolder.setText(R.id.tv_cost_price, "");
        } else {
            // Prices are compared as strings, so "10" and "10.00" count as different and the
            // original price would be shown.
            if (item.getPrice().equals(item.getCostprice())) { // 和售价一样
                baseViewHolder.setText(R.id.tv_cost_price, "");
            } else {
                if (item.getCostprice().equals("0")) {
                    baseViewHolder.setText(R.id.tv_cost_price, "");
                } else {
                    baseViewHolder.setText(R.id.tv_cost_price, String.format(UiUtils.getString(R.string.string_format_price_unit), item.getCostprice()));
                }
            }
        }


        baseViewHolder.setText(R.id.tv_learned_count, String.valueOf(item.getFinishsesection()));

        // isbuy 1 means bought: prices and the trial block are hidden, and learned progress and
        // the course tag are shown. The first student count is made invisible, keeping its space,
        // when the count is 0.
        if (item.getIsbuy() == 1) { //已购买
            baseViewHolder.setGone(R.id.tv_cost_price, true);
            baseViewHolder.setGone(R.id.tv_price, true);
            baseViewHolder.setGone(R.id.ll_learned_count, false);
            baseViewHolder.setGone(R.id.view_line_1, false);
            baseViewHolder.setGone(R.id.view_line_2, true);
            baseViewHolder.setGone(R.id.ll_parent_try, true);
            baseViewHolder.setText(R.id.tv_try_num, "");

            if (item.getStudentcount() > 0) {
                baseViewHolder.setVisible(R.id.tv_study_student_count_1, true);
            } else {
                baseViewHolder.setVisible(R.id.tv_study_student_count_1, false);
            }
            baseViewHolder.setGone(R.id.ll_course_tag, false);
        } else { // 未购买
            baseViewHolder.setGone(R.id.tv_cost_price, false);
            baseViewHolder.setGone(R.id.tv_price, false);
            baseViewHolder.setGone(R.id.ll_learned_count, true);

            // An unbought course with trial lessons swaps which divider is shown, shows the trial
            // count, and removes the first student count entirely.
            if (item.getTrynum() > 0) {
                baseViewHolder.setGone(R.id.view_line_1, true);
                baseViewHolder.setGone(R.id.view_line_2, false);
                baseViewHolder.setGone(R.id.ll_parent_try, false);
                baseViewHolder.setText(R.id.tv_try_num,
                        String.format(UiUtils.getString(R.string.string_format_try_num),
                                item.getTrynum()));

                baseViewHolder.setGone(R.id.tv_study_student_count_1, true);
            } else {
                baseViewHolder.setGone(R.id.view_line_1, false);
                baseViewHolder.setGone(R.id.view_line_2, true);
                baseViewHolder.setGone(R.id.ll_parent_try, true);
                baseViewHolder.setText(R.id.tv_try_num, "");

                // Without trials the layout matches the bought case for dividers and student
                // count, but the prices stay visible.
                if (item.getStudentcount() > 0) {
                    baseViewHolder.setVisible(R.id.tv_study_student_count_1, true);
                } else {
                    baseViewHolder.setVisible(R.id.tv_study_student_count_1, false);
                }
            }

            baseViewHolder.setGone(R.id.ll_course_tag, true);
        }

    }

    /**
     * An empty price counts as not free. Otherwise the value is parsed, and zero or below is free:
     * "0.00" is free and "9.9" is not.
     */
    private boolean checkIsFree(String price) {
        if (StringUtils.isEmpty(price)) {
            return false;
        }

        float priceValue = Float.parseFloat(price);
        if (priceValue > 0) {
            return false;
        }

        return true;
    }

    /**
     * The listener is also a public field, so it can be set either directly or through this
     * setter.
     */
    public void setOnClickChildListener(OnClickChildListener onClickChildListener) {
        this.onClickChildListener = onClickChildListener;
    }

    public interface OnClickChildListener {
        void itemAvatar(int pos, int childPos);
    }


    /**
     * 匹配复杂文本，（获取需要匹配的Pattern）
     */
    private SpannableString matcherSearchText(int color, String string, String keyword) {
        // Spans are set on a copy of the original text, so its casing is kept while the lowercased
        // copy only supplies the match indexes.
        SpannableString ss = new SpannableString(string);
        // 关键字按普通文本匹配，不区分大小写
        Pattern pattern = Pattern.compile(Pattern.quote(keyword.toLowerCase()));

        // 用小写文本匹配，变色设置在原文本上
        SpannableString temp = new SpannableString(string.toLowerCase());
        // 下面就是查找、截取、变色中的过程...
        Matcher matcher = pattern.matcher(temp);
        // Each match gets its own span. For "Java Basics" and the keyword "JAVA", the match spans
        // 0 to 4, so "Java" is colored.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
