package com.ixteno.xpal.ui.fragment;

/**
 * The hot page as its child pages (card play, search) see it.
 */
public interface HotPlayListener {
    /** Opens the filter named by action ("match_Filter", "search_filter") for the tab option. */
    void onFilter(String action, int option);

    /** Shows or hides the undo button of the top bar. */
    void setUndo(boolean enable);
}
