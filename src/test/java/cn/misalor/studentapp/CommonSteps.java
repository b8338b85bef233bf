package cn.misalor.studentapp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Steps shared by the Home / Common tests: taps on list rows. */
public final class CommonSteps {

    private CommonSteps() {
    }

    /** Lays the list out (it may sit in a hidden or unmeasured parent) and returns the row view. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** Taps a list row the way a user does. */
    public static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }
}
