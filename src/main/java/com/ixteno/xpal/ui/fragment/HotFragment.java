/*
 * Hosts two child pages in hot_main_frame, a QuarterPlayFragment on tab 0 and a UserFilterFragment
 * on tab 1, and switches between them with show/hide transactions on the child fragment manager.
 * curTabIndex records the selected tab and decides which filter action is launched, which child
 * receives activity results, and the value of playFragment.isHot. As the HotPlayListener of both
 * children, it receives filter requests, which open MapSearchFilterActivity, and undo state, which
 * toggles the undo icon and a fading tip. initTabs must run before the click handlers are used,
 * because they read the child fields it sets.
 */
package com.ixteno.xpal.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.FragmentHotBinding;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.MapSearchFilterActivity;
import com.ixteno.xpal.ui.widget.EndAnimatorListener;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BusiLogic;
import com.google.android.material.tabs.TabLayout;

public class HotFragment extends Fragment implements HotPlayListener {

    private FragmentHotBinding binding;
    private QuarterPlayFragment playFragment;
    private UserFilterFragment searchFragment;
    /**
     * Defaults to 0, which matches tab 0 being added as the selected tab.
     */
    private int curTabIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHotBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTabs();
        initEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    void onTopFilterClick() {
        // On tab 0 this sends "match_Filter" with option 0. On tab 1 it sends "search_filter" with
        // the search child's current type index, for example 2 if that child reports 2.
        String action = curTabIndex == 0 ? "match_Filter" : "search_filter";
        int index = curTabIndex == 1 ? searchFragment.getCurTypeIndex() : 0;
        onFilter(action, index);
    }

    void onUndoClick() {
        if (playFragment != null) {
            playFragment.onUndo();
        }
    }

    private void initEvents() {
        binding.hotTopFilterIcon.setOnClickListener((v)->onTopFilterClick());
        binding.hotTopUndoIcon.setOnClickListener((v)->onUndoClick());
    }

    @Override
    public void onFilter(String action, int option) {
        // The activity is started through the host BaseActivity with request code 5001, so
        // getActivity() must be a BaseActivity or the cast throws.
        Intent intent = new Intent(getActivity(), MapSearchFilterActivity.class);
        intent.putExtra("type", action);
        intent.putExtra("option", option);
        ((BaseActivity) getActivity()).startNextActivityForResult(intent, 5001, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    @Override
    public void setUndo(boolean enable) {
        // When disabled, the icon is GONE rather than INVISIBLE, so it takes no layout space.
        binding.hotTopUndoIcon.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (enable) {
            showUndoTipView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes only to the child of the tab that is
        // current when it arrives.
        if (curTabIndex == 0) {
            playFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            searchFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initTabs() {
        // Reuse children that the child fragment manager still holds from an earlier view.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof QuarterPlayFragment) {
                playFragment = (QuarterPlayFragment) child;
            } else if (child instanceof UserFilterFragment) {
                searchFragment = (UserFilterFragment) child;
            }
        }
        // A new play child is created only when the manager held none; either way it gets this
        // fragment as listener below.
        if (playFragment == null) {
            playFragment = new QuarterPlayFragment();
        }
        playFragment.setPlayListener(this);
        if (searchFragment == null) {
            // A new search child receives the listener through its constructor; a reused one gets
            // it through setPlayListener.
            searchFragment = new UserFilterFragment(this);
        } else {
            // A restored search child has no listener and may still be shown; the play tab is
            // selected first.
            searchFragment.setPlayListener(this);
            getChildFragmentManager().beginTransaction().hide(searchFragment).commitAllowingStateLoss();
        }

        // A null ripple color removes the touch ripple from the tabs.
        binding.hotTopTab.setTabRippleColor(null);
        binding.hotTopTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is always set in addTab before the tab is added, so it is
                // present here.
                View view = tab.getCustomView();
                TextView tvTab = view.findViewById(R.id.tab_label);
                tvTab.setTypeface(Typeface.DEFAULT_BOLD);

                curTabIndex = tab.getPosition();
                showSelectedFragment(curTabIndex);

                // isHot is true only while tab 0 is selected; setShowing also folds in whether
                // this page is shown.
                playFragment.isHot = curTabIndex == 0;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvTab = view.findViewById(R.id.tab_label);
                tvTab.setTypeface(Typeface.DEFAULT);
                // The unselected tab's child is hidden, and its onHide runs, before the newly
                // selected tab's child is shown.
                hideFragment(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener is registered before the tabs are added, so adding tab 0 as selected fires
        // onTabSelected and shows the play child.
        addTab(0, true);
        addTab(1, false);
    }

    private void addTab(int index, boolean selected) {
        TabLayout.Tab tab = binding.hotTopTab.newTab();
        View view = getTabView(index);
        tab.setCustomView(view);
        tab.setTag(index);
        binding.hotTopTab.addTab(tab, selected);
    }

    private View getTabView(int index) {
        // The tab view is inflated with no parent; TabLayout places it when the custom view is
        // set.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_hot_tab_item, null);
        TextView tvTab = view.findViewById(R.id.tab_label);
        tvTab.setText(index == 0 ? R.string.hot_c : R.string.search_c);
        return view;
    }

    private void showSelectedFragment(int index) {
        FragmentTransaction transaction;
        FragmentManager fragmentManager = getChildFragmentManager();
        transaction = fragmentManager.beginTransaction();
        ShowableFragment f = index == 0 ? playFragment : searchFragment;
        // A child is added to the frame the first time it is shown and only shown after that.
        // onShow runs straight after the commit is scheduled, which can be before the transaction
        // executes.
        if (!fragmentManager.getFragments().contains(f)) {
            transaction.add(R.id.hot_main_frame, f);
        } else {
            transaction.show(f);
        }
        transaction.commitAllowingStateLoss();
        f.onShow();
    }

    private void hideFragment(int index) {
        ShowableFragment f = index == 0 ? playFragment : searchFragment;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The hide is applied only if the child was ever added, but the transaction is still
        // committed and onHide is called in every case.
        if (fragmentManager.getFragments().contains(f)) {
            transaction.hide(f);
        }
        transaction.commitAllowingStateLoss();
        f.onHide();
    }

    private void showUndoTipView() {
        // If checkFlag for "quarter_top_tip" runs the action, the tip appears 1000 ms later, waits
        // 2500 ms, fades to alpha 0 over 600 ms and is then set GONE, about 4.1 s in all.
        BusiLogic.checkFlag("quarter_top_tip", () -> binding.quarterTopTip.postDelayed(() -> {
            // The view may be destroyed during the 1000 ms delay, so the binding is checked before
            // use.
            if (binding == null) {
                return;
            }
            binding.quarterTopTip.setVisibility(View.VISIBLE);
            binding.quarterTopTip.animate().alpha(0).setDuration(600).
                    setListener(new EndAnimatorListener() {
                        @Override
                        public void doEndAction() {
                            if (binding != null) {
                                binding.quarterTopTip.setVisibility(View.GONE);
                            }
                        }
                    }).setStartDelay(2500).start();
        }, 1000));
    }

    /**
     * isHot becomes true only when showing is true and tab 0 is current. Before initTabs has set
     * the play child, the call does nothing.
     */
    public void setShowing(boolean showing) {
        if (playFragment != null) {
            playFragment.isHot = showing && curTabIndex == 0;
        }
    }

}
