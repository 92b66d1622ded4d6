/*
 * A Glide BitmapTransformation that center-crops the image to the requested size and then rounds
 * its corners. The pixel radius is fixed in the constructor, and equality, the hash and the disk
 * cache key are all built from it.
 */
package com.ixteno.xpal.ui.image;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Crops the image to fill the target, then rounds its corners. The radius is given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * This tag and the radius make up the cache identity of the transformation.
     */
    private static final String ID = "com.ixteno.xpal.ui.image.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(float radiusDp) {
        // The radius is converted with the system display density. For example, 5 dp at density 3
        // becomes 15 px.
        this.radius = Math.round(radiusDp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first, so the corners are rounded on the final output size.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Equal radii make equal transformations, which lets Glide reuse memory-cached results.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius is written as 4 bytes, so images with different radii get different disk
        // cache entries.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
