/*
 * Binds the dialog_bbs_reply_post layout, which has a LinearLayout root. bind resolves seven child
 * views by id in declaration order, from etReplyContent to tvCommit, and returns a binding only
 * when all of them are present. The first absent view produces a NullPointerException naming its
 * id. Unlike DialogBbsAddPostCommentBinding, it has llSelectImg and has no tvReplyInfo or
 * rootSmiley field.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.widget.emotioninput.SmileyView;

/**
 * 回复帖子
 */
public final class DialogBbsReplyPostBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; it is not looked up, so it is never the cause of a
     * missing-view error.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etReplyContent;

    @NonNull
    public final LinearLayout llBottomDeal;

    @NonNull
    public final LinearLayout llSelectEmotion;

    @NonNull
    public final LinearLayout llSelectImg;

    @NonNull
    public final LinearLayout llTempSend;

    /**
     * Required view: the layout must hold a SmileyView with id smile_view for bind to succeed.
     */
    @NonNull
    public final SmileyView smileView;

    @NonNull
    public final TextView tvCommit;

    /**
     * Private: the only caller is bind, which passes the views in the same order as the fields.
     */
    private DialogBbsReplyPostBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etReplyContent, @NonNull LinearLayout llBottomDeal,
            @NonNull LinearLayout llSelectEmotion, @NonNull LinearLayout llSelectImg,
            @NonNull LinearLayout llTempSend, @NonNull SmileyView smileView,
            @NonNull TextView tvCommit) {
        this.rootView = rootView;
        this.etReplyContent = etReplyContent;
        this.llBottomDeal = llBottomDeal;
        this.llSelectEmotion = llSelectEmotion;
        this.llSelectImg = llSelectImg;
        this.llTempSend = llTempSend;
        this.smileView = smileView;
        this.tvCommit = tvCommit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    @NonNull
    public static DialogBbsReplyPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static DialogBbsReplyPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means the returned view is the layout root, not parent, which is what
        // bind expects.
        View root = inflater.inflate(R.layout.dialog_bbs_reply_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBbsReplyPostBinding bind(@NonNull View rootView) {
        // The id of each lookup is stored before the call, so after a break it names the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.et_reply_content;
            EditText etReplyContent = ViewBindings.findChildViewById(rootView, id);
            if (etReplyContent == null) {
                break missingId;
            }

            id = R.id.ll_bottom_deal;
            LinearLayout llBottomDeal = ViewBindings.findChildViewById(rootView, id);
            if (llBottomDeal == null) {
                break missingId;
            }

            id = R.id.ll_select_emotion;
            LinearLayout llSelectEmotion = ViewBindings.findChildViewById(rootView, id);
            if (llSelectEmotion == null) {
                break missingId;
            }

            // The order of these checks decides which id is reported when several views are
            // missing: the earliest one wins.
            id = R.id.ll_select_img;
            LinearLayout llSelectImg = ViewBindings.findChildViewById(rootView, id);
            if (llSelectImg == null) {
                break missingId;
            }

            id = R.id.ll_temp_send;
            LinearLayout llTempSend = ViewBindings.findChildViewById(rootView, id);
            if (llTempSend == null) {
                break missingId;
            }

            id = R.id.smile_view;
            SmileyView smileView = ViewBindings.findChildViewById(rootView, id);
            if (smileView == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; another root type throws ClassCastException
            // instead of the missing-view error.
            return new DialogBbsReplyPostBinding((LinearLayout) rootView, etReplyContent,
                    llBottomDeal, llSelectEmotion, llSelectImg, llTempSend, smileView, tvCommit);
        }
        // Runs only after a break out of the labeled block; getResourceName turns id into a name
        // such as package:id/tv_commit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
