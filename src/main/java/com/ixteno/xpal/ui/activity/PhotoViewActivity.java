/*
 * Shows one or more images full screen in a swipeable pager with a fade transition, closing on a
 * tap or on the close button. onCreate reads the owner, image type, image list and start page from
 * the Intent before calling super. initView then falls back to a one-item list built from the
 * single photo extra, and renderPhotoPager builds the pager. Each page turns its path into a URL
 * according to imageType and loads it with Glide into a zoomable PhotoView.
 */
package com.ixteno.xpal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.ActivityPhotoViewBinding;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.UiViewHelper;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {
    private ActivityPhotoViewBinding binding;
    private String ownerId;
    private String imageId;
    private List<String> imageList = new ArrayList<>();
    private int startIndex;
    private int imageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so the fade transitions are
        // configured ahead of super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        Transition transition = new Fade();
        transition.setDuration(200);
        getWindow().setEnterTransition(transition);
        getWindow().setExitTransition(transition);

        Intent intent = getIntent();
        if (intent != null) {
            ownerId = intent.getStringExtra("uid");
            // Type defaults to 1 when absent; it decides below how each path becomes a URL.
            imageType = intent.getIntExtra("type", 1);
            imageId = intent.getStringExtra("photo");
            // Replaces the preset empty list; initView rebuilds it from the photo extra when it
            // comes back empty.
            imageList = intent.getStringArrayListExtra("images");
            startIndex = intent.getIntExtra("init_page", 0);
        }
        super.onCreate(savedInstanceState);

        binding = ActivityPhotoViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.photo_view_main);
        UiViewHelper.setStatusBarLightMode(this, false);
        initView();
    }

    @Override
    public void onBackPressed() {
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    private void initView() {
        // With no image list, the single photo id becomes a one-page list, so the pager gets at
        // least one page.
        if (Common.empty(imageList)) {
            imageList = new ArrayList<>();
            imageList.add(imageId);
        }
        renderPhotoPager();
        binding.photoViewClose.setOnClickListener(v -> onBackPressed());
    }

    private void renderPhotoPager() {
        // Keeps up to five neighbouring pages alive; with a single image this yields 0, which
        // ViewPager raises to its default of 1.
        binding.photoViewVp.setOffscreenPageLimit(Math.min(imageList.size()-1, 5));
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                String path = imageList.get(position);
                PhotoView photoView = new PhotoView(PhotoViewActivity.this);
                photoView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if (path != null) {
                    // The tag keeps the unresolved path, before it is turned into a URL.
                    photoView.setTag(path);
                    // type 0 means the path is already a full url
                    if (imageType != 0) {
                        // Type 100 resolves through the feedback URL helper; every other nonzero
                        // type goes to getMediaUrl with the owner id.
                        if (imageType == 100) {
                            path = MediaUtils.getFeedbackUrl(path);
                        } else {
                            path = MediaUtils.getMediaUrl(path, imageType, ownerId);
                        }
                    }
                    Glide.with(PhotoViewActivity.this).load(path).fitCenter().into(photoView);
                    container.addView(photoView);

                    // A single tap on the photo closes the viewer, the same as the back button.
                    photoView.setOnViewTapListener((view, x, y) -> onBackPressed());
                }
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager destroy and recreate every page whenever the
                // adapter reports a change.
                return POSITION_NONE;
            }
        };

        binding.photoViewVp.setAdapter(pagerAdapter);
        // Set after the adapter so that init_page selects a page that exists.
        binding.photoViewVp.setCurrentItem(startIndex);
        // The page indicator is attached only when there is more than one image.
        if (imageList.size() > 1) {
            binding.photoViewIndicator.setViewPager(binding.photoViewVp);
        }
    }
}
