package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.misalor.studentapp.R;

/**
 * Binding for fragment_mock_not_support, the page shown for a mock question type the app cannot
 * display. The layout has no view the code reads, so only the root is held.
 */
public final class FragmentMockNotSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMockNotSupportBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMockNotSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMockNotSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mock_not_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMockNotSupportBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is rejected here rather than
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentMockNotSupportBinding((LinearLayout) rootView);
  }
}
