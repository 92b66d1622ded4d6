/*
 * Feeds a ViewPager with one PreviewItemFragment per AlbumItem. Each fragment gets its item
 * through its arguments, so the pager can drop pages and rebuild them from saved state. Only the
 * current page is resumed, and every setPrimaryItem call is passed on to the listener as the
 * current position.
 */
package com.ixteno.xpal.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.bean.AlbumItem;
import com.ixteno.xpal.databinding.FragmentPreviewItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the album preview: one zoomable photo per album item.
 */
public class PreviewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<AlbumItem> mItems = new ArrayList<>();
    private final OnPrimaryItemSetListener mListener;

    public PreviewPagerAdapter(FragmentManager manager, OnPrimaryItemSetListener listener) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mListener = listener;
    }

    /**
     * Appends without notifying; the pager sees the new count only after notifyDataSetChanged.
     */
    public void addAll(List<AlbumItem> items) {
        mItems.addAll(items);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each request; the state adapter keeps saved state for the
        // pages it drops.
        return PreviewItemFragment.newInstance(mItems.get(position));
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls setPrimaryItem on many layout passes, so the listener can hear the same
        // position more than once.
        if (mListener != null) {
            mListener.onPrimaryItemSet(position);
        }
    }

    /**
     * Told which page is the current one.
     */
    public interface OnPrimaryItemSetListener {
        void onPrimaryItemSet(int position);
    }

    /**
     * One preview page. Public with an empty constructor so the pager can restore it.
     */
    public static class PreviewItemFragment extends Fragment {
        private static final String ARG_ITEM = "item";

        static PreviewItemFragment newInstance(AlbumItem item) {
            PreviewItemFragment f = new PreviewItemFragment();
            Bundle args = new Bundle();
            args.putParcelable(ARG_ITEM, item);
            f.setArguments(args);
            return f;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            FragmentPreviewItemBinding binding = FragmentPreviewItemBinding.inflate(inflater, container, false);
            // A missing item leaves the page empty instead of failing.
            AlbumItem item = requireArguments().getParcelable(ARG_ITEM);
            if (item != null) {
                // fitCenter shows the whole picture inside the view.
                Glide.with(this).load(item.getContentUri()).fitCenter().into(binding.photoView);
            }
            return binding.getRoot();
        }
    }
}
