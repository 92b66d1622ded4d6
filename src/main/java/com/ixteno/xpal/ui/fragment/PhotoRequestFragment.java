/*
 * Shows a paged list of photo album access requests, fetched from the "user/album_access_list"
 * endpoint with the type passed to newInstance. Pull-to-refresh reloads from page 1 and load-more
 * asks for the next page. Both go through loadData, whose callback fills the shared itemList and
 * tells the adapter to redraw. When the list would be empty, a LinkItem with a null People is kept
 * as a placeholder, which the adapter turns into a "no data" view. A real row can accept or reject
 * a request through BusiLogic, which then updates the row and sends a private message, or it can
 * be removed from the list locally.
 */
package com.ixteno.xpal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.LinkItem;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.databinding.FragmentPhotoRequestBinding;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.message.MessageUtils;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.widget.SpaceItemDecoration;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;
import com.ixteno.xpal.util.ProfileHelper;
import com.ixteno.xpal.util.UiViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoRequestFragment extends Fragment {

    /**
     * Kept as a String because it goes straight into the request parameter map.
     */
    private final static String NUMBER_PER_PAGE = "20";

    private FragmentPhotoRequestBinding binding;

    private PhotoRequestAdapter mAdapter;

    /**
     * Backing list the adapter reads by position. After any load finishes it is never empty,
     * because a null-People placeholder is added whenever it would be.
     */
    private final List<LinkItem> itemList = new ArrayList<>();

    /**
     * One-based page number of the last request. It moves before the request is sent and moves
     * back when a load fails or returns nothing, so the next load-more asks for that page again.
     */
    private int curPage = 1;

    /**
     * Sent as the "type" request parameter; row binding also hides the accept/reject buttons when
     * it equals "sent".
     */
    private String type;

    /**
     * Stores the type in the arguments bundle, where onViewCreated reads it back; a fragment built
     * without these arguments fails there.
     */
    public static PhotoRequestFragment newInstance(String type) {
        PhotoRequestFragment fragment = new PhotoRequestFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhotoRequestBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be read before the first refresh is scheduled below, since every request puts this
        // value into its parameters.
        type = getArguments().getString("type");
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here so that late network callbacks can see the view is gone; stopRefreshState
        // checks for this.
        binding = null;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.photoRequestList.setLayoutManager(linearLayoutManager);
        binding.photoRequestList.addItemDecoration(new SpaceItemDecoration(Common.dip2px(1)));
        binding.photoRequestList.setNestedScrollingEnabled(false);

        mAdapter = new PhotoRequestAdapter();
        mAdapter.setHasStableIds(false);
        binding.photoRequestList.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        binding.photoRequestLayout.setOnRefreshListener(refreshLayout -> loadData(true));
        binding.photoRequestLayout.setOnLoadMoreListener(refreshLayout -> loadData(false));
        // Starts the first load 100 ms after setup; autoRefresh drives the refresh listener above,
        // which calls loadData(true).
        binding.photoRequestLayout.postDelayed(()->binding.photoRequestLayout.autoRefresh(), 100);
    }

    /**
     * isUpdate true resets to page 1, and false advances one page. Example: after pages 1 and 2
     * have loaded, a load-more requests page 3; if page 3 comes back empty, curPage returns to 2.
     */
    private void loadData(boolean isUpdate) {
        if (isUpdate) {
            curPage = 1;
        } else {
            curPage++;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("num", NUMBER_PER_PAGE);
        map.put("page", Integer.valueOf(curPage).toString());
        map.put("type", type);

        NetworkService.getInstance().submitRequest(getActivity(), "user/album_access_list", map, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject object) {
                stopRefreshState(false, false);

                // A failed load-more undoes its page step. A failed refresh leaves curPage at 1
                // because of the guard.
                if (curPage > 1) {
                    curPage--;
                }
                // Rows already shown are kept on failure; only an empty list gets the placeholder.
                if (itemList.size() == 0) {
                    itemList.add(new LinkItem(null, 0));
                }
                showResult();
            }

            @Override
            public void onSuccess(JSONObject object) {
                JSONArray array = object.optJSONArray("list");
                // A refresh always replaces the list, even when it returned nothing.
                if (isUpdate) {
                    itemList.clear();
                }
                if (!Common.empty(array)) {
                    // If the list holds only the placeholder, as after an earlier empty result, it
                    // is dropped so that real rows do not follow the no-data view.
                    if (itemList.size() == 1 && itemList.get(0).getPeople() == null) {
                        itemList.clear();
                    }

                    for (int i = 0; i < array.length(); ++i) {
                        JSONObject json = array.optJSONObject(i);
                        People people = new People();
                        ProfileHelper.initProfileData(people, json);

                        // A missing or non-positive "age" falls back to the age computed from
                        // people.getBirthday().
                        int age = json.optInt("age");
                        if (age <= 0) {
                            age = ProfileHelper.getAge(people.getBirthday());
                        }
                        people.setAge(age);

                        // 请求照片的人
                        long addTime = json.optLong("add_time");
                        // For both flags, any positive value counts as true, and 0 or a missing
                        // key gives false; isAlbumRequested therefore mirrors "is_processed" and
                        // drives the accept/reject display in the adapter.
                        people.setAlbumAllow(json.optInt("is_allowed") > 0);
                        people.setAlbumRequested(json.optInt("is_processed") > 0);
                        // add_time is multiplied by 1000 before it is stored (for example, 5
                        // becomes 5000), and the row's date text is formatted from that scaled
                        // value.
                        LinkItem item = new LinkItem(people, addTime * 1000);
                        itemList.add(item);
                    }
                }

                if (itemList.size() == 0) {
                    itemList.add(new LinkItem(null, 0));
                }
                showResult();

                // 如果请求到的数据为空, 则回退一页
                if (Common.empty(array)) {
                    // On a refresh this takes curPage from 1 to 0, so the next load-more requests
                    // page 1 again.
                    curPage--;
                }
                // An empty page also reports no more data, which only has an effect for load-more,
                // since a refresh ends through finishRefresh.
                stopRefreshState(true, Common.empty(array));

                // reset badge
                resetUserBadge();
            }

            private void stopRefreshState(boolean success, boolean noMoreData) {
                // The response can arrive after onDestroyView has nulled binding; in that case the
                // layout is left alone.
                if (binding == null) return;

                // Ends whichever gesture started this load, chosen by the isUpdate flag captured
                // from loadData.
                if (isUpdate) {
                    binding.photoRequestLayout.finishRefresh(success);
                } else {
                    binding.photoRequestLayout.finishLoadMore(100, success, noMoreData);
                }
            }
        }, false);
    }

    private void showResult() {
        // Skipped once the fragment is detached; itemList has already changed either way.
        if (!isDetached()) mAdapter.notifyDataSetChanged();
    }

    private void resetUserBadge() {
        BusiLogic.resetUserBadge(getActivity(), 6, null);
    }

    /**
     * Reads itemList directly. The view type depends only on whether an item's People is null, so
     * the placeholder always gets the empty layout.
     */
    private class PhotoRequestAdapter extends RecyclerView.Adapter<PhotoRequestViewHolder> {

        final static int ENTRY_EMPTY = 0;
        final static int ENTRY_NORM = 1;

        @Override
        public PhotoRequestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == ENTRY_EMPTY) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_list_no_data, parent, false);
                // The empty view's height is set to the screen height minus 54 dp instead of the
                // layout's own height.
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        UiViewHelper.getScreenHeight(getActivity()) - Common.dip2px(54)));
                ImageView icon = view.findViewById(R.id.list_no_data_icon);
                icon.setImageResource(R.drawable.no_request);
                TextView tip = view.findViewById(R.id.list_no_data_tip);
                tip.setText(R.string.no_photo_request);
                return new PhotoRequestViewHolder(view);
            } else {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_photo_request_item, parent, false);
                return new PhotoRequestViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoRequestViewHolder holder, int position) {
            final LinkItem item = itemList.get(position);
            final People people = item.getPeople();
            // Placeholder rows have nothing to bind.
            if (people == null) return;

            Glide.with(PhotoRequestFragment.this)
                    .load(MediaUtils.getMediaUrl(people.getHeadImage(), 1, people.getId()))
                    .circleCrop()
                    .placeholder(R.drawable.empty_avatar)
                    .error(R.drawable.empty_avatar)
                    .into(holder.avatarView);
            holder.nickView.setText(people.getNickname());
            holder.dateView.setText(DateUtils.getSimpleDate(item.getAddTime()));

            // accept/reject
            holder.actionView.setVisibility((people.isAlbumRequested()
                             || "sent".equals(type)) ? View.GONE : View.VISIBLE);
            // Action buttons appear only for unanswered requests outside the "sent" list. The
            // status label appears only for answered requests and reads accepted or rejected
            // according to isAlbumAllow.
            holder.acceptedView.setVisibility(people.isAlbumRequested() ? View.VISIBLE : View.GONE);
            holder.acceptedView.setText(people.isAlbumAllow() ? R.string.accepted : R.string.rejected);

            // age & gender
            holder.ageView.setText(Integer.valueOf(ProfileHelper.getAge(people)).toString());
            holder.genderIcon.setImageResource(people.isFemale() ? R.drawable.ic_female_s : R.drawable.ic_male_s);
            holder.genderAgeView.setBackgroundResource(people.isFemale()
                    ? R.drawable.layout_bg_gender_female : R.drawable.layout_bg_gender_male);

            // openPhotoBrowser gets getActivity() cast to BaseActivity, so the host activity must
            // be one.
            holder.avatarView.setOnClickListener((v) ->
                    BusiLogic.openPhotoBrowser((BaseActivity) getActivity(), people.getId(), people.getHeadImage(), 1));
            holder.mainFrame.setOnClickListener((v) ->
                    BusiLogic.openUserDetails(getActivity(), people, false));

            // Reject
            holder.rejectButton.setOnClickListener((v) -> BusiLogic.processAlbumRequest(getActivity(), people.getId(), "object", () -> {
                // Runs after BusiLogic finishes the "object" request. It changes only this
                // holder's views, not the People stored in itemList. people.id must parse as a
                // long, or Long.parseLong throws before the message is sent.
                holder.acceptedView.setVisibility(View.VISIBLE);
                holder.acceptedView.setText(R.string.rejected);
                holder.actionView.setVisibility(View.GONE);

                // send message
                Contact contact = new Contact(Long.parseLong(people.id), people.nickname, people.headImage, people.gender, -1);
                MessageUtils.sendPrivatePhotoRequestMessage(contact,
                        getString(R.string.reject_your_request, UserInfoHolder.getInstance().getProfile().nickname),
                        102);
            }, true));

            // Accept
            holder.acceptButton.setOnClickListener((v) -> BusiLogic.processAlbumRequest(getActivity(), people.getId(), "allow", () -> {
                // Same flow as reject, but with "allow", the accepted label and the approval
                // message.
                holder.acceptedView.setVisibility(View.VISIBLE);
                holder.acceptedView.setText(R.string.accepted);
                holder.actionView.setVisibility(View.GONE);

                // send message
                Contact contact = new Contact(Long.parseLong(people.id), people.nickname, people.headImage, people.gender, -1);
                MessageUtils.sendPrivatePhotoRequestMessage(contact,
                        getString(R.string.approved_your_request, UserInfoHolder.getInstance().getProfile().nickname),
                        101);
            }, true));

            // Del
            holder.delButton.setOnClickListener((v) -> {
                // Removes the row only from the local list; no request is sent here. If this was
                // the last row, the placeholder is added back so that the empty view appears.
                itemList.remove(item);
                if (itemList.size() == 0) {
                    itemList.add(new LinkItem(null, 0));
                }
                mAdapter.notifyDataSetChanged();
            });

            // Posted so that the widths below are read after the row has been laid out. Example: a
            // screen width of 1080, dip2px(100) giving 300, a gender/age badge of 120 and an
            // action area of 200 leave the nickname 1080 - 300 - 120 - 200 = 460.
            holder.mainFrame.post(() -> {
                int nickWidth = UiViewHelper.getScreenWidth(getActivity())
                        - Common.dip2px(50 + 50)
                        - holder.genderAgeView.getWidth()
                        - holder.actionView.getWidth();
                UiViewHelper.resetViewWidth(holder.nickView, nickWidth);
            });
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A null People marks the placeholder added by loadData or by the delete handler.
            People people = itemList.get(position).getPeople();
            return (people == null ? ENTRY_EMPTY : ENTRY_NORM);
        }
    }

    /**
     * Shared by both view types. For the empty layout these lookups may find nothing, and
     * onBindViewHolder returns before using them for placeholder rows.
     */
    private static class PhotoRequestViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nickView;
        View acceptButton;
        View rejectButton;
        TextView dateView;
        View actionView;
        TextView acceptedView;
        View delButton;
        View mainFrame;
        TextView ageView;
        ImageView genderIcon;
        View genderAgeView;

        PhotoRequestViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.link_item_avatar);
            nickView = itemView.findViewById(R.id.link_item_nick);
            acceptButton = itemView.findViewById(R.id.link_item_accept);
            rejectButton = itemView.findViewById(R.id.link_item_reject);
            dateView = itemView.findViewById(R.id.link_item_time);
            actionView = itemView.findViewById(R.id.link_item_action);
            acceptedView = itemView.findViewById(R.id.link_item_accepted);
            delButton = itemView.findViewById(R.id.link_item_btn_delete);
            mainFrame = itemView.findViewById(R.id.link_item_main);
            ageView = itemView.findViewById(R.id.link_item_age);
            genderIcon = itemView.findViewById(R.id.link_item_gender_icon);
            genderAgeView = itemView.findViewById(R.id.link_item_gender_age);
        }
    }
}
