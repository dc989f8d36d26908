/*
 * Connects a blood-pressure list fragment to its inflated layout: the constructor looks up each
 * required view by resource id, stores it in the fragment's fields, and attaches click listeners
 * that forward to the fragment's handler methods. Every listener-bearing view is also kept in a
 * private field here, so that unbind can later detach it. The constructor must run first and
 * unbind at most once, after which the fragment's bound fields are null again. Neither method
 * tracks state beyond target and the view fields.
 */
package cn.dalmero.cucurbithealth.ui.fragment.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.calendar.WeightCalendar;

public class BloodPressureListFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value marks a binding that has
     * already been released.
     */
    private BloodPressureListFragment target;

    /**
     * One field per view that receives a click listener (eleven in all), used only so that unbind
     * can remove those listeners; views bound without a handler need no entry here.
     */
    private View view2131297676;
    private View view2131297682;
    private View view2131297685;
    private View view2131297688;
    private View view2131296672;
    private View view2131296670;
    private View view2131297039;
    private View view2131297043;
    private View view2131296627;
    private View view2131296668;
    private View view2131296669;

    @UiThread
    public BloodPressureListFragment_ViewBinding(final BloodPressureListFragment target, View source) {
        this.target = target;

        // Reused scratch reference for each view that gets both a field and a listener, so the
        // view is looked up once and then cast and registered.
        View view;
        target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progressLoad, "field 'progressLoad'", ProgressBar.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
        // Bound as a plain View, with no cast, so any view type with this id is accepted.
        target.contentLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
        target.customCalendar = Utils.findRequiredViewAsType(source, R.id.customCalendar, "field 'customCalendar'", WeightCalendar.class);
        // Four rows of six TextViews each (heartRate, normal, high, lower, date, value), told
        // apart only by the suffix 1 to 4.
        target.heartRate1 = Utils.findRequiredViewAsType(source, R.id.heartRate1, "field 'heartRate1'", TextView.class);
        target.normal1 = Utils.findRequiredViewAsType(source, R.id.normal1, "field 'normal1'", TextView.class);
        target.high1 = Utils.findRequiredViewAsType(source, R.id.high1, "field 'high1'", TextView.class);
        target.lower1 = Utils.findRequiredViewAsType(source, R.id.lower1, "field 'lower1'", TextView.class);
        target.date1 = Utils.findRequiredViewAsType(source, R.id.date1, "field 'date1'", TextView.class);
        target.value1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'value1'", TextView.class);
        target.heartRate2 = Utils.findRequiredViewAsType(source, R.id.heartRate2, "field 'heartRate2'", TextView.class);
        target.normal2 = Utils.findRequiredViewAsType(source, R.id.normal2, "field 'normal2'", TextView.class);
        target.high2 = Utils.findRequiredViewAsType(source, R.id.high2, "field 'high2'", TextView.class);
        target.lower2 = Utils.findRequiredViewAsType(source, R.id.lower2, "field 'lower2'", TextView.class);
        target.date2 = Utils.findRequiredViewAsType(source, R.id.date2, "field 'date2'", TextView.class);
        target.value2 = Utils.findRequiredViewAsType(source, R.id.value2, "field 'value2'", TextView.class);
        target.heartRate3 = Utils.findRequiredViewAsType(source, R.id.heartRate3, "field 'heartRate3'", TextView.class);
        target.normal3 = Utils.findRequiredViewAsType(source, R.id.normal3, "field 'normal3'", TextView.class);
        target.high3 = Utils.findRequiredViewAsType(source, R.id.high3, "field 'high3'", TextView.class);
        target.lower3 = Utils.findRequiredViewAsType(source, R.id.lower3, "field 'lower3'", TextView.class);
        target.date3 = Utils.findRequiredViewAsType(source, R.id.date3, "field 'date3'", TextView.class);
        target.value3 = Utils.findRequiredViewAsType(source, R.id.value3, "field 'value3'", TextView.class);
        target.heartRate4 = Utils.findRequiredViewAsType(source, R.id.heartRate4, "field 'heartRate4'", TextView.class);
        target.normal4 = Utils.findRequiredViewAsType(source, R.id.normal4, "field 'normal4'", TextView.class);
        target.high4 = Utils.findRequiredViewAsType(source, R.id.high4, "field 'high4'", TextView.class);
        target.lower4 = Utils.findRequiredViewAsType(source, R.id.lower4, "field 'lower4'", TextView.class);
        target.date4 = Utils.findRequiredViewAsType(source, R.id.date4, "field 'date4'", TextView.class);
        target.value4 = Utils.findRequiredViewAsType(source, R.id.value4, "field 'value4'", TextView.class);
        // The description string names both the field and the handler, so a missing view reports
        // every binding it would have served.
        view = Utils.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'btnAmData'");
        target.layout1 = Utils.castView(view, R.id.layout1, "field 'layout1'", RelativeLayout.class);
        view2131297676 = view;
        // Debouncing listener: rapid repeat clicks are filtered before doClick reaches the
        // fragment, so btnAmData is not invoked twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnAmData(v);
            }
        });
        // The line views get no listener, so they have no entry among the fields kept for unbind.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        view = Utils.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'btnPmData'");
        target.layout2 = Utils.castView(view, R.id.layout2, "field 'layout2'", RelativeLayout.class);
        view2131297682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnPmData(v);
            }
        });
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        view = Utils.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'btnBeforExerciseData'");
        target.layout3 = Utils.castView(view, R.id.layout3, "field 'layout3'", RelativeLayout.class);
        view2131297685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnBeforExerciseData(v);
            }
        });
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        view = Utils.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'btnAfterExerciseData'");
        target.layout4 = Utils.castView(view, R.id.layout4, "field 'layout4'", RelativeLayout.class);
        view2131297688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnAfterExerciseData(v);
            }
        });
        target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        target.valueLayout = Utils.findRequiredViewAsType(source, R.id.valueLayout, "field 'valueLayout'", LinearLayout.class);
        target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
        // The btn_today view is stored as mBtnToday, but its click runs btnAdd; the field name and
        // the handler name differ and are bound independently.
        view = Utils.findRequiredView(source, R.id.btn_today, "field 'mBtnToday' and method 'btnAdd'");
        target.mBtnToday = Utils.castView(view, R.id.btn_today, "field 'mBtnToday'", ImageView.class);
        view2131296672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnAdd(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_manual_repair, "field 'mBtnAddManualRepair' and method 'RepairOrFirst'");
        target.mBtnAddManualRepair = Utils.castView(view, R.id.btn_add_manual_repair, "field 'mBtnAddManualRepair'", TextView.class);
        view2131296670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.RepairOrFirst(v);
            }
        });
        // Message count and content are display-only; of this group, only the upload text and
        // close icon take clicks.
        target.mDbpnuiTvMsgCount = Utils.findRequiredViewAsType(source, R.id.dbpnui_tv_msg_count, "field 'mDbpnuiTvMsgCount'", TextView.class);
        target.mDbpnuiTvMsgContent = Utils.findRequiredViewAsType(source, R.id.dbpnui_tv_msg_content, "field 'mDbpnuiTvMsgContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dbpnui_tv_upload, "field 'mDbpnuiTvUpload' and method 'onMDbpnuiTvUploadClicked'");
        target.mDbpnuiTvUpload = Utils.castView(view, R.id.dbpnui_tv_upload, "field 'mDbpnuiTvUpload'", TextView.class);
        view2131297043 = view;
        // Unlike most handlers here, onMDbpnuiTvUploadClicked takes no argument, so the clicked
        // view v is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMDbpnuiTvUploadClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dbpnui_iv_close, "field 'mDbpnuiIvClose' and method 'onMDbpnuiIvCloseClicked'");
        target.mDbpnuiIvClose = Utils.castView(view, R.id.dbpnui_iv_close, "field 'mDbpnuiIvClose'", ImageView.class);
        view2131297039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Also called without the view argument, like the upload handler above.
                target.onMDbpnuiIvCloseClicked();
            }
        });
        target.mDbpnuiLayoutRoot = Utils.findRequiredViewAsType(source, R.id.dbpnui_layout_root, "field 'mDbpnuiLayoutRoot'", ConstraintLayout.class);
        // This view and the two after it are bound only for their click handlers: the fragment
        // holds no field for them, so the private field here is their only reference.
        view = Utils.findRequiredView(source, R.id.btnRetryLoad, "method 'btnRetryLoad'");
        view2131296627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnRetryLoad(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_device, "method 'deviceAdd'");
        view2131296668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deviceAdd(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_manual, "method 'manualAdd'");
        view2131296669 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.manualAdd(v);
            }
        });
    }

    /**
     * Releases the binding. The first call nulls every fragment field and detaches each listener;
     * any later call finds target already null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        BloodPressureListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above already rejects a second call
        // even if a later step here throws.
        this.target = null;

        // Each view field set by the constructor is nulled, so the fragment no longer holds views
        // from the released layout.
        target.progressLoad = null;
        target.errorLayout = null;
        target.noDataLayout = null;
        target.noData = null;
        target.contentLayout = null;
        target.customCalendar = null;
        target.heartRate1 = null;
        target.normal1 = null;
        target.high1 = null;
        target.lower1 = null;
        target.date1 = null;
        target.value1 = null;
        target.heartRate2 = null;
        target.normal2 = null;
        target.high2 = null;
        target.lower2 = null;
        target.date2 = null;
        target.value2 = null;
        target.heartRate3 = null;
        target.normal3 = null;
        target.high3 = null;
        target.lower3 = null;
        target.date3 = null;
        target.value3 = null;
        target.heartRate4 = null;
        target.normal4 = null;
        target.high4 = null;
        target.lower4 = null;
        target.date4 = null;
        target.value4 = null;
        target.layout1 = null;
        target.line1 = null;
        target.layout2 = null;
        target.line2 = null;
        target.layout3 = null;
        target.line3 = null;
        target.layout4 = null;
        target.line4 = null;
        target.valueLayout = null;
        target.addLayout = null;
        target.mBtnToday = null;
        target.mBtnAddManualRepair = null;
        target.mDbpnuiTvMsgCount = null;
        target.mDbpnuiTvMsgContent = null;
        target.mDbpnuiTvUpload = null;
        target.mDbpnuiIvClose = null;
        target.mDbpnuiLayoutRoot = null;

        // Removing the listener breaks the link from the view to the anonymous listener, which
        // captures the fragment; the field is then dropped as well.
        view2131297676.setOnClickListener(null);
        view2131297676 = null;
        view2131297682.setOnClickListener(null);
        view2131297682 = null;
        view2131297685.setOnClickListener(null);
        view2131297685 = null;
        view2131297688.setOnClickListener(null);
        view2131297688 = null;
        view2131296672.setOnClickListener(null);
        view2131296672 = null;
        view2131296670.setOnClickListener(null);
        view2131296670 = null;
        view2131297043.setOnClickListener(null);
        view2131297043 = null;
        view2131297039.setOnClickListener(null);
        view2131297039 = null;
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
        view2131296668.setOnClickListener(null);
        view2131296668 = null;
        view2131296669.setOnClickListener(null);
        view2131296669 = null;
    }
}
