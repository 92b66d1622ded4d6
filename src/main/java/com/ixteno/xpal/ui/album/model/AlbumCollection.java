/*
 * Runs a background query for the device's media of one type and groups the rows by bucket into a
 * MatrixCursor, which goes to the AlbumCallbacks owner. It also keeps the index of the chosen
 * album across a state save. onCreate must come before loadAlbums, because the LoaderManager and
 * callbacks are set there. LoaderManager then calls onCreateLoader, which builds an AlbumLoader,
 * and onLoadFinished or onLoaderReset, which forward to the callbacks.
 */
package com.ixteno.xpal.ui.album.model;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.Album;
import com.ixteno.xpal.ui.album.MimeType;
import com.ixteno.xpal.ui.album.loader.AlbumMediaLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the device albums holding media of one type, and remembers which album the user chose.
 * The album cursor has the columns Album reads (bucket_id, bucket_display_name, uri, count) and the
 * _id the albums' CursorAdapter needs; its first row is the album of all media (named after the
 * type), followed by one row per bucket, each with its newest item as cover.
 */
public class AlbumCollection implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final int LOADER_ID = 1;
    private static final String STATE_CURRENT_SELECTION = "state_current_selection";
    private static final String ARGS_TYPE = "type";

    /**
     * A weak reference, so the collection does not keep the activity alive. The callbacks are
     * skipped once the activity is gone.
     */
    private WeakReference<Context> mContext;
    private LoaderManager mLoaderManager;
    private AlbumCallbacks mCallbacks;
    /**
     * The index of the chosen album row. It stays 0, the all-media row, unless it is restored or
     * set.
     */
    private int mCurrentSelection;

    public void onCreate(FragmentActivity activity, AlbumCallbacks callbacks) {
        mContext = new WeakReference<>(activity);
        mLoaderManager = LoaderManager.getInstance(activity);
        mCallbacks = callbacks;
    }

    /**
     * Without saved state, the current selection is left as it is.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCurrentSelection = savedInstanceState.getInt(STATE_CURRENT_SELECTION);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_SELECTION, mCurrentSelection);
    }

    public void loadAlbums(String type) {
        Bundle args = new Bundle();
        args.putString(ARGS_TYPE, type);
        // initLoader reuses a loader already created under LOADER_ID. While that loader exists,
        // the type from a later call is ignored.
        mLoaderManager.initLoader(LOADER_ID, args, this);
    }

    public int getCurrentSelection() {
        return mCurrentSelection;
    }

    public void setStateCurrentSelection(int currentSelection) {
        mCurrentSelection = currentSelection;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new AlbumLoader(mContext.get(), args.getString(ARGS_TYPE));
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (mContext.get() != null && mCallbacks != null) {
            mCallbacks.onAlbumLoad(data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (mContext.get() != null && mCallbacks != null) {
            mCallbacks.onAlbumReset();
        }
    }

    public interface AlbumCallbacks {
        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }

    private static class AlbumLoader extends CursorLoader {
        /**
         * "_id" holds the row's position, because a CursorAdapter needs an _id column.
         */
        private static final String[] COLUMNS = {"_id", "bucket_id", "bucket_display_name", "uri", "count"};
        private final String type;

        AlbumLoader(Context context, String type) {
            super(context);
            this.type = type;
        }

        @Override
        public Cursor loadInBackground() {
            List<String> args = new ArrayList<>();
            // This is the same type and non-empty-size condition the media grid uses, so album
            // counts match what the grid lists.
            String selection = AlbumMediaLoader.mediaTypeSelection(type, args)
                    + " AND " + MediaStore.Files.FileColumns.SIZE + ">0";
            Uri base = MediaStore.Files.getContentUri("external");
            // bucket id -> {name, cover uri, count}; insertion order keeps the newest bucket first.
            Map<String, Object[]> buckets = new LinkedHashMap<>();
            String allCover = null;
            int total = 0;
            try (Cursor c = getContext().getContentResolver().query(base,
                    new String[]{MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.BUCKET_ID,
                            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME},
                    selection, args.toArray(new String[0]),
                    MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
                // A query can return a null cursor. In that case no buckets are found and only the
                // all-media row is returned.
                while (c != null && c.moveToNext()) {
                    // Rows come newest first, so the first row seen for a bucket becomes its
                    // cover, and the very first row becomes the all-media cover.
                    String cover = ContentUris.withAppendedId(base, c.getLong(0)).toString();
                    Object[] bucket = buckets.get(c.getString(1));
                    if (bucket == null) {
                        buckets.put(c.getString(1), new Object[]{c.getString(2), cover, 1});
                    } else {
                        // Counts are stored boxed in the Object array. For rows in bucket order A,
                        // B, A, the result is A with count 2 and B with count 1, and the total is
                        // 3.
                        bucket[2] = (int) bucket[2] + 1;
                    }
                    if (allCover == null) {
                        allCover = cover;
                    }
                    total++;
                }
            }
            MatrixCursor result = new MatrixCursor(COLUMNS);
            // Any type that is not video, including the case of both types, is named with the
            // photo string.
            String allName = getContext().getString(MimeType.isVideo(type) ? R.string.video : R.string.photo);
            // The all-media row is always added, even when nothing matched. In that case its cover
            // is null and its count is 0.
            result.addRow(new Object[]{0, Album.ALBUM_ID_ALL, allName, allCover, total});
            for (Map.Entry<String, Object[]> e : buckets.entrySet()) {
                // getCount() before adding equals the new row's index. The first bucket gets _id
                // 1, the second gets 2, and so on.
                result.addRow(new Object[]{result.getCount(), e.getKey(), e.getValue()[0], e.getValue()[1], e.getValue()[2]});
            }
            return result;
        }
    }
}
