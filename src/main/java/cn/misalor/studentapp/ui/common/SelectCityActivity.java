/*
 * Lets the user pick a city in one of four ways: tapping a row of an indexed list loaded through a
 * presenter, tapping a hot-city header, choosing from text-search results, or tapping the device's
 * located city. Every path writes the city name and an id into shared preferences under the same
 * two keys, sets RESULT_OK and finishes, so the caller reads its choice from those keys. init
 * wires the listeners and both adapters, then starts location and the list request together, and
 * neither waits for the other. cityEntityList is filled only by a successful load and is the sole
 * source the search reads. mAMapLocation is written by location callbacks and read by the location
 * row's click.
 */
package cn.misalor.studentapp.ui.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.HeaderHotCityAdapter;
import cn.misalor.studentapp.adapter.SearchCityAdapter;
import cn.misalor.studentapp.adapter.SelectCityAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivitySelectCityBinding;
import cn.misalor.studentapp.entity.CityEntity;
import cn.misalor.studentapp.entity.HotCityEntity;
import cn.misalor.studentapp.presenter.GetAllCityPresenter;
import cn.misalor.studentapp.presenter.GetAllCityResEntity;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.AMapLocationUtils;
import cn.misalor.studentapp.utils.RuntimeRationale;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;

public class SelectCityActivity extends BaseActivity<ActivitySelectCityBinding> implements MVPContract.IGetAllCityView {

    private List<CityEntity> cityEntityList = new ArrayList<>();
    /**
     * This same list instance is handed to searchCityAdapter, so searchCity refills it in place
     * and calls notifyDataSetChanged; assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<CityEntity> searchCityEntityList = new ArrayList<>();
    private SelectCityAdapter selectCityAdapter;
    private SearchCityAdapter searchCityAdapter;
    private GetAllCityPresenter getAllCityPresenter;
    /**
     * Holds the last successful fix; null means no fix yet or the last attempt failed, which makes
     * a tap on the location row retry instead of selecting.
     */
    private AMapLocation mAMapLocation = null;

    @Override
    public void init() {
        initListener();
        selectCityAdapter = new SelectCityAdapter(mContext);
        binding.indexCityList.setLayoutManager(new LinearLayoutManager(this));
        binding.indexCityList.setCompareMode(0);
        binding.indexCityList.setAdapter(selectCityAdapter);
        binding.etSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                // An empty box hides the result panel; any other text reruns the search on every
                // keystroke against the full loaded list.
                if (StringUtils.isEmpty(input)) {
                    binding.llParentSearchCity.setVisibility(View.GONE);
                } else {
                    searchCity(input);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.rcSearchCity.setLayoutManager(new LinearLayoutManager(mContext));
        searchCityAdapter = new SearchCityAdapter(searchCityEntityList);
        binding.rcSearchCity.setAdapter(searchCityAdapter);
        searchCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is bounds-checked because the list can be cleared and refilled by
                // typing between layout and click.
                if (searchCityEntityList.size() > 0) {
                    if (position < searchCityEntityList.size()) {
                        CityEntity cityEntity = searchCityEntityList.get(position);
                        if (cityEntity != null) {
                            // Stores the area id here, matching the list and hot-city paths.
                            SPUtils.setSP(mContext, "sp_key_position_city_name", cityEntity.getName());
                            SPUtils.setSP(mContext, "sp_key_position_city_id", cityEntity.getAreaid());
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }
            }
        });

        // Both calls start asynchronous work; the list can arrive before or after the fix.
        startLocation();
        requestAllCity();
    }

    /**
     * 定位
     */
    private void startLocation() {
        // Shown every time, so a retry replaces the failure text with progress at once.
        binding.tvLocation.setText("定位中...");
        AndPermission.with(mContext)
                .runtime()
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        AMapLocationUtils.getInstance().setOnLocationListener(new AMapLocationUtils.LocationListener() {

                            @Override
                            public void onLocation(AMapLocation aMapLocation) {
                                // A null result is ignored and leaves the current text and any
                                // earlier fix unchanged.
                                if (aMapLocation != null) {
                                    mAMapLocation = aMapLocation;
                                    binding.tvLocation.setText(aMapLocation.getCity());
                                }
                            }

                            @Override
                            public void onLocationFail() {
                                // Clearing the fix makes the next tap on the location row call
                                // startLocation again.
                                mAMapLocation = null;
                                binding.tvLocation.setText("定位失败，点击重试");
                            }

                        }).startLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The settings dialog appears only when the permission was denied
                        // permanently; on an ordinary denial nothing changes and the progress text
                        // stays.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, data)) {
                            RuntimeRationale.showSettingDialog(mContext, data);
                        }
                    }
                })
                .start();
    }

    /**
     * Finds cities whose names contain the typed text anywhere, ignoring case. For example, "shan"
     * matches "Shanghai" because find() looks for a substring rather than a whole-name match.
     */
    private void searchCity(String text) {
        if (cityEntityList.size() > 0) {
            searchCityEntityList.clear();
            // Treat the typed text literally, not as a regular expression
            Pattern pattern = Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE);
            for (int i = 0; i < cityEntityList.size(); i++) {
                CityEntity cityEntity = cityEntityList.get(i);
                if (cityEntity != null && !StringUtils.isEmpty(cityEntity.getName())) {
                    Matcher matcher = pattern.matcher(cityEntity.getName());
                    if (matcher.find()) {
                        searchCityEntityList.add(cityEntity);
                    }
                }
            }
            searchCityAdapter.notifyDataSetChanged();
            // With no hits, only a toast is shown and the panel keeps its visibility, so a panel
            // already open now shows an empty list.
            if (searchCityEntityList.size() > 0) {
                binding.llParentSearchCity.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showCenterToast("没有搜索到您想要查询的城市", false);
            }
        } else {
            // Until the city list has loaded, any input opens an empty panel.
            searchCityEntityList.clear();
            searchCityAdapter.notifyDataSetChanged();
            binding.llParentSearchCity.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAMapLocation == null) {
                    // startLocation replaces this text with its own progress message at once.
                    binding.tvLocation.setText("开始定位...");
                    startLocation();
                } else {
                    SPUtils.setSP(mContext, "sp_key_position_city_name", mAMapLocation.getCity());
                    // Unlike the other paths, this stores the fix's city code rather than an area
                    // id, so the id key's source depends on which path chose the city.
                    SPUtils.setSP(mContext, "sp_key_position_city_id", mAMapLocation.getCityCode());
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * 全部城市列表
     */
    private void requestAllCity() {
        // The presenter is created and attached only once and reused on later calls.
        if (getAllCityPresenter == null) {
            getAllCityPresenter = new GetAllCityPresenter();
            getAllCityPresenter.attachView(this);
        }
        HashMap<String, String> paramMap = new HashMap<>();
        getAllCityPresenter.loadGetAllCity(mContext, paramMap, true);
    }

    @Override
    public void onGetAllCitySuccess(GetAllCityResEntity data) {
        if (data != null) {
            List<CityEntity> areadata = data.getAreadata();
            if (areadata != null) {
                // The list is filled in place rather than replaced because searchCity reads this
                // field.
                cityEntityList.clear();
                cityEntityList.addAll(areadata);
                // The index callback is empty, so nothing waits for indexing to finish.
                selectCityAdapter.setDatas(cityEntityList, new IndexableAdapter.IndexCallback<CityEntity>() {
                    @Override
                    public void onFinished(List<EntityWrapper<CityEntity>> indexs) {

                    }
                });
                binding.indexCityList.setOverlayStyle_Center();
                selectCityAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
                    @Override
                    public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {
                        // Tapping a list row stores the same two keys as the search and hot-city
                        // paths.
                        SPUtils.setSP(mContext, "sp_key_position_city_name", entity.getName());
                        SPUtils.setSP(mContext, "sp_key_position_city_id", entity.getAreaid());
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                List<CityEntity> hotcitylist = data.getHotcitylist();
                if (hotcitylist != null) {
                    // The whole hot list is wrapped in one HotCityEntity, so the header adapter
                    // receives a one-element list.
                    List<HotCityEntity> hotCityEntityList = new ArrayList<>();
                    HotCityEntity hotCityEntity = new HotCityEntity();
                    hotCityEntity.setCityEntityList(hotcitylist);
                    hotCityEntityList.add(hotCityEntity);
                    HeaderHotCityAdapter hotCityAdapter =
                            new HeaderHotCityAdapter(mContext, "☆", null, hotCityEntityList);
                    hotCityAdapter.setOnClickHotCity(new HeaderHotCityAdapter.OnClickHotCity() {
                        @Override
                        public void clickCity(CityEntity entity) {
                            SPUtils.setSP(mContext, "sp_key_position_city_name", entity.getName());
                            SPUtils.setSP(mContext, "sp_key_position_city_id", entity.getAreaid());
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                    // The header is added only when the response carries a hot-city list.
                    binding.indexCityList.addHeaderAdapter(hotCityAdapter);
                }
            }
        }
    }

    @Override
    public void onGetAllCityFailed(String msg) {
        // On failure only a toast appears; cityEntityList stays empty, so search then shows the
        // empty panel.
        ToastUtils.showCenterToast(msg, false);
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancelOnTouchOutSide) {
        // Any dialog already open is dismissed first, so at most one loading dialog is shown.
        if (loadingDialog != null) dismissLoadingDialog();
        displayLoadingDialog(msg, cancelOnTouchOutSide);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) dismissLoadingDialog();
    }
}
