/*
 * Binds course rows for a promotion list: the name with optional keyword highlighting, dates,
 * section counts, a live tag, current and struck-through original prices, up to three teacher
 * avatars in a nested horizontal list, and a commission line. Which price and count views show
 * depends on whether the course is bought (isbuy == 1) and on its trial count. Row padding depends
 * on the row's place in courseInfoEntityList. Taps on the promote button and on an avatar go to
 * the OnClickChildListener, with positions read when the click happens.
 */
package cn.misalor.studentapp.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.CourseTeacherEntity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PromoteCourseListAdapter extends BaseQuickAdapter<CourseInfoEntity, BaseViewHolder> {
    /**
     * Replaced by the constructor's list; convert reads only its size, to find the last row for
     * padding.
     */
    List<CourseInfoEntity> courseInfoEntityList = new ArrayList<>();
    /**
     * Empty means names are shown plainly; any other value is highlighted inside each course name.
     */
    private String keyWord = "";
    /**
     * Public, so it can be set directly or through setOnClickChildListener; while null, promote
     * and avatar taps do nothing.
     */
    public OnClickChildListener onClickChildListener;

    public PromoteCourseListAdapter(@Nullable List<CourseInfoEntity> data) {
        super(R.layout.item_promote_course_list, data);
        this.courseInfoEntityList = data;
    }


    /**
     * Only stores the word; convert reads it at bind time, so rows already shown change only when
     * rebound.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseInfoEntity courseInfoEntity) {
        LinearLayout llParent = baseViewHolder.getView(R.id.ll_parent);
        // Horizontal padding is always 15 on each side. The first row gets 0 on top and 8 below,
        // the last row 8 on top and 15 below, and the rest 8 and 8. With a single row, position 0
        // takes the first branch, so its bottom padding is 8, not 15.
        if (baseViewHolder.getAdapterPosition() == 0) {
            llParent.setPadding(DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 0), DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 8));
        } else if (baseViewHolder.getAdapterPosition() == courseInfoEntityList.size() - 1) {
            llParent.setPadding(DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 8), DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        } else {
            llParent.setPadding(DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 8), DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 8));
        }

        // Reports the row's position at click time, not at bind time.
        baseViewHolder.getView(R.id.tv_promote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickChildListener != null) {
                    onClickChildListener.itemPromote(baseViewHolder.getAdapterPosition());
                }
            }
        });

        RecyclerView recyclerView = baseViewHolder.getView(R.id.rc_student_avatar);
        // 关闭条目动画
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Add, change, move and remove animations are set to zero duration and change animations
        // are turned off, so avatar updates appear without animation. The casts require the
        // animator to be a DefaultItemAnimator, which is also a SimpleItemAnimator.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Shows at most the first three teachers: five give subList(0, 3), two are both shown.
        // With none, the avatar list is made invisible but still keeps its space.
        List<CourseTeacherEntity> list = new ArrayList<>();
        List<CourseTeacherEntity> teacherinfolist = courseInfoEntity.getTeacherinfolist();
        if (teacherinfolist != null && teacherinfolist.size() > 0) {
            if (teacherinfolist.size() > 3) {
                list.addAll(teacherinfolist.subList(0, 3));
            } else {
                list.addAll(teacherinfolist);
            }
            baseViewHolder.setVisible(R.id.rc_student_avatar, true);
        } else {
            list.clear();
            baseViewHolder.setVisible(R.id.rc_student_avatar, false);
        }

        // A new avatar adapter is made on every bind, replacing whatever the recycled row held.
        CourseChildAvatarAdapter courseChildAvatarAdapter = new CourseChildAvatarAdapter(list);
        recyclerView.setAdapter(courseChildAvatarAdapter);
        // Passes the course row's current position and the avatar's index within the shown
        // teachers.
        courseChildAvatarAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (onClickChildListener != null) {
                    onClickChildListener.itemAvatar(baseViewHolder.getAdapterPosition(), position);
                }
            }
        });

        TextView tvCoursePrice = baseViewHolder.getView(R.id.tv_cost_price);
        // Strike-through is added to the existing paint flags rather than replacing them.
        tvCoursePrice.setPaintFlags(tvCoursePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // With a keyword, the name becomes a SpannableString that colors every case-insensitive
        // match purple.
        if (StringUtils.isEmpty(keyWord)) {
            baseViewHolder.setText(R.id.tv_course_name, courseInfoEntity.getCsname());
        } else {
            baseViewHolder.setText(R.id.tv_course_name, matcherSearchText(UiUtils.getColor(R.color.purple_primary), courseInfoEntity.getCsname(), keyWord));
        }

        // The %d in "共%d节" needs an integer section count, or String.format throws.
        baseViewHolder.setText(R.id.tv_course_time, String.format(UiUtils.getString(R.string.string_format_item_course_time), courseInfoEntity.getCoursestartday(), courseInfoEntity.getCourseendday()));
        baseViewHolder.setText(R.id.tv_study_student_count_1, String.format(UiUtils.getString(R.string.string_format_study_student_count), courseInfoEntity.getStudentcount()));
        baseViewHolder.setText(R.id.tv_total_section, String.format("共%d节", courseInfoEntity.getTotalsesection()));

        // The live tag shows only when isliving is exactly "1"; otherwise it is gone and takes no
        // space.
        if (courseInfoEntity.getIsliving().equals("1")) {
            baseViewHolder.setGone(R.id.tv_live, false);
        } else {
            baseViewHolder.setGone(R.id.tv_live, true);
        }

        // A price counts as free when it parses to 0 or less, so "0" and "0.00" get the free label
        // and "9.9" gets fillPriceTextView. A price that StringUtils.isEmpty accepts is not free.
        if (checkIsFree(courseInfoEntity.getPrice())) {
            AppUtils.fillPriceFreeTextView(baseViewHolder.getView(R.id.tv_price));
        } else {
            AppUtils.fillPriceTextView(baseViewHolder.getView(R.id.tv_price), courseInfoEntity.getPrice());
        }

        // The original price stays blank when it is missing, equals the price, or is "0". The
        // comparison is on the text, so "99" and "99.00" count as different and both are shown.
        if (StringUtils.isEmpty(courseInfoEntity.getCostprice())) {
            baseViewHolder.setText(R.id.tv_cost_price, "");
        } else {
            if (courseInfoEntity.getPrice().equals(courseInfoEntity.getCostprice())) {
                baseViewHolder.setText(R.id.tv_cost_price, "");
            } else {
                if (courseInfoEntity.getCostprice().equals("0")) {
                    baseViewHolder.setText(R.id.tv_cost_price, "");
                } else {
                    baseViewHolder.setText(R.id.tv_cost_price, String.format(UiUtils.getString(R.string.string_format_price_unit), courseInfoEntity.getCostprice()));
                }
            }
        }


        baseViewHolder.setText(R.id.tv_learned_count, String.valueOf(courseInfoEntity.getFinishsesection()));

        // Bought courses hide both prices and show the learned-count row and the tag row. Unbought
        // courses do the opposite. Their student count is removed entirely when trynum > 0;
        // otherwise it is visible only when the count is above 0.
        if (courseInfoEntity.getIsbuy() == 1) {
            baseViewHolder.setGone(R.id.tv_cost_price, true);
            baseViewHolder.setGone(R.id.tv_price, true);
            baseViewHolder.setGone(R.id.ll_learned_count, false);
            if (courseInfoEntity.getStudentcount() > 0) {
                baseViewHolder.setVisible(R.id.tv_study_student_count_1, true);
            } else {
                baseViewHolder.setVisible(R.id.tv_study_student_count_1, false);
            }
            baseViewHolder.setGone(R.id.ll_course_tag, false);
        } else {
            baseViewHolder.setGone(R.id.tv_cost_price, false);
            baseViewHolder.setGone(R.id.tv_price, false);
            baseViewHolder.setGone(R.id.ll_learned_count, true);

            if (courseInfoEntity.getTrynum() > 0) {
                baseViewHolder.setGone(R.id.tv_study_student_count_1, true);
            } else {
                if (courseInfoEntity.getStudentcount() > 0) {
                    baseViewHolder.setVisible(R.id.tv_study_student_count_1, true);
                } else {
                    baseViewHolder.setVisible(R.id.tv_study_student_count_1, false);
                }
            }

            baseViewHolder.setGone(R.id.ll_course_tag, true);
        }

        // Without a commission message the fixed label "最多可赚佣金：" is used; otherwise the message is
        // followed by a full-width colon and the commission.
        if (StringUtils.isEmpty(courseInfoEntity.getCommissionmsg())) {
            baseViewHolder.setText(R.id.tv_commission, "最多可赚佣金：" + courseInfoEntity.getCommission());
        } else {
            baseViewHolder.setText(R.id.tv_commission, courseInfoEntity.getCommissionmsg() + "：" + courseInfoEntity.getCommission());
        }
    }


    /**
     * Returns false for an empty price. Any other value must parse as a float, or parseFloat
     * throws NumberFormatException.
     */
    private boolean checkIsFree(String price) {
        if (StringUtils.isEmpty(price)) {
            return false;
        }
        return !(Float.parseFloat(price) > 0);
    }

    public void setOnClickChildListener(OnClickChildListener onClickChildListener) {
        this.onClickChildListener = onClickChildListener;
    }

    public interface OnClickChildListener {
        /**
         * position is the course row's position. childPosition is the avatar index among at most
         * three shown.
         */
        void itemAvatar(int position, int childPosition);

        /**
         * Gets the course row's position when the promote button is tapped.
         */
        void itemPromote(int position);
    }

    /**
     * 搜索关键字变色 （忽略大小写）
     *
     * @param color   要显示的高亮颜色
     * @param content 操作的内容
     * @param keyword 匹配的关键字
     */
    private SpannableString matcherSearchText(int color, String content, String keyword) {
        // Spans go on the original text, while matching runs on a lower-cased copy so case is
        // ignored.
        SpannableString spannableString = new SpannableString(content);
        // Pattern.quote makes regex characters in the keyword match literally.
        Pattern pattern = Pattern.compile(Pattern.quote(keyword.toLowerCase()));
        SpannableString sp = new SpannableString(content.toLowerCase());
        Matcher matcher = pattern.matcher(sp);
        // Each match gets its own span. For "Java Basics" with keyword "a", the lower-cased copy
        // matches at 1–2, 3–4 and 6–7.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at a span's edges from taking the
            // color.
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
