/*
 * Adds spacing around RecyclerView items, chosen by each item's view type. A Builder collects one
 * int[4] per view type through TypeBuilder, and build hands that map to the decoration.
 * getItemOffsets reads the item's column and row from a GridLayoutManager's span lookup, or treats
 * any other layout as one column whose row equals the position. It then splits the column spacing
 * so every column gives up the same total horizontal inset.
 */
package com.jaldavan.main.adapter;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing per item view type, built with builder().type(viewType).prop(...).buildType().build().
 * prop takes the column spacing, the row spacing, whether the left/right edges get spacing and
 * whether the top/bottom edges get spacing. Columns are split so every item keeps the same width.
 */
public class SCommonItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Each entry holds columnSpace, rowSpace, then 1 or 0 for the left/right edge flag and 1 or 0
     * for the top/bottom edge flag. A view type with no entry gets no offsets.
     */
    private final SparseArray<int[]> props;

    private SCommonItemDecoration(SparseArray<int[]> props) {
        this.props = props;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Items being removed or laid out without an adapter report NO_POSITION, so their outRect
        // is left as passed in.
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        int[] prop = props.get(adapter.getItemViewType(position));
        if (prop == null) {
            return;
        }
        int spanCount = 1, column = 0, row = position;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            spanCount = manager.getSpanCount();
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        int columnSpace = prop[0], rowSpace = prop[1];
        if (prop[2] == 1) {
            // With edges, spanCount 3 and columnSpace 30 give left/right of 30/10, 20/20 and
            // 10/30. Every item loses 40 px and each inner gap is 10+20=30. Integer division may
            // round when columnSpace is not a multiple of spanCount.
            outRect.left = columnSpace - column * columnSpace / spanCount;
            outRect.right = (column + 1) * columnSpace / spanCount;
        } else {
            // Without edges, the same numbers give 0/20, 10/10 and 20/0. Each item loses 20 and
            // each inner gap stays 30, with nothing at the outer sides.
            outRect.left = column * columnSpace / spanCount;
            outRect.right = columnSpace - (column + 1) * columnSpace / spanCount;
        }
        if (prop[3] == 1) {
            // With top/bottom edges, the first row also gets rowSpace above and every row gets
            // rowSpace below. Without them, only rows after the first get rowSpace above.
            outRect.top = row == 0 ? rowSpace : 0;
            outRect.bottom = rowSpace;
        } else {
            outRect.top = row == 0 ? 0 : rowSpace;
            outRect.bottom = 0;
        }
    }

    public static class Builder {
        private final SparseArray<int[]> props = new SparseArray<>();

        public TypeBuilder type(int viewType) {
            return new TypeBuilder(this, viewType);
        }

        public SCommonItemDecoration build() {
            return new SCommonItemDecoration(props);
        }
    }

    public static class TypeBuilder {
        private final Builder builder;
        private final int viewType;
        /**
         * Stays all zeros if prop is never called, which gives that view type zero offsets.
         */
        private int[] prop = new int[4];

        TypeBuilder(Builder builder, int viewType) {
            this.builder = builder;
            this.viewType = viewType;
        }

        public TypeBuilder prop(int columnSpace, int rowSpace, boolean includeLREdge, boolean includeTBEdge) {
            prop = new int[]{columnSpace, rowSpace, includeLREdge ? 1 : 0, includeTBEdge ? 1 : 0};
            return this;
        }

        public Builder buildType() {
            // Calling buildType again for the same view type replaces the earlier entry.
            builder.props.put(viewType, prop);
            return builder;
        }
    }
}
