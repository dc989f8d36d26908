/*
 * Binds ReportActivityActivity's annotated view fields and click handlers to views found under a
 * root view, and unbinds them later. The constructor writes each view into the matching
 * package-visible field of the activity. It also keeps every view that has a click handler in its
 * own field, so unbind can detach that handler. A view that is both a field and a click target is
 * looked up once, then cast to its field type. unbind sets the activity's view fields to null,
 * removes each listener and then calls the base class; calling it again throws.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;
import cn.dalmero.cucurbithealth.ui.view.calendar.CustomCalendar;
import cn.dalmero.cucurbithealth.ui.view.device.HoloCircularProgressBar;

import com.dalmero.library.view.ExpandListView;

public class ReportActivityActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
    private ReportActivityActivity target;

    private View view2131298721;

    private View view2131296613;

    private View view2131296605;

    private View view2131298077;

    private View view2131296635;

    private View view2131296930;

    private View view2131296587;

    @UiThread
    public ReportActivityActivity_ViewBinding(ReportActivityActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivityActivity_ViewBinding(final ReportActivityActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted field name appears in that message.
        target.calendarItem = Utils.findRequiredViewAsType(source, R.id.calendarItem, "field 'calendarItem'", LinearLayout.class);
        target.customCalendar = Utils.findRequiredViewAsType(source, R.id.customCalendar, "field 'customCalendar'", CustomCalendar.class);
        view = Utils.findRequiredView(source, R.id.titleText, "field 'titleText' and method 'openCalendar'");
        // castView checks the view found above against TextView rather than looking the id up a
        // second time.
        target.titleText = Utils.castView(view, R.id.titleText, "field 'titleText'", TextView.class);
        // The view is kept in its own field because unbind must remove the listener even after the
        // activity's field is nulled.
        view2131298721 = view;
        // The debouncing listener drops a click that comes before clicks are re-enabled after the
        // previous one, so one tap cannot run openCalendar twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openCalendar(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPre, "field 'btnPre' and method 'gotoPre'");
        target.btnPre = Utils.castView(view, R.id.btnPre, "field 'btnPre'", ImageView.class);
        view2131296613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoPre(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'gotoNext'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageView.class);
        view2131296605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoNext(p0);
            }
        });
        target.titleItem = Utils.findRequiredViewAsType(source, R.id.titleItem, "field 'titleItem'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
        // topItem, calendarSub and subItemSub are declared as plain View, so no cast is needed.
        target.topItem = Utils.findRequiredView(source, R.id.topItem, "field 'topItem'");
        target.calendarSub = Utils.findRequiredView(source, R.id.calendarSub, "field 'calendarSub'");
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
        target.noDataItem = Utils.findRequiredViewAsType(source, R.id.noDataItem, "field 'noDataItem'", TextView.class);
        // The progress ring is bound both as a field and as a target for the empty
        // gotoActivityReportActivity handler.
        view = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar' and method 'gotoActivityReportActivity'");
        target.progressBar = Utils.castView(view, R.id.progressBar, "field 'progressBar'", HoloCircularProgressBar.class);
        view2131298077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoActivityReportActivity(p0);
            }
        });
        target.stepCount = Utils.findRequiredViewAsType(source, R.id.stepCount, "field 'stepCount'", TextView.class);
        target.calorieCount = Utils.findRequiredViewAsType(source, R.id.calorieCount, "field 'calorieCount'", TextView.class);
        // The btnRightTxt id fills the activity's btnToday field and triggers gotoToday.
        view = Utils.findRequiredView(source, R.id.btnRightTxt, "field 'btnToday' and method 'gotoToday'");
        target.btnToday = Utils.castView(view, R.id.btnRightTxt, "field 'btnToday'", TextView.class);
        view2131296635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoToday(p0);
            }
        });
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", FrameLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
        target.subItemSub = Utils.findRequiredView(source, R.id.subItemSub, "field 'subItemSub'");
        // customCalendarItem and btnLeftImgNoData have click handlers but no fields in the
        // activity, so only the listener views are kept here.
        view = Utils.findRequiredView(source, R.id.customCalendarItem, "method 'calendarItemDiss'");
        view2131296930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.calendarItemDiss(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLeftImgNoData, "method 'gotoFinish'");
        view2131296587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoFinish(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local so the activity's views can still be nulled after
        // this.target is cleared.
        ReportActivityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field of the activity is nulled, so code that runs after unbind finds null
        // views; loadActivityData checks customCalendar for this reason.
        target.calendarItem = null;
        target.customCalendar = null;
        target.titleText = null;
        target.btnPre = null;
        target.btnNext = null;
        target.titleItem = null;
        target.scrollView = null;
        target.topItem = null;
        target.calendarSub = null;
        target.listView = null;
        target.noDataItem = null;
        target.progressBar = null;
        target.stepCount = null;
        target.calorieCount = null;
        target.btnToday = null;
        target.dataLayout = null;
        target.noDataLayout = null;
        target.subItemSub = null;

        // Each click listener is removed before its reference is dropped, so the views stop
        // holding the activity.
        view2131298721.setOnClickListener(null);
        view2131298721 = null;
        view2131296613.setOnClickListener(null);
        view2131296613 = null;
        view2131296605.setOnClickListener(null);
        view2131296605 = null;
        view2131298077.setOnClickListener(null);
        view2131298077 = null;
        view2131296635.setOnClickListener(null);
        view2131296635 = null;
        view2131296930.setOnClickListener(null);
        view2131296930 = null;
        view2131296587.setOnClickListener(null);
        view2131296587 = null;

        // The base-class bindings are cleared only after this class's own.
        super.unbind();
    }
}
