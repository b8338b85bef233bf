package cn.misalor.studentapp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.widget.dialog.CustomProgressDialog;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base page. onCreateView inflates the binding named by the type argument through its static
 * inflate(LayoutInflater, ViewGroup, boolean); once the view exists, onCreateFragment runs, so
 * getView() already returns the root there.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;

    protected Context mContext;

    /**
     * Null whenever no loading dialog is up.
     */
    protected CustomProgressDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(this, BaseFragment.class, inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onCreateFragment(savedInstanceState);
    }

    public abstract void onCreateFragment(Bundle savedInstanceState);

    /**
     * Finds the binding class given as type argument to baseClass and calls its static
     * inflate(LayoutInflater, ViewGroup, false).
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewBinding> T inflateBinding(Fragment fragment, Class<?> baseClass, LayoutInflater inflater, ViewGroup container) {
        Class<?> cls = fragment.getClass();
        while (cls != null) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == baseClass) {
                Class<?> vbClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
                try {
                    Method inflate = vbClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    return (T) inflate.invoke(null, inflater, container, false);
                } catch (Exception e) {
                    throw new RuntimeException("Cannot inflate " + vbClass.getName(), e);
                }
            }
            cls = cls.getSuperclass();
        }
        throw new IllegalStateException(fragment.getClass().getName() + " gives " + baseClass.getSimpleName() + " no binding type");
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

    /**
     * Opens the login screen for a result delivered to this fragment. After a successful login it
     * returns RESULT_OK instead of opening the main screen.
     */
    public void jumpLoginOnResult(int requestCode) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("success_back_last_page", true);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
