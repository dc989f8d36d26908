/*
 * Caches each child view the first time its id is asked for, so later binds of the same recycled
 * holder skip findViewById. Every setter goes through that cache and returns the holder, so calls
 * can be chained.
 */
package cn.dalmero.cucurbithealth.ui.adapter.baserv;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用 ViewHolder：按 id 查找并缓存子视图，设置方法可链式调用
 */
public class BaseHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getItemView(int viewId) {
        View view = views.get(viewId);
        // A miss also stores null when the id is absent from the item layout. Because the null
        // check runs again on the next call, such an id is searched for again every time.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The caller's assignment type picks V. A wrong type throws ClassCastException at the call
        // site, and an absent id yields null.
        return (V) view;
    }

    public BaseHolder setText(int viewId, CharSequence text) {
        // Throws if the id is absent (null) or is not a TextView.
        TextView textView = getItemView(viewId);
        textView.setText(text);
        return this;
    }

    public BaseHolder setVisibility(int viewId, int visibility) {
        // Works on any View, since only the base type is needed.
        getItemView(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * visible 为 false 时 GONE
     */
    public BaseHolder setVisibility(int viewId, boolean visible) {
        return setVisibility(viewId, visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Throws if the id is absent or is not an ImageView.
     */
    public BaseHolder setIamgeResource(int viewId, int resId) {
        ImageView imageView = getItemView(viewId);
        imageView.setImageResource(resId);
        return this;
    }
}
