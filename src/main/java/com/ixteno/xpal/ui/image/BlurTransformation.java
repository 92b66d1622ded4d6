/*
 * Glide bitmap transformation that center-crops or fits the source to the target size, shrinks it
 * by an integer sampling factor, and blurs the smaller copy. RenderScript blurring is tried first,
 * and a Java blur is used if RenderScript throws. Radius, sampling and crop mode make up the
 * transformation's identity, so equals, hashCode and the disk cache key are all built from those
 * three values plus a fixed ID.
 */
package com.ixteno.xpal.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

public class BlurTransformation extends BitmapTransformation {
    /**
     * Fixed identifier that comes first in both hashCode and the disk cache key; its bytes are
     * computed once in ID_BYTES.
     */
    private static final String ID = "com.kevin.glidetest.BlurTransformation";
    private static String STRING_CHARSET_NAME = "UTF-8";
    private static Charset CHARSET = Charset.forName(STRING_CHARSET_NAME);

    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private static int MAX_RADIUS = 25;
    /**
     * A sampling of 1 keeps the blurred bitmap at the cropped size.
     */
    private static int DEFAULT_DOWN_SAMPLING = 1;

    private Context mContext;
    private BitmapPool mBitmapPool;

    private int mRadius;
    private int mSampling;
    private boolean isCenterCrop;

    public BlurTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool());
    }

    public BlurTransformation(Context context, BitmapPool pool) {
        this(context, pool, MAX_RADIUS);
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius) {
        this(context, pool, radius, DEFAULT_DOWN_SAMPLING, true);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, Glide.get(context).getBitmapPool(), radius, DEFAULT_DOWN_SAMPLING, true);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        this(context, Glide.get(context).getBitmapPool(), radius, sampling, true);
    }

    public BlurTransformation(Context context, int radius, int sampling, boolean isCenterCrop) {
        this(context, Glide.get(context).getBitmapPool(), radius, sampling, isCenterCrop);
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius, int sampling,
                              boolean isCenterCrop) {
        // Only the application context is kept, so holding this transformation does not keep an
        // activity alive.
        mContext = context.getApplicationContext();
        mBitmapPool = pool;
        mRadius = radius;
        mSampling = sampling;
        this.isCenterCrop = isCenterCrop;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = isCenterCrop ?
                TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight) :
                TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // Integer division, so the size rounds down. For example, a 300x200 source with sampling 4
        // gives a 75x50 bitmap. A sampling of zero throws ArithmeticException here.
        int scaledWidth = width / mSampling;
        int scaledHeight = height / mSampling;

        Bitmap bitmap = mBitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling (0.25 for sampling 4) lets the full-size source, drawn
        // at the origin, fill the smaller bitmap. The filter flag smooths the downscale.
        canvas.scale(1 / (float) mSampling, 1 / (float) mSampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);

        try {
            // The returned bitmap keeps the downsampled size, so it is smaller than outWidth x
            // outHeight whenever sampling is above 1. If the RenderScript runtime throws
            // RSRuntimeException, FastBlur blurs the same bitmap instead.
            return RSBlur.blur(mContext, bitmap, mRadius);
        } catch (RSRuntimeException e) {
            return FastBlur.blur(bitmap, mRadius, true);
        }
    }

    /**
     * The hash, equality and disk cache key include radius, sampling and crop mode, so Glide
     * keeps results with different settings as separate entries.
     */
    @Override public int hashCode() {
        // Combines the ID hash, radius, sampling and crop flag with factor 31, using the same
        // fields that equals compares.
        return ((ID.hashCode() * 31 + mRadius) * 31 + mSampling) * 31 + (isCenterCrop ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlurTransformation)) {
            return false;
        }
        BlurTransformation other = (BlurTransformation) o;
        return mRadius == other.mRadius && mSampling == other.mSampling
                && isCenterCrop == other.isCenterCrop;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The settings go in as UTF-8 text after the ID bytes. With the defaults this text is
        // "(radius=25, sampling=1, centerCrop=true)".
        messageDigest.update(("(radius=" + mRadius + ", sampling=" + mSampling
                + ", centerCrop=" + isCenterCrop + ")").getBytes(CHARSET));
    }
}
