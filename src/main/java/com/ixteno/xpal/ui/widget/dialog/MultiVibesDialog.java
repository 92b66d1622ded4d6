/*
 * All the work happens in the constructor. It builds a bottom sheet, fills the header from the
 * list and attaches an inline RecyclerView adapter that reads the given list on every bind. A
 * row's click listener closes this sheet and opens VibeHistoryDialog for that row's user. show
 * only displays the sheet that was built.
 */
package com.ixteno.xpal.ui.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.Vibe;
import com.ixteno.xpal.databinding.DialogMultiVibesBinding;
import com.ixteno.xpal.databinding.LayoutMultiVibeItemBinding;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.ui.widget.dialog.plus.Gravity;
import com.ixteno.xpal.ui.widget.dialog.plus.ViewHolder;
import com.ixteno.xpal.util.ProfileHelper;

import java.util.List;

/**
 * Lists the vibes gathered under one map marker. Tapping one opens that user's vibe history.
 */
public class MultiVibesDialog {

    /**
     * Kept as a field so row clicks can dismiss it and show can display it.
     */
    private final DialogPlus mDialog;

    public MultiVibesDialog(Context context, List<Vibe> vibes) {
        mDialog = new DialogPlus.Builder(context)
                .setCancelable(true)
                .setContentHolder(new ViewHolder(R.layout.dialog_multi_vibes))
                .setGravity(Gravity.BOTTOM)
                .setInAnimation(R.anim.popmenu_up)
                .setOutAnimation(R.anim.popmenu_down)
                .create();
        DialogMultiVibesBinding binding = DialogMultiVibesBinding.bind(mDialog.getHolderView());
        // The title is the count followed by the vibe string, for example "3 " plus that text.
        binding.mVibesTitle.setText(vibes.size() + " " + context.getString(R.string.vibe));
        // The header location comes from the first vibe only. An empty list leaves it blank rather
        // than calling get(0).
        binding.mVibesLocation.setText(vibes.isEmpty() ? "" : vibes.get(0).location);
        binding.mVibesList.setLayoutManager(new LinearLayoutManager(context));
        binding.mVibesList.setAdapter(new RecyclerView.Adapter<VibeHolder>() {
            @NonNull
            @Override
            public VibeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new VibeHolder(LayoutMultiVibeItemBinding.inflate(LayoutInflater.from(context), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull VibeHolder holder, int position) {
                Vibe vibe = vibes.get(position);
                // The avatar is circle-cropped, with a placeholder shown until Glide loads it.
                Glide.with(context).load(MediaUtils.getMediaUrl(vibe.user.headImage, 1, vibe.user.id))
                        .circleCrop().placeholder(R.drawable.empty_avatar).into(holder.item.miVibeAvatar);
                holder.item.miVibeNickAge.setText(ProfileHelper.getNickAndAge(vibe.user));
                holder.item.miVibeContent.setText(vibe.title);
                holder.item.miVibeLocation.setText(vibe.location);
                // This sheet is dismissed before the history dialog is shown, so the two are not
                // on screen together.
                holder.itemView.setOnClickListener(v -> {
                    mDialog.dismiss();
                    new VibeHistoryDialog(context, vibe.user).show();
                });
            }

            @Override
            public int getItemCount() {
                // The count comes straight from the list; an empty list shows no rows under a "0"
                // title.
                return vibes.size();
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Holds the item binding so bind can reach the row's views without looking them up.
     */
    private static class VibeHolder extends RecyclerView.ViewHolder {
        final LayoutMultiVibeItemBinding item;

        VibeHolder(LayoutMultiVibeItemBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }
}
