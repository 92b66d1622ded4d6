package com.ixteno.xpal.ui.image;

import android.net.Uri;

/**
 * Picker callback with empty defaults, so a screen overrides only the step it uses: the picked
 * image, or the cropped one. The crop keeps FlexImagePicker's default configuration.
 */
public class ConfigPickCallback extends FlexImagePicker.Callback {
    @Override
    public void onPickImage(Uri imageUri) {
    }

    @Override
    public void onCropImage(Uri imageUri) {
    }
}
