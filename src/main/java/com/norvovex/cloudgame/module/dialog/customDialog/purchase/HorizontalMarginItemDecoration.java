/*
 * Sets only left and right offsets, so item tops and bottoms keep their own layout.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.purchase;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Margins of a horizontal list: outer before the first item and after the last one, inner
 * between two items.
 */
public class HorizontalMarginItemDecoration extends RecyclerView.ItemDecoration {
    private final int inner;
    private final int outer;

    public HorizontalMarginItemDecoration(int inner, int outer) {
        this.inner = inner;
        this.outer = outer;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Example: with 3 items, position 0 gets outer on the left, positions 1 and 2 get inner on
        // the left, and position 2 also gets outer on the right; a single item gets outer on both
        // sides.
        outRect.left = position == 0 ? outer : inner;
        outRect.right = position == count - 1 ? outer : 0;
    }
}
