/*
 * Shows a six-slot code entry. One EditText holds the typed text, and each change redraws six slot
 * groups, each made of an empty view, a fill view, a cursor image and an underline. The
 * constructors inflate the layout and bind the views through init, which then blocks text
 * selection and wires the listeners. Every edit passes through onTextChanged, which picks the slot
 * state from the current length and then reports to an optional OnInputListener. Tapping the
 * container or calling showSoftInput focuses the field and raises the keyboard, while clearText
 * empties it and resets the slots through the same watcher.
 */
package cn.misalor.studentapp.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.UiUtils;

import com.sunfusheng.GlideImageView;

/**
 * Fields ending in the same digit form one slot. Slot n counts as filled once the text has at
 * least n characters, so the slots mirror only the length of etCode, not the characters
 * themselves.
 */
public class SafeCodeView extends LinearLayout {
    TextView tvFill1;
    TextView tvFill2;
    TextView tvFill3;
    TextView tvFill4;
    TextView tvFill5;
    TextView tvFill6;
    TextView tvEmpty1;
    TextView tvEmpty2;
    TextView tvEmpty3;
    TextView tvEmpty4;
    TextView tvEmpty5;
    TextView tvEmpty6;
    GlideImageView ivCursor1;
    GlideImageView ivCursor2;
    GlideImageView ivCursor3;
    GlideImageView ivCursor4;
    GlideImageView ivCursor5;
    GlideImageView ivCursor6;
    View viewLine1;
    View viewLine2;
    View viewLine3;
    View viewLine4;
    View viewLine5;
    View viewLine6;
    /**
     * Holds the only copy of the entered value. Every slot view is driven from its length inside
     * the text watcher.
     */
    EditText etCode;
    /**
     * Container whose click handler focuses etCode and asks for the soft keyboard.
     */
    RelativeLayout rlParent;
    /**
     * Kept from init so showSoftInput can look up the input method service later.
     */
    private Context mContext;
    /**
     * Tag for the length log written on each non-empty change.
     */
    private String TAG = "SafeCodeView";
    // 输入光标图片资源
    private int codeCursorImg = R.drawable.guangbiao;
    // 输入监听
    private OnInputListener onInputListener;

    /**
     * Only one listener is held, and a new call replaces the old one. Passing null is allowed
     * because every use in the watcher checks for null first.
     */
    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Each of the three constructors calls super first and then init, so a view built in code and
     * one inflated from XML get the same children and listeners.
     */
    public SafeCodeView(Context context) {
        super(context);
        init(context);
    }

    public SafeCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SafeCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The view lookups must finish before initView and initListener run, because both of them
     * reference etCode and rlParent.
     */
    private void init(Context context) {
        this.mContext = context;
        // Passing this as the root attaches the inflated children directly to this LinearLayout
        // and returns this layout, so the lookups below search this view's own subtree.
        View view = View.inflate(context, R.layout.view_safe_code, this);

        tvFill1 = (TextView) view.findViewById(R.id.tv_fill_1);
        tvFill2 = (TextView) view.findViewById(R.id.tv_fill_2);
        tvFill3 = (TextView) view.findViewById(R.id.tv_fill_3);
        tvFill4 = (TextView) view.findViewById(R.id.tv_fill_4);
        tvFill5 = (TextView) view.findViewById(R.id.tv_fill_5);
        tvFill6 = (TextView) view.findViewById(R.id.tv_fill_6);
        tvEmpty1 = (TextView) view.findViewById(R.id.tv_empty_1);
        tvEmpty2 = (TextView) view.findViewById(R.id.tv_empty_2);
        tvEmpty3 = (TextView) view.findViewById(R.id.tv_empty_3);
        tvEmpty4 = (TextView) view.findViewById(R.id.tv_empty_4);
        tvEmpty5 = (TextView) view.findViewById(R.id.tv_empty_5);
        tvEmpty6 = (TextView) view.findViewById(R.id.tv_empty_6);
        ivCursor1 = (GlideImageView) view.findViewById(R.id.iv_cursor_1);
        ivCursor2 = (GlideImageView) view.findViewById(R.id.iv_cursor_2);
        ivCursor3 = (GlideImageView) view.findViewById(R.id.iv_cursor_3);
        ivCursor4 = (GlideImageView) view.findViewById(R.id.iv_cursor_4);
        ivCursor5 = (GlideImageView) view.findViewById(R.id.iv_cursor_5);
        ivCursor6 = (GlideImageView) view.findViewById(R.id.iv_cursor_6);
        viewLine1 = view.findViewById(R.id.view_line_1);
        viewLine2 = view.findViewById(R.id.view_line_2);
        viewLine3 = view.findViewById(R.id.view_line_3);
        viewLine4 = view.findViewById(R.id.view_line_4);
        viewLine5 = view.findViewById(R.id.view_line_5);
        viewLine6 = view.findViewById(R.id.view_line_6);
        etCode = (EditText) view.findViewById(R.id.et_code);
        rlParent = (RelativeLayout) view.findViewById(R.id.rl_parent);
        // Turning off long-click and text selection keeps the selection handles and their menu
        // from starting, and the callback set in initView blocks that menu as well.
        etCode.setLongClickable(false);
        etCode.setTextIsSelectable(false);
        initView();
        initListener();
    }

    /**
     * Setting empty text fires onTextChanged with length zero. That runs the reset branch and also
     * calls OnEditTextChange, but not OnInputOk.
     */
    public void clearText() {
        etCode.setText("");
    }

    private void initView() {
        // 禁用复制粘贴等文本选择菜单
        etCode.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false here cancels the action mode before it starts, so no copy, cut
                // or paste menu is shown for the field.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
    }

    private void initListener() {
        // Lets a tap anywhere in the container start input, since the slots themselves have no
        // click handlers.
        rlParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoftInput(etCode);
            }
        });
        // Only onTextChanged does work. It receives the full new text as s, so each call rebuilds
        // every slot from scratch rather than patching the last state.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Splits on empty versus non-empty text. The empty case cannot go through the
                // switch, because the switch has no case for zero.
                if (s.length() > 0) {
                    Log.d(TAG, "length: " + s.length());
                    String value = s.toString();
                    char[] arr = value.toCharArray();
                    // Chooses the slot state by the number of characters. A length above six
                    // matches no case, so the slots keep their previous look and only
                    // OnEditTextChange runs.
                    switch (value.length()) {
                        // With one character, slot 1 shows its fill view and slots 2 to 6 show
                        // their empty views. Every cursor image is hidden in every branch.
                        case 1:
                            if (arr[0] + "" != null) {
                                tvEmpty1.setVisibility(GONE);
                                tvFill1.setVisibility(View.VISIBLE);
                                ivCursor1.setVisibility(GONE);
                                // Underline rule used by each case: slots 1 to n+1 get purple_200
                                // and the rest get black, so the slot after the last typed
                                // character is also highlighted.
                                viewLine1.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty2.setVisibility(View.VISIBLE);
                                tvFill2.setVisibility(GONE);
                                ivCursor2.setVisibility(GONE);
                                viewLine2.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty3.setVisibility(View.VISIBLE);
                                tvFill3.setVisibility(GONE);
                                ivCursor3.setVisibility(GONE);
                                viewLine3.setBackgroundColor(UiUtils.getColor(R.color.black));

                                tvEmpty4.setVisibility(View.VISIBLE);
                                tvFill4.setVisibility(GONE);
                                ivCursor4.setVisibility(GONE);
                                viewLine4.setBackgroundColor(UiUtils.getColor(R.color.black));

                                tvEmpty5.setVisibility(View.VISIBLE);
                                tvFill5.setVisibility(GONE);
                                ivCursor5.setVisibility(GONE);
                                viewLine5.setBackgroundColor(UiUtils.getColor(R.color.black));

                                tvEmpty6.setVisibility(View.VISIBLE);
                                tvFill6.setVisibility(GONE);
                                ivCursor6.setVisibility(GONE);
                                viewLine6.setBackgroundColor(UiUtils.getColor(R.color.black));
                            }
                            break;
                        // Worked example for the text "ab" (length 2): fill views show in slots 1
                        // and 2, empty views in slots 3 to 6, underlines 1 to 3 are purple_200 and
                        // underlines 4 to 6 are black.
                        case 2:
                            if (arr[1] + "" != null) {
                                tvEmpty1.setVisibility(GONE);
                                tvFill1.setVisibility(View.VISIBLE);
                                ivCursor1.setVisibility(GONE);
                                viewLine1.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty2.setVisibility(GONE);
                                tvFill2.setVisibility(View.VISIBLE);
                                ivCursor2.setVisibility(GONE);
                                viewLine2.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty3.setVisibility(View.VISIBLE);
                                tvFill3.setVisibility(GONE);
                                ivCursor3.setVisibility(GONE);
                                viewLine3.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty4.setVisibility(View.VISIBLE);
                                tvFill4.setVisibility(GONE);
                                ivCursor4.setVisibility(GONE);
                                viewLine4.setBackgroundColor(UiUtils.getColor(R.color.black));

                                tvEmpty5.setVisibility(View.VISIBLE);
                                tvFill5.setVisibility(GONE);
                                ivCursor5.setVisibility(GONE);
                                viewLine5.setBackgroundColor(UiUtils.getColor(R.color.black));

                                tvEmpty6.setVisibility(View.VISIBLE);
                                tvFill6.setVisibility(GONE);
                                ivCursor6.setVisibility(GONE);
                                viewLine6.setBackgroundColor(UiUtils.getColor(R.color.black));
                            }
                            break;
                        // With three characters, slots 1 to 3 are filled and underlines 1 to 4
                        // turn purple_200, leaving 5 and 6 black.
                        case 3:
                            if (arr[2] + "" != null) {
                                tvEmpty1.setVisibility(GONE);
                                tvFill1.setVisibility(View.VISIBLE);
                                ivCursor1.setVisibility(GONE);
                                viewLine1.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty2.setVisibility(GONE);
                                tvFill2.setVisibility(View.VISIBLE);
                                ivCursor2.setVisibility(GONE);
                                viewLine2.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty3.setVisibility(GONE);
                                tvFill3.setVisibility(View.VISIBLE);
                                ivCursor3.setVisibility(GONE);
                                viewLine3.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty4.setVisibility(View.VISIBLE);
                                tvFill4.setVisibility(GONE);
                                ivCursor4.setVisibility(GONE);
                                viewLine4.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty5.setVisibility(View.VISIBLE);
                                tvFill5.setVisibility(GONE);
                                ivCursor5.setVisibility(GONE);
                                viewLine5.setBackgroundColor(UiUtils.getColor(R.color.black));

                                tvEmpty6.setVisibility(View.VISIBLE);
                                tvFill6.setVisibility(GONE);
                                ivCursor6.setVisibility(GONE);
                                viewLine6.setBackgroundColor(UiUtils.getColor(R.color.black));
                            }
                            break;
                        case 4:
                            if (arr[3] + "" != null) {
                                tvEmpty1.setVisibility(GONE);
                                tvFill1.setVisibility(View.VISIBLE);
                                ivCursor1.setVisibility(GONE);
                                viewLine1.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty2.setVisibility(GONE);
                                tvFill2.setVisibility(View.VISIBLE);
                                ivCursor2.setVisibility(GONE);
                                viewLine2.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty3.setVisibility(GONE);
                                tvFill3.setVisibility(View.VISIBLE);
                                ivCursor3.setVisibility(GONE);
                                viewLine3.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty4.setVisibility(GONE);
                                tvFill4.setVisibility(View.VISIBLE);
                                ivCursor4.setVisibility(GONE);
                                viewLine4.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty5.setVisibility(View.VISIBLE);
                                tvFill5.setVisibility(GONE);
                                ivCursor5.setVisibility(GONE);
                                viewLine5.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty6.setVisibility(View.VISIBLE);
                                tvFill6.setVisibility(GONE);
                                ivCursor6.setVisibility(GONE);
                                viewLine6.setBackgroundColor(UiUtils.getColor(R.color.black));
                            }
                            break;
                        // With five characters, only slot 6 stays empty, but its underline is
                        // already purple_200 because it is the next slot to fill.
                        case 5:
                            if (arr[4] + "" != null) {
                                tvEmpty1.setVisibility(GONE);
                                tvFill1.setVisibility(View.VISIBLE);
                                ivCursor1.setVisibility(GONE);
                                viewLine1.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty2.setVisibility(GONE);
                                tvFill2.setVisibility(View.VISIBLE);
                                ivCursor2.setVisibility(GONE);
                                viewLine2.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty3.setVisibility(GONE);
                                tvFill3.setVisibility(View.VISIBLE);
                                ivCursor3.setVisibility(GONE);
                                viewLine3.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty4.setVisibility(GONE);
                                tvFill4.setVisibility(View.VISIBLE);
                                ivCursor4.setVisibility(GONE);
                                viewLine4.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty5.setVisibility(GONE);
                                tvFill5.setVisibility(View.VISIBLE);
                                ivCursor5.setVisibility(GONE);
                                viewLine5.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty6.setVisibility(View.VISIBLE);
                                tvFill6.setVisibility(GONE);
                                ivCursor6.setVisibility(GONE);
                                viewLine6.setBackgroundColor(UiUtils.getColor(R.color.purple_200));
                            }
                            break;
                        // With six characters, all six fill views show and all underlines are
                        // purple_200. This is the only case that reports a finished code.
                        case 6:
                            if (arr[5] + "" != null) {
                                tvEmpty1.setVisibility(GONE);
                                tvFill1.setVisibility(View.VISIBLE);
                                ivCursor1.setVisibility(GONE);
                                viewLine1.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty2.setVisibility(GONE);
                                tvFill2.setVisibility(View.VISIBLE);
                                ivCursor2.setVisibility(GONE);
                                viewLine2.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty3.setVisibility(GONE);
                                tvFill3.setVisibility(View.VISIBLE);
                                ivCursor3.setVisibility(GONE);
                                viewLine3.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty4.setVisibility(GONE);
                                tvFill4.setVisibility(View.VISIBLE);
                                ivCursor4.setVisibility(GONE);
                                viewLine4.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty5.setVisibility(GONE);
                                tvFill5.setVisibility(View.VISIBLE);
                                ivCursor5.setVisibility(GONE);
                                viewLine5.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                                tvEmpty6.setVisibility(GONE);
                                tvFill6.setVisibility(View.VISIBLE);
                                ivCursor6.setVisibility(GONE);
                                viewLine6.setBackgroundColor(UiUtils.getColor(R.color.purple_200));
                                // Fires each time the text becomes exactly six characters. For
                                // example, deleting one character and typing another calls it
                                // again with the new value. It runs before OnEditTextChange for
                                // the same edit.
                                if (onInputListener != null) {
                                    onInputListener.OnInputOk(value);
                                }
                            }
                            break;
                    }
                } else {
                    // With empty text, every slot shows its empty view. Only underline 1 is
                    // purple_200, marking where the first character will go, and the rest are
                    // black.
                    tvEmpty1.setVisibility(View.VISIBLE);
                    tvFill1.setVisibility(GONE);
                    ivCursor1.setVisibility(GONE);
                    viewLine1.setBackgroundColor(UiUtils.getColor(R.color.purple_200));

                    tvEmpty2.setVisibility(View.VISIBLE);
                    tvFill2.setVisibility(GONE);
                    ivCursor2.setVisibility(GONE);
                    viewLine2.setBackgroundColor(UiUtils.getColor(R.color.black));

                    tvEmpty3.setVisibility(View.VISIBLE);
                    tvFill3.setVisibility(GONE);
                    ivCursor3.setVisibility(GONE);
                    viewLine3.setBackgroundColor(UiUtils.getColor(R.color.black));

                    tvEmpty4.setVisibility(View.VISIBLE);
                    tvFill4.setVisibility(GONE);
                    ivCursor4.setVisibility(GONE);
                    viewLine4.setBackgroundColor(UiUtils.getColor(R.color.black));

                    tvEmpty5.setVisibility(View.VISIBLE);
                    tvFill5.setVisibility(GONE);
                    ivCursor5.setVisibility(GONE);
                    viewLine5.setBackgroundColor(UiUtils.getColor(R.color.black));

                    tvEmpty6.setVisibility(View.VISIBLE);
                    tvFill6.setVisibility(GONE);
                    ivCursor6.setVisibility(GONE);
                    viewLine6.setBackgroundColor(UiUtils.getColor(R.color.black));
                }
                // Runs after the slot views are updated, for every change including a cleared
                // field, and passes the raw TextWatcher arguments through unchanged.
                if (onInputListener != null) {
                    onInputListener.OnEditTextChange(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Convenience overload that always targets this view's own code field.
     */
    public void showSoftInput() {
        showSoftInput(etCode);
    }

    /**
     * Works on any EditText, but it needs mContext, so it can only be called after init has run.
     */
    public void showSoftInput(EditText edit) {
        final InputMethodManager mInputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first so that the input method has a focused target to attach to when
        // the posted call runs.
        edit.requestFocus();
        // Posting delays the keyboard request until the current pass of the view's message queue
        // has finished, after the focus change is applied.
        edit.post(new Runnable() {
            @Override
            public void run() {
                // Flag 0 asks for the keyboard with no extra show options.
                mInputManager.showSoftInput(edit, 0);
            }
        });
    }

    /**
     * Callback contract for screens that host this view. Both methods are called on the thread
     * that delivers the EditText's text changes.
     */
    public interface OnInputListener {
        /**
         * Receives the complete six-character text at the moment the sixth character is entered.
         */
        void OnInputOk(String value);

        /**
         * Receives every text change with the same start, before and count values that
         * TextWatcher.onTextChanged was given.
         */
        void OnEditTextChange(CharSequence s, int start, int before, int count);
    }
}
