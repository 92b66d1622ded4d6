/*
 * Previews a photo taken for verification and uploads it, treating the "url" argument as a local
 * file path for both the Glide preview and the upload. On a successful upload the returned item id
 * is stored in the in-memory profile and in preferences. Once the success dialog calls back, the
 * profile is marked with status 2 and a ProfileUpdateEvent is broadcast. The activity then
 * finishes, and a rating prompt event follows one second later.
 */
package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.event.ProfileUpdateEvent;
import com.ixteno.xpal.event.ShowRatingEvent;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BitmapUtils;
import com.ixteno.xpal.util.SharedPreferenceUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class VerifySubmitFragment extends Fragment {
    private String photoUrl;

    public VerifySubmitFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_submit, container, false);
        if (getArguments() != null) {
            // Read before initView so that the preview loads the given path.
            photoUrl = getArguments().getString("url");
        }
        initView(view);
        initEvents(view);

        return view;
    }

    void onBack() {
        getActivity().onBackPressed();
    }

    void onSubmit(View view) {
        Map<String, String> params = new HashMap<>();
        // The request carries these fields alongside the file part, which is also named
        // "photo_file".
        params.put("type", Integer.valueOf(6).toString());
        params.put("file", "photo_file");
        File file = new File(photoUrl);
        // When no file exists at the path, tapping submit does nothing.
        if (file.exists()) {
            // The file is compressed before submitRequest sends it.
            BitmapUtils.compressBitmapFileForUpload(file);
            NetworkService.getInstance().submitRequest(getActivity(), "user/img_upload_v2", params, "photo_file", file,
                    new NetworkService.OnResponseCallBack() {
                        @Override
                        public void onFail(JSONObject jobjError) {
                            toError(view);
                        }

                        @Override
                        public void onSuccess(JSONObject jobjResponse) {
                            String verifyPhotoId = jobjResponse.optString("item_id");
                            // Both the in-memory profile and the stored "profile" preferences get
                            // the new image id, which is the value the result screen passes to
                            // getMediaUrl.
                            UserInfoHolder.getInstance().getProfile().verifyImage = verifyPhotoId;
                            SharedPreferenceUtils.updatePreference("profile", "verifyImage", verifyPhotoId);
                            DialogFactory.showVerifySubmitSuccess(getActivity(), () -> {
                                // This block runs only when DialogFactory invokes the callback
                                // passed here, so the status change and the exit happen after that
                                // point rather than on the upload response itself.
                                UserInfoHolder.getInstance().getProfile().setVerifyStatus(2);
                                EventBus.getDefault().post(new ProfileUpdateEvent());
                                returnToCenter(view);
                                showRatingDialog();
                            });
                        }
            }, true);
        }
    }

    private void initEvents(View view) {
        view.findViewById(R.id.verify_back).setOnClickListener(v -> onBack());
        // Retake behaves exactly like back, handing control to the activity's back handling.
        view.findViewById(R.id.verify_retake).setOnClickListener(v -> onBack());
        view.findViewById(R.id.verify_submit).setOnClickListener(this::onSubmit);
    }

    private void initView(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.verify_photo);
        // Skipping Glide's memory and disk caches makes each load read the file at photoUrl again,
        // rather than a cached image of an earlier file at the same path.
        Glide.with(this).load(photoUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    private void toError(View view) {
    }

    private void returnToCenter(View view) {
        getActivity().finish();
        AnimationProxy.setNextActivityTransition(getActivity(), AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    private void showRatingDialog() {
        // new Handler() uses the calling thread's looper; the event is posted after 1000 ms, after
        // finish has been called, so it reaches whichever subscribers are still registered then.
        new Handler().postDelayed(() -> EventBus.getDefault().post(new ShowRatingEvent("verify")), 1000);
    }

}
