/*
 * ButterKnife binding for the manual-entry screen. The constructor assigns eleven view fields on
 * the activity and attaches debouncing click listeners to five views. Those listeners ignore
 * repeat clicks until the main thread's next pass, then call btnSave, btnStart, btnSelectTime or
 * btnSelectDate. The clickable views are also kept here so that unbind can remove their listeners.
 * unbind also nulls every bound field, leaving the activity without view references. Every lookup
 * is required: if an id is missing from monitor_hr_rest_self_add_layout, or a view has an
 * unexpected type, binding throws. A rename in the layout therefore fails at creation time rather
 * than later on a click.
 */
package cn.dalmero.cucurbithealth.ui.activity.monitor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class HrRestSelfAddActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding{
    private HrRestSelfAddActivity target;

    private View btnSaveView;
    private View retryStartView;
    private View btnStartView;
    private View selectTimeView;
    private View selectDateView;

    @UiThread
    public HrRestSelfAddActivity_ViewBinding(HrRestSelfAddActivity target) {
        // The single-argument form searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HrRestSelfAddActivity_ViewBinding(final HrRestSelfAddActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // findRequiredViewAsType throws if the view is missing or cannot be cast to the given
        // class.
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);

        // btnSave is both a field and a click source, so the view is found once, cast for the
        // field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'btnSave'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", TextView.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSave(p0);
            }
        });

        target.secondLayout = Utils.findRequiredViewAsType(source, R.id.secondLayout, "field 'secondLayout'", LinearLayout.class);

        target.firstEdit = Utils.findRequiredViewAsType(source, R.id.firstEdit, "field 'firstEdit'", EditText.class);

        target.secondEdit = Utils.findRequiredViewAsType(source, R.id.secondEdit, "field 'secondEdit'", TextView.class);

        // retryStart and btnStart both route to the same btnStart method, which restarts the
        // countdown from either control.
        view = Utils.findRequiredView(source, R.id.retryStart, "field 'retryStart' and method 'btnStart'");
        target.retryStart = Utils.castView(view, R.id.retryStart, "field 'retryStart'", LinearLayout.class);
        retryStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnStart(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'btnStart'");
        target.btnStart = Utils.castView(view, R.id.btnStart, "field 'btnStart'", TextView.class);
        btnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnStart(p0);
            }
        });

        target.countTime = Utils.findRequiredViewAsType(source, R.id.countTime, "field 'countTime'", TextView.class);

        target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);

        target.heartBg2 = Utils.findRequiredViewAsType(source, R.id.heartBg2, "field 'heartBg2'", ImageView.class);

        target.mHrAddTvDate = Utils.findRequiredViewAsType(source, R.id.hrAddTvDate, "field 'mHrAddTvDate'", TextView.class);
        // The time and date selectors are click sources only; the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.btnSelectTime, "method 'btnSelectTime'");
        selectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSelectTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hrAddLayoutDateSelect, "method 'btnSelectDate'");
        selectDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSelectDate(p0);
            }
        });
    }


    @Override
    public void unbind() {
        // A local copy keeps the activity reachable for nulling its fields after this.target is
        // cleared, so a second unbind still throws.
        HrRestSelfAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.btnSave = null;
        target.secondLayout = null;
        target.firstEdit = null;
        target.secondEdit = null;
        target.retryStart = null;
        target.btnStart = null;
        target.countTime = null;
        target.progressLoad = null;
        target.heartBg2 = null;
        target.mHrAddTvDate = null;
        // Removing listeners drops the anonymous classes that capture the activity, so the views
        // no longer hold it.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        retryStartView.setOnClickListener(null);
        retryStartView = null;
        btnStartView.setOnClickListener(null);
        btnStartView = null;
        selectTimeView.setOnClickListener(null);
        selectTimeView = null;
        selectDateView.setOnClickListener(null);
        selectDateView = null;
        // The superclass unbind runs last, after this level's fields and listeners are cleared.
        super.unbind();
    }
}
