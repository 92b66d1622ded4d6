/*
 * Shows the user's submitted feedback as a paged, pull-to-refresh list read from the
 * "feedback/list" endpoint. The refresh layout's listeners call loadData with true for a pull or
 * the first load and with false for load-more. Each response fills feedbackList, which
 * FeedbackAdapter renders directly, and showData picks between a full redraw and a range insert.
 * curPage and lastCount carry paging state between requests. onViewCreated wires the adapter
 * first, then the listeners, then posts the first refresh; a FeedbackSentEvent clears the list and
 * reloads it.
 */
package com.ixteno.xpal.ui.fragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.Feedback;
import com.ixteno.xpal.databinding.FragmentFeedbackListBinding;
import com.ixteno.xpal.event.FeedbackSentEvent;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.network.NetworkService;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.FeedbackDetailActivity;
import com.ixteno.xpal.ui.image.GlideRoundTransform;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackListFragment extends Fragment {

    /**
     * Set to null in onDestroyView. Delayed tasks and network callbacks check it for null because
     * they can run after the view is gone.
     */
    private FragmentFeedbackListBinding binding;
    /**
     * The 1-based page number last requested. A refresh resets it to 1 and a load-more increments
     * it; an empty or failed load-more steps it back.
     */
    private int curPage;
    /**
     * Size of feedbackList after the previous successful response, so showData knows where newly
     * appended rows start. It is reset to 0 on refresh.
     */
    private int lastCount;
    private List<Feedback> feedbackList = new ArrayList<>();
    private FeedbackAdapter mAdapter;

    /**
     * Indexed by status minus one, in step with feedbackStatusBgs, so status 2 selects the replied
     * text and the matching background.
     */
    private static final int[] feedbackStatusText = {
            R.string.pending,
            R.string.replied,
            R.string.closed,
    };

    private static final int[] feedbackStatusBgs = {
            R.drawable.bg_f_pending,
            R.drawable.bg_f_replied,
            R.drawable.bg_f_closed,
    };

    /**
     * Sent as the per_page request value. It is a string because request parameters go in a
     * String-to-String map.
     */
    public static final String DEFAULT_LOAD_NUMBER = "15";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentFeedbackListBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The guard stops a recreated view from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
        initRefreshLayout();
        initLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;

        // Unregistering together with the view means events arrive only while binding is set,
        // which onFeedbackSent relies on.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. The list is emptied and the adapter notified at once; then
     * autoRefresh fires the refresh listener, which calls loadData(true).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedbackSent(FeedbackSentEvent event) {
        feedbackList.clear();
        mAdapter.notifyDataSetChanged();
        binding.feedbackListLayout.autoRefresh();
    }

    /**
     * Must run before initLoadMore, because every load callback notifies mAdapter.
     */
    private void initRefreshLayout() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.feedbackListView.setLayoutManager(mLayoutManager);

        mAdapter = new FeedbackListFragment.FeedbackAdapter();
        binding.feedbackListView.setAdapter(mAdapter);
    }


    private void initLoadMore() {
        // A pull starts over from page 1, and pulling up fetches the next page.
        binding.feedbackListLayout.setOnRefreshListener(refreshLayout -> loadData(true));

        binding.feedbackListLayout.setOnLoadMoreListener(refreshLayout -> loadData(false));
        // The first load goes through autoRefresh, so the indicator shows and the refresh listener
        // calls loadData(true). The null check covers a view destroyed within the 100 ms delay.
        binding.feedbackListLayout.postDelayed(() -> {
            if (binding != null) {
                binding.feedbackListLayout.autoRefresh();
            }
        }, 100);
    }

    /**
     * curPage changes before the request, so the callback sees the page it asked for. Example:
     * after pages 1 and 2 have loaded, a load-more sets curPage to 3 and sends page=3,
     * per_page=15.
     */
    private void loadData(final boolean isRefresh) {

        if (isRefresh) {
            curPage = 1;
        } else {
            curPage++;
        }
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("per_page", DEFAULT_LOAD_NUMBER);
        mParams.put("page", ((Integer) this.curPage).toString());

        NetworkService.getInstance().submitRequest(getActivity(),
                "feedback/list", mParams, new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onSuccess(JSONObject response) {

                        JSONArray items = response.optJSONArray("items");

                        // Clearing here, not before the request, keeps the old rows visible until
                        // the new data arrives.
                        if (isRefresh) {
                            feedbackList.clear();
                            lastCount = 0;

                        }

                        if (!Common.empty(items)) {

                            for (int i = 0; i < items.length(); i++) {

                                JSONObject item = items.optJSONObject(i);
                                // Null entries in the array are skipped instead of failing the
                                // whole page.
                                if (item != null) {
                                    feedbackList.add(Feedback.fromJSON(item));
                                }
                            }
                        }

                        // showData runs before lastCount is updated, so it still sees the previous
                        // size and can notify just the appended range.
                        showData(isRefresh);
                        lastCount = feedbackList.size();
                        // An empty page steps curPage back so the next load-more asks for the same
                        // page again. For example, curPage 4 with no items returns to 3, and the
                        // next attempt requests 4 once more.
                        if (isEmptyResult(response) && curPage > 1)
                            curPage--;
                        finishRefreshOrLoad(isRefresh);
                    }

                    @Override
                    public void onFail(JSONObject response) {
                        // On a refresh curPage is already 1 and stays there, while a failed
                        // load-more rolls back so that page is retried. In both cases the list
                        // keeps its old rows.
                        if (curPage > 1)
                            curPage--;
                        showData(isRefresh);
                        finishRefreshOrLoad(isRefresh);
                    }

                    public boolean isEmptyResult(JSONObject response) {

                        JSONArray array = response.optJSONArray("items");
                        return array == null
                                || array.length() == 0;
                    }
                }, false);
    }

    /**
     * Stops whichever indicator matches the request type. It is skipped if the view is gone by the
     * time the response arrives.
     */
    private void finishRefreshOrLoad(boolean isRefresh) {
        if (binding != null) {
            if (isRefresh)
                binding.feedbackListLayout.finishRefresh();
            else
                binding.feedbackListLayout.finishLoadMore();
        }
    }


    /**
     * Example: lastCount is 15 after the first page and the list has 30 rows after a load-more, so
     * this notifies an insert of 15 rows at position 15. A refresh, or a previous count of 0 or 1,
     * takes the full notifyDataSetChanged path instead.
     */
    private void showData(boolean isRefresh) {
        if ((lastCount > 1) && !isRefresh) {

            int cnt = feedbackList.size();
            if (cnt > lastCount) {
                mAdapter.notifyItemRangeInserted(lastCount, cnt - lastCount);
            }
        } else {

            mAdapter.notifyDataSetChanged();
        }

        // The empty-state view shows only when the list holds no rows, including after a failed
        // first load.
        if (binding != null) {
            binding.feedbackNoData.setVisibility(feedbackList.isEmpty() ? VISIBLE : GONE);
        }
    }

    private void initView() {

    }

    /**
     * Looks up each row's child views once, when the row is inflated, so binding a recycled row
     * needs no findViewById calls.
     */
    private static class FeedbackViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView timeView;
        TextView contentView;
        TextView statusView;
        View imageFrame;
        ImageView screenShot1;
        ImageView screenShot2;
        ImageView screenShot3;

        public FeedbackViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.fb_title);
            timeView = itemView.findViewById(R.id.fb_time);
            contentView = itemView.findViewById(R.id.fb_content);
            statusView = itemView.findViewById(R.id.fb_status);
            imageFrame = itemView.findViewById(R.id.fb_images);
            screenShot1 = itemView.findViewById(R.id.fb_image_1);
            screenShot2 = itemView.findViewById(R.id.fb_image_2);
            screenShot3 = itemView.findViewById(R.id.fb_image_3);
        }
    }

    private class FeedbackAdapter extends RecyclerView.Adapter <FeedbackViewHolder> {

        @NonNull
        @Override
        public FeedbackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Inflating against the parent with attachToRoot false gives the row its layout
            // params, while RecyclerView itself does the attaching.
            return new FeedbackViewHolder(LayoutInflater.from(getActivity()).
                    inflate(R.layout.layout_feedback_item, parent, false));

        }

        @Override
        public void onBindViewHolder(@NonNull FeedbackViewHolder holder, int position) {

            Feedback feedback = feedbackList.get(position);

            if (Common.empty(feedback)) {
                return;
            }

            holder.titleView.setText(feedback.title);
            holder.timeView.setText(DateUtils.fromTimestamp(feedback.timestamp, DateUtils.stdSdf));
            holder.contentView.setText(feedback.content);

            // At most three thumbnails are shown. With 2 images, the frame and the first two views
            // show and the third is hidden; images past the third are never displayed here. Every
            // visibility is set on each bind because holders are recycled.
            int imgCount = feedback.imageList.size();
            holder.imageFrame.setVisibility(imgCount > 0 ? VISIBLE : GONE);
            holder.screenShot1.setVisibility(imgCount > 0 ? VISIBLE : GONE);

            if (imgCount > 0) {
                renderImageView(holder.screenShot1, feedback.imageList.get(0));
            }

            holder.screenShot2.setVisibility(imgCount > 1 ? VISIBLE : GONE);

            if (imgCount > 1) {
                renderImageView(holder.screenShot2, feedback.imageList.get(1));
            }

            holder.screenShot3.setVisibility(imgCount > 2 ? VISIBLE : GONE);

            if (imgCount > 2) {
                renderImageView(holder.screenShot3, feedback.imageList.get(2));
            }

            renderStatusView(holder, feedback.status);

            holder.itemView.setOnClickListener(v -> {

                Intent intent = new Intent(getActivity(), FeedbackDetailActivity.class);
                intent.putExtra("id", feedback.id);
                intent.putExtra("content", feedback.content);
                // The cast needs imageList to be an ArrayList at runtime; otherwise the click
                // throws ClassCastException.
                intent.putStringArrayListExtra("images", (ArrayList<String>) feedback.imageList);
                intent.putExtra("add_time", feedback.timestamp);
                intent.putExtra("result", feedback.status);
                intent.putExtra("title", feedback.title);

                ((BaseActivity) getActivity()).startNextActivity(intent);
            });

        }

        @Override
        public int getItemCount() {
            return feedbackList.size();
        }

        /**
         * The click listener is cleared first so a recycled view cannot open the image it showed
         * before. It is set again only once Glide delivers this image, and setting a listener
         * makes the view clickable again. Returning false from both callbacks lets Glide handle
         * the target as it normally would.
         */
        private void renderImageView(ImageView imageView, final String imageUrl) {

            imageView.setOnClickListener(null);
            imageView.setClickable(false);
            Glide.with(getActivity())
                    .load(MediaUtils.getFeedbackUrl(imageUrl))
                    .transform(new GlideRoundTransform(5.0F))
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            imageView.setOnClickListener((v) -> {
                                BusiLogic.openPhotoBrowser((BaseActivity) getActivity(), "", imageUrl, 100);
                            });

                            return false;
                        }
                    })
                    .placeholder(R.drawable.layout_bg_gray_c5)
                    .into(imageView);
        }

        /**
         * Statuses 1 to 3 map to array indexes 0 to 2. Any other value returns early and sets
         * neither text nor background.
         */
        private void renderStatusView(FeedbackViewHolder holder, int status) {

            if (status < 1 || status > 3)
                return;

            holder.statusView.setText(feedbackStatusText[status-1]);
            holder.statusView.setBackgroundResource(feedbackStatusBgs[status-1]);

        }
    }
}
