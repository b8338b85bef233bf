/*
 * Shows the small-class booking success message, centered and screen-wide, with 确定 (tvSure)
 * dismissing it.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.databinding.DialogReserveSmallClassSuccessBinding;

/**
 * 小班课预约成功提示. Centered, full width; 确定 closes it.
 */
public class ReserveSmallClassSuccessDialog extends Dialog {

    private DialogReserveSmallClassSuccessBinding binding;

    public ReserveSmallClassSuccessDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public ReserveSmallClassSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Inflated after super, so the layout uses the dialog's inflater and its themed context.
        binding = DialogReserveSmallClassSuccessBinding.inflate(getLayoutInflater());
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Requested before setContentView; asking for a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window settings go here rather than in the constructor, after super.onCreate, so they
        // apply on the first show; the width becomes the display width in pixels.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Full screen width, vertically centered.
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);
    }
}
