/*
 * Shows each stream of a video session as a small square tile with rounded corners and the user's
 * name. The local user's own stream is rendered as the camera preview, and every other stream is
 * played through the Zego Express engine into the tile's SurfaceView. RecyclerView reuses rows, so
 * each SurfaceView carries in its tag the stream ID it plays, and playingViews maps each played
 * stream to its view. convert checks both to stop a stream that a reused row no longer shows. The
 * engine defaults to ZegoExpressEngine.getEngine() and can be replaced with setEngine, which
 * affects only later binds.
 */
package cn.misalor.studentapp.adapter;

import android.graphics.Outline;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoStream;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmallVideoViewAdapter extends BaseQuickAdapter<ZegoStream, BaseViewHolder> {
    private Map<String, Boolean> isPlay = new HashMap<>();
    private Map<String, Boolean> isPush = new HashMap<>();
    /** The row view each remote stream plays into. */
    private Map<String, SurfaceView> playingViews = new HashMap<>();
    /**
     * This is read once, when the adapter is created.
     */
    ZegoExpressEngine engine = ZegoExpressEngine.getEngine();

    public void setEngine(ZegoExpressEngine engine) {
        this.engine = engine;
    }

    public SmallVideoViewAdapter(List<ZegoStream> data) {
        super(R.layout.item_small_video_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZegoStream zegoStream) {
        SurfaceView videoView = (SurfaceView) helper.getView(R.id.video_view);
        RelativeLayout rl_parent = (RelativeLayout) helper.getView(R.id.rl_parent);
        int screenHeight = DensityUtil.getScreenPxHeight(getContext());
        LogUtils.e("convert", "convert,height=" + screenHeight + ",width=" + DensityUtil.getScreenPxWidth(getContext()));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_parent.getLayoutParams();
        // Tiles are square, with each side a fifth of the screen height less 93dp. Example: a
        // 1920px-high screen at density 3 gives (1920 − 279) / 5 = 328px.
        layoutParams.width = (screenHeight - DensityUtil.dip2px(getContext(), 93)) / 5;
        layoutParams.height = (screenHeight - DensityUtil.dip2px(getContext(), 93)) / 5;
        rl_parent.setLayoutParams(layoutParams);
        rl_parent.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The corner radius is 16 pixels, not dp. setClipToOutline below makes the video
                // respect these corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        16);
            }
        });
        rl_parent.setClipToOutline(true);
        helper.setText(R.id.tv_name, zegoStream.user.userName);
        // This is read before the tag is cleared below, so the stream this recycled view was last
        // playing is still known.
        Object previousStreamID = videoView.getTag(R.id.video_view);
        // A listed stream this row played is stopped; one now in another row, or taken off the
        // list onto the main screen, goes on.
        if (previousStreamID instanceof String && !previousStreamID.equals(zegoStream.streamID)
                && playingViews.get(previousStreamID) == videoView && isListed((String) previousStreamID)) {
            engine.stopPlayingStream((String) previousStreamID);
            playingViews.remove(previousStreamID);
        }
        // It is cleared first so that a row showing the local preview carries no stream ID and is
        // never treated as playing a remote stream.
        videoView.setTag(R.id.video_view, null);
        // Only the stream whose user ID matches AppUtils.getUID() is shown as preview; every other
        // stream is played.
        if (zegoStream.user.userID.equals(AppUtils.getUID())) {
            ZegoCanvas canvas = new ZegoCanvas(videoView);
            canvas.viewMode = ZegoViewMode.ASPECT_FILL;
            engine.startPreview(canvas);
        } else {
            LogUtils.e("convert", "convert------stream.streamID="
                    + zegoStream.streamID);
            ZegoCanvas canvas = new ZegoCanvas(videoView);
            canvas.viewMode = ZegoViewMode.ASPECT_FILL;
            engine.startPlayingStream(zegoStream.streamID, canvas);
            // The tag and the map entry are both needed for the stop check on the next bind of
            // this view. The map confirms that no other view took over the stream.
            videoView.setTag(R.id.video_view, zegoStream.streamID);
            playingViews.put(zegoStream.streamID, videoView);
        }
    }

    /**
     * This is a linear scan over the current data, so each check costs one pass over the list.
     */
    private boolean isListed(String streamID) {
        for (ZegoStream stream : getData()) {
            if (streamID.equals(stream.streamID)) {
                return true;
            }
        }
        return false;
    }
}
