/*
 * Shows other users' profiles as a two-column grid loaded page by page from a server endpoint
 * chosen by the fragment arguments, blurring and locking entries for non-members. onCreateView
 * reads the arguments and registers for events, onViewCreated wires the views and schedules a
 * first refresh, and each refresh or load-more goes through loadData, which fills itemList and
 * lets showResult notify the adapter. lastResultCount records how many rows the adapter already
 * knows, so appends can be announced as inserted ranges. Event handlers remove blocked users,
 * recompute exclusive access or rebind one unlocked profile, all on the main thread.
 */
package com.ixteno.xpal.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.LinkFilter;
import com.ixteno.xpal.bean.LinkItem;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.databinding.FragmentLinkListBinding;
import com.ixteno.xpal.event.CardStatusChangeEvent;
import com.ixteno.xpal.event.ExclusiveAccessEvent;
import com.ixteno.xpal.event.UnlockProfileEvent;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.message.MessageUtils;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.VipPurchaseActivity;
import com.ixteno.xpal.ui.image.BlurTransformation;
import com.ixteno.xpal.ui.image.GlideRoundTransform;
import com.ixteno.xpal.ui.widget.card.CardStatus;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.ProfileHelper;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.UiViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class LinkListFragment extends Fragment {

    /**
     * Kept as a string because it is only ever sent as a request parameter.
     */
    private static final String NUMBER_PER_PAGE = "20";
    private String loadApi;

    private int badgeType;
    private int type;
    private int unlockButtonText;
    private int noDataIcon;
    private int noDataReason;
    private FragmentLinkListBinding binding;

    private final List<LinkItem> itemList = new ArrayList<>();
    private LinkListAdapter mAdapter;
    /**
     * One-based page index; advanced before each load-more and stepped back when that load fails
     * or returns nothing.
     */
    private int curPage = 1;
    /**
     * Number of rows the adapter has already been told about; showResult starts its insertion
     * range here, so it must track itemList.size() after each change.
     */
    private int lastResultCount = 0;

    private boolean isNeedMembership = false;

    private boolean isExclusiveAccess = false;

    private boolean isDistanceSelectorShowed = false;

    private LinkFilter linkFilter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Each argument has a default, so with no extras the list loads
        // "connection/viewed_me_list" with badge 9 and type 3.
        noDataIcon = getArguments().getInt("icon", R.drawable.no_liked);
        noDataReason = getArguments().getInt("reason", R.string.no_like_you);
        unlockButtonText = getArguments().getInt("unlock_text", R.string.check_visitor);
        loadApi = getArguments().getString("service", "connection/viewed_me_list");
        badgeType = getArguments().getInt("badge", 9);
        type = getArguments().getInt("type", 3);
        isNeedMembership = getArguments().getBoolean("need_membership", false);
        // The isRegistered guard stops a second registration when the view is recreated;
        // onDestroyView unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentLinkListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The access flag is computed before the adapter exists so the first binds already see it;
        // initFilter runs after initRefreshLayout, but the first refresh is posted 100 ms later,
        // so linkFilter is set before loadData adds its parameters.
        checkExclusiveAccess();
        initRecyclerView();
        initRefreshLayout();
        initNoDataView();
        initFilter();
        initEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The cast needs the host activity to be a BaseActivity.
     */
    void onUnlockList() {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), VipPurchaseActivity.class);
    }

    void onDistanceFilterClick() {
        // Flips the selector between shown and hidden on each tap of the distance filter.
        isDistanceSelectorShowed = !isDistanceSelectorShowed;
        toggleDistanceBar(isDistanceSelectorShowed);
    }

    void onDistanceOutlineClick() {
        isDistanceSelectorShowed = false;
        toggleDistanceBar(false);
    }

    private void initEvents() {
        binding.linkUnlockButton.setOnClickListener(v -> onUnlockList());
        binding.linkListFilterDistanceFr.setOnClickListener(v -> onDistanceFilterClick());
        binding.linkListDistanceOutline.setOnClickListener(v -> onDistanceOutlineClick());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBlocked(CardStatusChangeEvent event) {
        if (event.data.status == CardStatus.BLOCKED) {
            // Looks the user up through LinkItem.equals with a probe item carrying the event's
            // person and time 0.
            int index = itemList.indexOf(new LinkItem(event.data.people, 0));
            if (index >= 0) {
                itemList.remove(index);
                // Keeps lastResultCount equal to the list size so the next appended page is
                // inserted from the right position.
                lastResultCount--;
                mAdapter.notifyItemRemoved(index);
                // Rebinds every row after the removed one because their positions have shifted.
                mAdapter.notifyItemRangeChanged(index, itemList.size() - index);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExclusiveAccess(ExclusiveAccessEvent event) {
        checkExclusiveAccess();
        // Every row is rebound because the lock state of each item depends on isExclusiveAccess.
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlockProfile(UnlockProfileEvent event) {
        int index = itemList.indexOf(new LinkItem(event.people, 0));
        if (index >= 0) {
            // Rebinding re-reads the per-person "show_sys_rating" flag, which decides whether this
            // row is still locked.
            mAdapter.notifyItemChanged(index);
        }
    }

    private void initRecyclerView() {
        // Two columns; onBindViewHolder sizes each cell to half the screen width.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        binding.linkListView.setLayoutManager(layoutManager);
        binding.linkListView.setNestedScrollingEnabled(false);
        mAdapter = new LinkListAdapter();
        binding.linkListView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        binding.linkListLayout.setOnRefreshListener(refreshLayout -> loadData(true));
        binding.linkListLayout.setOnLoadMoreListener(refreshLayout -> loadData(false));
        // The delay lets the layout attach before the refresh; the null check covers a view
        // destroyed within those 100 ms.
        binding.linkListLayout.postDelayed(() -> {
            if (binding != null) {
                binding.linkListLayout.autoRefresh();
            }
        }, 100);
    }

    private void initNoDataView() {
        binding.listNoDataIcon.setImageResource(noDataIcon);
        binding.listNoDataTip.setText(noDataReason);
        binding.linkUnlockButton.setText(unlockButtonText);
    }

    private void initFilter() {
        // The filter bar exists only for the "user/history" endpoint with type 3; elsewhere
        // linkFilter stays null and loadData sends no filter parameters.
        if ("user/history".equals(loadApi) && type == 3) {
            binding.linkListFilter.setVisibility(View.VISIBLE);
            linkFilter = UserInfoHolder.getInstance().getLinkFilter();
            // Non-VIP users always see the local switch off, whatever the saved filter holds.
            binding.linkListFilterLocalSw.setChecked(UserInfoHolder.isVip() && linkFilter.isLocal);
            binding.linkListFilterLocalSw.setOnCheckedChangeListener((v, isLocal) -> {
                // A non-VIP turning the switch on is reverted at once and sent to the upgrade
                // flow; nothing is saved.
                if (isLocal && !UserInfoHolder.isVip()) {
                    binding.linkListFilterLocalSw.setChecked(false);
                    BusiLogic.upgradeVip((BaseActivity) getActivity(), 0);
                } else {
                    linkFilter.isLocal = isLocal;
                    if (isLocal) {
                        // Turning local on resets the distance to 100, which
                        // setDistanceFilterValue shows as the plain distance label rather than a
                        // number.
                        linkFilter.distance = 100;
                        binding.linkListDistanceBar.setProgress(100);
                        setDistanceFilterValue(100);
                    }
                    UserInfoHolder.getInstance().saveLinkFilter(linkFilter);
                    refreshData();
                }
            });
            binding.linkListFilterDistanceMax.setText("100" + BusiLogic.getDistanceUnit(100) + "+");
            // Non-VIP users start at 100, the unrestricted end of the bar, whatever distance was
            // saved.
            setDistanceFilterValue(UserInfoHolder.isVip() ? linkFilter.distance : 100);
            binding.linkListDistanceBar.setProgress(UserInfoHolder.isVip() ? linkFilter.distance : 100);
            binding.linkListDistanceBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Updates only the label while dragging; the filter is saved and reloaded when
                    // the drag ends.
                    setDistanceFilterValue(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Only VIP users may pick a distance below 100; anyone else is snapped back to
                    // 100 and offered the upgrade.
                    if (seekBar.getProgress() < 100 && !UserInfoHolder.isVip()) {
                        seekBar.setProgress(100);
                        BusiLogic.upgradeVip((BaseActivity) getActivity(), 0);
                    } else {
                        linkFilter.distance = seekBar.getProgress();
                        // A limited distance and the local option are kept exclusive, so choosing
                        // under 100 clears local.
                        if (linkFilter.distance < 100) {
                            linkFilter.isLocal = false;
                            binding.linkListFilterLocalSw.setChecked(false);
                        }
                        UserInfoHolder.getInstance().saveLinkFilter(linkFilter);
                        isDistanceSelectorShowed = false;
                        // The list is reloaded only after the selector has slid back up.
                        binding.linkListDistanceSelector.animate().translationY(0)
                                .setDuration(200).withEndAction(() -> refreshData()).start();
                    }
                }
            });
        }
    }

    private void toggleDistanceBar(boolean isVisible) {
        // Slides the selector 110 dp down to show it and back to 0 to hide it.
        binding.linkListDistanceSelector.animate()
                .setDuration(200)
                .translationY(Common.dip2px(isVisible ? 110 : 0))
                .withEndAction(() -> {
                    // The outline changes only when the 200 ms animation ends, by which time the
                    // view may be gone.
                    if (binding != null) {
                        binding.linkListDistanceOutline.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    }
                }).start();
    }

    private void setDistanceFilterValue(int distance) {
        // Only 1 to 99 count as an active limit: 35 shows "35" plus the unit in the main color,
        // while 0 or 100 shows the plain distance label in dark gray.
        boolean isEnabled = distance > 0 && distance < 100;
        binding.linkListFilterDistance.setText(isEnabled ? (distance + BusiLogic.getDistanceUnit(distance)) : getString(R.string.distance));
        binding.linkListFilterDistance.setTextColor(requireActivity().getColor(isEnabled ? R.color.main_color : R.color.black_222222));
    }

    private void refreshData() {
        // Clearing before the refresh keeps rows from the old filter off screen while the new ones
        // load.
        itemList.clear();
        mAdapter.notifyDataSetChanged();
        if (binding != null) {
            binding.linkListLayout.autoRefresh();
        }
    }

    // Exclusive access lasts one week from the stored start time
    private void checkExclusiveAccess() {
        long saveStartTime = SharedPreferenceUtils.getLongData("sp_flag", "exclusive_access");
        // The week in milliseconds is 604,800,000, which still fits in an int, so the product does
        // not overflow before the comparison.
        isExclusiveAccess = (System.currentTimeMillis() - saveStartTime < 7 * 24 * 60 * 60 * 1000);
    }

    private void loadData(final boolean isUpdate) {
        // A refresh always restarts at page 1; a load-more from page 2 asks for page 3.
        curPage = isUpdate ? 1 : curPage + 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("num", NUMBER_PER_PAGE);
        params.put("page", curPage + "");
        if ("user/history".equals(loadApi)) {
            // Only the history endpoint takes the type parameter.
            params.put("type", type + "");
        }
        if (linkFilter != null) {
            linkFilter.fillRequestParams(params);
        }
        NetworkService.getInstance().submitRequest(getActivity(), loadApi, params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject jsonObject) {
                stopRefreshState(false, false);
                // Undoes the advance of a failed load-more so the same page is asked for next
                // time; a failed refresh stays on page 1.
                if (curPage > 1) {
                    curPage--;
                }
                // Still called so the empty view and unlock button match whatever itemList holds.
                showResult();
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray array = jsonObject.optJSONArray("items");

                // A refresh replaces the list, and resetting lastResultCount to 0 makes showResult
                // rebind everything.
                if (isUpdate) {
                    itemList.clear();
                    lastResultCount = 0;
                }
                if (!Common.empty(array)) {
                    int ct = array.length();
                    for (int i = 0; i < ct; i++) {
                        JSONObject obj = array.optJSONObject(i);
                        People people = People.fromJSON(obj);
                        int age = obj.optInt("age");
                        // When the server gives no positive age, the age is worked out from the
                        // birthday.
                        if (age <= 0) {
                            age = ProfileHelper.getAge(people.getBirthday());
                        }
                        people.setAge(age);
                        people.setSuperliked(obj.optInt("super_like", 0) > 0);
                        // The server time is in seconds; it is scaled to milliseconds.
                        long addTime = obj.optLong("add_time") * 1000;
                        LinkItem linkItem = new LinkItem(people, addTime);
                        linkItem.setVisitCount(obj.optInt("count", 0));
                        itemList.add(linkItem);
                    }
                }
                // Must run before lastResultCount is updated: with 20 rows already shown and 20
                // new ones, it inserts range (20, 20), then the count becomes 40.
                showResult();
                lastResultCount = itemList.size();

                if (Common.empty(array)) {
                    // An empty page steps curPage back, so page 3 coming back empty leaves curPage
                    // at 2 and the next load-more asks for page 3 again.
                    curPage--;
                }
                stopRefreshState(true, Common.empty(array));
                resetUserBadge();
            }

            private void stopRefreshState(boolean isSuccessful, boolean noMore) {
                // The response can arrive after the view is destroyed.
                if (binding == null) return;

                if (isUpdate) {
                    binding.linkListLayout.finishRefresh(isSuccessful);
                } else {
                    // An empty page is passed as the no-more flag, so the layout can stop offering
                    // load-more.
                    binding.linkListLayout.finishLoadMore(100, isSuccessful, noMore);
                }
            }
        }, false);
    }

    private void showResult() {
        if (binding == null) {
            return;
        }
        // A zero count means a refresh or first load, so the whole list is rebound; otherwise only
        // a longer list is announced as an inserted range.
        if (lastResultCount == 0) {
            mAdapter.notifyDataSetChanged();
        } else {
            int newSize = itemList.size();
            if (newSize > lastResultCount) {
                mAdapter.notifyItemRangeInserted(lastResultCount, newSize - lastResultCount);
            }
        }
        binding.linkNoDataView.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
        // The unlock button appears only when there are rows to unlock, the list needs membership,
        // and the profile is not VIP.
        binding.linkUnlockButton.setVisibility(!itemList.isEmpty() && isNeedMembership && !UserInfoHolder.getInstance().getProfile().isVip()
                ? View.VISIBLE : View.GONE);
    }

    public void resetUserBadge() {
        // A badge type of 0 means this list has no badge to clear.
        if (badgeType != 0) {
            BusiLogic.resetUserBadge(getActivity(), badgeType, null);
        }
    }

    private int getItemWidth() {
        // Half the screen after 10 dp of spacing: a 1080 px screen where 10 dp is 30 px gives
        // (1080 - 30) / 2 = 525 px.
        return (UiViewHelper.getScreenWidth(getActivity()) - Common.dip2px(10)) / 2;
    }

    private class LinkListAdapter extends RecyclerView.Adapter<LinkItemViewHolder> {
        @NonNull
        @Override
        public LinkItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item gets explicit layout params in
            // onBindViewHolder instead of from the layout file.
            return new LinkItemViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.layout_link_item, null));
        }

        @Override
        public void onBindViewHolder(@NonNull LinkItemViewHolder holder, int position) {
            final People people = itemList.get(position).getPeople();
            // A row is locked only when the list needs membership, the user is not VIP, exclusive
            // access has ended, and this person's "show_sys_rating" flag is not 1.
            boolean isLocked = isNeedMembership && !UserInfoHolder.isVip() && !isExclusiveAccess
                    && SharedPreferenceUtils.getIntData("show_sys_rating", people.id) != 1;

            int itemWidth = getItemWidth();
            // Cells are 1.4 times as tall as wide, so a 525 px cell is 735 px high.
            int itemHeight = (int) (itemWidth * 1.4f);
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
            if (people != null) {
                RequestOptions option;
                // Superliked profiles stay unblurred even when the row is locked.
                if (isLocked && !people.isSuperliked()) {
                    MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(
                            new BlurTransformation(getContext(), 40, 4),
                            new GlideRoundTransform(10));
                    option = RequestOptions.bitmapTransform(multiTransformation);
                } else {
                    option = RequestOptions.bitmapTransform(new GlideRoundTransform(10));
                }
                Glide.with(LinkListFragment.this).load(MediaUtils.getMediaUrl(people.getHeadImage(), 1, people.getId()))
                        .apply(option)
                        .into(holder.avatarView);
                holder.nickView.setText(people.getNickname());
                holder.ageView.setText((ProfileHelper.getAge(people) + "").toString());
                holder.verifyIcon.setVisibility(people.isVerified() ? View.VISIBLE : View.GONE);
                holder.vipIcon.setVisibility(people.isVip() ? View.VISIBLE : View.GONE);
                holder.locationView.setText(ProfileHelper.getLocationOrDistance(people));
                holder.genderIcon.setImageResource(people.isFemale() ? R.drawable.ic_female_s : R.drawable.ic_male_s);
                holder.genderAgeBgView.setBackgroundResource(people.isFemale() ? R.drawable.layout_bg_gender_female : R.drawable.layout_bg_gender_male);
                holder.genderAgeBgView.setVisibility(isLocked ? View.GONE : View.VISIBLE);
                holder.superLikeIcon.setVisibility(people.isSuperliked() ? View.VISIBLE : View.GONE);
                holder.buttonView.setVisibility(isLocked ? View.GONE : View.VISIBLE);
                holder.avatarView.setOnClickListener(v -> {
                    // An unlocked or superliked row opens the profile; a locked one first tries
                    // the unlock dialog and falls back to the purchase screen only when
                    // checkForRate did not show it.
                    if (!isLocked || people.isSuperliked()) {
                        BusiLogic.openUserDetails(getActivity(), people, false);
                    } else if (!checkForRate(people)) {
                        ((BaseActivity) getActivity()).startNextActivity(getActivity(), VipPurchaseActivity.class);
                    }
                });
                holder.buttonView.setOnClickListener(v -> {
                    MessageUtils.showChatPage((BaseActivity) getActivity(), new Contact(Long.parseLong(people.getId()),
                            people.nickname, people.headImage, people.gender, people.isVip() ? 1 : 0));
                });
                // Posted so the gender-age badge has been measured before its width is used.
                holder.buttonView.post(() -> {
                    // The nickname width is the cell width minus 56 dp, plus 40 dp when unlocked
                    // and 23 dp for VIP, minus the badge width when unlocked; for example, an
                    // unlocked VIP loses 119 dp plus the badge.
                    UiViewHelper.resetViewWidth(holder.nickView,
                            itemWidth - Common.dip2px(56 + (isLocked ? 0 : 40) + (people.isVip() ? 23 : 0))
                                    - (isLocked ? 0 : holder.genderAgeBgView.getWidth()));
                });
            }
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        /**
         * Shows the unlock dialog and returns true only when more than a day (86,400,000 ms) has
         * passed since the stored "show_rating" time and the own profile id differs from one fixed
         * id; that time is read here but never written.
         */
        private boolean checkForRate(People people) {
            long lastClick = SharedPreferenceUtils.getLongData("sp_flag", "show_rating");
            if ((System.currentTimeMillis() - lastClick > 86400000L) &&
                    !"2923218".equals(UserInfoHolder.getMyProfile().id)) {
                DialogFactory.showUnlockProfileDialog(requireActivity(), people);
                return true;
            }
            return false;
        }
    }

    /**
     * Holds the item layout's child views, each looked up once when the holder is created.
     */
    private static class LinkItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        TextView nickView;
        TextView ageView;
        View genderAgeBgView;
        ImageView genderIcon;
        TextView locationView;
        View verifyIcon;
        View vipIcon;
        View superLikeIcon;
        View buttonView;

        LinkItemViewHolder(View itemView) {
            super(itemView);
            this.avatarView = (ImageView) itemView.findViewById(R.id.link_item_avatar);
            this.nickView = (TextView) itemView.findViewById(R.id.link_item_nick);
            this.ageView = (TextView) itemView.findViewById(R.id.link_item_age);
            this.genderAgeBgView = itemView.findViewById(R.id.link_item_gender_age);
            this.genderIcon = (ImageView) itemView.findViewById(R.id.link_item_gender_icon);
            this.locationView = (TextView) itemView.findViewById(R.id.link_item_location);
            this.verifyIcon = itemView.findViewById(R.id.link_item_verify_icon);
            this.vipIcon = itemView.findViewById(R.id.link_item_vip_icon);
            this.superLikeIcon = itemView.findViewById(R.id.link_item_super_like_icon);
            this.buttonView = itemView.findViewById(R.id.link_item_button);
        }
    }

}
