/*
 * Shows a paged two-column grid of boosted people loaded from the "boost/list" request, with the
 * current user's own entry put first while their boost still has time left. After the view is
 * created, the fragment subscribes to EventBus, sets up the grid and refresh layout, and checks
 * location permission; pull-to-refresh and load-more both call loadData. loadData builds the
 * request from the saved "boost_filter" and the last known location, and its callback updates
 * boostList, page and lastCount, then calls showResult to notify the adapter. boostList is the
 * very list object the adapter reads, and lastCount records how many rows the adapter has already
 * been told about. Scrolling animates the boost button's width, and a countdown timer shows how
 * long the user's own boost has left.
 */
package com.ixteno.xpal.ui.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.bean.SearchFilter;
import com.ixteno.xpal.databinding.FragmentBoostBinding;
import com.ixteno.xpal.event.BoostDoneEvent;
import com.ixteno.xpal.location.LocalLocationManager;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.BoostFilterActivity;
import com.ixteno.xpal.ui.image.GlideRoundTransform;
import com.ixteno.xpal.ui.widget.CircularProgressTimerView;
import com.ixteno.xpal.ui.widget.dialog.BoostDialog;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.AnimationProxy;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;
import com.ixteno.xpal.util.ProfileHelper;
import com.ixteno.xpal.util.UiViewHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class BoostFragment extends Fragment {
    /**
     * The adapter holds this same list instance, so clearing or appending here changes what the
     * grid shows once the adapter is notified.
     */
    private final List<People> boostList = new ArrayList<>();
    private CountDownTimer boostTimer;
    private BoostAdapter mAdapter;
    /**
     * The 1-based page of the last request: it is reset to 1 on refresh, raised before each
     * load-more, and lowered again when a load-more fails or comes back empty.
     */
    private int page;

    /**
     * One animator serves both expand and collapse; it always runs from 0 to 1, and the update
     * listener inverts the value when collapsing.
     */
    private final ValueAnimator boostAnimator = ValueAnimator.ofFloat(0, 1);
    private boolean isBoostExpand = false;
    /**
     * The row count the adapter was last notified about; showResult uses it to choose between a
     * full refresh and a range insert.
     */
    private int lastCount;
    private BoostDialog boostDialog;
    private FragmentBoostBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBoostBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initGridView();
        initRefreshLayout();

        boostAnimator.setDuration(200);

        // When permission is already granted, this starts a refresh as well as the delayed
        // autoRefresh posted by initRefreshLayout.
        checkLocationPermission();

        initEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lambdas and timers that may run after the view is gone check binding for null before
        // touching views.
        binding = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5003 is the request code onFilter uses to open the filter screen; a RESULT_OK return
        // rebuilds the list from page one, and loadData reads the saved filter again.
        if (requestCode == 5003 && resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions run refreshData, which is annotated for
        // request 6002, once permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // hasPermissions is true only when both location permissions are granted; otherwise the
        // no-location panel is shown.
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            BusiLogic.uploadGPS(getActivity());
        } else {
            binding.boostNoLocation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only while the no-location panel is showing, for example after returning from the system
        // settings opened by onGoSettings, are permissions checked again and the list reloaded.
        if (binding != null && binding.boostNoLocation.getVisibility() == View.VISIBLE) {
            if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                BusiLogic.uploadGPS(getActivity());
                refreshData();
            }
        }
    }

    void onBoost() {
        // The dialog is created on first use and reused afterwards.
        if (boostDialog == null) {
            boostDialog = new BoostDialog(getActivity());
        }
        boostDialog.show();
    }

    void onGoSettings() {
        Common.goSystemLocationSetting(getActivity());
    }

    void onFilter() {
        Intent intent = new Intent(getActivity(), BoostFilterActivity.class);
        ((BaseActivity) getActivity()).startNextActivityForResult(intent, 5003, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }

    /**
     * Delivered on the main thread; once the tip dialog's callback runs, the list is emptied and a
     * pull-to-refresh starts, which calls loadData(true).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBoostDone(BoostDoneEvent event) {
        DialogFactory.showBoostTipDialog(getActivity(), event.sku, () -> {
            binding.boostNoData.setVisibility(View.GONE);
            boostList.clear();
            mAdapter.setPeopleList(boostList);
            mAdapter.notifyDataSetChanged();
            binding.boostLayout.autoRefresh();
        });
    }

    private void initEvents() {
        binding.boostButton.setOnClickListener(v -> onBoost());
        binding.boostNoDataButton.setOnClickListener(v -> onBoost());
        binding.boostNoLocationButton.setOnClickListener(v -> onGoSettings());
        binding.boostFilter.setOnClickListener(v -> onFilter());
    }

    private void initGridView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        binding.boostGridView.setLayoutManager(layoutManager);
        mAdapter = new BoostAdapter(getActivity(), boostList);
        binding.boostGridView.setAdapter(mAdapter);
        binding.boostGridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling more than 20 px up in one event collapses the button and more than 20
                // px down expands it; smaller movements leave it as it is.
                if (dy < -20) {
                    toggleBoostButton(false);
                } else if (dy > 20) {
                    toggleBoostButton(true);
                }
            }
        });
    }

    private void toggleBoostButton(boolean expand) {
        // The XOR is true only when the requested state differs from the current one, so repeated
        // scroll events in the same direction do not restart the animation.
        if (expand ^ isBoostExpand) {
            isBoostExpand = !isBoostExpand;
            // Listeners from an earlier run are removed so only the closure for the new direction
            // changes the width.
            boostAnimator.removeAllListeners();
            boostAnimator.removeAllUpdateListeners();
            boostAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                if (!expand) {
                    value = 1F - value;
                }
                ViewGroup.LayoutParams lp = binding.boostButton.getLayoutParams();
                // The width moves between 50dp and 150dp; for example, an expand at value 0.5 sets
                // 100dp, and a collapse at the same point also gives 100dp because the value is
                // inverted.
                lp.width = Common.dip2px(50F + value * 100F);
                binding.boostButton.setLayoutParams(lp);
            });
            boostAnimator.start();
        }
    }

    private void initRefreshLayout() {
        binding.boostLayout.setOnRefreshListener(refreshLayout -> loadData(true));
        binding.boostLayout.setOnLoadMoreListener(refreshLayout -> loadData(false));
        // load data
        binding.boostLayout.postDelayed(() -> {
            if (binding != null) {
                binding.boostLayout.autoRefresh();
            }
        }, 100);
    }

    private void checkLocationPermission() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(getContext(), permissions)) {
            if (binding != null) {
                binding.boostLayout.autoRefresh();
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) &&
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            binding.boostNoLocation.setVisibility(View.VISIBLE);
        } else {
            // 6002 matches the @AfterPermissionGranted annotation on refreshData.
            EasyPermissions.requestPermissions(this, getString(R.string.square_no_data_location_tip), 6002, permissions);
        }
    }

    private void loadData(boolean isRefresh) {
        // For example, after pages 1 and 2 have loaded, page is 2 and the next load-more asks for
        // page 3.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("page", Integer.toString(page));
        params.put("per_page", "20");
        // filter
        SearchFilter filter = UserInfoHolder.getInstance().getSearchFilter("boost_filter");
        // Gender is sent only when it is positive; zero or below means no gender filter.
        if (filter.gender > 0) {
            params.put("gender", Integer.valueOf(filter.gender).toString());
        }
        Location location = LocalLocationManager.getInstance().getLocation();
        if (location != null) {
            // Distance and coordinates (lx longitude, ly latitude) are sent together, and only for
            // a distance from 1 to 99; any other value omits all three.
            if (filter.distance > 0 && filter.distance < 100) {
                params.put("distance", Integer.valueOf(filter.distance).toString());
                params.put("lx", Double.valueOf(location.getLongitude()).toString());
                params.put("ly", Double.valueOf(location.getLatitude()).toString());
            }
        } else {
            // Without a location, the spinner is stopped and the panel shown, yet the request
            // below is still sent without distance parameters.
            finishRefreshOrLoad(isRefresh);
            binding.boostNoLocation.setVisibility(View.VISIBLE);
        }

        NetworkService.getInstance().submitRequest(getActivity(), "boost/list", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject jsonObject) {
                finishRefreshOrLoad(isRefresh);
                // Rolling back a failed load-more makes the next attempt ask for the same page
                // again; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                showResult();
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray itemArray = jsonObject.optJSONArray("items");
                // A refresh clears the list even when the response is empty, while a load-more
                // with a missing or empty items array leaves the list unchanged.
                if (isRefresh || !Common.empty(itemArray)) {
                    if (isRefresh) {
                        boostList.clear();
                        lastCount = 0;
                    }

                    // for 1st page, insert me
                    long remainTime = jsonObject.optLong("remain");
                    // "remain" is in seconds; for example, remain 90 sets the own entry's expiry
                    // 90000 ms after now, and it is added only on page 1.
                    if (page == 1 && remainTime > 0) {
                        People me = People.fromProfile(UserInfoHolder.getInstance().getProfile());
                        // getTimeInMillis gives epoch milliseconds whatever the calendar's time
                        // zone, the same basis getBoostRemainTime uses.
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                        me.boostExpireTime = calendar.getTimeInMillis() + remainTime * 1000L;
                        boostList.add(me);

                        renderBoostRemain(remainTime);
                    }

                    // append other people
                    for (int i = 0; itemArray != null && i < itemArray.length(); i++) {
                        JSONObject peopleObj = itemArray.optJSONObject(i);
                        People people = People.fromJSON(peopleObj);
                        people.setAge(peopleObj.optInt("age"));
                        // expire_date is treated as epoch seconds and converted to milliseconds.
                        people.boostExpireTime = peopleObj.optLong("expire_date") * 1000L;
                        // Entries that People.equals matches against rows already in the list are
                        // skipped.
                        if (!boostList.contains(people)) {
                            boostList.add(people);
                        }
                    }
                }

                // showResult runs before lastCount is updated so it can insert from the old count.
                showResult();

                lastCount = boostList.size();

                finishRefreshOrLoad(isRefresh);
                // An empty load-more lowers page again; for example, an empty page 3 sets page
                // back to 2, so the next load-more asks for page 3 again.
                if (!isRefresh && Common.empty(itemArray)) {
                    if (page > 1) {
                        page--;
                    }
                }
            }
        }, false);
    }

    private void finishRefreshOrLoad(boolean isRefresh) {
        if (binding != null) {
            if (isRefresh) {
                binding.boostLayout.finishRefresh();
            } else {
                binding.boostLayout.finishLoadMore();
            }
        }
    }

    private void showResult() {
        int count = boostList.size();
        mAdapter.setPeopleList(boostList);
        // After a refresh, lastCount is 0 and the whole grid is redrawn; otherwise only new rows
        // are inserted, for example lastCount 20 and count 35 inserts 15 rows at position 20. When
        // count has not grown, nothing is notified.
        if (lastCount == 0) {
            mAdapter.notifyDataSetChanged();
        } else if (count > lastCount) {
            mAdapter.notifyItemRangeInserted(lastCount, count - lastCount);
        }
        if (binding != null) {
            binding.boostNoData.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * EasyPermissions runs this once request 6002 is granted; onActivityResult and onResume also
     * call it directly.
     */
    @AfterPermissionGranted(6002)
    private void refreshData() {
        binding.boostNoData.setVisibility(View.GONE);
        binding.boostNoLocation.setVisibility(View.GONE);
        boostList.clear();
        mAdapter.setPeopleList(boostList);
        mAdapter.notifyDataSetChanged();
        // Resetting lastCount makes the next showResult redraw the whole grid.
        lastCount = 0;
        loadData(true);
    }

    private void renderBoostRemain(long remainTime) {
        // Any earlier timer is cancelled so that only one countdown updates the button text.
        if (boostTimer != null) {
            boostTimer.cancel();
        }
        // The seconds are converted to milliseconds and the timer ticks every second; when it
        // ends, the button shows the boost label again.
        boostTimer = new CountDownTimer(remainTime * 1000, 1000) {
            @Override
            public void onTick(long l) {
                if (binding != null) {
                    binding.boostButtonText.setText(DateUtils.formatDuration(l));
                }
            }

            @Override
            public void onFinish() {
                if (binding != null) {
                    binding.boostButtonText.setText(R.string.boost_me);
                }
            }
        }.start();
    }

    private static class BoostAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        Context mContext;
        List<People> peopleList;

        BoostAdapter(Context context, List<People> list) {
            this.mContext = context;
            this.peopleList = list;
        }

        void setPeopleList(List<People> list) {
            peopleList = list;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The item is inflated without a parent, so onBindViewHolder sets its layout params
            // explicitly.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_boost_item, null);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            People people = peopleList.get(position);

            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(0, 0);
            // Each cell is half of the screen width less 12dp, and its height is 1.3 times that;
            // for a 1080 px screen where 12dp is 36 px, the cell is 522 by 678 px.
            int cellWidth = (UiViewHelper.getScreenWidth(mContext) - Common.dip2px(12F)) / 2;
            lp.width = cellWidth;
            lp.height = (int) (cellWidth * 1.3F);
            holder.itemView.setLayoutParams(lp);

            Glide.with(mContext)
                    .load(MediaUtils.getMediaUrl(people.getHeadImage(), 1, people.getId()))
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(10)))
                    .placeholder(R.drawable.layout_bg_trans)
                    .into(holder.avatarView);
            holder.nickView.setText(people.nickname);
            holder.ageView.setText(Integer.valueOf(ProfileHelper.getAge(people)).toString());
            holder.genderIcon.setImageResource(people.isFemale() ? R.drawable.ic_female_s : R.drawable.ic_male_s);
            holder.genderAgeView.setBackgroundResource(people.isFemale() ? R.drawable.layout_bg_gender_female : R.drawable.layout_bg_gender_male);
            holder.verifyIcon.setVisibility(people.isVerified() ? View.VISIBLE : View.GONE);
            holder.vipIcon.setVisibility(people.isVip() ? View.VISIBLE : View.GONE);
            holder.locationInfo.setText(ProfileHelper.getLocationOrDistance(people));
            // The timer gets the remaining milliseconds, clamped at zero for boosts that have
            // expired.
            holder.progressView.startTimer(getBoostRemainTime(people.boostExpireTime));
            // The hot level shows up to three icons; for example, hot 2 shows the first two.
            holder.hotIcon1.setVisibility(people.getHot() > 0 ? View.VISIBLE : View.GONE);
            holder.hotIcon2.setVisibility(people.getHot() > 1 ? View.VISIBLE : View.GONE);
            holder.hotIcon3.setVisibility(people.getHot() > 2 ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener(v -> BusiLogic.openUserDetails((BaseActivity) mContext, people, false));

            // This is posted so the gender and age badge has been measured; the nick width is half
            // the screen less 40dp, less 25dp each for the VIP and verified icons, less the badge
            // width, so both icons remove 90dp.
            holder.nickView.post(() -> {
                int nickViewWidth = UiViewHelper.getScreenWidth(mContext) / 2;
                boolean verified = people.isVerified();
                boolean vip = people.isVip();
                int paddingWidth = 40 + (vip ? 25: 0) + (verified ? 25: 0);
                nickViewWidth -= Common.dip2px(paddingWidth);
                nickViewWidth -= holder.genderAgeView.getWidth();
                UiViewHelper.resetViewWidth(holder.nickView, nickViewWidth);
            });
        }

        @Override
        public int getItemCount() {
            return peopleList.size();
        }

        private long getBoostRemainTime(long targetTime) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            return Math.max(targetTime - calendar.getTimeInMillis(), 0);
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nickView;
        TextView ageView;
        ImageView genderIcon;
        View genderAgeView;
        View verifyIcon;
        View vipIcon;
        TextView locationInfo;
        CircularProgressTimerView progressView;
        View hotIcon1;
        View hotIcon2;
        View hotIcon3;

        public ItemViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.boost_avatar);
            nickView = itemView.findViewById(R.id.boost_nick);
            ageView = itemView.findViewById(R.id.boost_age);
            genderIcon = itemView.findViewById(R.id.boost_gender_icon);
            genderAgeView = itemView.findViewById(R.id.boost_gender_age);
            verifyIcon = itemView.findViewById(R.id.boost_verify_icon);
            vipIcon = itemView.findViewById(R.id.boost_vip_icon);
            locationInfo = itemView.findViewById(R.id.boost_location);
            progressView = itemView.findViewById(R.id.boost_progress);
            hotIcon1 = itemView.findViewById(R.id.boost_hot_1);
            hotIcon2 = itemView.findViewById(R.id.boost_hot_2);
            hotIcon3 = itemView.findViewById(R.id.boost_hot_3);
        }
    }
}
