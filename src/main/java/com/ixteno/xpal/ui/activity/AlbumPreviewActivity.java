/*
 * Shows a full-screen pager over every media item of one album, opening on the item the caller
 * chose. init installs an empty adapter and then starts the album media loader with the album from
 * the intent. Each loader callback turns the cursor into a list of items and installs a fresh
 * adapter holding them. The first non-empty load jumps to the chosen item, and later loads keep
 * the page that is showing.
 */
package com.ixteno.xpal.ui.activity;

import android.database.Cursor;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.ixteno.xpal.bean.Album;
import com.ixteno.xpal.bean.AlbumItem;
import com.ixteno.xpal.databinding.ActivityAlbumPreviewBinding;
import com.ixteno.xpal.ui.adapter.PreviewPagerAdapter;
import com.ixteno.xpal.ui.album.model.AlbumMediaCollection;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.UiViewHelper;

import java.util.ArrayList;
import java.util.List;

public class AlbumPreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, AlbumMediaCollection.AlbumMediaCallbacks {

    public static final String EXTRA_ALBUM = "extra_album";
    public static final String EXTRA_ITEM = "extra_item";

    private ActivityAlbumPreviewBinding binding;

    /**
     * onCreate must run on it before load, as init does, so that results reach onAlbumMediaLoad.
     */
    private final AlbumMediaCollection mCollection = new AlbumMediaCollection();

    /**
     * Set by the first non-empty load, so later reloads do not jump back to the intent's item.
     */
    private boolean mIsAlreadySetPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.showFullScreen(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        binding = ActivityAlbumPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    @Override
    public void onBackPressed() {
        finish();
        // The transition is applied after finish, so that closing fades out.
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    private void init() {
        // Installed empty so the pager has an adapter before the first load arrives.
        PreviewPagerAdapter adapter = new PreviewPagerAdapter(getSupportFragmentManager(), null);
        binding.albumPager.setAdapter(adapter);
        binding.albumPager.addOnPageChangeListener(this);

        mCollection.onCreate(this, this);
        Album album = getIntent().getParcelableExtra(EXTRA_ALBUM);
        mCollection.load(album);

        binding.albumClose.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        List<AlbumItem> items = new ArrayList<>();
        // Reads forward from the cursor's current position, turning each row into one item.
        while (cursor.moveToNext()) {
            AlbumItem item = AlbumItem.valueOf(cursor);
            items.add(item);
        }

        // An empty result leaves the previous adapter and page in place.
        if (items.isEmpty()) {
            return;
        }

        // Captured before the adapter is replaced, so a reload stays on the page the user is
        // viewing.
        int currentItem = binding.albumPager.getCurrentItem();
        // Each load gets its own adapter so the pager shows exactly the rows of this cursor.
        PreviewPagerAdapter adapter = new PreviewPagerAdapter(getSupportFragmentManager(), null);
        adapter.addAll(items);
        binding.albumPager.setAdapter(adapter);
        binding.albumPager.setCurrentItem(currentItem, false);
        if (!mIsAlreadySetPosition) {
            mIsAlreadySetPosition = true;
            AlbumItem selected = getIntent().getParcelableExtra(EXTRA_ITEM);
            // Found by list equality against the item parcelled in the intent.
            int selectedIndex = items.indexOf(selected);
            binding.albumPager.setCurrentItem(selectedIndex, false);
        }
    }

    @Override
    public void onAlbumMediaReset() {
        // nothing to do
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ignore
    }

    @Override
    public void onPageSelected(int position) {
        // ignore
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // ignore
    }

}
