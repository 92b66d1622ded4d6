/*
 * Shows the rows of a media cursor as grid cells and keeps them in step with a
 * SelectedItemCollection shared with the rest of the picker. Each bind reads the row at its
 * position into an AlbumItem, and the cell's two click handlers capture that item. The check
 * handler toggles the item in the selection, then redraws the cell and calls
 * CheckStateListener.onUpdate. swapCursor replaces the data source and redraws every cell.
 */
package com.ixteno.xpal.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.Album;
import com.ixteno.xpal.bean.AlbumItem;
import com.ixteno.xpal.databinding.LayoutMediaGridItemBinding;
import com.ixteno.xpal.ui.album.model.SelectedItemCollection;
import com.ixteno.xpal.ui.widget.MediaGrid;
import com.ixteno.xpal.util.ToastUtil;

/**
 * Grid of one album's media from a media cursor (see AlbumMediaLoader). The check circle adds or
 * removes the item from the shared selection, up to its maximum; a tap on the picture goes to the
 * media click listener.
 */
public class AlbumMediaAdapter extends RecyclerView.Adapter<AlbumMediaAdapter.MediaViewHolder> {
    private final Context mContext;
    private final SelectedItemCollection mSelection;
    private Cursor mCursor;
    private CheckStateListener mCheckStateListener;
    private OnMediaClickListener mOnMediaClickListener;

    public AlbumMediaAdapter(Context context, SelectedItemCollection selection) {
        mContext = context;
        mSelection = selection;
    }

    /**
     * Only the reference is replaced; a null cursor empties the grid.
     */
    public void swapCursor(Cursor cursor) {
        mCursor = cursor;
        notifyDataSetChanged();
    }

    public void registerCheckStateListener(CheckStateListener listener) {
        mCheckStateListener = listener;
    }

    public void registerOnMediaClickListener(OnMediaClickListener listener) {
        mOnMediaClickListener = listener;
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutMediaGridItemBinding.inflate(LayoutInflater.from(mContext), parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        // With no cursor yet, or a row the cursor cannot reach, the cell is left as it was.
        if (mCursor == null || !mCursor.moveToPosition(position)) {
            return;
        }
        AlbumItem item = AlbumItem.valueOf(mCursor);
        // The first handler is the picture tap and the second the check circle.
        holder.grid.bind(item, mSelection.isSelected(item), v -> {
            if (mOnMediaClickListener != null) {
                // The adapter does not know its album; the listener that shows the grid fills it in.
                mOnMediaClickListener.onMediaClick(null, item, holder.getBindingAdapterPosition());
            }
        }, v -> {
            if (mSelection.isSelected(item)) {
                mSelection.remove(item);
            } else if (mSelection.isFull()) {
                ToastUtil.showShort(R.string.max_photo_reach);
                // When the selection is full nothing changes: no redraw and no listener call.
                return;
            } else {
                mSelection.add(item);
            }
            // Uses the holder's current position, since the position from bind time may be stale
            // by the time of the click.
            notifyItemChanged(holder.getBindingAdapterPosition());
            if (mCheckStateListener != null) {
                mCheckStateListener.onUpdate();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A closed cursor counts as empty, so getCount is never asked of it.
        return mCursor == null || mCursor.isClosed() ? 0 : mCursor.getCount();
    }

    static class MediaViewHolder extends RecyclerView.ViewHolder {
        final MediaGrid grid;

        MediaViewHolder(MediaGrid grid) {
            super(grid);
            this.grid = grid;
        }
    }

    public interface CheckStateListener {
        /** The selection changed. */
        void onUpdate();
    }

    public interface OnMediaClickListener {
        void onMediaClick(Album album, AlbumItem item, int adapterPosition);
    }
}
