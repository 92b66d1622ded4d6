package com.ixteno.xpal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.databinding.LayoutAlbumEditItemBinding;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.ui.image.GlideRoundTransform;
import com.ixteno.xpal.util.Common;

/**
 * One photo slot of the profile editor. An empty slot shows the add icon; a filled slot shows the
 * photo (a server photo id of the own profile, or a local file path or URL) with an optional
 * corner icon.
 */
public class AlbumItemEditView extends RelativeLayout {
    private LayoutAlbumEditItemBinding binding;
    private String image;
    private int iconRes = 0;

    public AlbumItemEditView(Context context) {
        super(context);
        init();
    }

    public AlbumItemEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = LayoutAlbumEditItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.addIcon.setVisibility(VISIBLE);
        binding.picIcon.setVisibility(GONE);
    }

    public void setAlbumImage(String image) {
        this.image = image;
        boolean empty = Common.empty(image);
        binding.addIcon.setVisibility(empty ? VISIBLE : GONE);
        binding.picIcon.setVisibility(!empty && iconRes != 0 ? VISIBLE : GONE);
        if (empty) {
            Glide.with(getContext()).clear(binding.albumView);
            binding.albumView.setImageDrawable(null);
            return;
        }
        Object source = image.startsWith("/") || image.contains("://") ? image
                : MediaUtils.getMediaUrl(image, 1, UserInfoHolder.getInstance().getProfile().getId());
        Glide.with(getContext()).load(source).transform(new GlideRoundTransform(5)).into(binding.albumView);
    }

    /**
     * The icon shows in the corner of a filled slot, e.g. the private photo mark.
     */
    public void setIcon(int drawableRes) {
        this.iconRes = drawableRes;
        binding.picIcon.setImageResource(drawableRes);
        binding.picIcon.setVisibility(!Common.empty(image) ? VISIBLE : GONE);
    }

    public String getImage() {
        return image;
    }

    public ImageView getAlbumView() {
        return binding.albumView;
    }
}
