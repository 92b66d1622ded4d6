/*
 * Turns a list of profile fields into a RecyclerView list of title and value rows. Each row is
 * bound from one ProfileItem. A divider is shown under every row except the last. The no-argument
 * constructor builds the list from the signed-in user's profile once, when the adapter is created.
 */
package com.ixteno.xpal.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.ProfileItem;
import com.ixteno.xpal.databinding.LayoutProfileItemBinding;
import com.ixteno.xpal.util.ProfileHelper;

import java.util.List;

/**
 * The filled profile fields as title / value rows, a divider between rows. Without a list it shows
 * the signed-in user's own profile.
 */
public class ProfileInfoAdapter extends RecyclerView.Adapter<ProfileInfoAdapter.ItemHolder> {
    private final List<ProfileItem> items;

    public ProfileInfoAdapter() {
        // The list is taken from the profile as it is at construction time, so later profile
        // changes need a new adapter.
        this(ProfileHelper.getProfileItemList(UserInfoHolder.getInstance().getProfile()));
    }

    public ProfileInfoAdapter(List<ProfileItem> items) {
        // The list is stored by reference, not copied, so a caller that changes it must also
        // notify the adapter.
        this.items = items;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutProfileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        ProfileItem item = items.get(position);
        holder.binding.profileItemTitle.setText(item.titleRes);
        holder.binding.profileItemValue.setText(item.value);
        // The visibility is set both ways because row views are recycled. With 3 items, positions
        // 0 and 1 show the divider and position 2 hides it.
        holder.binding.profileItemDivider.setVisibility(position < items.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final LayoutProfileItemBinding binding;

        ItemHolder(LayoutProfileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
