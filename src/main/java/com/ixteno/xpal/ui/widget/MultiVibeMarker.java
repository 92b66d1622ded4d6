/*
 * Builds a map marker icon for a group of vibes: an inflated view with three circular avatars and
 * a "+N" count, turned into a BitmapDescriptor. The layout is inflated once in the constructor.
 * renderMarker fills it and starts three asynchronous Glide loads, and each load reports back
 * through imageLoaded whether it succeeded or failed. Only when all three have reported is the
 * view drawn into a bitmap and handed to OnReadyListener, so the listener fires later from Glide's
 * callbacks, not inside renderMarker.
 */
package com.ixteno.xpal.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.Vibe;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.util.UiViewHelper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.List;

public class MultiVibeMarker {
    private final Context mContext;
    private final List<Vibe> vibeList;
    /**
     * Bit mask of finished avatar loads, bit 0 for vibe 0 up to bit 2 for vibe 2. It is never
     * cleared, so once it reaches 7, every later imageLoaded call fires onAllImagesLoaded again.
     */
    private int imageLoadFlag = 0;
    private View markerView;
    private final OnReadyListener onReadyListener;

    public interface OnReadyListener {
        void onReady(BitmapDescriptor drawable);
    }

    public MultiVibeMarker(Context context, List<Vibe> vibes, OnReadyListener listener) {
        mContext = context;
        vibeList = vibes;
        onReadyListener = listener;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so the root layout params from the XML are not applied; in the
        // shown code the view is used only to produce the marker bitmap.
        markerView = inflater.inflate(R.layout.layout_multi_vibes, null);
    }

    @SuppressLint("CheckResult")
    public void renderMarker() {
        ((TextView)markerView.findViewById(R.id.m_vibe_num)).setText("+" + (vibeList.size() - 3));

        // Vibe 0 goes into the view with id m_vibe_avatar3 and vibe 2 into m_vibe_avatar1, the
        // reverse of the layout id order.
        ImageView avatarView1 = markerView.findViewById(R.id.m_vibe_avatar3);
        ImageView avatarView2 = markerView.findViewById(R.id.m_vibe_avatar2);
        ImageView avatarView3 = markerView.findViewById(R.id.m_vibe_avatar1);

        Glide.with(mContext)
                .load(MediaUtils.getMediaUrl(vibeList.get(0).user.headImage, 1, vibeList.get(0).user.id))
                .circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .listener(new GlideLoadListener() {
                    @Override
                    void doFailed() {
                        imageLoaded(0);
                    }
                })
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        avatarView1.setImageDrawable(resource);
                        imageLoaded(0);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });

        Glide.with(mContext)
                .load(MediaUtils.getMediaUrl(vibeList.get(1).user.headImage, 1, vibeList.get(1).user.id))
                .circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .listener(new GlideLoadListener() {
                    @Override
                    void doFailed() {
                        imageLoaded(1);
                    }
                })
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        avatarView2.setImageDrawable(resource);
                        imageLoaded(1);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });

        Glide.with(mContext)
                .load(MediaUtils.getMediaUrl(vibeList.get(2).user.headImage, 1, vibeList.get(2).user.id))
                .circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .listener(new GlideLoadListener() {
                    @Override
                    void doFailed() {
                        imageLoaded(2);
                    }
                })
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        avatarView3.setImageDrawable(resource);
                        imageLoaded(2);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    // Each avatar sets its own bit; all three done when the mask is 0b111
    private void imageLoaded(int pos) {
        // OR makes a repeated report for the same slot harmless. For example, slots 0 and 2 give
        // 0b101 = 5, and only slot 1 brings the mask to 7.
        imageLoadFlag |= (1 << pos);
        if (imageLoadFlag == 7) {
            onAllImagesLoaded();
        }
    }

    private void onAllImagesLoaded() {
        if (onReadyListener != null) {
            // The snapshot is taken from markerView as it stands once the third avatar report has
            // come in.
            onReadyListener.onReady(BitmapDescriptorFactory.fromBitmap(UiViewHelper.createBitmapFromView(markerView)));
        }
    }

    /**
     * Adapter that turns Glide's failure callback into doFailed. Both methods return false so
     * Glide still goes on to notify the target, which is where a successful load sets its bit.
     */
    private static abstract class GlideLoadListener implements RequestListener<Drawable> {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            doFailed();
            return false;
        }

        abstract void doFailed();

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    }
}
