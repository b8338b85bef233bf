/*
 * Binds cached course downloads to rows. Course display data comes from each item's JSON info
 * string, and the status text and progress bar come from the item's download status and progress.
 * When the JSON holds a nested course string, Gson parses it into a course entity for the title,
 * the struck-through original price, the current price and a purchase tag; without one, only the
 * name is shown and the price fields are cleared. For a finished download, the saved play percent
 * of the video id replaces the download figure.
 */
package cn.misalor.studentapp.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.misalor.aliyun.download.AliyunDownloadMediaInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheCourseListAdapter extends BaseQuickAdapter<AliyunDownloadMediaInfo, BaseViewHolder> {
    private int jindu = 0;
    private onClickCallBackListener onErrorClickListener;

    public CacheCourseListAdapter(List<AliyunDownloadMediaInfo> data) {
        super(R.layout.item_cache_course_list, data);
    }

    public void setOnErrorListener(onClickCallBackListener onErrorClickListener) {
        this.onErrorClickListener = onErrorClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AliyunDownloadMediaInfo item) {
        TextView tvCostPrice = helper.getView(R.id.tv_cost_price);
        tvCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvCostPrice.getPaint().setAntiAlias(true);//抗锯齿


        // videoId stays empty when the JSON is missing or unparsable, which makes the
        // finished-download branch show the not-watched text.
        String videoId = "";
        String jsonStr = item.getJsonInfo();
        if (StringUtils.isEmpty(jsonStr)) {
            // A fixed placeholder goes into both name fields when the item carries no JSON info.
            helper.setText(R.id.tv_node_name, "csname is null");
            helper.setText(R.id.tv_child_name, "csname is null");
        } else {
            JSONObject jo = null;
            try {
                jo = new JSONObject(jsonStr);
                // optString returns an empty string for a missing key instead of throwing, so
                // absent fields just show blank text.
                String csname = jo.optString("csname");
                helper.setText(R.id.tv_node_name, csname);

                videoId = jo.optString("videoid");

                String courseJson = jo.optString("coursestr");
                if (!StringUtils.isEmpty(courseJson)) {
                    CourseInfoEntity courseInfoEntity = new Gson().fromJson(courseJson, CourseInfoEntity.class);
                    helper.setText(R.id.tv_child_name, courseInfoEntity.getCsname());
                    helper.setText(R.id.tv_cost_price, String.format(UiUtils.getString(R.string.string_format_price_unit), courseInfoEntity.getCostprice()));
                    // A non-positive price shows a fixed label instead of a formatted price; see
                    // checkIsFree.
                    if (checkIsFree(courseInfoEntity)) {
                        helper.setText(R.id.tv_course_price, "免费");
                    } else {
                        helper.setText(R.id.tv_course_price, String.format(UiUtils.getString(R.string.string_format_price_unit), courseInfoEntity.getPrice()));
                    }
                    // The purchase tag appears only when isbuy is exactly 1.
                    if (courseInfoEntity.getIsbuy() == 1) {
                        helper.setVisible(R.id.tv_buy, true);
                    } else {
                        helper.setVisible(R.id.tv_buy, false);
                    }
                } else {
                    String csname2 = jo.optString("csname");
                    helper.setText(R.id.tv_child_name, csname2);
                    helper.setText(R.id.tv_cost_price, "");
                    helper.setText(R.id.tv_course_price, "");
                    helper.setVisible(R.id.tv_buy, false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        // Cases follow the ordinal of the download status
        switch (item.getStatus().ordinal()) {
            case 1:
                helper.setText(R.id.tv_download_status, "准备中" + item.getProgress() + "%");
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(item.getProgress());
                break;
            case 2:
                helper.setText(R.id.tv_download_status, "等待下载" + item.getProgress() + "%");
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(item.getProgress());
                break;
            case 3:
                // The text is capped at 99% while the bar uses the raw value. For example,
                // progress 100 shows 99% text over a full bar.
                helper.setText(R.id.tv_download_status, "下载中" + (item.getProgress() >= 100 ? 99 : item.getProgress()) + "%");
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(item.getProgress());
                break;
            case 4:
                // At exactly 100 in this status, the 99% downloading text is shown instead of the
                // paused text.
                if (item.getProgress() == 100) {
                    helper.setText(R.id.tv_download_status, "下载中99%");
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(item.getProgress());
                } else {
                    helper.setText(R.id.tv_download_status, "暂停中" + item.getProgress() + "%");
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(item.getProgress());
                }
                break;
            case 5:
                // For a complete download the text shows viewing progress: a saved percent of 0 or
                // less reads as not watched, 100 or more as finished, and 40 reads as watched to
                // 40%.
                if (item.getProgress() == 100) {
                    if (!StringUtils.isEmpty(videoId)) {
                        int percent = AppUtils.getVideoPlayPercent(videoId);
                        if (percent <= 0) {
                            helper.setText(R.id.tv_download_status, "未观看");
                        } else if (percent >= 100) {
                            helper.setText(R.id.tv_download_status, "已看完");
                        } else {
                            helper.setText(R.id.tv_download_status, "已看至" + percent + "%");
                        }
                    } else {
                        helper.setText(R.id.tv_download_status, "未观看");
                    }
                } else {
                    helper.setText(R.id.tv_download_status, "下载中" + item.getProgress() + "%");
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(item.getProgress());
                }
                // Whichever branch ran above, the bar ends up hidden for every item in this
                // status.
                progressBar.setVisibility(View.INVISIBLE);


                break;
            case 6:
                progressBar.setVisibility(View.INVISIBLE);

                helper.setText(R.id.tv_download_status, "处理中");


                break;
            case 8:
                progressBar.setVisibility(View.INVISIBLE);
                helper.setText(R.id.tv_download_status, "正在处理...");

                break;
            // Any other ordinal leaves the status text and bar as they were from the previous bind
            // of this row.
            default:
                break;
        }

    }

    /**
     * 判断课程是否免费
     *
     * @param courseInfoEntity
     * @return
     */
    private boolean checkIsFree(CourseInfoEntity courseInfoEntity) {
        // A null entity or an empty price is treated as not free. A parsed price of 0 or below is
        // free: "0.00" gives true, and "9.9" gives false.
        if (courseInfoEntity == null) return false;
        if (StringUtils.isEmpty(courseInfoEntity.getPrice())) return false;
        if (Float.parseFloat(courseInfoEntity.getPrice()) > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Callback carrying a URL and an integer id, registered through setOnErrorListener.
     */
    public interface onClickCallBackListener {
        void onCallBackListener(String Url, int mid);
    }
}
