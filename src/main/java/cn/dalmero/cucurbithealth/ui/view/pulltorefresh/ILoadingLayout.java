/*
 * Implemented by the proxy that PullToRefreshBase.getLoadingLayoutProxy returns, which writes each
 * label to the loading views chosen there.
 */
package cn.dalmero.cucurbithealth.ui.view.pulltorefresh;

/**
 * Texts of the loading view shown while pulling: before the release point, past it, and while
 * refreshing.
 */
public interface ILoadingLayout {

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
