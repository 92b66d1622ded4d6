/*
 * Shows a paged list of user profiles fetched from the "match/play" endpoint, split into newbies,
 * nearby and verified tabs, with upsell banner rows for non-VIP users. Selecting a tab clears the
 * shared resultList, checks location permission and starts the refresh layout's auto refresh,
 * whose listener calls doSearch. doSearch builds request params from the saved search filter and
 * the device location, and its callback appends into resultList, which SearchResultAdapter reads
 * by reference. page and curStartIndex are shared between doSearch, its callback and showResult,
 * so a load-more notifies only the newly inserted range. Tabs are disabled while a refresh runs
 * and re-enabled in finishRefreshOrLoad.
 */
package com.ixteno.xpal.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.bean.SearchFilter;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.databinding.FragmentFilterSearchBinding;
import com.ixteno.xpal.event.UserSettingChangeEvent;
import com.ixteno.xpal.location.LocalLocationManager;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.message.MessageUtils;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.image.GlideRoundTransform;
import com.ixteno.xpal.ui.widget.SafeLinearLayoutManager;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.ProfileHelper;
import com.ixteno.xpal.util.SharedPreferenceUtils;
import com.ixteno.xpal.util.UiViewHelper;
import com.google.android.material.tabs.TabLayout;
import com.qw.curtain.lib.Curtain;
import com.qw.curtain.lib.GuideDialogFragment;
import com.qw.curtain.lib.shape.CircleShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class UserFilterFragment extends ShowableFragment {
    private FragmentFilterSearchBinding binding;
    /**
     * Records that GPS was already uploaded after a grant, so onRequestPermissionsResult uploads
     * once; checkLocationPermission sets it false before asking again.
     */
    private boolean hasLocationPermission;
    /**
     * 1-based page sent to the server; doSearch sets it before each request and rolls it back when
     * a load-more fails or comes back empty.
     */
    private int page = 1;
    /**
     * Banner rows are People whose id is the negated page number: page 1 yields "-1" (like banner)
     * and page 2 yields "-2" (view banner), the only two pages isShowBanner allows.
     */
    private static final String BANNER_LIKE = "-1";
    private static final String BANNER_VIEW = "-2";
    private HotPlayListener playListener;
    /**
     * These values index typeName and typeParams; index 0 is the newbies tab.
     */
    public static final int TYPE_NEARBY = 1;
    public static final int TYPE_VERIFIED = 2;
    private final int[] typeName = new int[]{
            R.string.new_t,
            R.string.nearby,
            R.string.verified
    };

    /**
     * Sent as filter_type; its order must match typeName because the tab position indexes both
     * arrays.
     */
    private final String[] typeParams = new String[]{
            "newbies",
            "nearby",
            "verified"
    };

    private int curTypeIndex;
    /**
     * Size of resultList before the latest page was appended; showResult redraws everything when
     * it is 0 and otherwise notifies only the range after it.
     */
    private int curStartIndex;
    /**
     * The adapter holds this same instance, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<People> resultList = new ArrayList<>();
    private SearchResultAdapter mAdapter;
    private static final String NUMBER_PER_PAGE = "20";

    public UserFilterFragment() {

    }


    /**
     * Every use of playListener is null-checked, so the no-argument constructor leaves the
     * fragment working without one.
     */
    public UserFilterFragment(HotPlayListener playListener) {
        this.playListener = playListener;
    }

    public void setPlayListener(HotPlayListener playListener) {
        this.playListener = playListener;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard avoids registering the same instance twice, which EventBus rejects;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentFilterSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        initRefreshLayout();
        initNoDataView();
        initTabs();
        initEvents();
        if (playListener != null) {
            playListener.setUndo(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With binding null, delayed work such as loadData's posted runnable and
        // finishRefreshOrLoad checks binding before touching views.
        binding = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when the location error view is showing: if both location permissions are now held
        // (for example after a trip to settings), upload GPS and reload.
        if (binding != null && binding.searchResultLocErr.getVisibility() == View.VISIBLE) {
            if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                hasLocationPermission = true;
                BusiLogic.uploadGPS(getActivity());
                refreshData();
            }
        }
    }


    void onFilterClick() {
        if (playListener != null) {
            playListener.onFilter("search_filter", curTypeIndex);
        }
    }

    void onRetry() {
        Common.goSystemLocationSetting(getActivity());
    }

    void onBottomTipClick() {
        BusiLogic.upgradeVip((BaseActivity) getActivity(), 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDistanceUnitSettingChange(UserSettingChangeEvent event) {
        if ("distance".equals(event.changedSettingName)) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 5001 reloads the list.
        if (requestCode == 5001 && resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches a full grant of request 6002 to the @AfterPermissionGranted
        // method refreshData.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // The flag keeps repeated permission callbacks from uploading GPS more than once.
            if (!hasLocationPermission) {
                hasLocationPermission = true;
                BusiLogic.uploadGPS(getActivity());
            }
        }
    }


    @Override
    public void onShow() {
        if (playListener != null) {
            playListener.setUndo(false);
        }
    }

    /**
     * Reached from onResume, onActivityResult and the 6002 grant; it clears the list and starts
     * the auto refresh, and doSearch(true) then resets page to 1.
     */
    @AfterPermissionGranted(6002)
    private void refreshData() {
        binding.searchResultNoData.setVisibility(View.GONE);
        binding.searchResultLocErr.setVisibility(View.GONE);
        resultList.clear();
        mAdapter.setDataList(resultList);
        mAdapter.notifyDataSetChanged();
        curStartIndex = 0;
        loadData();
    }


    private void initEvents() {
        binding.searchResultNoDataFilterButton.setOnClickListener(v -> onFilterClick());
        binding.searchResultRetry.setOnClickListener(v -> onRetry());
        binding.searchBottomTip.setOnClickListener(v -> onBottomTipClick());
    }


    private void initRecyclerView() {
        // refreshLayoutOnException is handed to the layout manager as a callback; it empties the
        // list and reloads.
        SafeLinearLayoutManager layoutManager = new SafeLinearLayoutManager(getActivity(), this::refreshLayoutOnException);
        binding.searchResultGridView.setLayoutManager(layoutManager);
        binding.searchResultGridView.setNestedScrollingEnabled(false);
        // The adapter gets resultList itself, so later clears and appends are seen without another
        // setDataList.
        mAdapter = new SearchResultAdapter(getActivity(), resultList);
        // Stable ids come from getItemId parsing each People id as a long, so banner rows get ids
        // -1 and -2.
        mAdapter.setHasStableIds(true);
        binding.searchResultGridView.setAdapter(mAdapter);
        binding.searchResultGridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down more than 30 px while the tip is parked at 1200 slides it in to
                // 0, and scrolling up more than 30 px while it is at 0 slides it out; the exact
                // equality checks leave a tip in mid-animation alone.
                if (binding.searchBottomTip.getVisibility() == View.VISIBLE) {
                    if (dy > 30 && binding.searchBottomTip.getTranslationY() == 1200) {
                        binding.searchBottomTip.animate().translationY(0).setDuration(300).start();
                    } else if (dy < -30 && binding.searchBottomTip.getTranslationY() == 0) {
                        binding.searchBottomTip.animate().translationY(1200).setDuration(300).start();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The video tip is shown once: the flag is written as 1 right after it
                    // appears.
                    if (SharedPreferenceUtils.getIntData("sp_flag", "show_video_tip") != 1) {
                        int firstPos = layoutManager.findFirstVisibleItemPosition();
                        int lastPos = layoutManager.findLastVisibleItemPosition();
                        // Walks the visible children in order; lastPos - firstPos + 1 is the
                        // number of visible rows.
                        for (int i = 0; i <= lastPos - firstPos; i++) {
                            View view = recyclerView.getChildAt(i);
                            if (view != null) {
                                View videoView = view.findViewById(R.id.user_item_video_icon);
                                if (videoView != null) {
                                    int centerHeight = UiViewHelper.getScreenHeight(getActivity()) / 2;
                                    int[] location = new int[2];
                                    videoView.getLocationOnScreen(location);
                                    if (videoView.getVisibility() == View.VISIBLE) {
                                        // Only an icon within 50 dp above or below the screen's
                                        // vertical centre qualifies. Example: a 2000 px screen at
                                        // density 2 gives a centre of 1000 and an open window of
                                        // 900 to 1100 px.
                                        if (location[1] < (centerHeight + Common.dip2px(50))
                                                && location[1] > (centerHeight - Common.dip2px(50))) {
                                            showVideoTipWindow(videoView, location[0], location[1]);
                                            SharedPreferenceUtils.updatePreference("sp_flag", "show_video_tip", 1);
                                            // Stops after the first match so one scroll shows at
                                            // most one tip.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void showVideoTipWindow(View videoView, int x, int y) {
        final BaseActivity activity = (BaseActivity) requireActivity();
        // Curtain highlights the video icon with a circle and shows the intro layout on top.
        Curtain curtain = new Curtain(activity).withShape(videoView, new CircleShape());
        // On API 35 and above the highlight is offset by the navigation bar height minus 5 dp; the
        // tip text below adds the same navHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            curtain = curtain.withOffset(videoView, activity.navHeight - Common.dip2px(5), 536870912);
        }
        curtain.setTopView(R.layout.layout_video_intro)
                .addOnTopViewClickListener(
                        R.id.video_intro_fr,
                        (view, dialog) -> dialog.dismissGuide())
                .show();
        // Posted so the guide dialog fragment has been added and its top view inflated before it
        // is looked up.
        videoView.post(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof GuideDialogFragment) {
                    GuideDialogFragment guideDialogFragment = (GuideDialogFragment) fragment;
                    TextView videoTip =
                            (TextView) guideDialogFragment.findViewByIdInTopView(R.id.video_tip);
                    // Places the tip relative to the icon's left edge and width. Example: x 900,
                    // icon width 60 px, density 2 gives 900 - 440 + 60 = 520 px.
                    videoTip.setTranslationX(x - Common.dip2px(220) + videoView.getWidth());
                    // Puts the tip 15 dp below the icon's top, shifted by navHeight on API 35 and
                    // above to match the highlight offset.
                    videoTip.setTranslationY(y + Common.dip2px(15) + ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? activity.navHeight : 0));
                    videoTip.setText(getString(R.string.she_got_video));
                }

            }
        });

    }

    private void initRefreshLayout() {
        // Pull-to-refresh restarts at page 1; load-more asks for the next page.
        binding.searchResultLayout.setOnRefreshListener(refreshLayout -> doSearch(true));
        binding.searchResultLayout.setOnLoadMoreListener(refreshLayout -> doSearch(false));
    }


    private void initNoDataView() {
        Glide.with(getActivity()).load(MediaUtils.getOwnerAvatar())
                .circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .into(binding.searchResultNoDataAvatar);
    }


    private void initTabs() {
        binding.searchTabs.setTabRippleColor(null);
        // The listener is attached before the tabs are added, so adding tab 0 as selected fires
        // onTabSelected and setType(0), which starts the first load.
        binding.searchTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView is set for every tab in addTypeTab, so it is present here.
                TextView label = tab.getCustomView().findViewById(R.id.tab_label);
                label.setTypeface(Typeface.DEFAULT_BOLD);
                label.setTextColor(getResources().getColor(R.color.white));
                label.setBackgroundResource(R.drawable.layout_bg_main_gr_c28);
                // Tabs are added in index order, so the position equals the index into typeName
                // and typeParams.
                setType(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView label = tab.getCustomView().findViewById(R.id.tab_label);
                label.setTypeface(Typeface.DEFAULT);
                label.setBackgroundResource(R.drawable.layout_bg_trans);
                label.setTextColor(getResources().getColor(R.color.black_222222));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        for (int i = 0; i < typeName.length; i++) {
            addTypeTab(i);
        }
    }

    private void addTypeTab(int index) {
        TabLayout.Tab tab = binding.searchTabs.newTab();
        // Inflated without a parent; the tab supplies its own container.
        View typeTabView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_tab_item, null);
        TextView label = typeTabView.findViewById(R.id.tab_label);
        label.setText(typeName[index]);
        tab.setCustomView(typeTabView);
        tab.setTag(index);
        binding.searchTabs.addTab(tab, index == 0);
    }


    /**
     * Resets the shown state for the new tab, then leaves the load to checkLocationPermission.
     */
    private void setType(int index) {
        curTypeIndex = index;
        binding.searchResultNoData.setVisibility(View.GONE);
        binding.searchResultLocErr.setVisibility(View.GONE);
        binding.searchBottomTip.setVisibility(View.GONE);
        resultList.clear();
        mAdapter.setDataList(resultList);
        mAdapter.notifyDataSetChanged();
        checkLocationPermission();
    }


    public int getCurTypeIndex() {
        return curTypeIndex;
    }


    /**
     * Asks for location on every tab. If the user has refused and rationale applies to both
     * permissions, the error view with a retry that opens system location settings is shown;
     * otherwise EasyPermissions requests 6002, whose grant calls refreshData. With both
     * permissions held, autoRefresh starts doSearch(true) through the refresh listener, and tabs
     * are locked only when it actually starts.
     */
    private void checkLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                binding.searchResultLocErr.setVisibility(View.VISIBLE);
            } else {
                hasLocationPermission = false;
                EasyPermissions.requestPermissions(this, getString(R.string.square_no_data_location_tip), 6002, perms);

            }
        } else {
            if (binding.searchResultLayout.autoRefresh()) {
                UiViewHelper.setTabLayoutClickable(binding.searchTabs, false);
            }
        }
    }


    /**
     * Resets paging and reloads; when the RecyclerView is in the middle of a layout pass,
     * notifying the adapter would throw, so the notify and reload are posted until after it.
     */
    private void refreshLayoutOnException() {
        curStartIndex = 0;
        page = 1;
        resultList.clear();
        if (binding.searchResultGridView.isComputingLayout()) {
            binding.searchResultGridView.post(() -> {
                mAdapter.setDataList(resultList);
                mAdapter.notifyDataSetChanged();
                loadData();
            });
        } else {
            mAdapter.setDataList(resultList);
            mAdapter.notifyDataSetChanged();
            loadData();
        }
    }

    /**
     * Waits 100 ms before starting the auto refresh; binding is checked because the view may be
     * destroyed meanwhile.
     */
    private void loadData() {
        binding.searchResultLayout.postDelayed(() -> {
            if (binding != null && binding.searchResultLayout.autoRefresh()) {
                UiViewHelper.setTabLayoutClickable(binding.searchTabs, false);
            }
        }, 100);
    }

    /**
     * isUpdate true means refresh from page 1; false means load-more. Example: page 2 becomes 3 on
     * load-more and goes back to 2 if the request fails or returns no users.
     */
    private void doSearch(final boolean isUpdate) {
        page = isUpdate ? 1 : page + 1;
        if (isUpdate) {
            binding.searchBottomTip.setVisibility(View.GONE);
            binding.searchBottomTip.setTranslationY(0);
        }
        // Reads page after it was advanced, so a first page always passes.
        if (!checkIfCanLoadMore()) {
            binding.searchResultLayout.finishLoadMore();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("page", Integer.toString(page));
        map.put("per_page", NUMBER_PER_PAGE);
        map.put("filter_type", typeParams[curTypeIndex]);
        map.put("type", "2");
        // Uses the same "search_filter" key that onFilterClick passes to the listener.
        SearchFilter filter = UserInfoHolder.getInstance().getSearchFilter("search_filter");
        SearchFilter.fillRequestParams(filter, map);
        if (curTypeIndex == UserFilterFragment.TYPE_NEARBY || filter.distance < 100) { //附近或距离小于100时需要使用当前位置
            // When neither key is present among the params the filter filled in, the device
            // location is attached.
            if (!map.containsKey("Constants.INF_LX") && !map.containsKey("searchLong")) {
                Location location = LocalLocationManager.getInstance().getLocation();
                // With no location, the spinner stops and the location error view is shown; no
                // request is sent.
                if (location == null) {
                    finishRefreshOrLoad(isUpdate);
                    binding.searchResultLocErr.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Longitude goes as lx and latitude as ly, in Double's string form.
                    map.put("lx", Double.valueOf(location.getLongitude()).toString());
                    map.put("ly", Double.valueOf(location.getLatitude()).toString());
                }
            }
        }

        NetworkService.getInstance().submitRequest(getActivity(), "match/play", map, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject response) {
                finishRefreshOrLoad(isUpdate);
                // Rolling back lets the next load-more ask for the same page again.
                if (page > 1) {
                    page--;
                }
                // Redraws what is already held, showing the no-data view if the list is empty.
                showResult();
            }


            @Override
            public void onSuccess(JSONObject response) {
                JSONArray json = response.optJSONArray("match");
                // A refresh always replaces the list, even when it returned nothing.
                if (isUpdate) {
                    resultList.clear();
                    curStartIndex = 0;
                }
                if (!Common.empty(json)) {
                    // A banner row precedes this page's users only for non-VIP users, and only on
                    // pages 1 and 2 when isShowBanner agrees.
                    if (!UserInfoHolder.isVip() && isShowBanner(page)) {
                        // The id is the negated page, "-1" or "-2", which getItemViewType maps to
                        // a banner layout.
                        resultList.add(new People(Integer.valueOf(-page).toString(), "", "", 0, 0));
                    }
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject jsonObject = json.optJSONObject(i);
                        People people = People.fromJSON(jsonObject);
                        people.lastLoginTime = jsonObject.optLong("last_login_time");
                        // Users already in the list, as judged by People.equals, are skipped so a
                        // user repeated across pages appears once.
                        if (!resultList.contains(people)) {
                            resultList.add(people);
                        }
                    }
                }
                // showResult runs before curStartIndex is moved, so it notifies from the old size.
                // Example: 20 rows plus 19 new ones gives notifyItemRangeInserted(20, 19); after a
                // refresh curStartIndex is 0 and the whole list is redrawn.
                showResult();
                curStartIndex = resultList.size();
                finishRefreshOrLoad(isUpdate);
                // An empty page rolls page back so the next load-more retries it.
                if (Common.empty(json)) {
                    if (page > 1) {
                        page--;
                    }
                }

            }

            // Page 1 gets the like banner with at least 3 new likes, page 2 the view banner with
            // at least 3 new views; later pages get none.
            private boolean isShowBanner(int page) {
                if (page == 1) {
                    return UserInfoHolder.getInstance().getBadge().getNewLikeMeCount() >= 3;
                }
                if (page == 2) {
                    return UserInfoHolder.getInstance().getBadge().getNewViewedMeCount() >= 3;
                }
                return false;
            }
        }, false);
    }


    /**
     * Re-enables the tabs that were locked when the auto refresh started, then stops whichever
     * indicator matches the request.
     */
    private void finishRefreshOrLoad(boolean isUpdate) {
        if (binding != null) {
            UiViewHelper.setTabLayoutClickable(binding.searchTabs, true);
            if (isUpdate) {
                binding.searchResultLayout.finishRefresh();
            } else {
                binding.searchResultLayout.finishLoadMore();
            }
        }
    }


    /**
     * Full redraw when curStartIndex is 0; otherwise only rows beyond it are announced, and
     * nothing is notified when no rows were added.
     */
    private void showResult() {
        int len = resultList.size();
        mAdapter.setDataList(resultList);
        if (curStartIndex == 0) {
            //noinspection NotifyDataSetChanged
            mAdapter.notifyDataSetChanged();
        } else {
            if (len > curStartIndex) {
                mAdapter.notifyItemRangeInserted(curStartIndex, len - curStartIndex);
            }
        }
        if (binding != null) {
            binding.searchResultNoData.setVisibility(len == 0 ? View.VISIBLE : View.GONE);
        }

    }


    /**
     * Beyond page 1, a non-VIP user on the nearby or verified tab gets the upsell tip with
     * tab-specific text instead of more results.
     */
    private boolean checkIfCanLoadMore() {
        if (page > 1) {
            if (curTypeIndex > 0 && !UserInfoHolder.getInstance().getProfile().isVip()) {
                binding.searchBottomTip.setVisibility(View.VISIBLE);
                binding.searchBottomTipTitle.setText(curTypeIndex == UserFilterFragment.TYPE_NEARBY ? R.string.meet_nearby : R.string.meet_verified);
                binding.searchBottomTipText.setText(curTypeIndex == UserFilterFragment.TYPE_NEARBY ? R.string.meet_nearby_tip : R.string.meet_verified_tip);
                return false;
            }
        }
        return true;
    }


    @Override
    public void onHide() {

    }

    /**
     * Uses the layout resource id as the view type, so onCreateViewHolder can inflate viewType
     * directly.
     */
    private static class SearchResultAdapter extends RecyclerView.Adapter<SearchResultViewHolder> {
        Context mContext;
        List<People> mList;

        SearchResultAdapter(Context context, List<People> datalist) {
            mContext = context;
            mList = datalist;
        }

        @NonNull
        @Override
        public SearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item's root layout params are not applied from a
            // parent.
            return new SearchResultViewHolder(LayoutInflater.from(mContext).inflate(viewType, null));
        }

        @Override
        public void onBindViewHolder(@NonNull SearchResultViewHolder holder, int position) {
            People people = mList.get(position);
            // Banner rows only set their tip text and a click that opens the VIP upgrade, then
            // return before the user-row binding.
            if (BANNER_LIKE.equals(people.getId())) {
                TextView bannerTip = holder.itemView.findViewById(R.id.banner_tip);
                bannerTip.setText(mContext.getString(R.string.like_more_tip, UserInfoHolder.getInstance().getBadge().getNewLikeMeCount()));
                holder.itemView.setOnClickListener(v -> BusiLogic.upgradeVip((BaseActivity) mContext, 3));
                return;
            }
            if (BANNER_VIEW.equals(people.getId())) {
                TextView bannerTip = holder.itemView.findViewById(R.id.banner_tip);
                bannerTip.setText(mContext.getString(R.string.view_more_tip, UserInfoHolder.getInstance().getBadge().getNewViewedMeCount()));
                ImageView bannerAvatar = holder.itemView.findViewById(R.id.banner_avatar);
                if (bannerAvatar != null) {
                    Glide.with(mContext).load(MediaUtils.getOwnerAvatar()).circleCrop().into(bannerAvatar);
                }
                holder.itemView.setOnClickListener(
                        v -> BusiLogic.upgradeVip((BaseActivity) mContext, 3));
                return;
            }

            renderPeopleView(holder, people);
            // User rows have no row-level click; their actions go through the profile and chat
            // buttons.
            holder.itemView.setOnClickListener(null);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids must be numeric strings; banner ids parse to -1 and -2.
            return Long.parseLong(mList.get(position).getId());
        }

        @Override
        public int getItemViewType(int position) {
            People people = mList.get(position);
            if (BANNER_LIKE.equals(people.getId())) {
                return R.layout.layout_user_banner_like;
            }
            if (BANNER_VIEW.equals(people.getId())) {
                return R.layout.layout_user_banner_view;
            }
            return R.layout.layout_user_search_item;
        }

        private void renderPeopleView(SearchResultViewHolder holder, People people) {
            // The head image is placed first so index 0 of the album is the avatar, matching the
            // indicator list built in renderAlbumIndicator.
            ArrayList<String> imgs = new ArrayList<>();
            imgs.add(people.getHeadImage());
            imgs.addAll(people.getUserAlbumImageList());
            Glide.with(mContext).load(MediaUtils.getMediaUrl(people.getHeadImage(), 1, people.getId()))
                    .circleCrop()
                    .placeholder(R.drawable.empty_avatar).into(holder.topAvatar);
            renderAlbum(holder.userAvatar, imgs, people.getId(), 0);
            renderAlbumIndicator(holder, people);
            holder.nickView.setText(people.getNickname());
            holder.ageView.setText(Integer.valueOf(ProfileHelper.getAge(people)).toString());
            holder.genderIcon.setImageResource(people.isFemale() ? R.drawable.ic_female_s : R.drawable.ic_male_s);
            holder.genderAgeView.setBackgroundResource(people.isFemale() ? R.drawable.layout_bg_gender_female : R.drawable.layout_bg_gender_male);
            holder.locationInfo.setText(ProfileHelper.getSimpleLocation(people));
            holder.vipIcon.setVisibility(people.isVip() ? View.VISIBLE : View.GONE);
            holder.verifyIcon.setVisibility(people.isVerified() ? View.VISIBLE : View.GONE);
            holder.onlineIcon.setVisibility(BusiLogic.isOnline(people) ? View.VISIBLE : View.GONE);
            holder.videoIcon.setVisibility(Common.empty(people.video) ? View.GONE : View.VISIBLE);
            holder.profileButton.setOnClickListener(v -> BusiLogic.openUserDetails((Activity) mContext, people, false));
            holder.chatButton.setOnClickListener(v ->
                    MessageUtils.showChatPage((BaseActivity) mContext, new Contact(Long.parseLong(people.getId()), people.nickname, people.headImage, people.gender, people.isVip() ? 1 : 0))
            );
            holder.nickView.post(() -> {
                // Posted so the gender/age badge has been measured: the nickname gets the screen
                // width minus 30 dp, minus 25 dp more when verified, minus the badge width.
                int width = UiViewHelper.getScreenWidth(mContext) - Common.dip2px(30 + (people.isVerified() ? 25 : 0)) - holder.genderAgeView.getWidth();
                UiViewHelper.resetViewWidth(holder.nickView, width);
            });
        }

        public void setDataList(List<People> resultList) {
            mList = resultList;
        }

        /**
         * One thumbnail per album photo plus one for the head image. Example: 3 album photos give
         * 4 columns and a width of 42 x 4 - 10 = 158 dp.
         */
        private void renderAlbumIndicator(SearchResultViewHolder holder, People people) {
            if (people.getUserAlbumImageList().size() > 0) {
                holder.albumView.setVisibility(View.VISIBLE);
                ArrayList<String> photoList = people.getUserAlbumImageList();
                int len = photoList.size() + 1;
                holder.albumView.setNumColumns(len);
                ViewGroup.LayoutParams params = holder.albumView.getLayoutParams();
                params.width = Common.dip2px(42 * len - 10);//设置当前GridView的布局宽度
                holder.albumView.setLayoutParams(params);
                // The head image is put in front after len was computed, so len already counts it.
                photoList.add(0, people.headImage);
                AlbumIndicatorAdapter indicatorAdapter = new AlbumIndicatorAdapter(mContext, photoList, people.id);
                holder.albumView.setAdapter(indicatorAdapter);
                // Tapping a thumbnail marks it selected and loads that photo into the large image.
                holder.albumView.setOnItemClickListener((parent, view, position, id) -> {
                    indicatorAdapter.setCurIndex(position);
                    indicatorAdapter.notifyDataSetChanged();
                    renderAlbum(holder.userAvatar, photoList, indicatorAdapter.userId, position);
                });
            } else {
                holder.albumView.setVisibility(View.GONE);
            }
        }

        /**
         * The old click is cleared first and a new one is set only when the image is ready, so a
         * tap during loading does not open the photo browser; returning false leaves Glide's
         * default handling in place.
         */
        private void renderAlbum(ImageView imgView, ArrayList<String> photoList, String userId, int index) {
            imgView.setOnClickListener(null);
            Glide.with(mContext).load(MediaUtils.getMediaUrl(photoList.get(index), 1, userId))
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(5)))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imgView.setOnClickListener(v -> BusiLogic.openPhotoBrowser((BaseActivity) mContext, userId, photoList, 1, index));
                            return false;
                        }
                    })
                    .placeholder(R.drawable.layout_bg_gray2_c5).into(imgView);

        }
    }


    /**
     * Caches the user-row views by id once per inflated row.
     */
    private static class SearchResultViewHolder extends RecyclerView.ViewHolder {
        ImageView topAvatar;
        ImageView userAvatar;
        TextView nickView;
        TextView ageView;
        TextView locationInfo;
        ImageView genderIcon;
        View genderAgeView;
        View vipIcon;
        View verifyIcon;
        View chatButton;
        View profileButton;
        GridView albumView;
        View onlineIcon;
        View videoIcon;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
            topAvatar = itemView.findViewById(R.id.user_item_avatar);
            userAvatar = itemView.findViewById(R.id.user_item_photo_1);
            nickView = itemView.findViewById(R.id.user_item_nick);
            ageView = itemView.findViewById(R.id.user_item_age);
            genderIcon = itemView.findViewById(R.id.user_item_gender_icon);
            genderAgeView = itemView.findViewById(R.id.user_item_gender_age);
            locationInfo = itemView.findViewById(R.id.user_item_location);
            vipIcon = itemView.findViewById(R.id.user_item_vip_icon);
            verifyIcon = itemView.findViewById(R.id.user_item_verify_icon);
            chatButton = itemView.findViewById(R.id.user_item_chat_btn);
            profileButton = itemView.findViewById(R.id.user_item_profile_btn);
            albumView = itemView.findViewById(R.id.user_item_album);
            onlineIcon = itemView.findViewById(R.id.user_item_online);
            videoIcon = itemView.findViewById(R.id.user_item_video_icon);
        }
    }


    /**
     * Drives the thumbnail strip; curIndex marks the selected thumbnail and starts at 0, the head
     * image.
     */
    private static class AlbumIndicatorAdapter extends BaseAdapter {
        int curIndex;
        List<String> photoList;
        Context mContext;
        String userId;

        AlbumIndicatorAdapter(Context context, List<String> photos, String userId) {
            mContext = context;
            photoList = photos;
            this.userId = userId;
        }

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public Object getItem(int position) {
            return photoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new ImageView is built on each call; convertView is not reused.
            ImageView photo = new ImageView(mContext);
            photo.setLayoutParams(new ViewGroup.LayoutParams(Common.dip2px(32), Common.dip2px(40)));
            photo.setPadding(Common.dip2px(1), Common.dip2px(1), Common.dip2px(1), Common.dip2px(1));
            Glide.with(mContext).load(MediaUtils.getMediaUrl(photoList.get(position), 1, userId))
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(5)))
                    .into(photo);
            // Only the selected thumbnail gets the grey background.
            photo.setBackgroundResource(curIndex == position ? R.drawable.layout_bg_gray_c5 : R.drawable.layout_bg_trans);
            return photo;
        }


        public void setCurIndex(int index) {
            curIndex = index;
        }
    }
}
