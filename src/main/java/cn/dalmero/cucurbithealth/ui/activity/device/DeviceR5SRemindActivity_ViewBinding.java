/*
 * Connects the views of DeviceR5SRemindActivity to its annotated fields and click handlers, and
 * undoes that in unbind. The constructor finds each view by its id in the given root, casts it and
 * stores it into the activity; four of them also get a click listener that calls the matching
 * activity method. References to those four views are kept so unbind can remove their listeners
 * after clearing the activity's fields.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceR5SRemindActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private DeviceR5SRemindActivity target;

    /**
     * This field and the next three keep the four clickable views so their listeners can be
     * removed in unbind.
     */
    private View view2131298582;

    private View view2131298439;

    private View view2131297192;

    private View view2131298169;

    @UiThread
    public DeviceR5SRemindActivity_ViewBinding(DeviceR5SRemindActivity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceR5SRemindActivity_ViewBinding(final DeviceR5SRemindActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, so each listed view must exist in the
        // layout; the description names the field and method that need it.
        view = Utils.findRequiredView(source, R.id.switchActivityRemind, "field 'switchActivityRemind' and method 'switchActivityRemind'");
        target.switchActivityRemind = Utils.castView(view, R.id.switchActivityRemind, "field 'switchActivityRemind'", ImageView.class);
        view2131298582 = view;
        // The debouncing listener forwards a click to the activity's handler; quick repeated
        // clicks are not all delivered, which limits how many dialogs or saves one burst of taps
        // can start.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchActivityRemind(p0);
            }
        });
        target.tv_startRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_startRemindTime, "field 'tv_startRemindTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.startRemindTime, "field 'startRemindTime' and method 'startRemindTime'");
        target.startRemindTime = Utils.castView(view, R.id.startRemindTime, "field 'startRemindTime'", RelativeLayout.class);
        view2131298439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startRemindTime(p0);
            }
        });
        target.tv_endRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_endRemindTime, "field 'tv_endRemindTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.endRemindTime, "field 'endRemindTime' and method 'endRemindTime'");
        target.endRemindTime = Utils.castView(view, R.id.endRemindTime, "field 'endRemindTime'", RelativeLayout.class);
        view2131297192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.endRemindTime(p0);
            }
        });
        // The repeatDate row is wired to daysContainer, whose name differs from the field.
        view = Utils.findRequiredView(source, R.id.repeatDate, "field 'repeatDate' and method 'daysContainer'");
        target.repeatDate = Utils.castView(view, R.id.repeatDate, "field 'repeatDate'", RelativeLayout.class);
        view2131298169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.daysContainer(p0);
            }
        });
        target.remindLayout = Utils.findRequiredViewAsType(source, R.id.remindLayout, "field 'remindLayout'", LinearLayout.class);
        target.progreeLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progreeLoad'", ProgressBar.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
        target.scrollRemaind = Utils.findRequiredViewAsType(source, R.id.scrollRemaind, "field 'scrollRemaind'", ScrollView.class);
        target.mTvSplitTime = Utils.findRequiredViewAsType(source, R.id.tvSplitTime, "field 'mTvSplitTime'", TextView.class);
    }

    @Override
    public void unbind() {
        DeviceR5SRemindActivity target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchActivityRemind = null;
        target.tv_startRemindTime = null;
        target.startRemindTime = null;
        target.tv_endRemindTime = null;
        target.endRemindTime = null;
        target.repeatDate = null;
        target.remindLayout = null;
        target.progreeLoad = null;
        target.errorLayout = null;
        target.scrollRemaind = null;
        target.mTvSplitTime = null;

        // Removing the listeners drops their references to the activity, and the views are
        // released afterwards.
        view2131298582.setOnClickListener(null);
        view2131298582 = null;
        view2131298439.setOnClickListener(null);
        view2131298439 = null;
        view2131297192.setOnClickListener(null);
        view2131297192 = null;
        view2131298169.setOnClickListener(null);
        view2131298169 = null;

        // The base class clears its own bindings last.
        super.unbind();
    }
}
