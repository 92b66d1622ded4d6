/*
 * Lets the user post a "vibe": a grid offers four short messages and one long one, the tapped cell
 * sets the headline text, an optional camera photo is previewed, and Send uploads the choice with
 * the current location. onCreate fills the id lists first, then builds the grid and wires the
 * buttons; getVibeList walks the shuffled lists in batches so refreshes go through them before
 * repeating. onPost needs a known location, builds form and file parameters, and on success closes
 * the screen and posts a VibePostEvent on EventBus with the message id, returned photo id, area
 * text and coordinates.
 */
package com.ixteno.xpal.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixteno.xpal.R;
import com.ixteno.xpal.databinding.ActivityPostVibeBinding;
import com.ixteno.xpal.event.VibePostEvent;
import com.ixteno.xpal.location.LocalLocationManager;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.network.ErrorCode;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.image.ConfigPickCallback;
import com.ixteno.xpal.ui.image.FlexImagePicker;
import com.ixteno.xpal.ui.image.GlideRoundTransform;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BitmapUtils;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.FileUtils;
import com.ixteno.xpal.util.UiViewHelper;
import com.ixteno.xpal.util.VibeMessageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class PostVibeActivity extends BaseActivity {

  /**
   * Form field the photo file is sent under; it is also the value of "upload_photo", so that field
   * names where the file is.
   */
  private static final String VIBE_PHOTO_PARAM = "vibe_photo";
  /**
   * Local file the picked photo is copied and compressed into before upload; every post writes the
   * same file.
   */
  private static final String VIBE_PHOTO_FILE = "vibe_photo.jpg";

  private ActivityPostVibeBinding binding;

  private VibeAdapter vibeAdapter;
  private final List<String> shortVibeList = new ArrayList<>();
  private final List<String> longVibeList = new ArrayList<>();
  /**
   * Read cursors into the shuffled lists; -1 means not yet shuffled, which forces a shuffle on the
   * first getVibeList call.
   */
  private int curShortVibeIndex = -1;
  private int curLongVibeIndex = -1;

  /**
   * Id shown in the headline and sent as content_id; set by a cell tap or reset to the first cell
   * on refresh.
   */
  private String selectVibeMessageId;
  /**
   * Stays null until the camera returns an image; while null, onPost sends no file.
   */
  private Uri uploadPhotoUri;

  private final FlexImagePicker imagePicker = new FlexImagePicker();
  private final PickerCallback pickerCallback = new PickerCallback();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityPostVibeBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    UiViewHelper.setFullExcludeNavigationBar(this, R.id.vibe_root);
    UiViewHelper.setStatusBarLightMode(this, true);

    imagePicker.setCropImage(false);
    // Must run before initViews, because building the grid calls getVibeList on these lists.
    initVibeMessage();
    initViews();
    initEvents();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Both EasyPermissions and the picker need the result, so it is forwarded to each.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
  }

  @Override
  public void onBackPressed() {
    finish();
    AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The picker handles the camera result and hands the image to pickerCallback.onPickImage.
    imagePicker.onActivityResult(this, requestCode, resultCode, data);
  }

  private void initVibeMessage() {
    shortVibeList.addAll(VibeMessageHelper.getShortVibeMessageIdSet());
    longVibeList.addAll(VibeMessageHelper.getLongVibeMessageIdSet());
  }

  private void initViews() {
    initAvatarView();
    initVibeMessageGridView();
  }

  private void initAvatarView() {
    Glide.with(this).load(MediaUtils.getOwnerAvatar())
        .circleCrop()
        .placeholder(R.drawable.empty_avatar)
        .into(binding.vibeAvatar);
  }

  private void initVibeMessageGridView() {
    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Positions 0 to 3 (the short messages) take one of two columns, forming a 2x2 block;
        // position 4 (the long message) spans the whole row.
        return position > 3 ? 2 : 1;
      }
    });
    binding.vibeGrid.setLayoutManager(layoutManager);

    // Keeps the selected id and the headline in step when a cell is tapped.
    vibeAdapter = new VibeAdapter(this, messageId1 -> {
      selectVibeMessageId = messageId1;
      binding.vibeTopVibe.setText(VibeMessageHelper.getVibeMessage(selectVibeMessageId));
    });
    vibeAdapter.setVibeList(getVibeList());
    binding.vibeGrid.setAdapter(vibeAdapter);

    // setVibeList resets the adapter's selection to index 0, so the first short message starts
    // selected.
    String messageId = vibeAdapter.getSelectVibeId();
    selectVibeMessageId = messageId;
    binding.vibeTopVibe.setText(VibeMessageHelper.getVibeMessage(messageId));
  }

  @NonNull
  private List<String> getVibeList() {
    // add 4 short vibe messages
    List<String> vibeList = new ArrayList<>();
    // Reshuffle on the first call or when the cursor is past size minus four. With 10 ids the
    // cursor goes 0, then 4, then 8 > 6 triggers a reshuffle back to 0.
    if (curShortVibeIndex > VibeMessageHelper.getShortVibeListSize() - 4 || curShortVibeIndex == -1) {
      Collections.shuffle(shortVibeList);
      curShortVibeIndex = 0;
    }
    for (int i = curShortVibeIndex; i < curShortVibeIndex + 4; ++i) {
      vibeList.add(shortVibeList.get(i));
    }
    curShortVibeIndex += 4;

    // add one long vibe message
    if (curLongVibeIndex >= VibeMessageHelper.getLongVibeListSize() || curLongVibeIndex == -1) {
      Collections.shuffle(longVibeList);
      curLongVibeIndex = 0;
    }
    vibeList.add(longVibeList.get(curLongVibeIndex++));
    return vibeList;
  }

  private void initEvents() {
    binding.vibeRefresh.setOnClickListener(v -> onRefresh());
    binding.vibePhoto.setOnClickListener(v -> onTakePhoto());
    binding.vibeSendBtn.setOnClickListener(v -> onPost());
    binding.vibeClose.setOnClickListener(v -> onBackPressed());
  }

  private void onRefresh() {
    // A new list resets selection to 0, so the selected id is read back from the adapter after the
    // full redraw.
    vibeAdapter.setVibeList(getVibeList());
    vibeAdapter.notifyDataSetChanged();
    selectVibeMessageId = vibeAdapter.getSelectVibeId();
    binding.vibeTopVibe.setText(VibeMessageHelper.getVibeMessage(selectVibeMessageId));
  }

  private void onTakePhoto() {
    // The result comes back through onActivityResult and then PickerCallback.
    imagePicker.startCamera(this, pickerCallback, true);
  }

  private void renderPhoto() {
    binding.vibePhoto.setVisibility(View.VISIBLE);
    // Memory and disk caches are bypassed so each load reads the image content as it is now.
    Glide.with(this).load(uploadPhotoUri).skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .transform(new GlideRoundTransform(16f))
        .into(binding.vibePhoto);
  }

  /**
   * Receives the picked image from FlexImagePicker, keeps its Uri for upload and shows the
   * preview.
   */
  private class PickerCallback extends ConfigPickCallback {
    @Override
    public void onPickImage(Uri imageUri) {
      uploadPhotoUri = imageUri;
      renderPhoto();
    }
  }

  private void onPost() {
    Map<String, String> params = new HashMap<>();
    Map<String, File> fileParams = new HashMap<>();
    if (uploadPhotoUri != null) {
      // The photo is copied into the local file, compressed there, and attached under
      // VIBE_PHOTO_PARAM.
      File localFile = FileUtils.getLocalFile(VIBE_PHOTO_FILE, this);
      BitmapUtils.storeUriToFile(uploadPhotoUri, localFile);
      BitmapUtils.compressBitmapFileForUpload(localFile);
      fileParams.put(VIBE_PHOTO_PARAM, localFile);
      params.put("upload_photo", VIBE_PHOTO_PARAM);
    }

    Location location = LocalLocationManager.getInstance().getLocation();
    final double finalLatitude;
    final double finalLongitude;

    // Without a location nothing is sent: an alert is shown and the method returns.
    if (location != null) {
      finalLatitude = location.getLatitude();
      finalLongitude = location.getLongitude();
    } else {
      DialogFactory.showAlertDialog(this, getString(R.string.null_location));
      return;
    }
    params.put("lat", String.valueOf(finalLatitude));
    params.put("long", String.valueOf(finalLongitude));

    // Reverse lookup of the coordinates; only the first address is used, and each of its fields
    // may be null.
    List<Address> addresses = LocalLocationManager.getInstance().getAddress(finalLatitude, finalLongitude);
    if (addresses != null && !addresses.isEmpty()) {
      Address address = addresses.get(0);
      params.put("country", address.getCountryCode());
      params.put("city", address.getLocality());
      params.put("street", address.getThoroughfare());
    }

    params.put("content_id", selectVibeMessageId);
    params.put("content", VibeMessageHelper.getVibeMessage(selectVibeMessageId));

    NetworkService.getInstance()
        .submitRequest(this, "vibe/post", params, fileParams, new NetworkService.OnResponseCallBack() {
          @Override
          public void onFail(JSONObject json) {
            // A missing error_code reads as 0; ErrorCode turns the code into text, given the
            // generic failure text as well.
            int errCode = json.optInt("error_code", 0);
            final String post_failed = getString(R.string.post_vibe_failed);
            DialogFactory.showAlertDialog(PostVibeActivity.this, ErrorCode.getErrorMessage(errCode, post_failed));
          }

          @Override
          public void onSuccess(JSONObject json) {
            // The screen is closed first; the callback still reads params and the captured
            // coordinates afterwards.
            onBackPressed();

            String photoId = json.optString("photo_id");
            // Area text prefers the street and falls back to the city; both are absent when no
            // address was found.
            String areaMessage = params.get("street");
            if (Common.empty(areaMessage)) {
              areaMessage = params.get("city");
            }

            EventBus.getDefault().post(new VibePostEvent(selectVibeMessageId, photoId, areaMessage, finalLatitude, finalLongitude));
          }
        }, true);
  }


  /**
   * Holds the ids of the cells shown, and curSelectIndex marks the one highlighted.
   */
  private static class VibeAdapter extends RecyclerView.Adapter<VibeViewHolder> {
    interface ClickListener {
      void onSelect(String vibeMessageId);
    }

    ClickListener mListener;

    List<String> vibeList = new ArrayList<>();
    Context mContext;
    int curSelectIndex = 0;

    VibeAdapter(Context context, ClickListener clickListener) {
      mContext = context;
      mListener = clickListener;
    }

    @NonNull
    @Override
    public VibeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View lay = LayoutInflater.from(mContext).inflate(R.layout.layout_vibe_item, parent, false);
      return new VibeViewHolder(lay);
    }

    @Override
    public void onBindViewHolder(@NonNull VibeViewHolder holder, int position) {
      String messageId = vibeList.get(position);
      View view = holder.itemView;
      TextView text = view.findViewById(R.id.vibe_item_label);
      text.setText(VibeMessageHelper.getVibeMessage(messageId));
      // The selected cell gets the highlight color and background, every other cell the gray one.
      text.setTextColor(mContext.getColor(curSelectIndex == position ? R.color.bottom_nav : R.color.black_222222));
      text.setBackgroundResource(curSelectIndex == position ? R.drawable.layout_bg_vibe : R.drawable.layout_bg_gray_bc15);
      text.setOnClickListener(v -> {
        // Position is captured at bind time; the full redraw moves the highlight, then the
        // listener tells the activity.
        curSelectIndex = position;
        notifyDataSetChanged();

        mListener.onSelect(messageId);
      });
    }

    @Override
    public int getItemCount() {
      return vibeList.size();
    }

    public void setVibeList(List<String> vibes) {
      // The list is stored as given and selection returns to 0; the caller must notify the adapter
      // to redraw.
      vibeList = vibes;
      curSelectIndex = 0;
    }

    public String getSelectVibeId() {
      // Throws if the list is empty or the index is out of range.
      return vibeList.get(curSelectIndex);
    }
  }

  private static class VibeViewHolder extends RecyclerView.ViewHolder {

    public VibeViewHolder(@NonNull View itemView) {
      super(itemView);
    }
  }
}
