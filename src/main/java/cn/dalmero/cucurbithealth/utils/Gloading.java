/*
 * Places a status view over a page or a single view and swaps it as the loading state changes. The
 * process-wide default instance holds one Adapter; wrap picks the container and returns a Holder,
 * and each showLoading or showLoadSuccess asks the adapter for that status's view, passing the
 * previous one for reuse, then attaches whatever comes back to the container.
 */
package cn.dalmero.cucurbithealth.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 在页面上盖一层加载状态视图。状态视图由 {@link Adapter} 按状态提供；应用启动时用 initDefault 设定默认的 Adapter。
 */
public class Gloading {

    /** 加载中：GlobalAdapter 显示加载内容 */
    public static final int STATUS_LOADING = 1;
    /** 加载完成：GlobalAdapter 隐藏加载内容 */
    public static final int STATUS_LOAD_SUCCESS = 2;

    /**
     * Null until initDefault runs; a later call replaces it only for later wraps, since each
     * Holder keeps its own adapter.
     */
    private static Gloading defaultGloading;

    private final Adapter adapter;

    /**
     * 按状态提供状态视图；convertView 是上次提供的视图，可复用
     */
    public interface Adapter {
        View getView(Holder holder, View convertView, int status);
    }

    private Gloading(Adapter adapter) {
        this.adapter = adapter;
    }

    public static synchronized void initDefault(Adapter adapter) {
        defaultGloading = new Gloading(adapter);
    }

    /**
     * initDefault 设定的实例
     */
    public static synchronized Gloading getDefault() {
        return defaultGloading;
    }

    /**
     * 盖在 Activity 的内容区上
     */
    public Holder wrap(Activity activity) {
        // android.R.id.content is the frame holding the activity's layout, so the status view is
        // added after that layout and drawn above it.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return new Holder(adapter, activity, content);
    }

    /**
     * cover 为 true 且 view 是 ViewGroup 时，状态视图加在 view 内、盖在其子视图之上；
     * 否则用一个 FrameLayout 在原位置把 view 包起来，状态视图盖在 view 之上。
     */
    public Holder wrap(View view, boolean cover) {
        if (cover && view instanceof ViewGroup) {
            return new Holder(adapter, view.getContext(), (ViewGroup) view);
        }
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            // Index and layout params are read before removal so the wrapper takes the view's
            // exact slot; with no parent the wrapper is left unattached.
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(wrapper, index, params);
        }
        wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(adapter, view.getContext(), wrapper);
    }

    public static class Holder {
        private final Adapter adapter;
        private final Context context;
        private final ViewGroup container;
        private View statusView;

        private Holder(Adapter adapter, Context context, ViewGroup container) {
            this.adapter = adapter;
            this.context = context;
            this.container = container;
        }

        public void showLoading() {
            showStatus(STATUS_LOADING);
        }

        public void showLoadSuccess() {
            showStatus(STATUS_LOAD_SUCCESS);
        }

        private void showStatus(int status) {
            View view = adapter.getView(this, statusView, status);
            // A different view replaces the old one; returning null removes the old view and
            // leaves nothing shown.
            if (view != statusView) {
                if (statusView != null) {
                    container.removeView(statusView);
                }
                statusView = view;
            }
            // Only a view with no parent is added, so a reused view already in the container is
            // not added twice.
            if (view != null && view.getParent() == null) {
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        public Context getContext() {
            return context;
        }

        /**
         * 重试任务；目前没有页面设置，返回 null
         */
        public Runnable getRetryTask() {
            return null;
        }
    }
}
