/*
 * Shows a bottom-anchored dialog with another user's profile header and a paged timeline of their
 * vibe records from the "vibe/record" endpoint. The constructor builds the DialogPlus and then
 * wires the list and the header. show() displays the dialog and, 300 ms later, requests page 1. A
 * scroll listener requests later pages once the last row is on screen, guarded by the shared
 * isLoading and noMore flags, and each non-empty page is appended through the adapter's
 * insertList. Clicks on the close and message buttons come back through onClick.
 */
package com.ixteno.xpal.ui.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.bean.VibeRecord;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.message.MessageUtils;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.widget.AutoHeightRecyclerView;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.ui.widget.dialog.plus.Gravity;
import com.ixteno.xpal.ui.widget.dialog.plus.OnClickListener;
import com.ixteno.xpal.ui.widget.dialog.plus.ViewHolder;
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

/**
 * 震动历史记录
 */
public class VibeHistoryDialog implements OnClickListener{
    /**
     * Sent as per_page, and also the scroll threshold: paging only starts once the list holds at
     * least this many rows, so a first page shorter than 10 never leads to further requests.
     */
    private static final int PER_PAGE = 10;
    private final Context mContext;
    private final People vibeUser;
    private DialogPlus mDialog;
    private VibeHistoryAdapter mAdapter;
    /**
     * One-based index of the most recent request; it is bumped before each next-page request and
     * rolled back in onFail.
     */
    private  int page = 1;
    /**
     * Set true when a request goes out and false when either callback runs, so scroll events
     * during a request don't send duplicates.
     */
    private boolean isLoading = false;
    /**
     * Set when a response carries an empty list and never cleared in this class, so from then on
     * scrolling stops requesting.
     */
    private boolean noMore = false;
    /**
     * initDialog must run before initView, because initView reads its views from mDialog's holder
     * view.
     */
    public VibeHistoryDialog(Context context, People user){
        mContext = context;
        vibeUser = user;
        initDialog();
        initView();
    }
    /**
     * The null check keeps the first dialog on repeat calls. The dialog is not cancelable, so
     * closing it depends on the close button handled in onClick.
     */
    private void initDialog(){
        if(mDialog == null){
            mDialog = new DialogPlus.Builder(mContext)
                    .setCancelable(false)
                    .setContentHolder(new ViewHolder(R.layout.dialog_vibe_history))
                    .setHasBackground(false)
                    .setGravity(Gravity.BOTTOM)
                    .setOnClickListener(this)
                    .create();
        }
    }

    private void initView(){
        initRecordList();
        initUserInfo();
    }
    private void initUserInfo(){
        ImageView photoView = mDialog.getHolderView().findViewById(R.id.vibe_history_avatar);
        String photoUrl = MediaUtils.getMediaUrl(vibeUser.headImage,1,vibeUser.id);
        Glide.with(mContext).load(photoUrl).circleCrop().into(photoView);
        TextView nickView = mDialog.getHolderView().findViewById(R.id.vibe_history_nick_age);
        nickView.setText(ProfileHelper.getNickAndAge(vibeUser));
        TextView locView = mDialog.getHolderView().findViewById(R.id.vibe_history_loc);
        locView.setText(ProfileHelper.getLocationOrDistance(vibeUser));

        View mBtnMessage = mDialog.getHolderView().findViewById(R.id.vibe_message_btn);
        // The button is hidden when BusiLogic.isOwner is true for this user's id, so onClick's
        // message branch can only be reached in the other case.
        mBtnMessage.setVisibility(BusiLogic.isOwner(vibeUser.id)?View.GONE:View.VISIBLE);
    }

    private void initRecordList(){
        AutoHeightRecyclerView recyclerView =  mDialog.getHolderView().findViewById(R.id.vibe_history_list);
        // Caps the list height at the screen height minus 350dp so the rest of the dialog stays
        // visible; for example, on a 2000px screen at 3x density the list stops growing at 950px.
        recyclerView.setMaxHeight(UiViewHelper.getScreenHeight(mContext) - Common.dip2px(350));
        mAdapter = new VibeHistoryAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if(layoutManager != null){
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if (!isLoading && !noMore){
                        // The last row is on screen when the first visible position plus the
                        // visible child count reaches the total. For example, with 10 rows, first
                        // visible 4 and 6 children, 10 ≥ 10 requests page 2. The firstVisibleItem
                        // check rules out RecyclerView.NO_POSITION (-1).
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount
                                && firstVisibleItem >= 0 && totalItemCount >= PER_PAGE) {
                            loadVibeHistory(true);
                        }
                    }
                }
            }
        });
    }

    public void show(){
        mDialog.show();
        // Page 1 is requested from a delayed post on the holder view rather than straight after
        // show().
        mDialog.getHolderView().postDelayed(() -> {
            loadVibeHistory(false);
        },300);
    }

    private void loadVibeHistory(boolean isNext){
        // A next-page call pre-increments, so page 2 becomes 3; any other call resets to 1.
        page = isNext ? ++page : 1;
        HashMap<String,String> params = new HashMap<>();
        params.put("user_id",vibeUser.id);
        params.put("page",String.valueOf(page));
        params.put("per_page",String.valueOf(PER_PAGE));
        isLoading = true;
        // The final argument is true only for first-page requests.
        NetworkService.getInstance().submitRequest(mContext, "vibe/record", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject response) {
                // Rolling back lets the next scroll retry the same page; page 1 is never
                // decremented.
                if(page > 1){
                    page--;
                }
                isLoading = false;
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray vibeArray = jsonObject.optJSONArray("list");
                // If the response has no "list" array, noMore and page stay as they were and only
                // isLoading is cleared.
                if(vibeArray != null){
                    List<VibeRecord> vibeList = new ArrayList<>();
                    for(int i=0;i < vibeArray.length();i++){
                        vibeList.add(VibeRecord.fromJSON(vibeArray.optJSONObject(i)));
                    }

                    // An empty page ends paging; rows are only inserted for non-empty pages.
                    if(vibeList.isEmpty()){
                        noMore = true;
                    }else{
                        mAdapter.insertList(vibeList);
                    }
                }
                isLoading = false;
            }
        },page == 1);
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        if(view.getId() == R.id.vibe_history_close){
            dialog.dismiss();
            return;
        }

        if(view.getId() == R.id.vibe_message_btn){
            dialog.dismiss();
            // mContext must be a BaseActivity and vibeUser's id must parse as a long, or this
            // click throws.
            MessageUtils.showChatPage((BaseActivity) mContext,
                    new Contact(Long.parseLong(vibeUser.getId()),vibeUser.getNickname(),vibeUser.getHeadImage(),vibeUser.getGender(),
                            UserInfoHolder.getInstance().getContactStatus(Long.valueOf(vibeUser.getId()))));
        }
    }

    /**
     * Caches the row's views so binding does not repeat the findViewById lookups.
     */
    private static class VibeHistoryViewHolder extends RecyclerView.ViewHolder{
        TextView titleView;
        ImageView photoView;
        TextView timeView;
        TextView locationView;
        ImageView pointView;
        View leftLine;
        View currentLogoView;
        public VibeHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.vibe_text);
            photoView = itemView.findViewById(R.id.vibe_photo);
            timeView = itemView.findViewById(R.id.vibe_time);
            locationView = itemView.findViewById(R.id.vibe_location);
            pointView = itemView.findViewById(R.id.vibe_point);
            leftLine = itemView.findViewById(R.id.vibe_left_line);
            currentLogoView = itemView.findViewById(R.id.vibe_cur_logo);
        }
    }

    /**
     * lastCount holds the list size after the previous insert and is used as the start position
     * for the next insert notification.
     */
    private static class VibeHistoryAdapter extends RecyclerView.Adapter<VibeHistoryViewHolder>{
        List<VibeRecord> vibeList = new ArrayList<>();
        Context mContext;
        int lastCount = 0;

        VibeHistoryAdapter(Context context){
            this.mContext = context;
        }

        @NonNull
        @Override
        public VibeHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VibeHistoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_vibe_history_item,null));
        }

        @Override
        public void onBindViewHolder(@NonNull VibeHistoryViewHolder holder, int position) {
            VibeRecord record = vibeList.get(position);
            holder.titleView.setText(record.title);
            holder.timeView.setText(DateUtils.getWechatTime(mContext,record.vibeTime));
            holder.locationView.setText(record.location);
            // 设置圆点和最上面的 logo
            holder.pointView.setImageResource(position == 0 ? R.drawable.circle_main : R.drawable.circle_gray_2);
            holder.currentLogoView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);


            // Rows without a photoId hide the image and clear any Glide load on the view, so a
            // recycled holder doesn't show an earlier row's photo.
            boolean hasPhoto = !Common.empty(record.photoId);
            holder.photoView.setVisibility(hasPhoto ? View.VISIBLE : View.GONE);
            // 加载图片并且设置高度
            if(hasPhoto){
                String url = MediaUtils.getMediaUrl(record.photoId,5,record.userId);
                RequestOptions options = new RequestOptions().transform(new FitCenter(),new RoundedCorners(Common.dip2px(10)));
                // A custom target is used so that the left line is resized only after the drawable
                // is set, when the row height includes the image.
                Glide.with(mContext).load(url).apply(options).into(new CustomViewTarget<ImageView, Drawable>(holder.photoView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        holder.photoView.setImageDrawable(resource);
                        resizeLeftLine(holder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        // Glide calls this when it releases the request, which swaps the image for
                        // the placeholder.
                        holder.photoView.setImageDrawable(placeholder);
                    }
                });

                holder.photoView.setOnClickListener(v -> {
                    // The click is attached only for rows with a photo; it also requires mContext
                    // to be a BaseActivity.
                    BusiLogic.openPhotoBrowser((BaseActivity) mContext,record.userId,record.photoId,5);
                });
            }else{
                Glide.with(mContext).clear(holder.photoView);
                resizeLeftLine(holder);
            }
        }

        @Override
        public int getItemCount() {
            return vibeList.size();
        }

        void insertList(List<VibeRecord> list){
            vibeList.addAll(list);
            // Notifies only the new range. For example, 10 existing rows plus 10 new ones notifies
            // positions 10–19, and lastCount becomes 20.
            notifyItemRangeInserted(lastCount,list.size());
            lastCount = vibeList.size();
        }

        /**
         * Posting defers the resize until after layout, so itemView.getHeight() gives the measured
         * row height and the timeline line spans the whole row.
         */
        private void resizeLeftLine(VibeHistoryViewHolder holder){
            holder.leftLine.post(() -> {
                ViewGroup.LayoutParams leftLineParams = holder.leftLine.getLayoutParams();
                leftLineParams.height = holder.itemView.getHeight();
                holder.leftLine.setLayoutParams(leftLineParams);
            });
        }
    }
}
