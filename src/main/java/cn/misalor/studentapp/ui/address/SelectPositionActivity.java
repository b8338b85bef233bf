/*
 * Lets the user pick a place on a map and hands it back to the caller. init builds the two lists,
 * wires the listeners and then sets up the map; initMap reads the stored coordinates, moves the
 * camera there and searches around them. Each finished camera move (a drag, a picked tip or the
 * own-location button) runs searchNearby again, which refills poiItemList and the location label.
 * Typing runs requestInputTips, which refills tipList and shows or hides the tip panel. The
 * MapView is driven by the activity's own lifecycle callbacks, which are forwarded to it.
 */
package cn.misalor.studentapp.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.PoiListAdapter;
import cn.misalor.studentapp.adapter.PositionTipListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.databinding.ActivitySelectPositionBinding;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置：a map centred on the last located position (SP "latitude"/"longitude") with a fixed
 * centre marker. Moving the map lists the places around the centre; typing in the search box
 * lists input tips, and picking a tip moves the map there. Picking a place returns RESULT_OK with
 * extra "area" (province, city, district and place name).
 */
public class SelectPositionActivity extends BaseActivity<ActivitySelectPositionBinding> {

    /**
     * Zoom level of the map on opening and after jumping to a tip or back to the own location.
     */
    private static final float MAP_ZOOM = 16f;
    /**
     * Radius in metres of the nearby search around the map centre.
     */
    private static final int SEARCH_RADIUS = 1000;

    /**
     * Set only in initMap; moveTo dereferences it, so no path may reach moveTo before initMap has
     * run.
     */
    private AMap aMap;
    /**
     * Null when the stored coordinates are missing or unparsable; the own-location button then
     * does nothing.
     */
    private LatLng myLatLng;

    /**
     * Cleared and refilled in place, then the adapter is notified; the field is final, so the list
     * handed to poiListAdapter is never swapped for another.
     */
    private final List<PoiItem> poiItemList = new ArrayList<>();
    private PoiListAdapter poiListAdapter;
    /**
     * Emptied both when the search text becomes blank and before each accepted tip answer is
     * copied in.
     */
    private final List<Tip> tipList = new ArrayList<>();
    private PositionTipListAdapter positionTipListAdapter;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("选择位置");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.tvLocationContent.setText("定位中...");
        // The tip panel stays hidden until a tip answer with at least one entry arrives.
        binding.rlParentAutoTip.setVisibility(View.GONE);

        // initList runs before initMap so that poiListAdapter exists before the first nearby
        // search can report back.
        initList();
        initListener();
        initMap();
    }

    private void initList() {
        binding.rcAreaList.setLayoutManager(new LinearLayoutManager(mContext));
        poiListAdapter = new PoiListAdapter(poiItemList);
        binding.rcAreaList.setAdapter(poiListAdapter);
        poiListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A click can carry a position from before a new search refilled the list, so it
                // is checked against the current size.
                if (poiItemList.size() > 0 && position < poiItemList.size() && position >= 0) {
                    selectPoi(poiItemList.get(position));
                }
            }
        });

        binding.rcInputList.setLayoutManager(new LinearLayoutManager(mContext));
        positionTipListAdapter = new PositionTipListAdapter(tipList);
        binding.rcInputList.setAdapter(positionTipListAdapter);
        positionTipListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (tipList.size() > 0 && position < tipList.size() && position >= 0) {
                    Tip tip = tipList.get(position);
                    // Tips without a point (bus lines, plain keywords) cannot be shown on the map.
                    if (tip.getPoint() == null) {
                        ToastUtils.showCenterToast("该地点暂无位置信息", false);
                        return;
                    }
                    // Clearing the text also fires afterTextChanged with an empty keyword, and any
                    // tip answer still on its way for the old text is then discarded by the
                    // keyword check.
                    binding.etSearch.setText("");
                    binding.rlParentAutoTip.setVisibility(View.GONE);
                    // Moving the camera triggers the nearby search of the new centre.
                    moveTo(new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()));
                }
            }
        });
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 回到当前位置
        binding.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a parsed own position the button has nowhere to go, so the click is
                // ignored.
                if (myLatLng != null) {
                    moveTo(myLatLng);
                }
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so that whitespace-only input counts as empty; onGetInputtips trims the
                // same way, so the two comparisons must stay in step.
                String keyword = s.toString().trim();
                if (StringUtils.isEmpty(keyword)) {
                    tipList.clear();
                    positionTipListAdapter.notifyDataSetChanged();
                    binding.rlParentAutoTip.setVisibility(View.GONE);
                } else {
                    requestInputTips(keyword);
                }
            }
        });
    }

    private void initMap() {
        // The screen has no saved state of its own, so the map starts fresh.
        binding.mapView.onCreate(null);
        aMap = binding.mapView.getMap();
        // Zoom buttons, rotation and tilt are switched off, so the map stays flat and north-up
        // while pan and zoom gestures still move the centre.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The centre marker points at the camera target.
                searchNearby(cameraPosition.target);
            }
        });

        // EditAddressActivity opens this screen only once a location has been stored.
        String latitude = (String) SPUtils.getSP(BaseApp.getContext(), "latitude", "");
        String longitude = (String) SPUtils.getSP(BaseApp.getContext(), "longitude", "");
        // parseDouble throws NumberFormatException on the "" default, so a missing key ends in the
        // catch branch; for example a latitude of "" gives myLatLng null.
        try {
            myLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (NumberFormatException e) {
            LogUtils.e("SelectPositionActivity", "--latitude=" + latitude + ",longitude=" + longitude);
            myLatLng = null;
        }
        if (myLatLng != null) {
            moveTo(myLatLng);
            searchNearby(myLatLng);
        } else {
            binding.tvLocationContent.setText("获取位置失败请重试");
        }
    }

    private void moveTo(LatLng latLng) {
        // The zoom is reset to MAP_ZOOM on every move, so any zoom the user set is lost after
        // picking a tip or returning to the own location.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, MAP_ZOOM));
    }

    /**
     * 搜索中心点周边的地点，按距离排序
     */
    private void searchNearby(LatLng center) {
        if (center == null) {
            return;
        }
        // Empty keyword, type and city leave the search bounded by distance only; just the first
        // page of 20 places is fetched and further pages are never requested.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(20);
        query.setPageNum(1);
        try {
            PoiSearch poiSearch = new PoiSearch(mContext, query);
            // The map's LatLng is converted to the search library's LatLonPoint, bounding a circle
            // of SEARCH_RADIUS metres around the centre.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(center.latitude, center.longitude), SEARCH_RADIUS, true));
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int code) {
                    // The list is cleared before the result code is checked, so a failed search
                    // leaves an empty list and the "附近暂无地点" label rather than the places of the
                    // previous centre.
                    poiItemList.clear();
                    if (code == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null) {
                        poiItemList.addAll(poiResult.getPois());
                    } else {
                        LogUtils.e("SelectPositionActivity", "onPoiSearched code=" + code);
                    }
                    poiListAdapter.notifyDataSetChanged();
                    // The nearest place names the current centre.
                    if (poiItemList.size() > 0) {
                        // The first place of the result is used as the label for the point under
                        // the centre marker.
                        binding.tvLocationContent.setText(poiItemList.get(0).getTitle());
                    } else {
                        binding.tvLocationContent.setText("附近暂无地点");
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int code) {

                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // A search that cannot even be built is only logged; the list and label keep their
            // previous content.
            LogUtils.e("SelectPositionActivity", "PoiSearch failed: " + e.getErrorMessage());
        }
    }

    /**
     * 输入提示
     */
    private void requestInputTips(final String keyword) {
        InputtipsQuery inputtipsQuery = new InputtipsQuery(keyword, "");
        Inputtips inputtips = new Inputtips(mContext, inputtipsQuery);
        inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int code) {
                // A late answer for text that has since changed is dropped.
                if (!keyword.equals(binding.etSearch.getText().toString().trim())) {
                    return;
                }
                tipList.clear();
                if (code == AMapException.CODE_AMAP_SUCCESS && list != null) {
                    tipList.addAll(list);
                } else {
                    LogUtils.e("SelectPositionActivity", "onGetInputtips code=" + code);
                }
                positionTipListAdapter.notifyDataSetChanged();
                // The panel is shown only when the answer held at least one tip; an empty or
                // failed answer hides it.
                binding.rlParentAutoTip.setVisibility(tipList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        inputtips.requestInputtipsAsyn();
    }

    /**
     * Returns the place as "area". The city is left out when it repeats the province, as for the
     * municipalities (北京市北京市 -> 北京市).
     */
    private void selectPoi(PoiItem poiItem) {
        // Empty parts are skipped and the rest are joined with no separator; for example 广东省, 广州市,
        // 天河区 and 体育中心 give "广东省广州市天河区体育中心".
        StringBuilder area = new StringBuilder();
        String province = poiItem.getProvinceName();
        String city = poiItem.getCityName();
        if (!StringUtils.isEmpty(province)) {
            area.append(province);
        }
        // A null province never equals a non-empty city, so in that case the city is still added.
        if (!StringUtils.isEmpty(city) && !city.equals(province)) {
            area.append(city);
        }
        if (!StringUtils.isEmpty(poiItem.getAdName())) {
            area.append(poiItem.getAdName());
        }
        if (!StringUtils.isEmpty(poiItem.getTitle())) {
            area.append(poiItem.getTitle());
        }
        Intent intent = new Intent();
        intent.putExtra("area", area.toString());
        // The caller reads "area" from the returned intent; leaving through the back button calls
        // finish without setResult.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView only renders and releases resources when the activity forwards its lifecycle
        // calls to it, as here and in the overrides below.
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }
}
