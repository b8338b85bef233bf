/*
 * Stand-in for AMap's place search (com.amap.api.services.poisearch.PoiSearch with its Query,
 * SearchBound and OnPoiSearchListener), written for this project from the app's calls
 * (SelectPositionActivity). It shadows the served class, which asks AMap's servers; the rest of
 * the served search SDK (PoiResult, PoiItem, LatLonPoint, AMapException) is used as it is. It
 * searches the place list beside it (../Places) by the query's keyword, within the bound's radius
 * around its centre, nearest first, one page of the query's size; the answer comes on the main
 * looper, as the served search's does.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.Places;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        double[] centre = bound == null ? null : new double[]{bound.center.getLatitude(), bound.center.getLongitude()};
        List<String[]> found = Places.find(query.keyword, centre, bound == null ? 0 : bound.radius);
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = (query.pageNum - 1) * query.pageSize; i >= 0 && i < found.size() && page.size() < query.pageSize; i++) {
            String[] p = found.get(i);
            PoiItem item = new PoiItem(String.valueOf(i), new LatLonPoint(Double.parseDouble(p[5]), Double.parseDouble(p[6])), p[0], p[1]);
            item.setProvinceName(p[2]);
            item.setCityName(p[3]);
            item.setAdName(p[4]);
            item.setDistance(Integer.parseInt(p[7]));
            page.add(item);
        }
        int pages = (found.size() + query.pageSize - 1) / query.pageSize;
        final PoiResult result = PoiResult.createPagedResult(query, bound, null, null, query.pageSize, pages, page);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.keyword = query;
        }

        public void setPageSize(int size) {
            this.pageSize = Math.max(size, 1);
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
