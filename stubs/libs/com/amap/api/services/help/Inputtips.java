/*
 * Stand-in for AMap's input tips (com.amap.api.services.help.Inputtips and its InputtipsListener),
 * written for this project from the app's calls (SelectPositionActivity). It shadows the served
 * class, which asks AMap's servers; the served InputtipsQuery and Tip are used as they are. It
 * lists the places of the list beside it (../Places) whose name or address holds the query's
 * keyword, each with its point, address and district; the answer comes on the main looper, as the
 * served one's does.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.Places;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public final class Inputtips {

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public final void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public final void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (String[] p : Places.find(query.getKeyword(), null, 0)) {
            Tip tip = new Tip();
            tip.setID(String.valueOf(tips.size()));
            tip.setName(p[0]);
            tip.setAddress(p[1]);
            tip.setDistrict(p[2] + (p[3].equals(p[2]) ? "" : p[3]) + p[4]);
            tip.setPostion(new LatLonPoint(Double.parseDouble(p[5]), Double.parseDouble(p[6])));
            tips.add(tip);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
