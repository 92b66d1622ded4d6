package com.ixteno.xpal.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the same spacing around every item: either a gap below each item, or the given offsets.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final Rect offsets;

    public SpaceItemDecoration(int space) {
        this.offsets = new Rect(0, 0, 0, space);
    }

    public SpaceItemDecoration(Rect offsets) {
        this.offsets = new Rect(offsets);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(offsets);
    }
}
