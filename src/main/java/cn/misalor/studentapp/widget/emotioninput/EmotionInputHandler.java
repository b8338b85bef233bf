package cn.misalor.studentapp.widget.emotioninput;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * Links an emoji panel to one EditText: puts picked emoji at the cursor, deletes like the
 * keyboard's backspace, and reports each text change to a listener in terms of "@" mentions.
 */
public class EmotionInputHandler {

    private final EditText editText;
    private final TextChangeListener textChangeListener;

    /**
     * @param editText           field the panel types into
     * @param textChangeListener told of every change; may be null
     */
    public EmotionInputHandler(EditText editText, TextChangeListener textChangeListener) {
        this.editText = editText;
        this.textChangeListener = textChangeListener;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EmotionInputHandler.this.textChangeListener == null) {
                    return;
                }
                // A single typed "@" starts a mention.
                boolean addAt = count == 1 && before == 0 && s.charAt(start) == '@';
                EmotionInputHandler.this.textChangeListener.onTextChange(addAt, mentionBefore(s, start + count));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Text between the nearest "@" before cursor and cursor, or "" when whitespace comes first or
     * there is no "@". For example "hi @Tom" with the cursor at the end gives "Tom".
     */
    private static String mentionBefore(CharSequence s, int cursor) {
        for (int i = Math.min(cursor, s.length()) - 1; i >= 0; i--) {
            char c = s.charAt(i);
            if (c == '@') {
                return s.subSequence(i + 1, cursor).toString();
            }
            if (Character.isWhitespace(c)) {
                break;
            }
        }
        return "";
    }

    /**
     * Replaces the selection (or inserts at the cursor) with emoji and leaves the cursor after it.
     */
    public void insert(String emoji) {
        Editable text = editText.getText();
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        text.replace(start, end, emoji);
    }

    /**
     * Sends a backspace key to the field, so a whole emoji (several chars) goes at once.
     */
    public void delete() {
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }

    public interface TextChangeListener {
        /**
         * @param addAt         true when this change was a single typed "@"
         * @param searchContent what follows the "@" being typed, up to the cursor; "" outside a
         *                      mention
         */
        void onTextChange(boolean addAt, String searchContent);
    }
}
