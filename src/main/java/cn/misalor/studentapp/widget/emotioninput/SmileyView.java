package cn.misalor.studentapp.widget.emotioninput;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 表情面板: a scrolling grid of emoji with a delete key at the end. Tapping a cell types into the
 * EditText of the handler given to setInputView. It starts hidden; screens show it when the emoji
 * button is tapped and hide it when the keyboard comes up.
 */
public class SmileyView extends LinearLayout {

    private static final int COLUMNS = 8;
    private static final String DELETE = "⌫";
    private static final String[] EMOJIS = {
            "😀", "😁", "😂", "🤣", "😃", "😄", "😅", "😆",
            "😉", "😊", "😋", "😎", "😍", "😘", "🙂", "🤗",
            "🤔", "😐", "😑", "😶", "🙄", "😏", "😣", "😥",
            "😮", "😯", "😪", "😫", "😴", "😌", "😛", "😜",
            "😝", "😒", "😓", "😔", "😕", "🙃", "😲", "🙁",
            "😖", "😞", "😟", "😤", "😢", "😭", "😨", "😩",
            "😬", "😰", "😱", "😳", "😵", "😡", "😠", "😷",
            "👍", "👎", "👏", "🙏", "💪", "🌹", "❤", "🎉"
    };

    private EmotionInputHandler inputHandler;

    public SmileyView(Context context) {
        this(context, null);
    }

    public SmileyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmileyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F8F8F8"));
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        grid.setAdapter(new EmojiAdapter());
        // Five rows are on screen at once; the rest scroll.
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44) * 5));
        setVisibility(GONE);
    }

    /**
     * Cells type into this handler's field. Until it is set, taps do nothing.
     */
    public void setInputView(EmotionInputHandler inputHandler) {
        this.inputHandler = inputHandler;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView cell = new TextView(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The last cell is the delete key.
            final String text = position < EMOJIS.length ? EMOJIS[position] : DELETE;
            ((TextView) holder.itemView).setText(text);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (inputHandler == null) {
                        return;
                    }
                    if (DELETE.equals(text)) {
                        inputHandler.delete();
                    } else {
                        inputHandler.insert(text);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return EMOJIS.length + 1;
        }
    }
}
