/*
 * Binds each album row of a cursor to a list item, showing the album's display name, a file-count
 * label, a Glide-loaded cover and a selection marker. The marker appears only on the row whose
 * cursor position equals the stored selection, and setSelected changes that position and rebinds
 * the rows.
 */
package com.ixteno.xpal.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.Album;

public class AlbumsAdapter extends CursorAdapter {

    /**
     * Cursor position of the highlighted row, so the first row is marked until setSelected is
     * called.
     */
    private int selected = 0;


    public AlbumsAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public AlbumsAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.layout_album_list_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // CursorAdapter has already moved the cursor to this row, so Album.valueOf reads the
        // current record.
        Album album = Album.valueOf(cursor);
        ((TextView) view.findViewById(R.id.album_name)).setText(album.getDisplayName(context));
        // Counts above 1 use the formatted plural string, e.g. 5 gives more_files with 5, while 1
        // or 0 both fall to the one-file string.
        String mediaCount = album.getCount() > 1 ? context.getString(R.string.more_files, album.getCount()) : context.getString(R.string.one_file);
        ((TextView) view.findViewById(R.id.album_media_count)).setText(mediaCount);
        Glide.with(context)
                .asBitmap()
                .load(album.getCoverUri())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.empty_image)
                        .centerCrop()
                )
                .into((ImageView) view.findViewById(R.id.album_cover));

        // Recycled views keep their last visibility, so both VISIBLE and GONE are set explicitly.
        view.findViewById(R.id.album_media_select).setVisibility(selected == cursor.getPosition() ? View.VISIBLE : View.GONE);
    }

    public void setSelected(int selected) {
        this.selected = selected;
        // Rebinding all visible rows hides the marker on the previously selected row.
        notifyDataSetChanged();
    }
}
