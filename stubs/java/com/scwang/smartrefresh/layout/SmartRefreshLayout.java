/*
 * Small replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served.
 * The 1.x name is what the butterknife binders of two screens cast to; it is the served 2.x
 * layout (com.scwang.smart.refresh) under its old name, so pull to refresh, load more, their
 * listeners, autoRefresh and finishRefresh/finishLoadMore all work as in the rest of the app.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
