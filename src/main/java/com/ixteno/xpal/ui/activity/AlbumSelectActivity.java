/*
 * Lets the user pick images or videos from device albums, up to a limit, and returns their URIs to
 * the caller. onCreate reads the type, button label, limit and blink permission from the intent,
 * then wires the views, the spinner adapter and the selection before starting the album loader.
 * onAlbumLoad fills the spinner and shows the album at the loader's current selection in a
 * MediaSelectFragment, which gets the shared selection through provideSelectedItemCollection.
 * Selection changes come back through onUpdate to refresh the send button. Sending packs the URIs,
 * a mode and, for images, the blink flag into the result.
 */
package com.ixteno.xpal.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;

import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.Album;
import com.ixteno.xpal.bean.AlbumItem;
import com.ixteno.xpal.databinding.ActivityAlbumSelectBinding;
import com.ixteno.xpal.ui.adapter.AlbumMediaAdapter;
import com.ixteno.xpal.ui.adapter.AlbumsAdapter;
import com.ixteno.xpal.ui.album.MimeType;
import com.ixteno.xpal.ui.album.model.AlbumCollection;
import com.ixteno.xpal.ui.album.model.SelectedItemCollection;
import com.ixteno.xpal.ui.fragment.MediaSelectFragment;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.UiViewHelper;

import java.util.ArrayList;

public class AlbumSelectActivity extends BaseActivity implements AlbumCollection.AlbumCallbacks,
        MediaSelectFragment.SelectionProvider, AlbumMediaAdapter.CheckStateListener,
        AlbumMediaAdapter.OnMediaClickListener {

    public static final String RESULT_BLINK = "result_blink";

    private ActivityAlbumSelectBinding binding;

    private final AlbumCollection mAlbumCollection = new AlbumCollection();
    /**
     * One selection object is shared by this screen and each album fragment, so picks persist
     * across album switches.
     */
    private final SelectedItemCollection mSelectedCollection = new SelectedItemCollection(this);

    private String albumType;
    private String submitButtonText;
    private Album curAlbum;
    private AlbumsAdapter mAlbumsAdapter;

    /**
     * Overwritten in onCreate from the "album_count" extra, which defaults to 6.
     */
    private int maxSelection = 0;
    private boolean needBlink = true; // 是否显示blink，默认显示

    /**
     * Restored from saved state so the toggle survives recreation, and returned to the caller only
     * for image results.
     */
    private boolean isBlink = false; // 单张图片闪图
    /**
     * Tracks whether the album list is shown; each tap on the title or arrow flips it.
     */
    private boolean isSpinnerOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlbumSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        UiViewHelper.setFullExcludeNavigationBar(this, R.id.album_root);
        UiViewHelper.setStatusBarLightMode(this, true);

        albumType = getIntent().getStringExtra("type");
        submitButtonText = getIntent().getStringExtra("labels");
        // Defaults when extras are absent: 6 items, blink allowed, type "image", and the send
        // string as the label.
        maxSelection = getIntent().getIntExtra("album_count", 6);
        needBlink = getIntent().getBooleanExtra("blink", true);

        if (Common.empty(albumType)) {
            albumType = "image";
        }

        if (Common.empty(submitButtonText)) {
            submitButtonText = getString(R.string.send);
        }

        if (savedInstanceState != null) {
            isBlink = savedInstanceState.getBoolean("blink");
        }

        // Order matters: the albums adapter must exist before initAlbumSpinner attaches it and
        // before loadAlbums can lead to onAlbumLoad swapping its cursor.
        initViews();
        initEvents();
        initAdapters();
        initAlbumSpinner();
        initSelection(savedInstanceState, maxSelection);
        loadAlbums(savedInstanceState);

        initBlinkViews();
        renderBlinkOption();
    }

    @Override
    public void onBackPressed() {
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mSelectedCollection.onSaveInstanceState(outState);
        mAlbumCollection.onSaveInstanceState(outState);
        // The blink flag is saved beside both collections' state and read back in onCreate.
        outState.putBoolean("blink", isBlink);
    }

    @Override
    public void onAlbumLoad(final Cursor cursor) {
        mAlbumsAdapter.swapCursor(cursor);
        // delay data operation a little time, so we can update ui asap
        new Handler(Looper.getMainLooper()).post(() -> {
            // Moves to the album collection's current selection, so a restored index reopens the
            // same album.
            cursor.moveToPosition(mAlbumCollection.getCurrentSelection());
            Album album = Album.valueOf(cursor);
            binding.albumTitle.setText(album.getDisplayName(AlbumSelectActivity.this));
            // The fragment is rebuilt only if this album differs from the one shown.
            onAlbumSelected(album);
        });
    }

    @Override
    public void onAlbumReset() {
        // Detaches the cursor so the spinner stops reading from it.
        mAlbumsAdapter.swapCursor(null);
    }

    @Override
    public SelectedItemCollection provideSelectedItemCollection() {
        return mSelectedCollection;
    }

    @Override
    public void onUpdate() {
        renderSendButton();
    }

    @Override
    public void onMediaClick(Album album, AlbumItem item, int adapterPosition) {
        // Images open the pager preview and videos open the player; any other type ignores the
        // tap.
        if (MimeType.isImage(albumType)) {
            Intent intent = new Intent(this, AlbumPreviewActivity.class);
            intent.putExtra(AlbumPreviewActivity.EXTRA_ALBUM, album);
            intent.putExtra(AlbumPreviewActivity.EXTRA_ITEM, item);
            startActivity(intent);
            AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
        } else if (MimeType.isVideo(albumType)) {
            Intent intent = new Intent(this, LocalVideoPlayActivity.class);
            intent.putExtra("uri", item.getContentUri());
            startActivity(intent);
            AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
        }
    }

    private void initEvents() {
        binding.albumClose.setOnClickListener(v -> onBackPressed());

        View.OnClickListener blinkListener = v -> {
            // A user without VIP can turn blink off once it is on, but not on; instead the tap
            // opens the purchase screen.
            if (UserInfoHolder.isVip() || isBlink) { // 1.vip 2.已开启
                isBlink = !isBlink;
                renderBlinkOption();
            } else {
                startActivity(new Intent(this, VipPurchaseActivity.class));
                AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
            }
        };

        binding.blinkRadio.setOnClickListener(blinkListener);
        binding.blinkTitle.setOnClickListener(blinkListener);

        View.OnClickListener spinnerListener = v -> {
            // Passes the current open state as the hide flag, so an open list is hidden and a
            // closed one shown, and then the flag flips.
            toggleSpinner(isSpinnerOpen);
            isSpinnerOpen = !isSpinnerOpen;
        };
        binding.albumTitle.setOnClickListener(spinnerListener);
        binding.albumTitleArrow.setOnClickListener(spinnerListener);

        binding.blinkSendBtn.setOnClickListener(v -> {
            // Does nothing while nothing is selected.
            if (mSelectedCollection.count() > 0) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) mSelectedCollection.asListOfUri());
                // Mode is 1 for images and 2 for any other type.
                intent.putExtra("mode", isImageType() ? 1 : 2);
                if (isImageType()) {
                    intent.putExtra(RESULT_BLINK, isBlink);
                }
                setResult(RESULT_OK, intent);
                // Finishes with the fade-out transition after the result is set.
                onBackPressed();
            }
        });

        binding.albumSpinner.setOnItemClickListener((parent, view, position, id) -> {
            // Records the chosen index in the album collection before reading that row from the
            // spinner's cursor.
            mAlbumCollection.setStateCurrentSelection(position);
            mAlbumsAdapter.getCursor().moveToPosition(position);
            Album album = Album.valueOf(mAlbumsAdapter.getCursor());
            onAlbumSelected(album);
            binding.albumTitle.setText(album.getDisplayName(this));
            // A pick always closes the list and resets the flag to match.
            toggleSpinner(true);
            isSpinnerOpen = false;
            mAlbumsAdapter.setSelected(position);
        });
    }

    /**
     * true slides the list up 1000dp and hides it when done. false shows it and slides it down
     * from that offset into place over 300 ms.
     */
    private void toggleSpinner(boolean hide) {
        if (hide) {
            binding.albumTitleArrow.setImageResource(R.drawable.arrow_down);
            binding.albumSpinner.animate().translationY(-Common.dip2px(1000f))
                    .setDuration(300).withEndAction(() -> {
                        if (binding != null) {
                            binding.albumSpinner.setVisibility(View.GONE);
                        }
                    }).start();
        } else {
            binding.albumTitleArrow.setImageResource(R.drawable.arrow_up);
            // Starts from the hidden offset so the list slides in even if it was never animated
            // before.
            binding.albumSpinner.setTranslationY(-Common.dip2px(1000f));
            binding.albumSpinner.setVisibility(View.VISIBLE);
            binding.albumSpinner.animate().translationY(0).setDuration(300).start();
        }
    }

    public void onAlbumSelected(Album album) {
        // Only an empty all-media album shows the empty view; an empty regular album still gets a
        // fragment.
        if (album.isAll() && album.isEmpty()) {
            binding.albumContainer.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            // The same album as the one shown skips replacing the fragment, so a reload keeps the
            // current grid.
            if (!album.equals(curAlbum)) {
                curAlbum = album;
                binding.albumContainer.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
                MediaSelectFragment fragment = MediaSelectFragment.newInstance(album, albumType);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.album_container, fragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    private void initViews() {
        // The VIP badge next to the blink option is shown only to users without VIP.
        binding.blinkVip.setVisibility(UserInfoHolder.isVip() ? View.GONE : View.VISIBLE);
    }

    private void initAdapters() {
        // Starts without a cursor; onAlbumLoad supplies one.
        mAlbumsAdapter = new AlbumsAdapter(this, null, false);
    }

    private void initAlbumSpinner() {
        binding.albumSpinner.setAdapter(mAlbumsAdapter);
    }

    private void initSelection(Bundle savedInstanceState, int maxSelection) {
        mSelectedCollection.onCreate(savedInstanceState, maxSelection);
        renderSendButton();
    }

    private void loadAlbums(Bundle savedInstanceState) {
        mAlbumCollection.onCreate(this, this);
        // Restore runs before loading so that a saved album index is in place when onAlbumLoad
        // reads it.
        mAlbumCollection.onRestoreInstanceState(savedInstanceState);
        mAlbumCollection.loadAlbums(albumType);
    }

    private static final String SP_FLAG_SHOW_BLINK_TIP = "show_blink_tip";

    private void initBlinkViews() {
        if (isImageType() && needBlink) {
            // Unless the flag is already 1, the tip appears 1 s after start and fades over 300 ms
            // 3 s later, and the flag is set to 1 when it appears.
            if (SharedPreferenceUtils.getIntData("sp_flag", SP_FLAG_SHOW_BLINK_TIP) != 1) {
                binding.blinkTip.postDelayed(() -> {
                    if (binding == null) {
                        return;
                    }
                    binding.blinkTip.setVisibility(View.VISIBLE);
                    binding.blinkTip.postDelayed(() -> {
                        if (binding != null) {
                            binding.blinkTip.animate().alpha(0).setDuration(300)
                                    .withEndAction(() -> {
                                        if (binding != null) {
                                            binding.blinkTip.setVisibility(View.GONE);
                                        }
                                    }).start();
                        }
                    }, 3000);
                    SharedPreferenceUtils.updatePreference("sp_flag", SP_FLAG_SHOW_BLINK_TIP, 1);
                }, 1000);
            }
        } else {
            // Video selection, or a caller that passed blink=false, hides all three blink
            // controls.
            binding.blinkRadio.setVisibility(View.GONE);
            binding.blinkTitle.setVisibility(View.GONE);
            binding.blinkVip.setVisibility(View.GONE);
        }
    }

    private void renderBlinkOption() {
        binding.blinkRadio.setImageResource(isBlink ? R.drawable.ic_selected_s : R.drawable.ic_radio_g);
    }

    private void renderSendButton() {
        int count = mSelectedCollection.count();
        // The count is appended only above one, e.g. "label(3)"; zero or one shows the bare label.
        binding.blinkSendBtn.setText(count > 1 ? submitButtonText + "(" + count + ")" : submitButtonText);
        // A gray background marks an empty selection, for which the send tap does nothing.
        binding.blinkSendBtn.setBackgroundResource(count > 0 ? R.drawable.layout_bg_main_gr_c28 : R.drawable.layout_bg_gray_c25);
    }

    private boolean isImageType() {
        // Exact match on "image"; any other value, including a video type, counts as non-image.
        return "image".equals(albumType);
    }

}
