/*
 * Tracks whether a fragment inside a ViewPager is actually on screen by combining
 * setUserVisibleHint with onResume and onPause. Each change is reported to subclasses through the
 * abstract callback, with flags for first showing and lifecycle origin. isFragmentVisible is
 * shared by all paths so that a hide is reported only after a show. firstShow is cleared by the
 * first show report from any path.
 */
package cn.dalmero.cucurbithealth.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class BaseViewPagerV4Fragment extends BaseLoadFragment {
    /**
     * Nothing in this class assigns it, so visibility hints are ignored until a subclass sets it.
     */
    protected View baseRootView;
    /**
     * Set once a hint arrives with a root view; onViewCreated then leaves show reporting to the
     * hints.
     */
    private boolean hasCreate;
    protected boolean isFragmentVisible;
    private boolean firstShow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a page that is already current when its view is created, before any hint has been
        // handled.
        if (!hasCreate && getUserVisibleHint()) {
            isFragmentVisible = true;
            onViewPagerFagmentShow(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (baseRootView == null) {
            return;
        }
        hasCreate = true;
        if (isVisibleToUser) {
            isFragmentVisible = true;
            onViewPagerFagmentShow(true);
        }else{
            // A false hint for a page never reported as shown produces no hide callback.
            if(isFragmentVisible==true) {
                isFragmentVisible = false;
                onViewPagerFagmentShow(false);
            }
        }
    }

    private void initVariable() {
        hasCreate = false;
        isFragmentVisible = false;
        firstShow = true;
    }

    /**
     * A hint-driven report: the first call sends (true, true, false), later ones (true, false,
     * false) or (false, false, false).
     */
    private void onViewPagerFagmentShow(boolean isShow){
        boolean firstCurrentShow = firstShow;
        firstShow = false;
        onViewPagerFagmentShow(isShow,firstCurrentShow,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isFragmentVisible==true){
            boolean firstCurrentShow = firstShow;
            firstShow = false;
            onViewPagerFagmentShow(true,firstCurrentShow,true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(isFragmentVisible==true){
            // Passes firstShow without clearing it, so only a show consumes the first-show flag.
            onViewPagerFagmentShow(false,firstShow,true);
        }
    }
    /**
     * @param isShow 是否显示
     * @param isFirst 是否为第一次显示
     * @param isCallByLifeCircle 是否为生命周期调用触发
     */
    public abstract void onViewPagerFagmentShow(boolean isShow,boolean isFirst,boolean isCallByLifeCircle);

}
