/*
 * Builds the tiles of a sign-in calendar shown in a FlowLayout, one tile for each SignDayEntity. A
 * tile shows the day and, for normal tiles, the points earned. A day whose issignin is 1 gets the
 * selected background and white text, and any other value gets the normal background with dark day
 * text and grey score text. Tile widths are computed from the screen width, so tiles scale with
 * the device. The item at position 6 uses its own wider layout.
 */
package cn.misalor.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.SignDayEntity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.UiUtils;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SignDayListAdapter extends TagAdapter<SignDayEntity> {

    private Context mContext;

    public SignDayListAdapter(Context context, List<SignDayEntity> mDatas) {
        super(mDatas);
        this.mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, SignDayEntity bean) {
        View tv;

        // Position 6, the seventh tile, uses the flow_item_sign_day_both layout and gets a double
        // width.
        if (position == 6) {
            tv = LayoutInflater.from(mContext).inflate(R.layout.flow_item_sign_day_both, parent, false);
            LinearLayout ll_last_content = tv.findViewById(R.id.ll_last_content);
            TextView tv_day = tv.findViewById(R.id.tv_day);
            TextView tv_score = tv.findViewById(R.id.tv_score);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_last_content.getLayoutParams();
            // This is two normal widths plus 13dp. The quarter is taken with integer division
            // before doubling. Example: on a 1080px screen at density 3, 100dp is 300px, so (1080
            // − 300) / 4 = 195, and 195 × 2 + 39 = 429px.
            layoutParams.width = (DensityUtil.getScreenPxWidth(mContext) - DensityUtil.dip2px(mContext, 100)) / 4 * 2 + DensityUtil.dip2px(mContext, 13);
            ll_last_content.setLayoutParams(layoutParams);

            // Only the day text is filled in for this tile; tv_score only has its color set.
            tv_day.setText(String.format(UiUtils.getString(R.string.string_format_sign_day), bean.getDay()));
            // Signed days are the only ones shown as selected; 0 or any other value falls into the
            // normal look.
            if (bean.getIssignin() == 1) {
                ll_last_content.setBackgroundResource(R.drawable.shape_sign_day_sel);
                tv_day.setTextColor(UiUtils.getColor(R.color.white));
                tv_score.setTextColor(UiUtils.getColor(R.color.white));

            } else {
                ll_last_content.setBackgroundResource(R.drawable.shape_sign_day_nor);
                tv_day.setTextColor(UiUtils.getColor(R.color.text_color_black));
                tv_score.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
            }
        } else {
            tv = LayoutInflater.from(mContext).inflate(R.layout.flow_item_sign_day, parent, false);
            LinearLayout ll_content = tv.findViewById(R.id.ll_content);
            TextView tv_day = tv.findViewById(R.id.tv_day);
            TextView tv_score = tv.findViewById(R.id.tv_score);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
            // Example: at 1080px and density 3, the normal tile is (1080 − 300) / 4 = 195px wide.
            layoutParams.width = (DensityUtil.getScreenPxWidth(mContext) - DensityUtil.dip2px(mContext, 100)) / 4;
            ll_content.setLayoutParams(layoutParams);

            tv_day.setText(String.format(UiUtils.getString(R.string.string_format_sign_day), bean.getDay()));
            // Both labels come from format strings, filled with the day and the score count.
            tv_score.setText(String.format(UiUtils.getString(R.string.string_format_sign_score), bean.getScorecount()));
            if (bean.getIssignin() == 1) {
                ll_content.setBackgroundResource(R.drawable.shape_sign_day_sel);
                tv_day.setTextColor(UiUtils.getColor(R.color.white));
                tv_score.setTextColor(UiUtils.getColor(R.color.white));

            } else {
                ll_content.setBackgroundResource(R.drawable.shape_sign_day_nor);
                tv_day.setTextColor(UiUtils.getColor(R.color.text_color_black));
                tv_score.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
            }
        }

        return tv;
    }
}
