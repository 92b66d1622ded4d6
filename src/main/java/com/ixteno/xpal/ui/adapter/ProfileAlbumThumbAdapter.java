/*
 * Builds each thumbnail as a square ImageView in code and loads its media through Glide, blurred
 * when locked and with rounded corners otherwise. currentIndex picks the one drawn opaque.
 * setCurrentIndex moves that mark by redrawing just the old and new cells.
 */
package com.ixteno.xpal.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.Media;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.ui.image.BlurTransformation;
import com.ixteno.xpal.ui.image.GlideRoundTransform;
import com.ixteno.xpal.util.Common;

import java.util.List;

/**
 * Strip of small thumbnails under a profile's photo pager, the current page's one fully opaque.
 * Private photos (from privateStartIndex on, -1 for none) stay blurred unless access is allowed.
 */
public class ProfileAlbumThumbAdapter extends RecyclerView.Adapter<ProfileAlbumThumbAdapter.ThumbHolder> {
    private final Context context;
    private final String userId;
    private final List<Media> albumList;
    private final int privateStartIndex;
    private final boolean albumAllow;
    /**
     * Starts at the first photo; every other cell is drawn at half opacity.
     */
    private int currentIndex = 0;

    public ProfileAlbumThumbAdapter(Context context, String userId, List<Media> albumList,
                                    int privateStartIndex, boolean albumAllow) {
        this.context = context;
        this.userId = userId;
        this.albumList = albumList;
        this.privateStartIndex = privateStartIndex;
        this.albumAllow = albumAllow;
    }

    public void setCurrentIndex(int index) {
        int old = currentIndex;
        currentIndex = index;
        // Both cells are redrawn so the old one fades and the new one turns opaque; passing the
        // same index twice just redraws that one cell.
        notifyItemChanged(old);
        notifyItemChanged(index);
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        int size = Common.dip2px(48);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new ThumbHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbHolder holder, int position) {
        Media media = albumList.get(position);
        // Locked means private and not allowed. With privateStartIndex 3 and albumAllow false,
        // positions 3 and up are blurred; with -1 none are, and albumAllow true unlocks them all.
        boolean locked = privateStartIndex >= 0 && position >= privateStartIndex && !albumAllow;
        // Glide draws a still frame for video ids too.
        Glide.with(context).load(MediaUtils.getMediaUrl(media.url, media.type, userId))
                .transform(locked ? new BlurTransformation(context, 40, 4) : new GlideRoundTransform(5))
                .placeholder(R.drawable.empty_image)
                .into(holder.image);
        // Alpha is set on every bind because a recycled view keeps the value from its last
        // position.
        holder.image.setAlpha(position == currentIndex ? 1f : 0.5f);
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ThumbHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
