package com.ixteno.xpal.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * A child page of a tabbed parent that shows and hides it instead of replacing it. The parent
 * calls onShow when the tab is selected and onHide when it is left.
 */
public class ShowableFragment extends Fragment {
    public void onShow() {
    }

    public void onHide() {
    }
}
