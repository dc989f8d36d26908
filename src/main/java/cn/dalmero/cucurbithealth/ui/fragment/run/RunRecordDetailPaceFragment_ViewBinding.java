/*
 * Binds the pace fragment's average and maximum pace labels, segment list and analysis button to
 * its fields. Button clicks are routed to moreAnalyze through a debouncing listener, and unbind
 * undoes all of this once.
 */
package cn.dalmero.cucurbithealth.ui.fragment.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;

import com.dalmero.library.view.ExpandListView;

public class RunRecordDetailPaceFragment_ViewBinding implements Unbinder {
  private RunRecordDetailPaceFragment target;

  /**
   * Held so unbind can still remove the click listener after the fragment's fields are cleared.
   */
  private View btnMoreAnalyzeView;

  @UiThread
  public RunRecordDetailPaceFragment_ViewBinding(final RunRecordDetailPaceFragment target,
      View source) {
    this.target = target;

    View view;
    target.perPace = Utils.findRequiredViewAsType(source, R.id.perPace, "field 'perPace'", FontNumTextView.class);
    target.maxPace = Utils.findRequiredViewAsType(source, R.id.maxPace, "field 'maxPace'", FontNumTextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandListView.class);
    // Looked up once and used both as a field and as the click source. A missing id or a wrong
    // type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.btnMoreAnalyze, "field 'btnMoreAnalyze' and method 'moreAnalyze'");
    target.btnMoreAnalyze = Utils.castView(view, R.id.btnMoreAnalyze, "field 'btnMoreAnalyze'", TextView.class);
    btnMoreAnalyzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreAnalyze(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RunRecordDetailPaceFragment target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.perPace = null;
    target.maxPace = null;
    target.listView = null;
    target.btnMoreAnalyze = null;

    // Removing the listener breaks the button's reference to the fragment.
    btnMoreAnalyzeView.setOnClickListener(null);
    btnMoreAnalyzeView = null;
  }
}
