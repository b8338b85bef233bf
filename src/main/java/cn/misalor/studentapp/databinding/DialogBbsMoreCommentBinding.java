/*
 * Binds the dialog_bbs_more_comment layout, a LinearLayout holding a progress bar, a
 * SegmentTabLayout, a SmartRefreshLayout, a RecyclerView and two TextViews. bind looks up all six
 * views by id one after another and stops at the first that is not found, throwing a
 * NullPointerException naming it. Otherwise it returns a binding whose fields all point into the
 * same tree. The inflate overloads only create the tree and pass it to bind.
 */
package cn.misalor.studentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.misalor.studentapp.R;

import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each instance is tied to one inflated tree; binding a second tree yields a separate instance.
 */
public final class DialogBbsMoreCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * ProgressBar found by the id dialog_progress; it is required, so a layout without it fails to
     * bind.
     */
    @NonNull
    public final ProgressBar dialogProgress;

    @NonNull
    public final RecyclerView rcComment;

    @NonNull
    public final SmartRefreshLayout smartMoreComment;

    /**
     * Resolved by id like the platform views; the declared type fixes the class that bind expects
     * at this id.
     */
    @NonNull
    public final SegmentTabLayout tabSort;

    @NonNull
    public final TextView tvInput;

    @NonNull
    public final TextView tvMoreCommentCount;

    /**
     * Only bind calls this, after every lookup has returned non-null.
     */
    private DialogBbsMoreCommentBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar dialogProgress, @NonNull RecyclerView rcComment,
            @NonNull SmartRefreshLayout smartMoreComment, @NonNull SegmentTabLayout tabSort,
            @NonNull TextView tvInput, @NonNull TextView tvMoreCommentCount) {
        this.rootView = rootView;
        this.dialogProgress = dialogProgress;
        this.rcComment = rcComment;
        this.smartMoreComment = smartMoreComment;
        this.tabSort = tabSort;
        this.tvInput = tvInput;
        this.tvMoreCommentCount = tvMoreCommentCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent, and nothing is attached.
     */
    @NonNull
    public static DialogBbsMoreCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBbsMoreCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here; attachToRoot stays false.
        View root = inflater.inflate(R.layout.dialog_bbs_more_comment, parent, false);
        // Requires a non-null parent; with null, addView throws a NullPointerException before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBbsMoreCommentBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup jump straight past the return to the shared error code.
        missingId: {
            id = R.id.dialog_progress;
            ProgressBar dialogProgress = ViewBindings.findChildViewById(rootView, id);
            if (dialogProgress == null) {
                break missingId;
            }

            id = R.id.rc_comment;
            RecyclerView rcComment = ViewBindings.findChildViewById(rootView, id);
            if (rcComment == null) {
                break missingId;
            }

            id = R.id.smart_more_comment;
            SmartRefreshLayout smartMoreComment = ViewBindings.findChildViewById(rootView, id);
            if (smartMoreComment == null) {
                break missingId;
            }

            id = R.id.tab_sort;
            SegmentTabLayout tabSort = ViewBindings.findChildViewById(rootView, id);
            if (tabSort == null) {
                break missingId;
            }

            id = R.id.tv_input;
            TextView tvInput = ViewBindings.findChildViewById(rootView, id);
            if (tvInput == null) {
                break missingId;
            }

            id = R.id.tv_more_comment_count;
            TextView tvMoreCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreCommentCount == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a LinearLayout.
            return new DialogBbsMoreCommentBinding((LinearLayout) rootView, dialogProgress,
                    rcComment, smartMoreComment, tabSort, tvInput, tvMoreCommentCount);
        }
        // Resolves the failing id to its resource name, so with tab_sort absent the message reads
        // Missing required view with ID: followed by package:id/tab_sort.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
