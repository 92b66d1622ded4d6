/*
 * Renders a location message as a map card inside the base row's content area. renderContentView
 * inflates the card at screen width minus 120 dp, fills it from the JSON message text and replaces
 * the content area's children. renderLockedContent inflates the same card but shows its mask,
 * whose tap opens the VIP upgrade instead. Padding is zeroed so the card fills the bubble, and the
 * embedded MapView is created and resumed by hand each time the card is built.
 */
package com.ixteno.xpal.ui.widget.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixteno.xpal.R;
import com.ixteno.xpal.database.entity.Message;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.LocationViewActivity;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.UiViewHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationMessageView extends BaseMessageView {
	public LocationMessageView(Context context) {
		super(context);
	}

	public LocationMessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void renderContentView(Message message, boolean isOwner) throws InvisibleException {
		View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_location_message_content, null);
		// If dip2px(120) yields 360 px on a 1080 px wide screen, the card is 720 px wide; the same
		// w later sizes the map's rounded clip.
		int w = UiViewHelper.getScreenWidth(getContext()) - Common.dip2px(120);
		int h = ViewGroup.LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
		parseLocationMessage(contentView, message.message, w, isOwner);
		// Clearing the background drops the chat bubble so only the card is drawn.
		super.contentView.setBackground(null);
		// Existing children are removed first so a re-render replaces the card rather than
		// stacking a second one.
		super.contentView.removeAllViews();
		super.contentView.addView(contentView);
	}

	@Override
	protected void renderLockedContent(Message message) {
		View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_location_message_content, null);
		int w = UiViewHelper.getScreenWidth(getContext()) - Common.dip2px(120);
		int h = ViewGroup.LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
		contentView.findViewById(R.id.loc_msg_main).setVisibility(GONE);
		View mask = contentView.findViewById(R.id.loc_msg_mask);
		mask.setVisibility(VISIBLE);
		// A locked card never parses the location; tapping it opens the VIP upgrade flow.
		mask.setOnClickListener(v ->
				BusiLogic.upgradeVip((BaseActivity) getContext(), 0));
		super.contentView.setBackground(null);
		super.contentView.removeAllViews();
		super.contentView.addView(contentView);
	}

	@Override
	protected void setContentViewPadding() {
		// Zero padding also applies to locked cards, because the base setLockContentViewPadding
		// delegates to this method.
		contentView.setPadding(0, 0, 0, 0);
	}

	/**
	 * Reads latitude, longitude, title and subTitle from the JSON text. On JSONException or a
	 * missing or non-numeric coordinate the error is logged and the card stays as inflated.
	 */
	private void parseLocationMessage(View view, String info, int w, boolean isOwner) {
		try {
			Log.i("LocMsg", "Parse location msg: " + info);
			JSONObject j = new JSONObject(info);
			// optString returns an empty string for a missing key, so a missing coordinate makes
			// parseDouble throw NumberFormatException, which is caught below.
			final double lx = Double.parseDouble(j.optString("latitude"));
			final double ly = Double.parseDouble(j.optString("longitude"));
			view.findViewById(R.id.loc_msg_main).setVisibility(VISIBLE);
			view.findViewById(R.id.loc_msg_mask).setVisibility(GONE);
			TextView title = view.findViewById(R.id.loc_msg_title);
			String t = j.optString("title");
			if (Common.empty(t)) {
				// An empty title falls back to a coordinate string built by Common.formatLatLng.
				t = Common.formatLatLng(ly, lx);
			}
			title.setText(t);
			TextView addr = view.findViewById(R.id.loc_msg_address);
			String a = j.optString("subTitle");
			addr.setText(a);

			view.findViewById(R.id.loc_msg_click).setOnClickListener(v -> {
				Intent intent = new Intent(getContext(), LocationViewActivity.class);
				// The extras carry latitude as "lx" and longitude as "ly" for
				// LocationViewActivity.
				intent.putExtra("lx", lx);
				intent.putExtra("ly", ly);
				((BaseActivity)getContext()).startNextActivity(intent);
			});

			MapView mapView = view.findViewById(R.id.loc_msg_map);
			// The MapView is given no saved state and resumed at once so it draws inside the list
			// row.
			mapView.onCreate(null);
			mapView.onResume();
			try {
				// Initialization failures are only printed, and map setup continues regardless.
				MapsInitializer.initialize(getContext());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// When the map is ready, the camera centers on the point at zoom 16 and a marker is
			// added, its icon anchored at its center.
			mapView.getMapAsync(googleMap -> {
				LatLng latLng = new LatLng(lx, ly);
				googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
				googleMap.addMarker(new MarkerOptions().position(latLng)
						.anchor(0.5f, 0.5f).zIndex(0.0f)
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_loc_map)));
			});
			mapView.setOutlineProvider(new ViewOutlineProvider() {
				@Override
				public void getOutline(View view, Outline outline) {
					// The clip is w wide and 150 dp tall with 10 dp corners; it takes effect only
					// because clipping to the outline is enabled next.
					outline.setRoundRect(new Rect(0, 0, w,
							Common.dip2px(150)), Common.dip2px(10));
				}
			});
			mapView.setClipToOutline(true);
		} catch (JSONException | NumberFormatException e) {
			Log.e("LocMessageView", "Parse location message error, loc info: " + info, e);
		}
	}
}
