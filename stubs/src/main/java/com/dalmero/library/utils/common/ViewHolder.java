/**
 * Replaces the maker's library com.dalmero.library (not to be had): ViewHolder.get looks a child
 * view of a list row up once and keeps it in the row's tag, so adapters can call it on every
 * getView.
 */
package com.dalmero.library.utils.common;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> views = (SparseArray<View>) view.getTag();
        if (views == null) {
            views = new SparseArray<>();
            view.setTag(views);
        }
        View child = views.get(id);
        if (child == null) {
            child = view.findViewById(id);
            views.put(id, child);
        }
        return (T) child;
    }
}
