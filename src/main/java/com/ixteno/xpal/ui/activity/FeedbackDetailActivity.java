/*
 * Shows one feedback item and its reply thread. The item's id, title, text, image names, timestamp
 * and status arrive as intent extras and are rendered once. The thread is fetched from
 * "feedback/detail" shortly after creation, and again on each "feedback/reply" sent event; each
 * fetch replaces replyList and refreshes the adapter. The inner adapter reads replyList directly
 * and picks a row layout by sender id. All header and reply images go through renderImageView,
 * which makes a loaded image open a photo browser when tapped.
 */
package com.ixteno.xpal.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.FeedbackReply;
import com.ixteno.xpal.databinding.ActivityFeedbackDetailBinding;
import com.ixteno.xpal.event.FeedbackSentEvent;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.image.GlideRoundTransform;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;
import com.ixteno.xpal.util.UiViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackDetailActivity extends BaseActivity {

	private ActivityFeedbackDetailBinding binding;
	private String feedbackId;
	private String feedbackContent;
	private String feedbackTitle;
	private long feedbackTime;
	private int feedbackStatus;
	/**
	 * Replaced by the intent's "images" list in onCreate; at most the first three entries are
	 * shown.
	 */
	private ArrayList<String> feedbackImageList = new ArrayList<>();
	private FeedbackReplyAdapter mAdapter;
	/**
	 * Shared with the inner adapter, which reads it for count, view type and binding. loadReplies
	 * clears and refills this same list, then notifies the adapter.
	 */
	private List<FeedbackReply> replyList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityFeedbackDetailBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		UiViewHelper.setFullExcludeNavigationBar(this, R.id.feedback_root);
		UiViewHelper.setStatusBarLightMode(this, true);
		feedbackId = getIntent().getStringExtra("id");
		feedbackContent = getIntent().getStringExtra("content");
		feedbackImageList = getIntent().getStringArrayListExtra("images");
		feedbackTime = getIntent().getLongExtra("add_time",0L);
		// Defaults to 1 when the extra is absent. Only the value 3 changes the screen, by hiding
		// the reply button.
		feedbackStatus = getIntent().getIntExtra("result", 1);
		feedbackTitle = getIntent().getStringExtra("title");
		initFeedbackInfo();
		initListener();
		initReplyList();
		// The first fetch is posted through the reply button's view to run 200 ms later, rather
		// than being called directly.
		binding.feedbackDetailReplyButton.postDelayed(this::loadReplies, 200);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFeedbackReply(FeedbackSentEvent event) {
		if ("feedback/reply".equals(event.service)) {
			loadReplies();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
	}

	private void initFeedbackInfo() {
		binding.feedbackDetailSubTitle.setText(feedbackTitle);
		binding.feedbackDetailTime.setText(DateUtils.fromTimestamp(feedbackTime, DateUtils.stdSdf));
		binding.feedbackDetailContent.setText(feedbackContent);
		// Each of the three fixed slots is shown only if the list has that many entries. For
		// example, two images show fbImage1 and fbImage2 and hide fbImage3; zero images hide the
		// whole row.
		int imageSize = feedbackImageList.size();
		binding.feedbackDetailImages.setVisibility( imageSize > 0 ? View.VISIBLE : View.GONE);
		if (imageSize > 0) {
			renderImageView(binding.fbImage1, feedbackImageList.get(0));
		}
		binding.fbImage2.setVisibility(imageSize > 1 ? View.VISIBLE : View.GONE);
		if (imageSize > 1) {
			renderImageView(binding.fbImage2, feedbackImageList.get(1));
		}
		binding.fbImage3.setVisibility(imageSize > 2 ? View.VISIBLE : View.GONE);
		if (imageSize > 2) {
			renderImageView(binding.fbImage3, feedbackImageList.get(2));
		}
	}

	private void initListener(){
		// status 3: no further replies are possible
		binding.feedbackDetailReplyButton.setVisibility(feedbackStatus == 3 ? View.GONE : View.VISIBLE);
		binding.feedbackDetailClose.setOnClickListener(v -> onBackPressed());
		binding.feedbackDetailReplyButton.setOnClickListener(v -> {
			// The reply screen gets only the feedback id. This thread reloads when the
			// "feedback/reply" sent event arrives, not from an activity result.
			Intent intent = new Intent(this, FeedbackReplyActivity.class);
			intent.putExtra("id", feedbackId);
			startNextActivity(intent);
		});
	}

	private void initReplyList() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		binding.feedbackReplies.setLayoutManager(linearLayoutManager);
		mAdapter = new FeedbackReplyAdapter();
		binding.feedbackReplies.setAdapter(mAdapter);
	}

	private void loadReplies() {
		HashMap<String, String> params = new HashMap<>();
		params.put("item_id", feedbackId);
		NetworkService.getInstance().submitRequest(this, "feedback/detail", params, new NetworkService.OnResponseCallBack() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				JSONObject itemObj = jsonObject.optJSONObject("item");
				// A response without "item" leaves the current list and rows untouched.
				if (Common.empty(itemObj)) {
					return;
				}
				// Clearing before refilling keeps repeated loads, such as one after each reply
				// event, from duplicating rows.
				replyList.clear();
				JSONArray array = itemObj.optJSONArray("comments");
				if (!Common.empty(array)) {
					int len = array.length();
					for (int i = 0; i < len; i++) {
						JSONObject replyObj = array.optJSONObject(i);
						replyList.add(FeedbackReply.fromJSON(replyObj));
					}
				}
				mAdapter.notifyDataSetChanged();
				if (!replyList.isEmpty()) {
					// The scroll is posted so that it runs after the adapter change has been laid
					// out. With an empty list there is no last position to scroll to.
					binding.feedbackReplies.post(FeedbackDetailActivity.this::scrollToBottom);
				}
			}

			// A failed request leaves the previously shown thread in place.
			@Override
			public void onFail(JSONObject jsonObject) {
			}
		}, true);
	}

	private void scrollToBottom() {
		// check whether the recycler view can still be scrolled down
		if (binding.feedbackReplies.canScrollVertically(1)) {
			// Scrolls to the last index (for example 4 when there are five replies) and collapses
			// the app bar. Neither happens if the list cannot scroll further down.
			binding.feedbackReplies.smoothScrollToPosition(replyList.size() - 1);
			binding.feedbackDetailAppbar.setExpanded(false);
		}
	}

	/**
	 * Loads the address from MediaUtils.getFeedbackUrl with rounded corners and a gray
	 * placeholder. The click listener is attached only once the image is ready, so a failed load
	 * leaves the slot without a tap action. Both callbacks return false, so Glide still sets the
	 * drawable or failure state itself.
	 */
	private void renderImageView(final ImageView imageView, String url) {
		Glide.with(this).load(MediaUtils.getFeedbackUrl(url))
				.transform(new GlideRoundTransform(5.0f))
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						// The photo browser receives url as passed to this method, not the address
						// built for Glide, along with an empty string and 100.
						imageView.setOnClickListener(v -> BusiLogic.openPhotoBrowser(FeedbackDetailActivity.this, "", url, 100));
						return false;
					}
				}).placeholder(R.drawable.layout_bg_gray_c5).into(imageView);
	}

	// ********** Feedback Reply Adapter **********
	private static class FeedbackReplyHolder extends RecyclerView.ViewHolder {
		ImageView avatarView;
		TextView contentView;
		TextView timeView;
		View imageFrame;
		ImageView screenShot1, screenShot2, screenShot3;

		/**
		 * Finds the avatar, text, time, image row and three image slots once per inflated row.
		 * Both row layouts need all these ids, because the same holder serves both view types.
		 */
		public FeedbackReplyHolder(View itemView) {
			super(itemView);
			avatarView = itemView.findViewById(R.id.fb_reply_avatar);
			contentView = itemView.findViewById(R.id.fb_reply_text);
			timeView = itemView.findViewById(R.id.fb_reply_time);
			imageFrame = itemView.findViewById(R.id.fb_reply_images);
			screenShot1 = itemView.findViewById(R.id.fb_image_1);
			screenShot2 = itemView.findViewById(R.id.fb_image_2);
			screenShot3 = itemView.findViewById(R.id.fb_image_3);
		}
	}

	/**
	 * Reads the activity's replyList directly, so every change to that list must be followed by a
	 * notify call, as loadReplies does.
	 */
	private class FeedbackReplyAdapter extends RecyclerView.Adapter<FeedbackReplyHolder> {
		@Override
		public int getItemViewType(int position) {
			FeedbackReply reply = replyList.get(position);
			// sender id 1 is the app side
			if (reply != null && reply.senderId == 1L) {
				return 1;
			}
			return 2;
		}

		@Override
		public int getItemCount() {
			return replyList.size();
		}

		@Override
		public void onBindViewHolder(@NonNull FeedbackReplyHolder holder, int position) {
			FeedbackReply reply = replyList.get(position);
			// A null entry leaves the row showing whatever its previous bind set.
			if (reply != null) {
				// Sender 1 shows the bundled app icon; any other sender shows
				// MediaUtils.getOwnerAvatar cropped to a circle.
				if (reply.senderId == 1L) {
					holder.avatarView.setImageResource(R.drawable.app_icon);
				} else {
					Glide.with(FeedbackDetailActivity.this).load(MediaUtils.getOwnerAvatar())
							.circleCrop()
							.placeholder(R.drawable.empty_avatar)
							.into(holder.avatarView);
				}
				holder.timeView.setText(DateUtils.fromTimestamp(reply.replyTime, DateUtils.stdSdf));
				holder.contentView.setText(reply.replyContent);
				// Visibility is set on every bind, including the hidden cases, because rows are
				// recycled. A row last bound to a reply with three images would otherwise keep
				// showing them.
				int imageSize = reply.replyImageList.size();
				holder.imageFrame.setVisibility(imageSize > 0 ? View.VISIBLE : View.GONE);
				holder.screenShot1.setVisibility(imageSize > 0 ? View.VISIBLE : View.GONE);
				if (imageSize > 0) {
					renderImageView(holder.screenShot1, reply.replyImageList.get(0));
				}
				holder.screenShot2.setVisibility(imageSize > 1 ? View.VISIBLE : View.GONE);
				if (imageSize > 1) {
					renderImageView(holder.screenShot2, reply.replyImageList.get(1));
				}
				holder.screenShot3.setVisibility(imageSize > 2 ? View.VISIBLE : View.GONE);
				if (imageSize > 2) {
					renderImageView(holder.screenShot3, reply.replyImageList.get(2));
				}
			}
		}

		@NonNull
		@Override
		public FeedbackReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view;
			if (viewType == 1) {
				view = LayoutInflater.from(FeedbackDetailActivity.this).inflate(R.layout.layout_fb_reply_user, parent, false);
			} else {
				view = LayoutInflater.from(FeedbackDetailActivity.this).inflate(R.layout.layout_fb_reply_owner, parent, false);
			}
			return new FeedbackReplyHolder(view);
		}
	}
}
