package com.ixteno.xpal.ui.widget.card;

import android.widget.BaseAdapter;

/**
 * Supplies the cards of a CardQueueView. getView is asked for positions in order and returns null
 * once there are no more cards; the views it returns must be PlayCardViews.
 */
public abstract class CardQueueAdapter extends BaseAdapter {
}
