/*
 * Connects an activity's LoaderManager to an album media loader and passes each result to one
 * callback listener. onCreate must run first, because it stores the activity weakly, takes its
 * loader manager and saves the listener. load then puts the album, media type and capture flag
 * into a Bundle and starts a loader whose id is the hash of the album id. onCreateLoader reads
 * that Bundle back, and the finish and reset callbacks pass results on only while the activity can
 * still be reached. onDestroy removes the loader for the last album created and drops the
 * listener.
 */
package com.ixteno.xpal.ui.album.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.ixteno.xpal.bean.Album;
import com.ixteno.xpal.ui.album.loader.AlbumMediaLoader;

import java.lang.ref.WeakReference;

public class AlbumMediaCollection implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Held weakly so this collection does not keep a finished activity alive; each loader callback
     * returns early once the reference is cleared.
     */
    private WeakReference<Context> mContext;
    private LoaderManager          mLoaderManager;
    private AlbumMediaCallbacks    mCallbacks;

    /**
     * Set only in onCreateLoader; onDestroy uses its id to find the loader to destroy.
     */
    private Album mAlbum;

    private static final String ARGS_ALBUM          = "args_album";
    private static final String ARGS_ENABLE_CAPTURE = "args_enable_capture";

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Context context = mContext.get();
        if (context == null) {
            // Returning null here, or for a missing album below, leaves no loader for this id.
            return null;
        }
        mAlbum = args.getParcelable(ARGS_ALBUM);
        if (mAlbum == null) {
            return null;
        }
        // Capture is turned on only for the all-media album, even when the caller asked for it.
        return AlbumMediaLoader
                .newInstance(context, mAlbum, args.getString("type"), mAlbum.isAll() && args.getBoolean(
                        ARGS_ENABLE_CAPTURE, false));
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        Context context = mContext.get();
        if (context == null) {
            return;
        }
        mCallbacks.onAlbumMediaLoad(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        Context context = mContext.get();
        if (context == null) {
            return;
        }
        mCallbacks.onAlbumMediaReset();
    }

    public void onCreate(FragmentActivity context, AlbumMediaCallbacks callbacks) {
        mContext = new WeakReference<Context>(context);
        mLoaderManager = context.getSupportLoaderManager();
        mCallbacks = callbacks;
    }

    public void onDestroy() {
        Log.i("MediaCollection", "Destroy loader");
        if (mLoaderManager != null && mAlbum != null) {
            mLoaderManager.destroyLoader(mAlbum.getId().hashCode());
        }
        mCallbacks = null;
    }

    public void load(Album target) {
        load(target, "image", false);
    }

    public void load(Album target, String type, boolean isCapture) {
        Bundle args = new Bundle();
        args.putParcelable(ARGS_ALBUM, target);
        args.putBoolean(ARGS_ENABLE_CAPTURE, isCapture);
        args.putString("type", type);
        // initLoader reuses an existing loader with the same id instead of creating a new one, so
        // loading the same album again keeps the first request's type and capture settings.
        mLoaderManager.initLoader(target.getId().hashCode(), args, this);
    }

    public interface AlbumMediaCallbacks {

        void onAlbumMediaLoad(Cursor cursor);

        void onAlbumMediaReset();
    }
}
