/*
 * Gives PullToRefreshBase a horizontally laid out RecyclerView and reports when it can scroll no
 * further left or right, which is where the base class lets a pull begin.
 */
package cn.dalmero.cucurbithealth.ui.view.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A horizontal RecyclerView with pull-to-refresh at its left and right ends (右拉加载).
 */
public class PullRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        return recyclerView;
    }

    @Override
    protected Orientation getPullToRefreshScrollDirection() {
        return Orientation.HORIZONTAL;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // canScrollHorizontally(-1) is false at the left edge, so a pull from the start can begin
        // there; an empty list is at both ends.
        return !mRefreshableView.canScrollHorizontally(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !mRefreshableView.canScrollHorizontally(1);
    }
}
