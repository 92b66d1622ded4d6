package com.ixteno.xpal.ui.widget.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixteno.xpal.R;
import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.bean.CardData;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.databinding.LayoutSingleCardBtmRightBinding;
import com.ixteno.xpal.databinding.LayoutSingleCardUpRightBinding;
import com.ixteno.xpal.media.MediaUtils;
import com.ixteno.xpal.ui.activity.BaseActivity;
import com.ixteno.xpal.ui.activity.VideoPlayActivity;
import com.ixteno.xpal.util.BusiLogic;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.ProfileHelper;

/**
 * One person's card in the play deck: photo, nick, age, location and badges, the state of the
 * user's action, and the like / pass icons that fade in while the card is dragged. Touches go to a
 * CardTouchListener. Only top-row cards carry the swipe intro tip.
 */
public class PlayCardView extends RelativeLayout {
    private final CardData cardData;
    /** Both card layouts hold these views; the top one adds the intro tip. */
    private final LayoutSingleCardBtmRightBinding views;
    private final TextView introTip;

    @SuppressLint("ClickableViewAccessibility")
    public PlayCardView(Context context, CardData cardData, boolean topRow) {
        super(context);
        this.cardData = cardData;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (topRow) {
            LayoutSingleCardUpRightBinding up = LayoutSingleCardUpRightBinding.inflate(inflater, this, true);
            introTip = up.cardIntroTip;
            views = LayoutSingleCardBtmRightBinding.bind(up.getRoot());
        } else {
            views = LayoutSingleCardBtmRightBinding.inflate(inflater, this, true);
            introTip = null;
        }
        render();
        setOnTouchListener(new CardTouchListener(context, cardData));
        post(this::setNickMaxWidth);
    }

    private void render() {
        People people = cardData.people;
        Glide.with(getContext()).load(MediaUtils.getMediaUrl(people.getHeadImage(), 1, people.getId()))
                .centerCrop().placeholder(R.drawable.empty_image).into(views.cardImage);
        views.cardNick.setText(people.getNickname());
        views.cardAge.setText(String.valueOf(ProfileHelper.getAge(people)));
        views.cardGenderIcon.setImageResource(people.isFemale() ? R.drawable.ic_female_s : R.drawable.ic_male_s);
        views.cardGenderAge.setBackgroundResource(people.isFemale() ? R.drawable.layout_bg_gender_female : R.drawable.layout_bg_gender_male);
        views.cardVerify.setVisibility(people.isVerified() ? VISIBLE : GONE);
        views.cardVip.setVisibility(people.isVip() ? VISIBLE : GONE);
        views.cardLocation.setText(ProfileHelper.getLocationOrDistance(people));
        views.cardOnline.setVisibility(BusiLogic.isOnline(people) ? VISIBLE : GONE);
        // Hot level 1 shows one flame, 2 two, 3 or more three.
        views.boostHot1.setVisibility(people.getHot() > 0 ? VISIBLE : GONE);
        views.boostHot2.setVisibility(people.getHot() > 1 ? VISIBLE : GONE);
        views.boostHot3.setVisibility(people.getHot() > 2 ? VISIBLE : GONE);

        boolean hasVideo = !Common.empty(people.video);
        views.cardVideo.setVisibility(hasVideo ? VISIBLE : GONE);
        if (hasVideo) {
            // Videos are for VIP users, as on the profile page.
            views.cardVideo.setOnClickListener(v -> {
                if (UserInfoHolder.isVip()) {
                    VideoPlayActivity.startActivity(getContext(), MediaUtils.getMediaUrl(people.video, 10, people.getId()));
                } else {
                    BusiLogic.upgradeVip((BaseActivity) getContext(), 0);
                }
            });
        }

        CardStatus status = cardData.status;
        boolean blocked = status == CardStatus.BLOCKED;
        views.cardBlockLogo.setVisibility(blocked ? VISIBLE : GONE);
        views.cardBlockText.setVisibility(blocked ? VISIBLE : GONE);
        boolean acted = status == CardStatus.LIKED || status == CardStatus.SUPER_LIKED || status == CardStatus.DISLIKED;
        views.cardAction.setVisibility(acted ? VISIBLE : GONE);
        // A passed card is only veiled; likes show their mark.
        views.cardActionLogo.setVisibility(status == CardStatus.DISLIKED ? GONE : VISIBLE);
        if (status == CardStatus.LIKED) {
            views.cardActionLogo.setImageResource(R.drawable.ic_f_like);
        } else if (status == CardStatus.SUPER_LIKED) {
            views.cardActionLogo.setImageResource(R.drawable.ic_f_super_like);
        }
        resetActionIcon();
        showOrHideSwipeIntro(false);
    }

    public People getContent() {
        return cardData.people;
    }

    public View getLikeIcon() {
        return views.cardLikeIcon;
    }

    public View getPassIcon() {
        return views.cardPassIcon;
    }

    /**
     * Shows the icon of the drag direction, as opaque as the drag is far (rate 0 to 1).
     */
    public void updateMatchActionIcon(boolean isLike, float rate) {
        views.cardLikeIcon.setVisibility(VISIBLE);
        views.cardPassIcon.setVisibility(VISIBLE);
        views.cardLikeIcon.setAlpha(isLike ? rate : 0f);
        views.cardPassIcon.setAlpha(isLike ? 0f : rate);
    }

    public void resetActionIcon() {
        views.cardLikeIcon.setAlpha(0f);
        views.cardPassIcon.setAlpha(0f);
    }

    /**
     * Keeps the nick from pushing the age box and badges off the card.
     */
    public void setNickMaxWidth() {
        People people = cardData.people;
        int badges = (people.isVip() ? 20 : 0) + (people.isVerified() ? 20 : 0);
        int width = views.cardProfile.getWidth() - views.cardGenderAge.getWidth() - Common.dip2px(16 + badges);
        if (width > 0) {
            views.cardNick.setMaxWidth(width);
        }
    }

    public void setSwipeIntroText(int textRes) {
        if (introTip != null) {
            introTip.setText(textRes);
        }
    }

    public void showOrHideSwipeIntro(boolean show) {
        if (introTip != null) {
            introTip.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
