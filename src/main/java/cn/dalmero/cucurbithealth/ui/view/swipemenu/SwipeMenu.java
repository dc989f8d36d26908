/*
 * Holds the buttons of one row's swipe menu, plus the row's view type and a context for building
 * them; a creator fills it with addMenuItem and the row reads the items back in order.
 */
package cn.dalmero.cucurbithealth.ui.view.swipemenu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons behind one row, built by a {@link SwipeMenuCreator} for the row's view type.
 */
public class SwipeMenu {

    private final Context mContext;
    private final int viewType;
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public SwipeMenu(Context context, int viewType) {
        mContext = context;
        this.viewType = viewType;
    }

    public Context getContext() {
        return mContext;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // The internal list itself is returned, not a copy, so changes through it alter the menu.
        return mItems;
    }

    /**
     * The adapter's view type of the row this menu belongs to.
     */
    public int getViewType() {
        return viewType;
    }
}
