/*
 * Collects user feedback text, an optional category and up to three gallery screenshots, then
 * posts them through NetworkService. Arguments can replace the default "feedback/new" endpoint and
 * give an item id. With an item id, the category picker is hidden, the ten-minute send limit is
 * skipped, and the id is sent instead of a label. Picked images are copied and compressed into
 * fixed local files, kept by slot index in screenshotList, and uploaded as multipart files whose
 * keys are listed in "screen_shots". A successful send posts a FeedbackSentEvent once the user
 * dismisses the success dialog.
 */
package com.ixteno.xpal.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.FragmentFeedbackBinding;
import com.ixteno.xpal.event.FeedbackSentEvent;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.image.FlexImagePicker;
import com.ixteno.xpal.ui.image.GlideRoundTransform;
import com.ixteno.xpal.ui.widget.TextChangeListener;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.BitmapUtils;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.FileUtils;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FeedbackFragment extends Fragment {

    /**
     * The service may be null or empty, in which case onViewCreated keeps the default
     * "feedback/new".
     */
    public static FeedbackFragment newInstance(String service, String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("service", service);
        bundle.putString("item_id", itemId);
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Category labels in adapter order; the selected position indexes this array when the label is
     * sent.
     */
    private static final int[] categoryArray = {R.string.app_error, R.string.suggestion, R.string.bug_feedback};
    private static final String SCR_FILE_1 = "feedback_shoot_1.jpg";
    private static final String SCR_FILE_2 = "feedback_shoot_2.jpg";
    private static final String SCR_FILE_3 = "feedback_shoot_3.jpg";
    private static final String FILE_PREFIX = "scr_file_";

    private FragmentFeedbackBinding binding;

    private CategoryAdapter categoryAdapter;

    /**
     * Indexed by screenshot slot 0 to 2. Deleting a slot stores null rather than removing it, so
     * later slots keep their index and upload key.
     */
    private final List<File> screenshotList = new ArrayList<>();
    private final FlexImagePicker imagePicker = new FlexImagePicker();
    private String feedbackId;

    /**
     * Endpoint path passed to NetworkService; it also selects whether a category label or the item
     * id is sent.
     */
    private String apiService = "feedback/new";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Screenshots are used as picked, with no crop step.
        imagePicker.setCropImage(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String service = bundle.getString("service");
            if (!Common.empty(service)) {
                apiService = service;
            }
            feedbackId = bundle.getString("item_id");
        }
        initCategoryView();
        initEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker needs the result to deliver the chosen image to the Callback given in
        // startGallery.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * checkInput runs first, so the send time is only checked and recorded once the content and
     * category are valid.
     */
    void onSend() {
        if (checkInput() && checkLastSentTime()) {
            sendFeedback();
        }
    }

    /**
     * EasyPermissions calls this method again once the permissions for request code 2002 are
     * granted, which restarts the gallery pick.
     */
    @AfterPermissionGranted(2002)
    void onScreenshotOneClick() {
        imagePicker.startGallery(this, new FlexImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                processScreenshotFile(0, imageUri, FileUtils.getLocalFile(SCR_FILE_1, getActivity()),
                        binding.feedbackScreenshot1Photo, binding.feedbackScreenshot2, binding.feedbackScreenshot1Del);
            }
        });
    }

    void onScreenshotOneDel() {
        // Only the file reference and preview are cleared; the local file stays on disk and is
        // overwritten by the next pick for this slot.
        screenshotList.set(0, null);
        binding.feedbackScreenshot1Photo.setImageResource(R.drawable.layout_bg_trans);
        binding.feedbackScreenshot1Del.setVisibility(View.GONE);
    }

    void onScreenshotTwoClick() {
        imagePicker.startGallery(this, new FlexImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                processScreenshotFile(1, imageUri, FileUtils.getLocalFile(SCR_FILE_2, getActivity()),
                        binding.feedbackScreenshot2Photo, binding.feedbackScreenshot3, binding.feedbackScreenshot2Del);
            }
        });
    }

    void onScreenshotTwoDel() {
        screenshotList.set(1, null);
        binding.feedbackScreenshot2Photo.setImageResource(R.drawable.layout_bg_trans);
        binding.feedbackScreenshot2Del.setVisibility(View.GONE);
    }

    void onScreenshotThreeClick() {
        imagePicker.startGallery(this, new FlexImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                processScreenshotFile(2, imageUri, FileUtils.getLocalFile(SCR_FILE_3, getActivity()),
                        binding.feedbackScreenshot3Photo, null, binding.feedbackScreenshot3Del);
            }
        });
    }

    void onScreenshotThreeDel() {
        screenshotList.set(2, null);
        binding.feedbackScreenshot3Photo.setImageResource(R.drawable.layout_bg_trans);
        binding.feedbackScreenshot3Del.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void initEvents() {
        final FragmentFeedbackBinding binding = this.binding;
        binding.feedbackSend.setOnClickListener(v -> onSend());
        binding.feedbackScreenshot1Photo.setOnClickListener(v -> onScreenshotOneClick());
        binding.feedbackScreenshot1Del.setOnClickListener(v -> onScreenshotOneDel());
        binding.feedbackScreenshot2Photo.setOnClickListener(v -> onScreenshotTwoClick());
        binding.feedbackScreenshot2Del.setOnClickListener(v -> onScreenshotTwoDel());
        binding.feedbackScreenshot3Photo.setOnClickListener(v -> onScreenshotThreeClick());
        binding.feedbackScreenshot3Del.setOnClickListener(v -> onScreenshotThreeDel());
        // Updates the counter on every edit with the current character count, formatted into the
        // count_300 string.
        binding.feedbackContent.addTextChangedListener(new TextChangeListener() {
            @Override
            public void textChanged(Editable s) {
                binding.feedbackContentCounter.setText(getString(R.string.count_300, binding.feedbackContent.getText().toString().length()));
            }
        });
    }

    private void initCategoryView() {
        // Replying about an existing item needs no category, so the picker is hidden and
        // categoryAdapter stays null, which also disables the category check in checkInput.
        if (!Common.empty(feedbackId)) {
            binding.feedbackCategoryFr.setVisibility(View.GONE);
            return;
        }

        categoryAdapter = new CategoryAdapter(getActivity());
        binding.feedbackCategoryList.setAdapter(categoryAdapter);
    }

    /**
     * Copies the picked image into scrFile, compresses it in place, and only if the result is
     * non-empty shows a rounded preview, stores the file and reveals the next slot and this slot's
     * delete button.
     */
    private void processScreenshotFile(int index, Uri imageUri, File scrFile, ImageView imageView, View nextImageView,
                                       View delButton) {
        BitmapUtils.storeUriToFile(imageUri, scrFile);
        BitmapUtils.compressBitmapFileForUpload(scrFile);
        if (scrFile.exists() && scrFile.length() > 0) {
            // Caching is turned off because each slot reuses the same file name, and a cached
            // image would otherwise show the old screenshot after a re-pick.
            Glide.with(this).load(scrFile).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new GlideRoundTransform(5)).into(imageView);
            // A slot that already has an entry is replaced; otherwise the file is appended, which
            // puts it at this index when the slots are filled in order.
            if (screenshotList.size() > index) {
                screenshotList.set(index, scrFile);
            } else {
                screenshotList.add(scrFile);
            }

            if (nextImageView != null) {
                nextImageView.setVisibility(View.VISIBLE);
            }

            if (delButton != null) {
                delButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean checkInput() {
        if (Common.empty(binding.feedbackContent.getText().toString().trim())) {
            DialogFactory.showTipMsg(getActivity(), R.string.content_empty);
            return false;
        }

        // A null adapter means the category is not required.
        if (categoryAdapter != null && categoryAdapter.getSelectIndex() < 0) {
            DialogFactory.showTipMsg(getActivity(), R.string.category_empty);
            return false;
        }

        return true;
    }

    private boolean checkLastSentTime() {
        if (!Common.empty(feedbackId)) {
            return true;
        }

        // Enforces ten minutes (60 * 10 * 1000 = 600000 ms) between new feedback posts: a last
        // send at t blocks until t + 600000. The time is stored here, before the request is made,
        // so an attempt that fails on the network still starts a new window.
        final long lastMillis = SharedPreferenceUtils.getLongData("sp_flag", "last_feedback_time");
        final long curTimeMillis = System.currentTimeMillis();
        final long diff = curTimeMillis - lastMillis;
        if (diff < 60 * 10 * 1000) {
            DialogFactory.showAlertDialog(getActivity(), R.string.feedback_freqency);
            return false;
        }

        SharedPreferenceUtils.updatePreference("sp_flag", "last_feedback_time", curTimeMillis);
        return true;
    }

    private void sendFeedback() {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", binding.feedbackContent.getText().toString());
        // The default endpoint sends the selected category's text as "labels"; any other endpoint
        // sends the item id if one was given.
        if ("feedback/new".equals(apiService)) {
            params.put("labels", getString(categoryArray[categoryAdapter.getSelectIndex()]));
        } else if (!Common.empty(feedbackId)) {
            params.put("item_id", feedbackId);
        }

        List<String> scrIdList = new ArrayList<>();
        Map<String, File> screenshots = new HashMap<>();
        // Each non-null slot gets the key "scr_file_" plus its slot index. For example, slots 0
        // and 2 filled with slot 1 deleted give the files under "scr_file_0" and "scr_file_2" and
        // screen_shots "scr_file_0,scr_file_2".
        for (int i = 0; i < screenshotList.size(); i++) {
            File scrFile = screenshotList.get(i);
            if (scrFile != null) {
                String scrKey = FILE_PREFIX + i;
                scrIdList.add(scrKey);
                screenshots.put(scrKey, scrFile);
            }
        }

        // "screen_shots" is omitted entirely when no screenshot is attached.
        if (scrIdList.size() > 0) {
            params.put("screen_shots", StringUtils.toStringBuilder(scrIdList, ",").toString());
        }

        NetworkService.getInstance().submitRequest(getActivity(), apiService, params, screenshots,
                new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onFail(JSONObject response) {
                        ToastUtil.showLong(R.string.send_feedback_failed);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        // The event carries the endpoint so receivers can tell a new feedback from
                        // a reply.
                        DialogFactory.showFeedbackSuccessDialog(getActivity(), () ->
                                EventBus.getDefault().post(new FeedbackSentEvent(apiService)));
                    }
                }, true);
    }

    /**
     * Shows the three category labels as single-choice buttons and keeps the selection in
     * selectIndex, where -1 means nothing is chosen yet.
     */
    private static class CategoryAdapter extends BaseAdapter {

        private Context mContext;
        private int selectIndex = -1;

        CategoryAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return categoryArray.length;
        }

        @Override
        public Object getItem(int position) {
            return categoryArray[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A new TextView is built on every call, ignoring convertView; the selected position is
         * drawn with the main background, white bold text, and the others gray with black text.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final int labelRid = categoryArray[position];
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, Common.dip2px(12), 0, Common.dip2px(12));
            textView.setText(labelRid);
            textView.setTextSize(14);

            textView.setBackgroundResource(position != selectIndex ? R.drawable.layout_bg_gray_cc5 : R.drawable.layout_bg_main_gr_c5);
            textView.setTextColor(mContext.getColor(position != selectIndex ? R.color.black : R.color.white));
            textView.setTypeface(position != selectIndex ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);

            // Clicking an unselected item records it and redraws the whole list so the previous
            // choice loses its highlight; clicking the current one does nothing.
            textView.setOnClickListener(v -> {
                if (selectIndex != position) {
                    selectIndex = position;
                    notifyDataSetChanged();
                }
            });
            return textView;
        }

        public int getSelectIndex() {
            return selectIndex;
        }
    }
}
