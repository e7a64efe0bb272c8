/*
 * Computes each item's offsets in getItemOffsets from its adapter position and the span count. It
 * splits mSpace among the columns so every gap between columns totals mSpace. The setters change
 * flags read there, so they take effect on the next layout pass.
 */
package com.weldemex.kuozhi.core.ui.widget.recycler.easyrecycler.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even space between the items of a list or grid: between columns and between rows, and, when asked,
 * at the outer sides and above the first row.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    /**
     * When true, the outer left and right sides also get mSpace. When false, only the gaps between
     * columns do.
     */
    private boolean mPaddingEdgeSide = true;
    private boolean mPaddingStart = true;
    private boolean mPaddingHeaderFooter;

    public SpaceDecoration(int space) {
        mSpace = space;
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        mPaddingEdgeSide = paddingEdgeSide;
    }

    public void setPaddingStart(boolean paddingStart) {
        mPaddingStart = paddingStart;
    }

    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
        mPaddingHeaderFooter = paddingHeaderFooter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position reports RecyclerView.NO_POSITION (-1) and gets no
        // offsets.
        if (position < 0) {
            return;
        }
        // Any other layout manager counts as one column. Each item is taken to fill exactly one
        // span.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spanCount;
        if (mPaddingEdgeSide) {
            // With space 12 and 3 columns, left/right come out 12/4, 8/8 and 4/12, so both outer
            // sides get 12 and each inner gap is 4+8=12.
            outRect.left = mSpace - column * mSpace / spanCount;
            outRect.right = (column + 1) * mSpace / spanCount;
        } else {
            // In the same case without edges, left/right come out 0/8, 4/4 and 8/0, so the outer
            // sides get nothing and each inner gap is still 8+4=12.
            outRect.left = column * mSpace / spanCount;
            outRect.right = mSpace - (column + 1) * mSpace / spanCount;
        }
        boolean firstRow = position < spanCount;
        // Later rows always get mSpace on top. The first row gets it only if either flag is set.
        // No bottom offset is set, so nothing follows the last row.
        outRect.top = firstRow ? (mPaddingStart || mPaddingHeaderFooter ? mSpace : 0) : mSpace;
    }
}
