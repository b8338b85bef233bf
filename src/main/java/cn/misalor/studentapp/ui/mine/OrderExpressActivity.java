/*
 * Shows the shipping details for one order. The order id from the launching intent is sent once
 * through the presenter, and the reply fills the carrier name, the tracking number and a list of
 * tracking entries. mExpressNumber and mExpressName keep non-empty values from a reply; the copy
 * button uses the number. The content view appears only when entries, name and number are all
 * present, and every other outcome shows the empty view.
 */
package cn.misalor.studentapp.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.ExpressInfoListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityOrderExpressBinding;
import cn.misalor.studentapp.entity.ExpressInfoEntity;
import cn.misalor.studentapp.entity.GetExpressInfoResEntity;
import cn.misalor.studentapp.presenter.GetExpressInfoPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 物流详情
 */
public class OrderExpressActivity extends BaseActivity<ActivityOrderExpressBinding> implements MVPContract.IGetExpressInfoView {
    //获取物流信息
    private GetExpressInfoPresenter getExpressInfoPresenter;
    //数据
    private List<ExpressInfoEntity> expressInfoEntityList = new ArrayList<>();
    //物流信息的Adapter
    private ExpressInfoListAdapter expressInfoListAdapter;

    //订单ID
    private String mOrderId = "";
    //物流单号
    private String mExpressNumber = "";
    //物流公司
    private String mExpressName = "";

    @Override
    public void init() {
        //Title显示标题
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        //Title标题
        binding.llTitle.tvTitleContent.setText("物流详情");
        // getStringExtra returns null when the launcher set no orderid, which replaces the empty
        // default.
        mOrderId = getIntent().getStringExtra("orderid");
        // The copy button stays hidden until a reply supplies a tracking number.
        binding.tvCopy.setVisibility(View.GONE);
        initListener();
        binding.rcExpressInfo.setLayoutManager(new LinearLayoutManager(mContext));
        expressInfoListAdapter = new ExpressInfoListAdapter(expressInfoEntityList);
        binding.rcExpressInfo.setAdapter(expressInfoListAdapter);
        requestGetExpressInfo();
    }

    private void initListener() {
        //Title返回操作
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies only a non-empty number, so a tap before any reply does nothing.
                if (!StringUtils.isEmpty(mExpressNumber)) {
                    AppUtils.copy(mExpressNumber);
                }
            }
        });
    }

    /**
     * 请求物流信息
     */
    private void requestGetExpressInfo() {
        if (getExpressInfoPresenter == null) {
            getExpressInfoPresenter = new GetExpressInfoPresenter();
            getExpressInfoPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderid", mOrderId);
        // true makes the presenter display a loading dialog through showLoadingDialog.
        getExpressInfoPresenter.loadGetExpressInfo(mContext, params, true);
    }

    @Override
    public void onGetExpressInfoSuccess(GetExpressInfoResEntity entity) {
        // Clearing first makes each reply replace the entries instead of adding to them.
        expressInfoEntityList.clear();
        List<ExpressInfoEntity> list = entity.getErpressinfo();
        // When the reply has no entry list, the header texts and saved fields stay as they were,
        // and the now empty list leads to the empty view below.
        if (list != null) {
            expressInfoEntityList.addAll(list);
            if (StringUtils.isEmpty(entity.getExpressname())) {
                binding.tvExpressCompany.setText("无");
            } else {
                binding.tvExpressCompany.setText(entity.getExpressname());
                // The name is saved only when non-empty, so an empty name in a reply keeps any
                // earlier value.
                mExpressName = entity.getExpressname();
            }
            if (!StringUtils.isEmpty(entity.getErpressnumber())) {
                mExpressNumber = entity.getErpressnumber();
                binding.tvCopy.setVisibility(View.VISIBLE);
                binding.tvExpressNumber.setText(entity.getErpressnumber());
            } else {
                binding.tvCopy.setVisibility(View.GONE);
                binding.tvExpressNumber.setText("无");
            }
        }
        expressInfoListAdapter.notifyDataSetChanged();
        // All three must be present. For example, two entries with a carrier name but no tracking
        // number still show the empty view.
        if (expressInfoEntityList.size() > 0 && !StringUtils.isEmpty(mExpressName) && !StringUtils.isEmpty(mExpressNumber)) {//标记成功状态
            binding.statusViewOrderExpress.showContent();
        } else {//标记空数据状态
            binding.statusViewOrderExpress.showEmpty();
        }
    }

    @Override
    public void onGetExpressInfoFailed(String message) {
        // The header falls back to the "无" placeholders and the copy button is hidden. The saved
        // number stays in the field but cannot be copied.
        binding.tvExpressCompany.setText("无");
        binding.tvCopy.setVisibility(View.GONE);
        binding.tvExpressNumber.setText("无");
        expressInfoEntityList.clear();
        expressInfoListAdapter.notifyDataSetChanged();
        //标记空数据状态
        binding.statusViewOrderExpress.showEmpty();
    }

    @Override
    public void showLoadingDialog(String message, boolean isFinish) {
        // Any existing dialog is dismissed before the new one is displayed.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(message, isFinish);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
