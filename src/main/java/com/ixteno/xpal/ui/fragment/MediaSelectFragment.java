/*
 * Shows one album's media in a four-column grid, with the host activity's shared selection behind
 * the check marks. The album and type come in as fragment arguments. Once the view exists, an
 * AlbumMediaCollection load starts, and its cursor is swapped into the AlbumMediaAdapter. The
 * adapter's check changes and taps come back to this fragment, which forwards them to the
 * activity. So the activity must implement SelectionProvider and both adapter listeners.
 */
package com.ixteno.xpal.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixteno.xpal.bean.Album;
import com.ixteno.xpal.bean.AlbumItem;
import com.ixteno.xpal.databinding.FragmentMediaSelectionBinding;
import com.ixteno.xpal.ui.adapter.AlbumMediaAdapter;
import com.ixteno.xpal.ui.album.model.AlbumMediaCollection;
import com.ixteno.xpal.ui.album.model.SelectedItemCollection;
import com.ixteno.xpal.ui.widget.SpaceItemDecoration;
import com.ixteno.xpal.util.Common;

/**
 * The media grid of one album, images or videos. Checks go into the host's selection; check
 * changes and taps are passed on to the host, which must implement SelectionProvider,
 * AlbumMediaAdapter.CheckStateListener and AlbumMediaAdapter.OnMediaClickListener.
 */
public class MediaSelectFragment extends Fragment implements AlbumMediaCollection.AlbumMediaCallbacks,
        AlbumMediaAdapter.CheckStateListener, AlbumMediaAdapter.OnMediaClickListener {

    /**
     * This is how the fragment reaches the activity's selection, so checks made in different
     * albums end up in one collection.
     */
    public interface SelectionProvider {
        SelectedItemCollection provideSelectedItemCollection();
    }

    private static final int SPAN_COUNT = 4;

    /**
     * The collection is created with the fragment. It is tied to the activity in onViewCreated and
     * released in onDestroyView.
     */
    private final AlbumMediaCollection mAlbumMediaCollection = new AlbumMediaCollection();
    private AlbumMediaAdapter mAdapter;

    public static MediaSelectFragment newInstance(Album album, String type) {
        Bundle args = new Bundle();
        args.putParcelable("album", album);
        args.putString("type", type);
        MediaSelectFragment fragment = new MediaSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentMediaSelectionBinding binding = FragmentMediaSelectionBinding.inflate(inflater, container, false);
        // If the activity does not implement SelectionProvider, this cast throws
        // ClassCastException.
        mAdapter = new AlbumMediaAdapter(requireContext(), ((SelectionProvider) requireActivity()).provideSelectedItemCollection());
        mAdapter.registerCheckStateListener(this);
        mAdapter.registerOnMediaClickListener(this);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setLayoutManager(new GridLayoutManager(requireContext(), SPAN_COUNT));
        // The grid items are spaced 2 dp apart, converted to pixels.
        binding.recyclerview.addItemDecoration(new SpaceItemDecoration(Common.dip2px(2)));
        binding.recyclerview.setAdapter(mAdapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAlbumMediaCollection.onCreate(requireActivity(), this);
        // Loading starts only after onCreateView has built mAdapter, so the load callbacks have an
        // adapter to swap into. The capture flag is false.
        mAlbumMediaCollection.load(requireArguments().getParcelable("album"), requireArguments().getString("type"), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is paired with the onCreate call in onViewCreated, so each new view starts a fresh
        // load.
        mAlbumMediaCollection.onDestroy();
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        mAdapter.swapCursor(cursor);
    }

    @Override
    public void onAlbumMediaReset() {
        // A null cursor empties the grid when the loader is reset.
        mAdapter.swapCursor(null);
    }

    /**
     * Check changes are passed on unchanged, so the host can refresh its count or buttons.
     */
    @Override
    public void onUpdate() {
        ((AlbumMediaAdapter.CheckStateListener) requireActivity()).onUpdate();
    }

    /**
     * The album passed to the activity is the one from this fragment's arguments, not the one the
     * adapter supplied.
     */
    @Override
    public void onMediaClick(Album album, AlbumItem item, int adapterPosition) {
        ((AlbumMediaAdapter.OnMediaClickListener) requireActivity())
                .onMediaClick(requireArguments().getParcelable("album"), item, adapterPosition);
    }
}
