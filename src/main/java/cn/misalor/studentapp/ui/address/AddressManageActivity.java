/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets the user add, edit or delete
 * them, or pick one when the screen is opened with isFromBuy. The adapter shares
 * userAddressEntityList, and the load callbacks rewrite that list in place before notifying the
 * adapter. Add and edit both open EditAddressActivity for a result. In buy mode the returned
 * address is passed straight back to the caller; otherwise the list is reloaded. Deletion keeps
 * the chosen id in delAddId across the confirm dialog and the network call, then posts an EventBus
 * event and removes the matching entry.
 */
package cn.misalor.studentapp.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.AddressListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityAddressManageBinding;
import cn.misalor.studentapp.entity.GetUserAllAddressResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.UserAddressEntity;
import cn.misalor.studentapp.presenter.DelUserAddressPresenter;
import cn.misalor.studentapp.presenter.GetUserAllAddressPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddressManageActivity extends BaseActivity<ActivityAddressManageBinding> implements MVPContract.IGetUserAllAddressView, MVPContract.IDelUserAddressView {
    private GetUserAllAddressPresenter getUserAllAddressPresenter;
    private DelUserAddressPresenter delUserAddressPresenter;
    /**
     * This is the same instance given to the adapter, so it is only cleared and refilled, never
     * replaced; a new list object would leave the adapter showing the old one.
     */
    private List<UserAddressEntity> userAddressEntityList  = new ArrayList<>();
    private AddressListAdapter addressListAdapter;
    /**
     * These request codes tell onActivityResult which EditAddressActivity launch has returned: add
     * is 1000 and edit is 1001.
     */
    private int REQUEST_ADD_ADDRESS = 1000;
    private int REQUEST_EDIT_ADDRESS = 1001;
    /**
     * Holds the index of the entry to remove, -1 meaning none; onDelUserAddressSuccess recomputes
     * it from delAddId.
     */
    private int delPosition = -1;
    private String delAddId = "";
    /**
     * When false, a plain item tap does nothing; only edit, long-press delete and refresh respond.
     */
    private boolean isFromBuy = false;
    @Override
    public void init() {
        Intent intent = getIntent();
        isFromBuy = intent.getBooleanExtra("isFromBuy",false);
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("添加地址");
        initListener();
        // ui初始化
        binding.rcAddressList.setLayoutManager(new LinearLayoutManager(mContext));
        addressListAdapter = new AddressListAdapter(userAddressEntityList);
        binding.rcAddressList.setAdapter(addressListAdapter);

        addressListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Bounds guard: if a failed reload has just cleared the list, its size is 0 and
                // the tap is ignored instead of throwing.
                if(userAddressEntityList.size() > 0 && position < userAddressEntityList.size() && position >=0) {
                    UserAddressEntity userAddressEntity = userAddressEntityList.get(position);
                    if (userAddressEntity != null){
                        if(isFromBuy){
                            Intent intent = new Intent();
                            intent.putExtra("UserAddressEntity",userAddressEntity);
                            setResult(Activity.RESULT_OK,intent);
                            finish();
                        }
                    }
                }
            }
        });

        // The adapter's edit callback opens the editor pre-filled with this entry; what comes back
        // is handled in onActivityResult under REQUEST_EDIT_ADDRESS.
        addressListAdapter.setOnChildClickListener(new AddressListAdapter.OnChildClickListener() {
            @Override
            public void edit(int position) {
                if(userAddressEntityList.size() > 0 && position < userAddressEntityList.size() && position >=0) {
                    UserAddressEntity userAddressEntity = userAddressEntityList.get(position);
                    if (userAddressEntity != null) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, EditAddressActivity.class);
                        intent.putExtra("UserAddressEntity",userAddressEntity);
                        startActivityForResult(intent,REQUEST_EDIT_ADDRESS);
                    }
                }
            }
        });

        addressListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if(userAddressEntityList.size() > 0 && position < userAddressEntityList.size() && position >=0) {
                    delPosition = position;
                    // The id is captured now, and the success handler later looks up the entry
                    // by this id before removing it.
                    delAddId = userAddressEntityList.get(position).getAddrid();
                    // Only the right-hand confirm button sends the delete request; the left
                    // button's handler does nothing.
                    new DialogBuilder(mContext).title("温馨提示").message("您确定要删除该条地址吗？")
                            .rightText("确定").setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestDelUserAddress();
                        }
                    })
                            .leftText("取消").setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).build().show();
                }
                // The long press is reported as handled even when the position fails the bounds
                // check.
                return true;
            }
        });

        // 刷新
        binding.smartOrderManage.setEnableLoadMore(false);
        // Load-more is disabled on the line above, so pull-to-refresh is the only gesture that
        // reloads.
        binding.smartOrderManage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the layout's no-more-data state before each reload.
                refreshLayout.setNoMoreData(false);
                // Passes false here, unlike the initial true call below, so no loading spinner
                // appears on top of the pull header.
                requestAllAddress(false);
            }
        });
        // 菊花转圈 请求数据
        requestAllAddress(true);
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,EditAddressActivity.class);
                startActivityForResult(intent,REQUEST_ADD_ADDRESS);
            }
        });
        binding.statusViewAddressManage.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry view opens the add screen only when getViewStatus returns 2; any other
                // status makes the tap do nothing.
                if(binding.statusViewAddressManage.getViewStatus() == 2){
                    Intent intent = new Intent(mContext,EditAddressActivity.class);
                    startActivityForResult(intent,REQUEST_ADD_ADDRESS);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add and edit results are handled the same way; a non-OK result or a null data intent
        // leaves the screen untouched, without even a reload.
        if(requestCode == REQUEST_ADD_ADDRESS && resultCode == Activity.RESULT_OK){
            if(data != null){
                if(isFromBuy){
                    // In buy mode the saved address is forwarded and this screen closes, so the
                    // caller gets it without a second tap; if the extra is missing, the screen
                    // stays open and no reload happens.
                    UserAddressEntity userAddressEntity = (UserAddressEntity)data.getSerializableExtra("UserAddressEntity");
                    if (userAddressEntity != null){
                        Intent intent = new Intent();
                        intent.putExtra("UserAddressEntity",userAddressEntity);
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }
                }else
                    requestAllAddress(true);
            }
        }else if(requestCode == REQUEST_EDIT_ADDRESS && resultCode == Activity.RESULT_OK){
            if(data != null){
                if(isFromBuy){
                    UserAddressEntity userAddressEntity = (UserAddressEntity)data.getSerializableExtra("UserAddressEntity");
                    if (userAddressEntity != null){
                        Intent intent = new Intent();
                        intent.putExtra("UserAddressEntity",userAddressEntity);
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }
                }else
                    requestAllAddress(true);
            }
        }
    }

    /******************** 获取所有的地址 **********************/
    private void requestAllAddress(boolean isShow) {
        if(getUserAllAddressPresenter == null){
            getUserAllAddressPresenter = new GetUserAllAddressPresenter();
            getUserAllAddressPresenter.attachView(this);
        }
        // The all-addresses request is sent with an empty parameter map.
        HashMap<String, String> stringMap = new HashMap<>();
        getUserAllAddressPresenter.loadGetUserAllAddress(mContext,stringMap,isShow);
    }

    @Override
    public void onGetUserAllAddressSuccess(GetUserAllAddressResEntity response) {
        // The list is cleared before filling, so a null response or a null address list ends up as
        // an empty list and the empty view.
        userAddressEntityList.clear();
        if(response != null){
            List<UserAddressEntity> allAddress = response.getAlladdr();
            if(allAddress != null )
                userAddressEntityList.addAll(allAddress);
        }
        addressListAdapter.notifyDataSetChanged();

        // Whichever of refresh or load-more is running is finished; the initial spinner load is
        // not a refresh, so it takes the finishLoadMore branch.
        if(binding.smartOrderManage.getState() == RefreshState.Refreshing){
            binding.smartOrderManage.finishRefresh();
        }else{
            binding.smartOrderManage.finishLoadMore();
        }
        if(userAddressEntityList.size() > 0){
            binding.statusViewAddressManage.showContent();
        }else{
            binding.statusViewAddressManage.showEmpty();
        }
    }

    @Override
    public void onGetUserAllAddressFailed(String message) {
        // A failed load also empties the list, so stale entries are not left on screen; the size
        // check below is then always 0, so the empty view is shown.
        userAddressEntityList.clear();
        addressListAdapter.notifyDataSetChanged();
        if(binding.smartOrderManage.getState() == RefreshState.Refreshing){
            // Passing false marks the refresh as unsuccessful rather than completed.
            binding.smartOrderManage.finishRefresh(false);
        }else{
            binding.smartOrderManage.finishLoadMore(false);
        }
        if(userAddressEntityList.size() > 0){
            binding.statusViewAddressManage.showContent();
        }else{
            binding.statusViewAddressManage.showEmpty();
        }
    }

    /******************** 删除地址 **********************/
    private void requestDelUserAddress() {
        if(delUserAddressPresenter == null){
            delUserAddressPresenter = new DelUserAddressPresenter();
            delUserAddressPresenter.attachView(this);
        }
        Map<String, String> stringMap = new HashMap<>();
        // delAddId was captured at the long press, so the request targets the entry that was
        // pressed even if the list has changed since then.
        stringMap.put("addrid",delAddId);
        delUserAddressPresenter.loadDelUserAddress(mContext,stringMap,true);
    }

    @Override
    public void onDelUserAddressSuccess(String message) {
        // The event carrying the deleted id is posted before the local removal, and it is posted
        // even if the id is no longer in the list.
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_DEL_USER_ADDRESS,delAddId));
        // The index is looked up again by id because the list may have been reloaded while the
        // dialog was open.
        delPosition = -1;
        // Example: if a refresh moved the pressed entry from index 3 to index 1, this scan finds
        // it at 1; if the id is gone, delPosition stays -1 and the guard below skips the removal.
        for (int i = 0; i < userAddressEntityList.size(); i++) {
            UserAddressEntity entity = userAddressEntityList.get(i);
            if (entity != null && TextUtils.equals(delAddId, entity.getAddrid())) {
                delPosition = i;
                break;
            }
        }
        if(userAddressEntityList.size() > 0 && delPosition < userAddressEntityList.size() && delPosition >=0){
            userAddressEntityList.remove(delPosition);
            addressListAdapter.notifyDataSetChanged();
            // After a removal, the status view switches to empty once the last address is gone.
            if(userAddressEntityList.size() > 0){
                binding.statusViewAddressManage.showContent();
            }else{
                binding.statusViewAddressManage.showEmpty();
            }
        }
    }

    @Override
    public void onDelUserAddressFailed(String message) {
        // On failure the list and delAddId are left unchanged, so the user can long-press again.
        ToastUtils.showCenterToast(message,false);
    }

    @Override
    public void showLoadingDialog(String message, boolean cancel) {
        // Dismissing first keeps a single loading dialog when several requests overlap.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(message,cancel);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
