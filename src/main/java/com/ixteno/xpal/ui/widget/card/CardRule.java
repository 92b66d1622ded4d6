package com.ixteno.xpal.ui.widget.card;

import com.ixteno.xpal.UserInfoHolder;
import com.ixteno.xpal.util.BusiLogic;

/**
 * Whether a card action is allowed now: 0 yes, 1 the daily like limit is reached, 2 a super like
 * needs VIP.
 */
public class CardRule {
    public static int canProcess(CardStatus status) {
        if (status == CardStatus.LIKED && BusiLogic.isMatchPlayDayLimit()) {
            return 1;
        }
        if (status == CardStatus.SUPER_LIKED && !UserInfoHolder.isVip()) {
            return 2;
        }
        return 0;
    }
}
