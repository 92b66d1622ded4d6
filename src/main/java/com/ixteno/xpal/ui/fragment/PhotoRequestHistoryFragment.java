/*
 * Hosts two PhotoRequestFragment lists, one for received requests ("req") and one for sent
 * requests ("sent"), switched by a two-tab bar. Both children live in the child fragment manager
 * under those tags, so after recreation the existing instances are reused instead of rebuilt.
 * Selecting a tab adds its fragment the first time and shows it afterwards, and unselecting a tab
 * hides it; fragments are never removed, so each list keeps its loaded pages. initFragments must
 * run before initTabs, because adding the first tab already fires the selection listener.
 */
package com.ixteno.xpal.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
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
import com.ixteno.xpal.databinding.FragmentPhotoRequestHistoryBinding;
import com.google.android.material.tabs.TabLayout;

public class PhotoRequestHistoryFragment extends Fragment {

    /**
     * Found by tag or created in initFragments, and added to main_frame only when its tab is first
     * selected.
     */
    private PhotoRequestFragment receiveFragment;
    private PhotoRequestFragment sentFragment;
    private FragmentPhotoRequestHistoryBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhotoRequestHistoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initFragments comes first because the tab listener fired during addTab reads these
        // fields.
        initFragments();
        initTabs();
        binding.linkBack.setOnClickListener((v) -> onBackClick());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Needs an attached activity, since getActivity() is dereferenced directly.
     */
    void onBackClick() {
        getActivity().onBackPressed();
    }

    private void initFragments() {
        FragmentManager fm = getChildFragmentManager();
        // A fragment restored under the same tag is reused, so showSelectedFragment shows it
        // instead of adding a second one.
        receiveFragment = (PhotoRequestFragment) fm.findFragmentByTag("req");
        if (receiveFragment == null) {
            receiveFragment = PhotoRequestFragment.newInstance("req");
        }
        sentFragment = (PhotoRequestFragment) fm.findFragmentByTag("sent");
        if (sentFragment == null) {
            sentFragment = PhotoRequestFragment.newInstance("sent");
        } else {
            // A restored sent list is hidden because tab 0 starts selected; the received list is
            // shown by that selection.
            fm.beginTransaction().hide(sentFragment).commitAllowingStateLoss();
        }
    }

    private void initTabs() {
        // Passing null turns off the press ripple on the tabs.
        binding.topTabs.setTabRippleColor(null);

        // tab选中监听器
        binding.topTabs.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // The cast relies on every tab getting its TextView from getTabView in
                        // addTab.
                        TextView textView = (TextView) tab.getCustomView();
                        textView.setTypeface(Typeface.DEFAULT_BOLD);

                        // Position 0 maps to the received list, and any other position maps to the
                        // sent list.
                        int position = tab.getPosition();
                        showSelectedFragment(position);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        TextView textView = (TextView) tab.getCustomView();
                        textView.setTypeface(Typeface.DEFAULT);

                        int position = tab.getPosition();
                        hideFragment(position);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });

        // add all tab
        addTab(0, true);
        addTab(1, false);
    }

    private void addTab(int index, boolean isSelected) {
        TabLayout.Tab tab = binding.topTabs.newTab();
        tab.setCustomView(getTabView(index));
        // The tag holds the index, but the listeners use getPosition, which matches it only
        // because tabs are added in the order 0 then 1.
        tab.setTag(index);
        binding.topTabs.addTab(tab, isSelected);  //自然会触发 tab 的选中监听回调
    }

    private View getTabView(int index) {
        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setTextSize(18);
        textView.setTextColor(getActivity().getColor(R.color.black_222222));
        textView.setGravity(Gravity.CENTER);
        textView.setText(index == 0 ? R.string.received : R.string.sent);
        return textView;
    }

    private void showSelectedFragment(int index) {
        PhotoRequestFragment selectedFragment = (index == 0 ? receiveFragment : sentFragment);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // contains() decides between adding the fragment (its first selection, using the tag
        // initFragments looks up) and showing one that was already added.
        if (!fm.getFragments().contains(selectedFragment)) {
            transaction.add(R.id.main_frame, selectedFragment, index == 0 ? "req" : "sent");
        } else {
            transaction.show(selectedFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(int index) {
        PhotoRequestFragment fragment = (index == 0 ? receiveFragment : sentFragment);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A fragment that was never added has nothing to hide, but the transaction is still
        // committed.
        if (fm.getFragments().contains(fragment)) {
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
    }
}
