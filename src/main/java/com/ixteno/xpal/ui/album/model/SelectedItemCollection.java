package com.ixteno.xpal.ui.album.model;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.ixteno.xpal.bean.AlbumItem;

import java.util.ArrayList;

/**
 * The items picked in the album screen, in the order they were picked, up to a maximum count. It
 * survives a state save through the activity's bundle.
 */
public class SelectedItemCollection {
    private static final String STATE_SELECTION = "state_selection";

    private ArrayList<AlbumItem> mItems = new ArrayList<>();
    private int mMaxSelection = 1;

    /**
     * context is the screen that owns the selection.
     */
    public SelectedItemCollection(Context context) {
    }

    public void onCreate(Bundle savedInstanceState, int maxSelection) {
        mMaxSelection = Math.max(1, maxSelection);
        if (savedInstanceState != null) {
            ArrayList<AlbumItem> saved = savedInstanceState.getParcelableArrayList(STATE_SELECTION);
            if (saved != null) {
                mItems = saved;
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(STATE_SELECTION, mItems);
    }

    public boolean add(AlbumItem item) {
        if (isFull() || mItems.contains(item)) {
            return false;
        }
        return mItems.add(item);
    }

    public boolean remove(AlbumItem item) {
        return mItems.remove(item);
    }

    public boolean isSelected(AlbumItem item) {
        return mItems.contains(item);
    }

    /**
     * 1-based pick order of item, or 0 when it is not picked.
     */
    public int checkedNumOf(AlbumItem item) {
        return mItems.indexOf(item) + 1;
    }

    public boolean isFull() {
        return mItems.size() >= mMaxSelection;
    }

    public int count() {
        return mItems.size();
    }

    public ArrayList<Uri> asListOfUri() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (AlbumItem item : mItems) {
            uris.add(item.getContentUri());
        }
        return uris;
    }
}
