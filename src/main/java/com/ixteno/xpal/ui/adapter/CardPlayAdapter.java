/*
 * Splits a flat list of CardData into ViewPager pages of CARD_COUNT cards, each page a CardLayout
 * tagged with its page index. Page-based helpers map page p to list indices p*4 up to p*4+3,
 * skipping indices past the end, and report pages back with the same ceiling division. On a data
 * change, getItemPosition rebuilds only the page whose tag matches the pager's current item. After
 * notifyAllDataSetChanged it rebuilds every page, driven by a countdown that a delayed reset
 * clears after one second.
 */
package com.ixteno.xpal.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixteno.xpal.bean.CardData;
import com.ixteno.xpal.bean.People;
import com.ixteno.xpal.ui.widget.card.CardLayout;
import com.ixteno.xpal.ui.widget.card.CardStatus;
import com.ixteno.xpal.util.Common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CardPlayAdapter extends PagerAdapter {
    /**
     * The prefix plus the page index forms the tag that getItemPosition compares with the pager's
     * current item.
     */
    public static final String ITEM_TAG = "cardLayout_";
    public static final int CARD_COUNT = 4;

    private List<CardData> cardList = new ArrayList<>();
    /**
     * Held weakly so the adapter does not keep the pager alive, and getItemPosition copes with it
     * being cleared.
     */
    private WeakReference<ViewPager> pagerRef;
    private Context mContext;

    // Number of pending getItemPosition calls that must force a page rebuild
    private int mUpdateChildCount = 0;

    public CardPlayAdapter(Context context, ViewPager pager) {
        mContext = context;
        pagerRef = new WeakReference<>(pager);
    }

    @Override
    public int getCount() {
        // Rounds up, so 9 cards give 3 pages and 0 cards give 0.
        return getPageFromIndex(cardList.size());
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CardLayout card = new CardLayout(mContext);
        // The last page may be short: with 9 cards, page 2 gets the sublist from 8 to 9, one card.
        card.setData(cardList.subList(position * CARD_COUNT, Math.min(cardList.size(), (position + 1) * CARD_COUNT)));
        card.setTag(ITEM_TAG + position);
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Each call uses up one pending count, so the next calls after a full refresh all report
        // their pages as gone.
        if (mUpdateChildCount > 0) {
            mUpdateChildCount--;
            return POSITION_NONE;
        }
        ViewPager pager = pagerRef.get();
        // With no cards every page is dropped. Otherwise only the page tagged with the current
        // item is rebuilt, and it is left alone if the pager is gone.
        if (getCount() == 0 || (pager != null && Common.isObjectEquals(((CardLayout) object).getTag(), ITEM_TAG + pager.getCurrentItem()))) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    public void notifyAllDataSetChanged() {
        // One pending count per page, so each page the pager checks is rebuilt.
        mUpdateChildCount = getCount();
        super.notifyDataSetChanged();
        // The pager may check fewer pages than getCount, so the leftover count is cleared after
        // one second to stop later notifies rebuilding pages by mistake.
        new Handler().postDelayed(() -> mUpdateChildCount = 0, 1000);
    }

    public void addCard(CardData data) {
        // Duplicates are detected through CardData.equals and are silently ignored.
        if (!cardList.contains(data)) {
            cardList.add(data);
        }
    }

    public void resetCardStatus(int pagePosition) {
        int size = cardList.size();
        for (int i = pagePosition * CARD_COUNT; i < (pagePosition + 1) * CARD_COUNT; i++) {
            if (i < size) {
                CardData card = cardList.get(i);
                // Only DISLIKED cards on the page return to NONE, while other statuses stay as
                // they are.
                if (card.status == CardStatus.DISLIKED) {
                    card.status = CardStatus.NONE;
                }
            }
        }
    }

    public int resetCardStatus(String peopleId) {
        for (int i = 0; i < cardList.size(); i++) {
            CardData card = cardList.get(i);
            if (card.people.id.equals(peopleId)) {
                card.status = CardStatus.NONE;
                // Converts the list index to its page, e.g. index 5 gives getPageFromIndex(6) - 1
                // = 1. It returns -1 when no card has that id.
                return getPageFromIndex(i + 1) - 1;
            }
        }
        return -1;
    }

    public List<People> getPeopleInCard(int pagePosition) {
        List<People> list = new ArrayList<>();
        int size = cardList.size();
        for (int i = pagePosition * CARD_COUNT; i < (pagePosition + 1) * CARD_COUNT; i++) {
            // The lower bound skips indices from a negative page position.
            if (i < size && i >= 0) {
                list.add(cardList.get(i).people);
            }
        }
        return list;
    }

    public boolean isAllPlayed(int pagePosition) {
        int size = cardList.size();
        for (int i = pagePosition * CARD_COUNT; i < (pagePosition + 1) * CARD_COUNT; i++) {
            if (i < size) {
                CardData card = cardList.get(i);
                // Any NONE card means the page is unfinished, while a page with no cards in range
                // counts as played.
                if (card.status == CardStatus.NONE) return false;
            }
        }
        return true;
    }

    public CardData getCardData(int pagePosition, int indexInPage) {
        int index = pagePosition * CARD_COUNT + indexInPage;
        if (cardList.size() > index)
            return cardList.get(index);

        return null;
    }

    public int getIndex(People people) {
        for (int i = 0; i < cardList.size(); i++) {
            CardData card = cardList.get(i);
            if (card.people.id.equals(people.id)) {
                return i;
            }
        }

        // A missing person gives 0, the same result as the first card.
        return 0;
    }

    public int updateCard(CardData updateCard) {
        // Matched through CardData.equals, and only the status is copied onto the stored card.
        int pos = cardList.indexOf(updateCard);
        if (pos != -1) {
            cardList.get(pos).status = updateCard.status;
        }
        return pos == -1 ? -1 : getPageFromIndex(pos + 1) - 1;
    }

    public void clearData() {
        cardList.clear();
        notifyDataSetChanged();
    }


    public int getCardCount() {
        return cardList.size();
    }

    /**
     * Ceiling division by CARD_COUNT, e.g. 8 gives 2 and 9 gives 3. Callers pass a count such as
     * index + 1 and subtract 1 to get a page index.
     */
    private int getPageFromIndex(int index) {
        if (index % CARD_COUNT == 0)
            return index / CARD_COUNT;
        else
            return index / CARD_COUNT + 1;
    }
}
