package cn.misalor.studentapp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.widget.dialog.CustomProgressDialog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base screen. onCreate inflates the binding named by the type argument through its static
 * inflate(LayoutInflater), shows its root, and then calls init(), so subclasses only fill init().
 */
public abstract class BaseActivity<VB extends ViewBinding> extends FragmentActivity {

    protected VB binding;

    /**
     * This activity itself, typed as an activity so it can go wherever an Activity is needed.
     */
    protected FragmentActivity mContext;

    /**
     * Null whenever no loading dialog is up.
     */
    protected CustomProgressDialog loadingDialog;

    private SmartRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    public abstract void init();

    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater) {
        // The binding class is the type argument given to BaseActivity by the nearest subclass.
        Class<?> cls = getClass();
        while (cls != null) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == BaseActivity.class) {
                Class<VB> vbClass = (Class<VB>) ((ParameterizedType) type).getActualTypeArguments()[0];
                try {
                    Method inflate = vbClass.getMethod("inflate", LayoutInflater.class);
                    return (VB) inflate.invoke(null, inflater);
                } catch (Exception e) {
                    throw new RuntimeException("Cannot inflate " + vbClass.getName(), e);
                }
            }
            cls = cls.getSuperclass();
        }
        throw new IllegalStateException(getClass().getName() + " gives BaseActivity no binding type");
    }

    public void displayLoadingDialog(String message, boolean cancelable) {
        dismissLoadingDialog();
        loadingDialog = new CustomProgressDialog(this, message, cancelable, true);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    /**
     * Opens the login screen for a result. After a successful login it returns RESULT_OK here
     * instead of opening the main screen.
     */
    public void jumpLoginOnResult(int requestCode) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("success_back_last_page", true);
        startActivityForResult(intent, requestCode);
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void showSoftInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * Pull-down calls downOnRefresh(); pull-up, when enabled, calls loadMore().
     */
    public void initRefreshLayout(SmartRefreshLayout refreshLayout, boolean enableLoadMore) {
        mRefreshLayout = refreshLayout;
        refreshLayout.setEnableLoadMore(enableLoadMore);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                downOnRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadMore();
            }
        });
    }

    /**
     * Ends the pull-down. Subclasses that reload data override it.
     */
    public void downOnRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Ends the pull-up. Subclasses that page data override it.
     */
    public void loadMore() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
