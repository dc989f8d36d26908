/*
 * Assigns the four views of the participant-list screen to ChallengeMenberActivity's fields, each
 * found under the source view and checked for its expected type, and nulls them again on unbind. A
 * missing view makes construction throw, and a second unbind throws IllegalStateException.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class ChallengeMenberActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
    private ChallengeMenberActivity target;

    @UiThread
    public ChallengeMenberActivity_ViewBinding(ChallengeMenberActivity target) {
        // Searches the whole window by taking the activity's decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChallengeMenberActivity_ViewBinding(ChallengeMenberActivity target, View source) {
        // The base binding binds the shared title views first.
        super(target, source);

        this.target = target;

        target.mChallengeAmRv = Utils.findRequiredViewAsType(source, R.id.challenge_am_rv, "field 'mChallengeAmRv'", RecyclerView.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'mNoDataLayout'", TextView.class);
        target.mWhiteLayout = Utils.findRequiredViewAsType(source, R.id.whiteLayout, "field 'mWhiteLayout'", FrameLayout.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ScrollView.class);
    }

    @Override
    public void unbind() {
        ChallengeMenberActivity target = this.target;
        // Second unbind fails here, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChallengeAmRv = null;
        target.mNoDataLayout = null;
        target.mWhiteLayout = null;
        target.mContent = null;

        // Base views are released after this screen's own views, the reverse of binding.
        super.unbind();
    }
}
