/*
 * Built entirely in its constructor: it fills its parent, inflates the searching layout into
 * itself, loads the owner's avatar as a circle and starts an endless pulse on that image. Only a
 * Context constructor exists, so the view is created from code rather than inflated from XML.
 */
package com.ixteno.xpal.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.LayoutHotSearchingBinding;
import com.ixteno.xpal.media.MediaUtils;

/**
 * "Searching" placeholder of the card deck: the user's own avatar pulsing above the searching
 * text, for as long as the view is shown.
 */
public class SearchingAnimView extends RelativeLayout {
    public SearchingAnimView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutHotSearchingBinding binding = LayoutHotSearchingBinding.inflate(LayoutInflater.from(context), this, true);
        // The empty avatar is shown both while loading and when the load fails.
        Glide.with(context).load(MediaUtils.getOwnerAvatar()).circleCrop()
                .placeholder(R.drawable.empty_avatar).error(R.drawable.empty_avatar)
                .into(binding.squareSearchImage);
        // Scales from 1 to 1.15 about the image centre; REVERSE with INFINITE repeats makes it
        // grow for 800 ms and shrink for 800 ms without end.
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.15f, 1f, 1.15f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(800);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        binding.squareSearchImage.startAnimation(pulse);
    }
}
