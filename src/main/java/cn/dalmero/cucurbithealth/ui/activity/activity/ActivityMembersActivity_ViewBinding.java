/*
 * Connects the four view fields of ActivityMembersActivity to views looked up by id under a root
 * view. The base class binds its own views first, and unbind clears the fields again.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class ActivityMembersActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {

    private ActivityMembersActivity target;

    @UiThread
    public ActivityMembersActivity_ViewBinding(ActivityMembersActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityMembersActivity_ViewBinding(ActivityMembersActivity target, View source) {
        super(target, source);
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type, so a layout change fails here rather than later with a null field.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noData'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityMembersActivity target = this.target;
        // A second unbind throws; target is nulled first so that this check holds for any later
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.listView = null;
        target.progreeLoad = null;
        target.errorLayout = null;
        target.noData = null;
        // Base-class bindings are released last, the reverse of the constructor, which bound them
        // first.
        super.unbind();
    }
}
