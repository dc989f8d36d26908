/*
 * Shows and hides a loading overlay over a FrameLayout through a Gloading holder. The holder is
 * created on first use. The View-taking wrappers check the view's type before delegating. The
 * holder is shared, so whichever of show or hide runs first wraps the layout, and all later calls
 * reuse it.
 */
package cn.dalmero.cucurbithealth.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.utils.Gloading;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;

public class BaseLoadFragment extends Fragment {
    /**
     * Null until the first show or hide call; after that, the layout argument of later calls is
     * ignored.
     */
    private Gloading.Holder holder;
    protected void showLoaddingFragment(View fragmeLayout) {
        if (fragmeLayout instanceof FrameLayout) {
            showLoadding((FrameLayout) fragmeLayout);
        } else {
            // The call does not throw; nothing is shown, and the error is only logged and
            // reported.
            String errorMessage = "showLoaddingFragment (fragmeLayout instanceof FrameLayout)==false,fragmeLayout:"+fragmeLayout;
            LogUtil.e(getClass().getSimpleName(), errorMessage);
            MyCrashReport.reportCaughtException(CuApplication.getContext(), new Exception(errorMessage));
        }
    }
    protected void hideLoaddingFragment(View fragmeLayout) {
        if (fragmeLayout instanceof FrameLayout) {
            hideLoadding((FrameLayout)fragmeLayout);
        } else {
            String errorMessage = "hideLoaddingFragment (fragmeLayout instanceof FrameLayout)==false,fragmeLayout:"+fragmeLayout;
            LogUtil.e(getClass().getSimpleName(), errorMessage);
            MyCrashReport.reportCaughtException(CuApplication.getContext(), new Exception(errorMessage));
        }
    }

    protected void showLoadding(FrameLayout fragmentLayout){
        if(holder==null){
            initLoadding(fragmentLayout);
        }
        holder.showLoading();
    }

    protected void hideLoadding(FrameLayout fragmentLayout){
        if(holder==null){
            initLoadding(fragmentLayout);
        }
        // Hiding switches the holder to its success state; it does not remove the wrapper.
        holder.showLoadSuccess();
    }

    private void initLoadding(FrameLayout fragmentLayout){
        // Wraps the given layout once and keeps the wrapper for the life of this fragment.
        holder = Gloading.getDefault().wrap(fragmentLayout,true);
    }
}
