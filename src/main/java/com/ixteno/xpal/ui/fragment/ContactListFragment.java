/*
 * Shows the user's contacts as a paged, swipeable list, with a header for the latest notification,
 * a strip of recent likers and an optional verify-only intro. onViewCreated registers with
 * EventBus, wires the views and builds the adapter. onActivityCreated then gets activity-scoped
 * view models and starts observing the badge and the contact paged list, whose pages reach
 * ContactAdapter.submitList through mContactObserver. EventBus handlers run on the main thread:
 * they redraw the header, scroll back to the top, rebind one unlocked row, or delete a contact
 * through the database and message service. onDestroyView reverses the registration and the
 * forever observer.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.bean.Badge;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.database.DatabaseService;
import com.ixteno.xpal.database.entity.Contact;
import com.ixteno.xpal.database.entity.Message;
import com.ixteno.xpal.databinding.FragmentContactsBinding;
import com.ixteno.xpal.event.BadgeUpdateEvent;
import com.ixteno.xpal.event.CardStatusChangeEvent;
import com.ixteno.xpal.event.ContactChangeEvent;
import com.ixteno.xpal.event.DeleteContactEvent;
import com.ixteno.xpal.event.UnlockContactEvent;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.message.MessageUtils;
import com.ixteno.xpal.modal.ContactViewModel;
import com.ixteno.xpal.modal.ProfileViewModel;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.LinkLikeActivity;
import com.ixteno.xpal.ui.activity.NotificationListActivity;
import com.ixteno.xpal.ui.activity.PrivacySettingActivity;
import com.ixteno.xpal.ui.widget.CircularProgressDrawable;
import com.ixteno.xpal.ui.widget.EndAnimatorListener;
import com.ixteno.xpal.ui.widget.SpaceItemDecoration;
import com.ixteno.xpal.ui.widget.SwipeMenuLayout;
import com.ixteno.xpal.ui.widget.card.CardStatus;
import com.ixteno.xpal.ui.widget.dialog.DialogFactory;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;
import com.ixteno.xpal.util.ProfileHelper;
import com.ixteno.xpal.util.UiViewHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactListFragment extends Fragment {

    /**
     * Non-null only while the fragment's view exists, because onDestroyView clears it. Async
     * callbacks and posted runnables check it before touching views.
     */
    private FragmentContactsBinding binding;
    private ContactAdapter mAdapter;

    /**
     * Passed to observeForever, so it is not bound to any lifecycle and onDestroyView must remove
     * it by hand.
     */
    private Observer<? super PagedList<Contact>> mContactObserver;

    /**
     * Both view models come from the activity's store, so other fragments of the same activity
     * share these instances.
     */
    private ProfileViewModel mProfileViewModel;
    private ContactViewModel mContactViewModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentContactsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // re-created view from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initEvents();
        renderTopLinkView();
        initRecyclerView();
        renderVerifyOnlyView();
        renderTopNotification();
        BusiLogic.getLastNotification();  //请求加载最近通知
        // This must be assigned before onActivityCreated runs syncProfileValues, which hands it to
        // observeForever; that relies on the fragment calling onViewCreated first. Each page is
        // routed to ContactAdapter.submitList, which also hides the loading view.
        mContactObserver  = contacts -> mAdapter.submitList(contacts);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // If this were left out, the activity-scoped LiveData would keep feeding a destroyed
        // adapter, and each re-created view would add another observer.
        mContactViewModel.contactList.removeObserver(mContactObserver);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity rather than the fragment, so the data outlives this view.
        mProfileViewModel = ViewModelProviders.of(getActivity()).get(ProfileViewModel.class);
        mContactViewModel = ViewModelProviders.of(getActivity()).get(ContactViewModel.class);
        syncProfileValues();
    }

    // Event listener
    void onNotificationClick() {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), NotificationListActivity.class);
    }

    void onVerifyOnlySetting() {
        // Hiding the intro before leaving means it is already gone when the user returns from the
        // settings screen.
        binding.contactListVerifyOnlyIntro.setVisibility(View.GONE);
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), PrivacySettingActivity.class);
    }

    void onVerifyOnlyClose() {
        binding.contactListVerifyOnlyIntro.setVisibility(View.GONE);
    }

    void onTopLinkClick() {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), LinkLikeActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBadgeChange(BadgeUpdateEvent event) {
        // Both header parts read the badge held by UserInfoHolder again, so every badge update
        // redraws them from the current counts.
        renderTopNotification();
        renderTopLinkView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactChange(ContactChangeEvent event) {
        // This only acts when the list is already at the top (it cannot scroll up), so a contact
        // that moves to the top stays in view; if the user has scrolled down, the position is left
        // alone. The runnable checks binding again because the view may be destroyed during the
        // 200 ms delay.
        if (binding != null && !binding.contactListView.canScrollVertically(-1)) {
            binding.contactListView.postDelayed(() -> {
                if (binding != null && binding.contactListView.getLayoutManager() != null) {
                    binding.contactListView.getLayoutManager().scrollToPosition(0);
                }
            }, 200);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlockContact(UnlockContactEvent event) {
        // Scans the loaded page for the unlocked uid. Null entries are placeholders and are
        // skipped. Rebinding that one row runs isContactUnlocked again in onBindViewHolder, so its
        // preview can change from the generic new-message text to the real message.
        PagedList<Contact> list = mAdapter.getCurrentList();
        if (!Common.empty(list)) {
            for (int i = 0; i < list.size(); i++) {
                Contact contact = list.get(i);
                if (contact != null && contact.uid == event.contactId) {
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockUser(CardStatusChangeEvent cardStatusChangeEvent) {
        // The people id must be a numeric string; parseLong throws NumberFormatException
        // otherwise. The contact is removed only when the user is a known contact and the new
        // status is BLOCKED.
        long uid = Long.parseLong(cardStatusChangeEvent.data.people.id);
        if (UserInfoHolder.getInstance().hasContact(uid)
                && cardStatusChangeEvent.data.status
                == CardStatus.BLOCKED) {  //从联系人中移除
            removeContact(uid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactDelete(DeleteContactEvent deleteContactEvent) {
         // An event without a contact is ignored.
         if (deleteContactEvent.contact != null) {
             removeContact(deleteContactEvent.contact.uid);
         }
    }


    private void syncProfileValues() {
        // The badge observer follows the view lifecycle and stops on its own. The contact observer
        // is attached forever and is detached in onDestroyView.
        mProfileViewModel.getBadgeLiveData().observe(getViewLifecycleOwner(), this::renderNewIndicator);
        mContactViewModel.contactList.observeForever(mContactObserver);
    }

    private  void renderTopLinkView() {
        // The count text is written even when the strip is hidden. Avatars are requested only when
        // the count is positive.
        int newLikeMeCount = UserInfoHolder.getInstance().getBadge().getNewLikeMeCount();
        binding.topLiker.setVisibility(newLikeMeCount > 0? View.VISIBLE : View.GONE);
        binding.topLikerCount.setText(Integer.valueOf(newLikeMeCount).toString());
        if (newLikeMeCount > 0) {
            BusiLogic.loadLikeMeList(response -> {
                // The like-me list arrives asynchronously, possibly after the view is gone;
                // returning early avoids touching a null binding.
                if (binding == null) {
                    return;
                }
                String ids = response.optString("likers");
                // The likers are a comma-separated string, and at most the first three fill the
                // avatar slots. For example, "a,b" fills slots 1 and 2 and hides slot 3. Splitting
                // an empty string still gives one element, so slot 1 is always loaded.
                String[] topLikers = ids.split(",");
                if (topLikers.length > 0 ) {
                    renderTopLiker(topLikers[0], binding.topLiker1);
                }
                if (topLikers.length > 1 ) {
                    renderTopLiker(topLikers[1], binding.topLiker2);
                }
                binding.topLiker3.setVisibility(topLikers.length > 2? View.VISIBLE: View.GONE);
                if (topLikers.length > 2) {
                    renderTopLiker(topLikers[2], binding.topLiker3);
                }
                showTopLikerTipView();
            });
        }
    }

    private void renderTopLiker(String avatar, ImageView avatarView) {
        // Loads the avatar into the view with a circle crop, showing the empty-avatar drawable
        // until the image arrives.
        Glide.with(getActivity()).load(avatar)
                .circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .into(avatarView);
    }

    private void renderNewIndicator(Badge badge) {
        // Updates only the two texts from the observed badge; the header's visibility and unread
        // count are set by renderTopNotification.
        binding.contactNotificationMessage.setText(badge.getLastNotificationContent());
        binding.contactNotificationTime.setText(badge.getLastNotificationTime());
    }

    private void initView() {
        // The spinner keeps running until submitList receives a non-empty page and hides the
        // loading container. The stroke argument is 3 dp converted to pixels.
        CircularProgressDrawable drawable = new CircularProgressDrawable(getResources().getColor(R.color.gray_bfbfbf),
                Common.dip2px(3));
        binding.contactListLoadingIcon.setImageDrawable(drawable);
        drawable.start();
    }

    private void initEvents() {
        binding.contactTopNotifications.setOnClickListener(view -> onNotificationClick());

        binding.contactListVerifyOnlyBtn.setOnClickListener(view ->  onVerifyOnlySetting());

        binding.contactListVerifyOnlyClose.setOnClickListener(view -> onVerifyOnlyClose());

        binding.topLiker.setOnClickListener(view -> onTopLinkClick());
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.contactListView.setLayoutManager(layoutManager);
        binding.contactListView.setHasFixedSize(true);
        binding.contactListView.addItemDecoration(new SpaceItemDecoration(Common.dip2px(4)));
        // Zero add and change durations, plus turning off change animations, make rows rebound by
        // notifyItemChanged or by a list diff update without a cross-fade. The cast on the next
        // line depends on the default animator being a SimpleItemAnimator.
        binding.contactListView.getItemAnimator().setAddDuration(0);
        binding.contactListView.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) binding.contactListView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new ContactAdapter();
        binding.contactListView.setAdapter(mAdapter);
    }

    private void renderTopNotification() {
        Badge badge = UserInfoHolder.getInstance().getBadge();
        // The header stays hidden unless both the time and the content are non-empty. The unread
        // indicator appears only for a positive count.
        binding.contactTopNotifications.setVisibility(Common.empty(badge.getLastNotificationTime())
                || Common.empty(badge.getLastNotificationContent())? View.GONE : View.VISIBLE);
        binding.contactNotificationTime.setText(badge.getLastNotificationTime());
        binding.contactNotificationMessage.setText(badge.getLastNotificationContent());
        binding.contactNotificationNewIndicator.setVisibility(badge.getNewNotificationCount() > 0? View.VISIBLE: View.GONE);
        binding.contactNotificationNewIndicator.setText(Integer.valueOf(badge.getNewNotificationCount()).toString());
    }

    private void renderVerifyOnlyView() {
        // The intro is made visible only through this flag callback; otherwise it keeps its layout
        // visibility.
        BusiLogic.checkFlag("show_verify_only_tip", () -> binding.contactListVerifyOnlyIntro.setVisibility(View.VISIBLE));
    }

    private void deleteContact(Contact contact) {
        // Asks for confirmation using the contact's nickname. Only the delete button removes the
        // contact; cancel does nothing.
        DialogFactory.showAlertDialog(getActivity(), getResources().getString(R.string.sure_delete_contact, contact.nickname),
                R.string.delete, () -> {
                    removeContact(contact.uid);
                }, R.string.cancel, () -> {
                });
    }

    private void  removeContact(long contactId) {
        // Deletes the contact locally and ends the friendship on the message service. The adapter
        // is not changed directly here.
        DatabaseService.getInstance().deleteContact(contactId);
        XpalApp.getMessageService().deleteFriendship(Long.valueOf(contactId).toString());
    }

    private void showTopLikerTipView() {
        // Timeline once the flag callback runs: after 1000 ms the tip appears, it waits a 2500 ms
        // start delay, then fades over 600 ms and is set to GONE, about 4.1 s in total. Each step
        // checks binding in case the view was destroyed.
        BusiLogic.checkFlag("contact_top_liker_tip", () -> {
            binding.topLikerTip.postDelayed(() -> {
                if (binding != null) {
                    binding.topLikerTip.setVisibility(View.VISIBLE);
                    binding.topLikerTip.animate().alpha(0).setDuration(600).setListener(new EndAnimatorListener() {
                        @Override
                        public void doEndAction() {
                            if (binding != null) {
                                binding.topLikerTip.setVisibility(View.GONE);
                            }
                        }
                    }).setStartDelay(2500).start();
                }
            },1000);
        });
    }

    /**
     * Caches the row's child views once, so binding does not repeat findViewById calls.
     */
    private static class ContactViewHolder extends RecyclerView.ViewHolder{

        TextView nameView;
        TextView messageView;
        TextView timeView;
        ImageView avatarView;
        View vipIcon;
        View verifyIcon;
        TextView newIndicator;
        View deleteButton;
        View mainFrame;

        public ContactViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.contact_item_name);
            messageView = itemView.findViewById(R.id.contact_item_message);
            timeView = itemView.findViewById(R.id.contact_item_time);
            avatarView = itemView.findViewById(R.id.contact_item_avatar);
            vipIcon = itemView.findViewById(R.id.contact_item_vip_icon);
            verifyIcon = itemView.findViewById(R.id.contact_item_verify_icon);
            newIndicator = itemView.findViewById(R.id.contact_item_new_indicator);
            deleteButton = itemView.findViewById(R.id.contact_item_del);
            mainFrame = itemView.findViewById(R.id.contact_item_main_frame);
        }

    }

    /**
     * Builds each row from a Contact: the avatar, the name, the time, the last-message preview
     * (which depends on unlock state) and the unread count. submitList is overridden to close the
     * loading view.
     */
    private class ContactAdapter extends PagedListAdapter<Contact, ContactViewHolder> {

        protected ContactAdapter() {
            super(new DiffUtil.ItemCallback<Contact>() {
                @Override
                public boolean areItemsTheSame(Contact oldItem, Contact newItem) {
                    // Rows keep their identity by uid, so a contact whose fields change is updated
                    // in place rather than removed and re-added; changed contents are found by
                    // equals.
                    return Common.isObjectEquals(oldItem.uid, newItem.uid);
                }

                @Override
                public boolean areContentsTheSame(Contact oldItem, Contact newItem) {
                    return oldItem.equals(newItem);
                }
            });
        }

        @NonNull
        @Override
        public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ContactViewHolder holder = new ContactViewHolder(LayoutInflater.from(getActivity()).
                    inflate(R.layout.layout_contact_item, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
            Contact item = getItem(position);
            // Placeholder positions that are not loaded yet return null, and the row is left
            // unbound.
            if (item == null) {
                return;
            }

            // Checked once with an empty name and reused below for the avatar, the badge icons and
            // the avatar click.
            boolean isSupportUser = ProfileHelper.isSupportUser(Long.valueOf(item.uid).toString(), "");

            // Avatar precedence is support user, then deleted, then blocked. Only other contacts
            // load their own avatar.
            if (isSupportUser) {
                holder.avatarView.setImageResource(R.drawable.app_icon);
            } else if (item.type == Contact.TYPE_DEL) {
                holder.avatarView.setImageResource(R.drawable.btn_xfun);
            } else if (item.type == Contact.TYPE_BLOCK) {
                holder.avatarView.setImageResource(R.drawable.btn_block);
            } else {
                Glide.with(getActivity()).load(MediaUtils.getMediaUrl(item.avatar, 1,
                        Long.valueOf(item.uid).toString()))
                        .circleCrop()
                        .placeholder(R.drawable.empty_avatar)
                        .error(R.drawable.empty_avatar)
                        .into(holder.avatarView);
            }

            // uid 1 shows the team string instead of its nickname.
            holder.nameView.setText(item.uid == 1? getString(R.string.xpal_team):item.nickname);

            // The VIP and verified icons are never shown for a support user.
            holder.vipIcon.setVisibility(item.vipStatus > 0 && !isSupportUser? View.VISIBLE: View.GONE);
            holder.verifyIcon.setVisibility(item.verifyStatus == Profile.VERIFY_SUCCESS && !isSupportUser? View.VISIBLE: View.GONE);
            // When Common.empty treats lastMessageTime as empty, the row shows the match time
            // instead.
            holder.timeView.setText(Common.empty(Long.valueOf(item.lastMessageTime))? DateUtils.getContactTime(item.matchTime): DateUtils.getContactTime(item.lastMessageTime));

            // Within this range only the three photo-request types set a preview; any other type
            // above 50 leaves messageView as it was. The wording depends on whether the current
            // user sent the message.
            if (item.lastMessageType > 50){  //系统消息
                switch (item.lastMessageType) {
                    case Message.TYPE_PHOTO_REQ: {
                        holder.messageView.setText(UserInfoHolder.getInstance().getProfile().id.equals(item.lastMessageSender)?
                                getString(R.string.request_see_other_photo, item.nickname) : getString(R.string.request_see_your_photo, item.nickname));
                        break;
                    }
                    case Message.TYPE_PHOTO_REQ_ACCEPT: {
                        holder.messageView.setText(UserInfoHolder.getInstance().getProfile().id.equals(item.lastMessageSender)?
                                getString(R.string.approved_other_request, item.nickname) : getString(R.string.approved_your_request, item.nickname));
                        break;
                    }
                    case Message.TYPE_PHOTO_REQ_REJECT: {
                        holder.messageView.setText(UserInfoHolder.getInstance().getProfile().id.equals(item.lastMessageSender)?
                                getString(R.string.reject_other_request, item.nickname) : getString(R.string.reject_your_request, item.nickname));
                        break;
                    }
                }
            } else if (BusiLogic.isContactUnlocked(item.uid, item.nickname)  || BusiLogic.isOwner(item.lastMessageSender)){  //已解锁或自己发送
                // The real preview is reached only when the contact is unlocked or the current
                // user sent the last message. Media types get a fixed label, and text falls
                // through to the raw body.
                switch (item.lastMessageType){
                    case Message.TYPE_PHOTO:

                        holder.messageView.setText(getString(R.string.photo_msg));
                        break;
                    case Message.TYPE_VOICE:
                        holder.messageView.setText(getString(R.string.voice_msg));
                        break;
                    case Message.TYPE_LOCATION:
                        holder.messageView.setText(getString(R.string.location_msg));
                        break;
                    case Message.TYPE_BLINK:
                        holder.messageView.setText(getString(R.string.blink_msg));
                        break;
                    case Message.TYPE_VIDEO:
                        holder.messageView.setText(getString(R.string.video_msg));
                        break;
                    // A sensitive photo shares the photo text.
                    case Message.TYPE_PHOTO_SENSITIVE:
                        holder.messageView.setText(getString(R.string.photo_msg));
                        break;
                    default:
                        holder.messageView.setText(item.lastMessageBody);
                }
            } else {
                // Locked contacts show a generic label so the received message is not revealed.
                holder.messageView.setText(R.string.new_message);
            }
            ((SwipeMenuLayout)holder.itemView).setSwipeEnable(!BusiLogic.isSupportUser(Long.valueOf(item.uid).toString(), item.nickname));
            // Listeners are reassigned on every bind, so each lambda captures this row's current
            // item even after the holder is recycled.
            holder.mainFrame.setOnClickListener(view -> MessageUtils.showChatPage((BaseActivity) getActivity(), item));
            holder.deleteButton.setOnClickListener(view -> deleteContact(item));
            holder.avatarView.setOnClickListener(view -> {
                 // Support users have no detail page, so tapping their avatar does nothing.
                 if (!isSupportUser) {
                     People people = new People(Long.valueOf(item.uid).toString(), item.nickname, item.avatar,  0, item.gender);
                     BusiLogic.openUserDetails(getActivity(), people, false);
                 }
            });

            // The count text is written even when the indicator is hidden for zero unread.
            holder.newIndicator.setVisibility(item.unreadCount > 0? View.VISIBLE: View.GONE);
            holder.newIndicator.setText(Integer.valueOf(item.unreadCount).toString());
            // Posted so timeView has been measured before its width is used. The name gets the
            // screen width minus 105 dp (126 dp for VIP) minus the time width. For example, at
            // density 3 on a 1080 px screen, a VIP row with a 150 px time gets 1080 − 378 − 150 =
            // 552 px.
            holder.nameView.post(() -> {
                UiViewHelper.resetViewWidth(holder.nameView, UiViewHelper.getScreenWidth(getActivity())
                        - Common.dip2px(105 + (item.vipStatus > 0? 21: 0)) - holder.timeView.getWidth());
            });
        }

        @Override
        public void submitList(@Nullable PagedList<Contact> pagedList) {
            super.submitList(pagedList);
            // An empty or null list leaves the loading spinner showing; only the first non-empty
            // page hides it.
            if (pagedList != null && !pagedList.isEmpty() && binding != null) {
                binding.contactListLoading.setVisibility(View.GONE);
            }
        }
    }

}
