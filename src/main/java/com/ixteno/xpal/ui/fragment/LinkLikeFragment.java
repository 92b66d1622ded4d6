package com.ixteno.xpal.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.databinding.FragmentLinkLikeBinding;
import com.ixteno.xpal.util.UiViewHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public class LinkLikeFragment extends Fragment {

    private FragmentLinkLikeBinding binding;
    /**
     * Keys are the localized tab titles; if liked_you and i_liked ever resolved to the same text,
     * the second put would replace the first child.
     */
    private final HashMap<String, Fragment> fragmentMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLinkLikeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTabs();
        binding.linkBack.setOnClickListener(v -> onBack());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    void onBack() {
        // getActivity() is null once the fragment is detached, so back is ignored in that case.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void initTabs() {
        String likeYou = getString(R.string.liked_you);
        String iLike = getString(R.string.i_liked);
        Fragment likedYouFragment = null;
        Fragment iLikedFragment = null;
        // Reuse children that the child fragment manager still holds from an earlier view; the
        // first tab is selected first, so the other one is hidden.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof LinkListFragment && child.getArguments() != null) {
                if (child.getArguments().getInt("type") == 3) {
                    likedYouFragment = child;
                } else {
                    iLikedFragment = child;
                    UiViewHelper.hideSubFragment(this, child);
                }
            }
        }
        // Each list missing from the manager is created fresh with its own argument bundle; it is
        // added to the frame only when its tab is first shown.
        if (likedYouFragment == null) {
            likedYouFragment = new LinkListFragment();
            likedYouFragment.setArguments(getLikedBundle());
        }
        if (iLikedFragment == null) {
            iLikedFragment = new LinkListFragment();
            iLikedFragment.setArguments(getSuperLikeBundle());
        }
        // These keys must equal the text that addToolbarTab puts into each tab's title view,
        // because the listener looks children up by that text.
        fragmentMap.put(likeYou, likedYouFragment);
        fragmentMap.put(iLike, iLikedFragment);

        binding.linkLikeTabs.setTabRippleColor(null);
        binding.linkLikeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvTab = view.findViewById(R.id.toolbar_tab_item_title);
                tvTab.setTextColor(getResources().getColor(R.color.black_333333));
                tvTab.setTypeface(Typeface.DEFAULT_BOLD);
                view.findViewById(R.id.toolbar_tab_item_indicator).setVisibility(View.VISIBLE);
                // The title read from the tab view is the map key; for the first tab it is
                // getString(R.string.liked_you), which yields likedYouFragment.
                String title = tvTab.getText().toString();
                UiViewHelper.showSubFragment(LinkLikeFragment.this, R.id.link_like_fr, fragmentMap.get(title));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tvTab = view.findViewById(R.id.toolbar_tab_item_title);
                tvTab.setTextColor(getResources().getColor(R.color.gray_999999));
                tvTab.setTypeface(Typeface.DEFAULT);
                view.findViewById(R.id.toolbar_tab_item_indicator).setVisibility(View.GONE);
                String title = tvTab.getText().toString();
                // Unselecting hides the previous child without removing it, so it is kept when the
                // user switches back.
                UiViewHelper.hideSubFragment(LinkLikeFragment.this, fragmentMap.get(title));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The tabs are added after the listener, so adding the first tab as selected runs
        // onTabSelected and shows the "liked you" list.
        addToolbarTab(likeYou, true);
        addToolbarTab(iLike, false);
    }

    private Bundle getLikedBundle() {
        Bundle arguments = new Bundle();
        arguments.putInt("icon", R.drawable.no_liked);
        arguments.putInt("reason", R.string.no_like_you);
        arguments.putString("service", "user/history");
        arguments.putInt("type", 3);
        arguments.putInt("badge", 9);
        arguments.putInt("unlock_text", R.string.check_all_admires);
        // need_membership is taken from the current profile when the bundle is built: true unless
        // isFemale() returns true.
        arguments.putBoolean("need_membership", !UserInfoHolder.getInstance().getProfile().isFemale());
        return arguments;
    }

    private Bundle getSuperLikeBundle() {
        Bundle arguments = new Bundle();
        arguments.putInt("icon", R.drawable.no_superlike);
        arguments.putInt("reason", R.string.no_super_like);
        arguments.putString("service", "user/history");
        // Only the value 3 is checked during reuse, so this list is recognized there by any type
        // other than 3.
        arguments.putInt("type", 2);
        return arguments;
    }

    private void addToolbarTab(String title, boolean selected) {
        TabLayout.Tab tab = binding.linkLikeTabs.newTab();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_toolbar_tab_item, null);
        TextView tvTab = view.findViewById(R.id.toolbar_tab_item_title);
        tvTab.setText(title);
        tab.setCustomView(view);
        // The tab tag is set to the same title string that serves as its key in fragmentMap.
        tab.setTag(title);
        binding.linkLikeTabs.addTab(tab, selected);
    }

}
