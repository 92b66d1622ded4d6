package com.ixteno.xpal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.AlbumItem;
import com.ixteno.xpal.databinding.LayoutMediaGridBinding;

import java.util.Locale;

/**
 * Square cell of the media picker: the thumbnail, a GIF or video-length mark, and the check
 * circle in the corner.
 */
public class MediaGrid extends FrameLayout {
    private final LayoutMediaGridBinding binding;

    public MediaGrid(Context context) {
        this(context, null);
    }

    public MediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutMediaGridBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * Shows item; taps on the picture go to onThumbnail, taps on the check circle to onCheck.
     */
    public void bind(AlbumItem item, boolean checked, OnClickListener onThumbnail, OnClickListener onCheck) {
        Glide.with(getContext()).load(item.getContentUri()).centerCrop()
                .placeholder(R.drawable.empty_image).into(binding.mediaThumbnail);
        binding.gif.setVisibility("image/gif".equals(item.mimeType) ? VISIBLE : GONE);
        binding.videoDuration.setVisibility(item.isVideo() ? VISIBLE : GONE);
        long seconds = item.duration / 1000;
        binding.videoDuration.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        binding.checkView.setImageResource(checked ? R.drawable.check_cirlce_sel : R.drawable.check_cirlce);
        binding.mediaThumbnail.setOnClickListener(onThumbnail);
        binding.checkView.setOnClickListener(onCheck);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
