/*
 * Binds the dialog_bbs_add_post_comment layout, whose LinearLayout root also serves as rootSmiley.
 * Both inflate overloads lead into bind. bind finds seven child views by id, takes rootSmiley from
 * the root by a cast, and constructs the binding only when nothing is missing. The SmileyView, the
 * EditText and the commit TextView come back as typed fields, so no further lookups or casts are
 * needed.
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
 * 添加帖子的评论
 */
public final class DialogBbsAddPostCommentBinding implements ViewBinding {
    /**
     * Private root; getRoot is its only accessor, and it returns the same object as rootSmiley.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCommentContent;

    @NonNull
    public final LinearLayout llBottomDeal;

    @NonNull
    public final LinearLayout llSelectEmotion;

    @NonNull
    public final LinearLayout llTempSend;

    /**
     * Not a separate child: bind assigns the root view here, so rootSmiley and getRoot() are the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout rootSmiley;

    /**
     * The generic result of findChildViewById is assigned to this type, so a view with id
     * smile_view of another class causes a ClassCastException in bind.
     */
    @NonNull
    public final SmileyView smileView;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvReplyInfo;

    /**
     * Argument order must match the call at the end of bind; rootView and rootSmiley are passed as
     * the same object.
     */
    private DialogBbsAddPostCommentBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etCommentContent, @NonNull LinearLayout llBottomDeal,
            @NonNull LinearLayout llSelectEmotion, @NonNull LinearLayout llTempSend,
            @NonNull LinearLayout rootSmiley, @NonNull SmileyView smileView,
            @NonNull TextView tvCommit, @NonNull TextView tvReplyInfo) {
        this.rootView = rootView;
        this.etCommentContent = etCommentContent;
        this.llBottomDeal = llBottomDeal;
        this.llSelectEmotion = llSelectEmotion;
        this.llTempSend = llTempSend;
        this.rootSmiley = rootSmiley;
        this.smileView = smileView;
        this.tvCommit = tvCommit;
        this.tvReplyInfo = tvReplyInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBbsAddPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent set, parent must not be null, because the root is added with addView
     * after inflation.
     */
    @NonNull
    public static DialogBbsAddPostCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout's own LinearLayout, which
        // bind requires.
        View root = inflater.inflate(R.layout.dialog_bbs_add_post_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBbsAddPostCommentBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; the error path reads it after a break.
        int id;
        missingId: {
            id = R.id.et_comment_content;
            EditText etCommentContent = ViewBindings.findChildViewById(rootView, id);
            if (etCommentContent == null) {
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

            id = R.id.ll_temp_send;
            LinearLayout llTempSend = ViewBindings.findChildViewById(rootView, id);
            if (llTempSend == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so there is no null check; a root of another
            // type throws ClassCastException.
            LinearLayout rootSmiley = (LinearLayout) rootView;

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

            id = R.id.tv_reply_info;
            TextView tvReplyInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyInfo == null) {
                break missingId;
            }

            // rootView is cast a second time here for the constructor's first parameter; both
            // casts yield the same reference.
            return new DialogBbsAddPostCommentBinding((LinearLayout) rootView, etCommentContent,
                    llBottomDeal, llSelectEmotion, llTempSend, rootSmiley, smileView, tvCommit,
                    tvReplyInfo);
        }
        // Example: if tv_reply_info is absent, every earlier lookup succeeded and id still equals
        // R.id.tv_reply_info, so that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
