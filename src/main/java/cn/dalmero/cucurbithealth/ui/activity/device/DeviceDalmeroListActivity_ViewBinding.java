/*
 * Binds the list screen's views into the activity's fields and sends clicks on the search button
 * to searchAgain, using Butter Knife lookups against one root view. The one-argument constructor
 * uses the window's decor view as that root. unbind reverses the wiring and can run only once per
 * binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceDalmeroListActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {

    private DeviceDalmeroListActivity target;

    /**
     * Holds the search button so unbind can later detach its click listener.
     */
    private View btnSearchView;

    @UiThread
    public DeviceDalmeroListActivity_ViewBinding(DeviceDalmeroListActivity target) {
        // The decor view is the window's top view, so every lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceDalmeroListActivity_ViewBinding(final DeviceDalmeroListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws an exception naming the field if the id is absent from the
        // layout or the view has another type, so a layout change fails at bind time rather than
        // later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
        target.errorTxt = Utils.findRequiredViewAsType(source, R.id.errorTxt, "field 'errorTxt'", TextView.class);
        // The hintImg field is bound to the view with id img, so the field name and the layout id
        // differ here.
        target.hintImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'hintImg'", ImageView.class);
        target.turn = Utils.findRequiredViewAsType(source, R.id.turn, "field 'turn'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btnSearch, "method 'searchAgain'");
        btnSearchView = view;
        // The debouncing listener ignores a click that arrives right after another, so a double
        // tap does not run searchAgain twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.searchAgain(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceDalmeroListActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.viewSwitcher = null;
        target.errorTxt = null;
        target.hintImg = null;
        target.turn = null;

        // Removing the listener drops the anonymous class's reference to the activity, which would
        // otherwise stay reachable through the button.
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
