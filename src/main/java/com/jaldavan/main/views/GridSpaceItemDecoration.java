/*
 * Adds gaps between the items of a grid RecyclerView. Each column's left and right insets are
 * split so that neighbouring columns meet with exactly columnSpacing between them, and every item
 * after the first row gets a top gap. Layout calls getItemOffsets once per item, and the three
 * constructor values are its only state.
 */
package com.jaldavan.main.views;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * item分割线
 */
public class GridSpaceItemDecoration   extends RecyclerView.ItemDecoration {

    private final String TAG = "GridSpaceItemDecoration";
    private int mSpanCount, mRowSpacing, mColumnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        mSpanCount = spanCount;
        mRowSpacing = rowSpacing;
        mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;
        // For spanCount 3 and columnSpacing 30, columns 0, 1 and 2 get left/right insets of 0/20,
        // 10/10 and 20/0. Each item gives up 20, and every gap between columns sums to 30. When
        // columnSpacing is not divisible by spanCount, integer division rounds the shares down.
        outRect.left = column * mColumnSpacing / mSpanCount;
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;
        Log.e(TAG,"position:"+position+"    columnIndex: "+column+"    left,right ->"+outRect.left+","+outRect.right);
        // Positions 0 to spanCount-1 form the first row and keep a top inset of 0.
        if (position >= mSpanCount) {
            outRect.top = mRowSpacing;
        }
    }

}
