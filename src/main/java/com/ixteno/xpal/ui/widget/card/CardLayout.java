package com.ixteno.xpal.ui.widget.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixteno.xpal.bean.CardData;
import com.ixteno.xpal.databinding.LayoutCardQuarterBinding;

import java.util.List;

/**
 * One page of the play deck: up to four cards in a 2 x 2 grid. Slot i holds the PlayCardView of
 * card i; the top row uses the card layout with the swipe intro tip.
 */
public class CardLayout extends FrameLayout {
    private final ViewGroup[] slots;

    public CardLayout(Context context) {
        super(context);
        LayoutCardQuarterBinding binding = LayoutCardQuarterBinding.inflate(LayoutInflater.from(context), this, true);
        slots = new ViewGroup[]{binding.subV1, binding.subV2, binding.subV3, binding.subV4};
    }

    public void setData(List<CardData> cards) {
        for (int i = 0; i < slots.length; i++) {
            slots[i].removeAllViews();
            if (i < cards.size()) {
                slots[i].addView(new PlayCardView(getContext(), cards.get(i), i < 2),
                        new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * The wrapper of slot index (0 to 3); it holds the card as its only child, or is empty.
     */
    public ViewGroup getCardView(int index) {
        return index >= 0 && index < slots.length ? slots[index] : null;
    }
}
