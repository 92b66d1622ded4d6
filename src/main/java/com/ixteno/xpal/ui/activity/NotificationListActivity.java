/*
 * Shows notifications as a paged, pull-to-refresh list that can be cleared on the server. On
 * creation the list and adapter are set up first, then a refresh is posted 100 ms later, so
 * loadData always finds mAdapter in place; the badge reset is sent in the same pass. loadData
 * requests pages of 20 from "notification/list", appends parsed events to eventList and calls
 * showResult, which picks a full rebind or a range insert from lastResultCount. The adapter reads
 * eventList directly, and tapping a row leads to the sender's profile or to the VIP purchase
 * screen, as canSeeUserInfo decides.
 */
package com.ixteno.xpal.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.Event;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.databinding.ActivityNotificationListBinding;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.widget.SpaceItemDecoration;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;
import com.ixteno.xpal.util.UiViewHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationListActivity extends BaseActivity {
    private ActivityNotificationListBinding binding;
    private NotificationAdapter mAdapter;
    /**
     * Shared with the adapter, which reads positions from it on every bind, so each change is
     * followed by a notify call, mostly through showResult.
     */
    private final ArrayList<Event> eventList = new ArrayList<>();
    /**
     * Last page requested; load-more asks for curPage+1, and failures or empty pages step it back
     * so the same page is retried.
     */
    private int curPage = 1;
    /**
     * Size of eventList when the adapter was last notified; 0 forces a full rebind, any other
     * value is where the next inserted range starts.
     */
    private int lastResultCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UiViewHelper.setFullExcludeNavigationBar(this, R.id.ntf_root);
        UiViewHelper.setStatusBarLightMode(this, true);
        // The adapter must exist before initRefreshLayout posts the first refresh, since that
        // refresh ends in showResult, which notifies mAdapter.
        initRecyclerView();
        initRefreshLayout();
        initEvents();
        resetBadge();
    }

    void onEmpty() {
        HashMap<String, String> params = new HashMap<>();

        // Sent with empty params; the local list is wiped only after the server reports success,
        // so a failed clear leaves everything shown.
        NetworkService.getInstance().submitRequest(this, "notification/clear", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject info) {
                eventList.clear();
                lastResultCount = 0;
                // Page 0 makes the next load-more request page 1 again.
                curPage = 0;
                mAdapter.notifyDataSetChanged();
                showResult();
            }

            @Override
            public void onFail(JSONObject info) {

            }
        }, true);
    }

    @Override
    public void onBackPressed() {
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    private void initEvents() {
        binding.notificationBack.setOnClickListener(v -> onBackPressed());
        binding.notificationEmpty.setOnClickListener(v -> onEmpty());
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.notificationListView.setLayoutManager(linearLayoutManager);
        binding.notificationListView.addItemDecoration(new SpaceItemDecoration(Common.dip2px(1)));
        binding.notificationListView.setNestedScrollingEnabled(false);
        mAdapter = new NotificationAdapter();
        mAdapter.setHasStableIds(false);
        binding.notificationListView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        binding.notificationListLayout.setOnRefreshListener(refreshLayout -> loadData(true));
        binding.notificationListLayout.setOnLoadMoreListener(refreshLayout -> loadData(false));
        // Posted 100 ms later rather than run at once; the auto refresh goes through the refresh
        // listener, that is loadData(true).
        binding.notificationListLayout.postDelayed(() -> binding.notificationListLayout.autoRefresh(), 100);
    }

    private void resetBadge() {
        BusiLogic.resetUserBadge(this, 7, null);
    }

    private void loadData(final boolean isUpdate) {
        // Refresh always asks for page 1; load-more advances first and the callbacks roll curPage
        // back when nothing new arrives. Example: after pages 1 and 2 are loaded, load-more
        // requests page 3.
        curPage = isUpdate? 1: curPage+1;
        HashMap<String, String> params = new HashMap<>();
        params.put("num", "20");
        params.put("page", Integer.valueOf(curPage).toString());
        NetworkService.getInstance().submitRequest(this, "notification/list", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject info) {
                stopRefreshState(false, false);
                // Never drops below 1 here, so a failed load-more from page 1 to 2 returns to 1
                // and the next attempt asks for 2 again.
                if (curPage > 1) {
                    curPage--;
                }
                showResult();
            }

            @Override
            public void onSuccess(JSONObject info) {
                JSONArray list = info.optJSONArray("items");
                // A successful refresh always replaces the list. Resetting
                // lastResultCount to 0 makes showResult rebind everything instead of
                // inserting.
                if (isUpdate) {
                    eventList.clear();
                    lastResultCount = 0;
                }
                if (!Common.empty(list)) {
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.optJSONObject(i);
                        Event event = Event.fromJSON(item);
                        // add_time is read as seconds and turned into milliseconds before
                        // formatting; the 1000L keeps the product in long arithmetic.
                        event.setTime(DateUtils.getWechatTime(NotificationListActivity.this, item.optLong("add_time")*1000L));
                        eventList.add(event);
                    }
                }
                // Must run before lastResultCount is updated, because showResult uses the old
                // count as the insertion start. Example: 20 rows shown, 20 more arrive, rows 20 to
                // 39 are inserted, then the count becomes 40.
                showResult();
                lastResultCount = eventList.size();
                if (Common.empty(list)) {
                    // An empty page undoes the advance, so the next load-more asks for the same
                    // page; after a refresh that returns no items this leaves curPage at 0.
                    curPage--;
                }
                // An empty page also tells the layout there is no more data to load.
                stopRefreshState(true, Common.empty(list));
            }

            private void stopRefreshState(boolean success, boolean noMoreData) {
                if (binding == null) {
                    return;
                }
                if (isUpdate) {
                    binding.notificationListLayout.finishRefresh(success);
                } else {
                    binding.notificationListLayout.finishLoadMore(100, success, noMoreData);
                }
            }
        }, false);
    }

    private void showResult() {
        if (binding == null) {
            return;
        }
        // A count of 0 means the list was reset by a refresh or a clear, so everything is rebound;
        // otherwise only appended rows are inserted, and a page that added nothing notifies
        // nothing.
        if (lastResultCount == 0) {
            mAdapter.notifyDataSetChanged();
        } else {
            int newCount = eventList.size();
            if (newCount > lastResultCount) {
                mAdapter.notifyItemRangeInserted(lastResultCount, newCount - lastResultCount);
            }
        }
        // The no-data view and the clear button are toggled opposite to each other: exactly one of
        // them is visible.
        binding.notificationNoData.setVisibility(eventList.isEmpty()?View.VISIBLE:View.GONE);
        binding.notificationEmpty.setVisibility(eventList.isEmpty()?View.GONE:View.VISIBLE);
    }

    /**
     * Event types from which any user may open the sender's profile; for every other type only VIP
     * users get through, as the row click handler checks.
     */
    private boolean canSeeUserInfo(String eventType) {
        return "super_like".equals(eventType) || "album_request".equals(eventType)
                || "album_access".equals(eventType) || "like_back".equals(eventType)
                || "super_like_match".equals(eventType) || "like_back_match".equals(eventType);
    }

    private class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {
        public NotificationAdapter() {
        }

        @Override
        public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(NotificationListActivity.this).inflate(R.layout.layout_notification_item, parent, false);
            return new NotificationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final NotificationViewHolder holder, int position) {
            final Event event = eventList.get(position);
            // Support accounts show the bundled app icon instead of a downloaded avatar.
            boolean isSupportUser = BusiLogic.isSupportUser(event.getFromId(), event.getFromUsername());

            holder.timeView.setText(event.getTime());
            if (isSupportUser) {
                holder.avatarView.setImageResource(R.drawable.app_icon);
            } else {
                Glide.with(NotificationListActivity.this).load(MediaUtils.getMediaUrl(event.getFromHeadImage(),
                        1, event.getFromId())).circleCrop().placeholder(R.drawable.empty_avatar).into(holder.avatarView);
            }
            holder.messageView.setText(parseContent(event.getContent(), event.getFromUsername()));
            holder.avatarView.setOnClickListener(v -> {
                // The photo browser opens only when the event carries a head image.
                if (!Common.empty(event.getFromHeadImage())) {
                    BusiLogic.openPhotoBrowser(NotificationListActivity.this, event.getFromId(), event.getFromHeadImage(),
                            1);
                }
            });

            holder.itemView.setOnClickListener(v -> {
                // A non-VIP user tapping an event whose type is outside canSeeUserInfo's list is
                // sent to the purchase screen instead of the profile.
                if (!UserInfoHolder.getInstance().getProfile().isVip() && !canSeeUserInfo(event.getType())) {
                    startNextActivity(NotificationListActivity.this, VipPurchaseActivity.class);
                } else {
                    BusiLogic.openUserDetails(NotificationListActivity.this, new People(event.getFromId(),
                            event.getFromUsername(), event.getFromHeadImage(), 0, 1), false);
                }
            });
        }

        @Override
        public int getItemCount() {
            return eventList.size();
        }

        /**
         * Bolds only the first occurrence of username in content; if it does not occur, the text
         * is returned unstyled. Example: "user42 liked you" with username "user42" gets characters
         * 0 to 6 bolded.
         */
        private SpannableStringBuilder parseContent(String content, String username) {
            SpannableStringBuilder contentBuilder = new SpannableStringBuilder(content);
            int pos = content.indexOf(username);
            if (pos >= 0) {
                contentBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                        pos, pos + username.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return contentBuilder;
        }
    }

    /**
     * Holds the three child views, looked up once per inflated row so that rebinding reuses them.
     */
    private static class NotificationViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView messageView;
        TextView timeView;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.notification_item_avatar);
            messageView = itemView.findViewById(R.id.notification_item_message);
            timeView = itemView.findViewById(R.id.notification_item_time);
        }
    }
}
