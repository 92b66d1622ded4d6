/*
 * Shows a paged list of blocked users and lets each one be unblocked. Pull-to-refresh requests
 * page 1 and load-more requests the next page, ten items per request, from the block list
 * endpoint. Parsed people are added to blockList, which backs the adapter. lastCount holds how
 * many rows the adapter was last told about, so showData can report only the rows that were
 * appended. page steps back when a load-more fails or returns no items, so the next load-more asks
 * for the same page again. A first refresh starts shortly after the view is created.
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
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.databinding.FragmentBlockListBinding;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.ProfileHelper;
import com.ixteno.xpal.util.UiViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlockListFragment extends Fragment {

    /**
     * Shared by the adapter, the unblock callbacks and the network callbacks; a person is added
     * only when the list holds no equal entry.
     */
    private List<People>      blockList = new ArrayList<>();
    private FragmentBlockListBinding binding;

    /**
     * Row count the adapter was last notified about; showData compares the current size with it.
     */
    private int               lastCount;
    /**
     * 1 after a refresh, raised before each load-more and lowered again when that page fails or
     * comes back empty.
     */
    private int               page;
    private BlockListAdapter  mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBlockListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout();
        initLoadMore();
        binding.blockListBack.setOnClickListener(v -> onBack());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    void onBack() {
        getActivity().onBackPressed();
    }

    private void initRefreshLayout() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.blockListView.setLayoutManager(mLayoutManager);

        mAdapter = new BlockListAdapter();
        binding.blockListView.setAdapter(mAdapter);
    }

    private void initLoadMore() {
        binding.blockListLayout.setOnRefreshListener(layout -> loadData(true));
        binding.blockListLayout.setOnLoadMoreListener(layout -> loadData(false));
        // Delayed by 100 ms; the null check covers a view destroyed before the post runs.
        binding.blockListLayout.postDelayed(() -> {
            if (binding != null) {
                binding.blockListLayout.autoRefresh();
            }
        }, 100);
    }

    private void removeItem(int pos) {
        blockList.remove(pos);
        mAdapter.notifyItemRemoved(pos);
        // Kept in step with the list so a later showData does not treat the shorter list as new
        // rows.
        lastCount = blockList.size();
        // Later rows are rebound so they pick up their shifted positions. For
        // example, removing position 2 from 5 rows leaves 4 and rebinds positions 2 and 3.
        mAdapter.notifyItemRangeChanged(pos, blockList.size() - pos);
    }

    private void loadData(final boolean isRefresh) {
        // Example: after pages 1 and 2 have loaded, a load-more asks for page 3, and if that fails
        // page drops back to 2.
        page = isRefresh ? 1 : page + 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("per_page", "10");
        params.put("page", Integer.valueOf(page).toString());
        NetworkService.getInstance()
                .submitRequest(getActivity(), "user/block_list", params, new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onFail(JSONObject rsp) {
                        // Never goes below 1, so after a failed refresh the next load-more still
                        // asks for page 2.
                        if (page > 1) {
                            page--;
                        }
                        // showData also runs on failure so the empty-state view matches the list,
                        // and the spinner is stopped either way.
                        showData(isRefresh);
                        finishRefreshOrLoad(isRefresh);
                    }

                    @Override
                    public void onSuccess(JSONObject rsp) {
                        JSONArray blocks = rsp.optJSONArray("items");
                        // A refresh always replaces the list, even when it returned nothing.
                        if (isRefresh) {
                            blockList.clear();
                            lastCount = 0;
                        }
                        if (!Common.empty(blocks)) {
                            for (int i = 0; i < blocks.length(); i++) {
                                JSONObject pObj = blocks.optJSONObject(i);
                                if (pObj == null)
                                    continue;
                                People p = new People();
                                // Profile fields come from ProfileHelper, and age is read
                                // separately from the same object.
                                ProfileHelper.initProfileData(p, pObj);
                                p.setAge(pObj.optInt("age"));
                                if (!blockList.contains(p))
                                    blockList.add(p);
                            }
                        }
                        // Called before lastCount is updated, because showData compares the new
                        // size with the old count to report only the appended rows.
                        showData(isRefresh);
                        lastCount = blockList.size();
                        // An empty page means there is nothing past it; stepping back makes the
                        // next load-more ask for that page again, and page 1 is left as is.
                        if (isEmptyResult(rsp) && page > 1) {
                            page--;
                        }
                        finishRefreshOrLoad(isRefresh);
                    }

                    /**
                     * @return whether the response has no items
                     */
                    public boolean isEmptyResult(JSONObject rsp) {
                        JSONArray items = rsp.optJSONArray("items");
                        return items == null || items.length() == 0;
                    }
                }, false);
    }

    private void finishRefreshOrLoad(boolean isRefresh) {
        if (binding != null) {
            if (isRefresh) {
                binding.blockListLayout.finishRefresh();
            } else {
                binding.blockListLayout.finishLoadMore();
            }
        }
    }

    private void showData(boolean isRefresh) {
        // A refresh, or an old count of 0 or 1, rebinds everything. Example: lastCount 10 and size
        // 20 gives notifyItemRangeInserted(10, 10); if the size did not grow, nothing is reported.
        if (lastCount <= 1 || isRefresh) {
            mAdapter.notifyDataSetChanged();
        } else {
            int curCount = blockList.size();
            if (curCount > lastCount) {
                mAdapter.notifyItemRangeInserted(lastCount, curCount - lastCount);
            }
        }
        // binding can be null when a response arrives after the view is destroyed; the adapter is
        // still notified above.
        if (binding != null) {
            binding.blockListNoData.setVisibility(blockList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private class BlockListAdapter extends RecyclerView.Adapter<BlockItemViewHolder> {

        @Override
        public BlockItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BlockItemViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.layout_block_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(BlockItemViewHolder holder, int position) {
            final People people = blockList.get(position);
            holder.nickView.setText(people.nickname);
            // Converted to a String because setText with an int would treat the number as a
            // resource id.
            holder.ageView.setText(Integer.valueOf(ProfileHelper.getAge(people)).toString());
            holder.genderIcon.setImageResource(
                    people.isFemale() ? R.drawable.ic_female_s : R.drawable.ic_male_s);
            holder.ageGenderView.setBackgroundResource(people.isFemale()
                    ? R.drawable.layout_bg_gender_female : R.drawable.layout_bg_gender_male);
            holder.locationView.setText(ProfileHelper.getSimpleLocation(people));

            Glide.with(getActivity())
                    .load(MediaUtils.getMediaUrl(people.getHeadImage(), 1, people.id))
                    .circleCrop()
                    .placeholder(R.drawable.empty_avatar)
                    .into(holder.avatarView);

            holder.unblockButton.setOnClickListener(
                    v -> BusiLogic.unblockUser(getActivity(), people.id, () -> {
                        int cur = blockList.indexOf(people);
                        if (cur >= 0) {
                            removeItem(cur);
                        }
                    }, true));
            // Posted so the badge and unblock button have been measured first; the nickname width
            // is capped at the screen width minus 100dp and the widths of those two views.
            holder.nickView.post(() -> {
                int maxWidth =
                        UiViewHelper.getScreenWidth(getActivity()) - Common.dip2px(100) - holder.ageGenderView.getWidth() - holder.unblockButton.getWidth();
                UiViewHelper.resetViewWidth(holder.nickView, maxWidth);
            });
        }

        @Override
        public int getItemCount() {
            return blockList.size();
        }
    }

    /**
     * Finds the row's child views once when its layout is inflated, so each bind reuses them.
     */
    private class BlockItemViewHolder extends RecyclerView.ViewHolder {

        TextView  nickView;
        ImageView avatarView;
        TextView  ageView;
        ImageView genderIcon;
        View      ageGenderView;
        TextView  locationView;
        View      unblockButton;

        public BlockItemViewHolder(View itemView) {
            super(itemView);
            nickView = (TextView) itemView.findViewById(R.id.block_list_nick);
            avatarView = (ImageView) itemView.findViewById(R.id.block_list_avatar);
            ageView = (TextView) itemView.findViewById(R.id.block_list_age);
            genderIcon = (ImageView) itemView.findViewById(R.id.block_list_gender_icon);
            ageGenderView = itemView.findViewById(R.id.block_list_gender_age);
            locationView = (TextView) itemView.findViewById(R.id.block_list_location);
            unblockButton = itemView.findViewById(R.id.block_list_unblock);
        }

    }

}
