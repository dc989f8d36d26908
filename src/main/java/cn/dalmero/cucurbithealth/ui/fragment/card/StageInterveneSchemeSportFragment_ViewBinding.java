/*
 * Fills the sport fragment's three view fields by looking up ids in the given root view, and
 * clears them again on unbind. One binding object serves one target and can be unbound once.
 */
package cn.dalmero.cucurbithealth.ui.fragment.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

public class StageInterveneSchemeSportFragment_ViewBinding implements Unbinder {

    private StageInterveneSchemeSportFragment target;

    /**
     * Each lookup needs a view with the matching id and class; a missing or mistyped view fails
     * here, at bind time, not later.
     */
    @UiThread
    public StageInterveneSchemeSportFragment_ViewBinding(StageInterveneSchemeSportFragment target, View source) {
        this.target = target;

        target.mStageISTvIntervene = Utils.findRequiredViewAsType(source, R.id.stageISTvIntervene, "field 'mStageISTvIntervene'", TextView.class);
        target.mStageISTvIntent = Utils.findRequiredViewAsType(source, R.id.stageISTvIntent, "field 'mStageISTvIntent'", TextView.class);
        target.mStageISRv = Utils.findRequiredViewAsType(source, R.id.stageISRv, "field 'mStageISRv'", RecyclerView.class);
    }

    /**
     * Clears the target reference first, so a repeated call throws IllegalStateException. Nulling
     * the fields drops the fragment's references to the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        StageInterveneSchemeSportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStageISTvIntervene = null;
        target.mStageISTvIntent = null;
        target.mStageISRv = null;
    }
}
