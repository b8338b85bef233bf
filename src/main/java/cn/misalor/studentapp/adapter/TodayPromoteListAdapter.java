/*
 * Binds the rows of a promoted-course list, one CourseInfoEntity per row. For each row, convert
 * builds a horizontal child list of up to three teacher avatars and colors the search keyword in
 * the course name. It then chooses which price, learner-count, learned-sections and tag views
 * appear, depending on whether the course is bought. Avatar taps go out through
 * OnClickChildListener with both the row index and the avatar index. The keyword is read at bind
 * time, so a new keyword only affects rows bound after setKeyWord is called.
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

public class TodayPromoteListAdapter extends BaseQuickAdapter<CourseInfoEntity, BaseViewHolder> {
    /**
     * Stays null until set, and while it is null avatar taps do nothing.
     */
    public OnClickChildListener onClickChildListener;

    public TodayPromoteListAdapter(List<CourseInfoEntity> data) {
        super(R.layout.item_today_promote, data);
    }

    /**
     * When empty, convert shows the course name as plain text without highlighting.
     */
    private String keyWord = "";

    public void setKeyWord(String keyword) {
        keyWord = keyword;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseInfoEntity item) {
        // A new layout manager and child adapter are attached on every bind, so a recycled row
        // never keeps the previous course's avatars.
        RecyclerView rcStudentAvatar = baseViewHolder.getView(R.id.rc_student_avatar);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rcStudentAvatar.setLayoutManager(linearLayoutManager);

        // All durations are zeroed and change animations turned off, so the avatar list is redrawn
        // without animation when a row is rebound.
        rcStudentAvatar.getItemAnimator().setAddDuration(0); // 添加一个元素的动画时长
        rcStudentAvatar.getItemAnimator().setChangeDuration(0); // 改变一个元素的动画时常
        rcStudentAvatar.getItemAnimator().setMoveDuration(0); // 移动一个元素的动画时长
        rcStudentAvatar.getItemAnimator().setRemoveDuration(0); // 移除一个元素的动画时长
        ((SimpleItemAnimator) rcStudentAvatar.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) rcStudentAvatar.getItemAnimator()).setSupportsChangeAnimations(false);

        // A fresh list is filled on every bind. For five teachers, subList(0, 3) copies indices 0
        // to 2, so the first three are shown.
        List<CourseTeacherEntity> tempAvatar = new ArrayList<>();
        if (item.getTeacherinfolist() == null || item.getTeacherinfolist().size() <= 0) {
            tempAvatar.clear();
            // setVisible(false) makes the list INVISIBLE, so it keeps its space in the layout,
            // unlike setGone.
            baseViewHolder.setVisible(R.id.rc_student_avatar, false);

        } else {
            if (item.getTeacherinfolist().size() > 3) {
                tempAvatar.addAll(item.getTeacherinfolist().subList(0, 3));
            } else {
                tempAvatar.addAll(item.getTeacherinfolist());
            }
            baseViewHolder.setVisible(R.id.rc_student_avatar, true);
        }
        //教师头像列表，最多显示3个
        CourseChildAvatarAdapter halfStudentAvatarAdapter = new CourseChildAvatarAdapter(tempAvatar);
        rcStudentAvatar.setAdapter(halfStudentAvatarAdapter);
        halfStudentAvatarAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position is the index inside the avatar list. The row index is read from
                // getAdapterPosition at click time, so it matches where the row is now.
                if (onClickChildListener != null) {
                    onClickChildListener.itemAvatar(baseViewHolder.getAdapterPosition(), position);
                }
            }
        });
        TextView tvCPrice = baseViewHolder.getView(R.id.tv_cost_price);
        // Strike-through is added to the existing paint flags rather than replacing them.
        tvCPrice.setPaintFlags(tvCPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (StringUtils.isEmpty(keyWord)) {
            baseViewHolder.setText(R.id.tv_course_name, item.getCsname());
        } else {
            // Highlighting only runs for a non-empty keyword, because an empty pattern would match
            // at every offset.
            baseViewHolder.setText(R.id.tv_course_name, matcherSearchText(UiUtils.getColor(R.color.purple_primary), item.getCsname(), keyWord));
        }
        baseViewHolder.setText(R.id.tv_course_time, String.format(UiUtils.getString(R.string.string_format_item_course_time), item.getCoursestartday(), item.getCourseendday()));
        baseViewHolder.setText(R.id.tv_study_student_count_1, String.format(UiUtils.getString(R.string.string_format_study_student_count), item.getStudentcount()));
        baseViewHolder.setText(R.id.tv_total_section, String.format("共%d节", item.getTotalsesection()));

        // Any isliving value other than "1" removes the live badge.
        if (item.getIsliving().equals("1")) {
            baseViewHolder.setGone(R.id.tv_live, false);
        } else {
            baseViewHolder.setGone(R.id.tv_live, true);
        }

        // checkIsFree chooses between the free label and the formatted price.
        if (checkIsFree(item.getPrice())) {
            AppUtils.fillPriceFreeTextView(baseViewHolder.getView(R.id.tv_price));
        } else {
            AppUtils.fillPriceTextView(baseViewHolder.getView(R.id.tv_price), item.getPrice());

        }

        // The struck-through original price gets text only when it is non-empty, is not "0" and
        // differs from price as a string. For example, price "9.9" with cost "19.9" shows it, and
        // "10" with "10.00" also shows it because the strings differ.
        if (StringUtils.isEmpty(item.getCostprice())) {
            baseViewHolder.setText(R.id.tv_cost_price, "");
        } else {
            if (item.getPrice().equals(item.getCostprice())) {
                baseViewHolder.setText(R.id.tv_cost_price, "");
            } else if (item.getCostprice().equals("0")) {
                baseViewHolder.setText(R.id.tv_cost_price, "");
            } else {
                baseViewHolder.setText(R.id.tv_cost_price, String.format(UiUtils.getString(R.string.string_format_price_unit), item.getCostprice()));
            }
        }
        baseViewHolder.setText(R.id.tv_learned_count, String.valueOf(item.getFinishsesection()));

        // Bought courses remove both prices and the course tag and show the learned-sections row.
        // The student count is shown only when it is above zero and is INVISIBLE otherwise.
        if (item.getIsbuy() == 1) {
            baseViewHolder.setGone(R.id.tv_cost_price, true);
            baseViewHolder.setGone(R.id.tv_price, true);
            baseViewHolder.setGone(R.id.ll_learned_count, false);

            if (item.getStudentcount() > 0) {
                baseViewHolder.setVisible(R.id.tv_study_student_count_1, true);
            } else {
                baseViewHolder.setVisible(R.id.tv_study_student_count_1, false);
            }
            baseViewHolder.setGone(R.id.ll_course_tag, false);

        } else {
            baseViewHolder.setGone(R.id.tv_cost_price, false);
            baseViewHolder.setGone(R.id.tv_price, false);
            baseViewHolder.setGone(R.id.ll_learned_count, true);

            // For courses that are not bought, a positive trynum removes the student count
            // entirely (GONE), before studentcount is even checked.
            if (item.getTrynum() > 0) {
                baseViewHolder.setGone(R.id.tv_study_student_count_1, true);
            } else if (item.getStudentcount() > 0) {
                baseViewHolder.setVisible(R.id.tv_study_student_count_1, true);

            } else {
                baseViewHolder.setVisible(R.id.tv_study_student_count_1, false);
            }
            baseViewHolder.setGone(R.id.ll_course_tag, true);
        }
    }

    /**
     * An empty string counts as not free. Otherwise any parsed value of zero or below is free, so
     * "0" and "0.00" are free and "19.9" is not. Text that is not numeric makes Float.parseFloat
     * throw NumberFormatException.
     */
    private boolean checkIsFree(String pricestr) {
        if (StringUtils.isEmpty(pricestr)) {
            return false;
        }
        float price = Float.parseFloat(pricestr);
        if (price > 0) {
            return false;
        } else {
            return true;
        }
    }

    public void setOnClickChildListener(OnClickChildListener onClickChildListener) {
        this.onClickChildListener = onClickChildListener;
    }

    /**
     * Matching runs on the lowercased text, but spans go on the original text at the same offsets.
     * find() steps through matches that don't overlap, so keyword "ja" in "Java and JAVA" colors
     * offsets 0–2 and 9–11.
     */
    private SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString spannableString = new SpannableString(text);
        // 关键字按字面量、忽略大小写匹配
        Pattern pattern = Pattern.compile(Pattern.quote(keyword.toLowerCase()));
        Matcher matcher = pattern.matcher(new SpannableString(text.toLowerCase()));
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Receives the row's adapter position and the index of the tapped avatar within that row.
     */
    public interface OnClickChildListener {
        void itemAvatar(int position, int child);
    }

}
