package cn.misalor.studentapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import cn.misalor.studentapp.widget.dialog.CustomProgressDialog;

/**
 * Base page that loads its data late: loadDataStart() runs once the page is first visible to the
 * user (resumed and with a true visible hint), not when it is created. Pages kept off screen by a
 * pager wait until they are paged to. A page whose view is rebuilt loads again.
 */
public abstract class BaseLazyFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;

    protected Context mContext;

    /**
     * Null whenever no loading dialog is up.
     */
    protected CustomProgressDialog loadingDialog;

    private boolean isViewCreated = false;
    private boolean isDataLoaded = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BaseFragment.inflateBinding(this, BaseLazyFragment.class, inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        isDataLoaded = false;
        onCreateFragment(savedInstanceState);
    }

    public abstract void onCreateFragment(Bundle savedInstanceState);

    public abstract void loadDataStart();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            checkLoadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLoadData();
    }

    private void checkLoadData() {
        if (isViewCreated && !isDataLoaded && getUserVisibleHint()) {
            isDataLoaded = true;
            loadDataStart();
        }
    }

    @Override
    public void onDestroyView() {
        isViewCreated = false;
        super.onDestroyView();
    }

    public void displayLoadingDialog(String message, boolean cancelable) {
        dismissLoadingDialog();
        loadingDialog = new CustomProgressDialog(getActivity(), message, cancelable, true);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
