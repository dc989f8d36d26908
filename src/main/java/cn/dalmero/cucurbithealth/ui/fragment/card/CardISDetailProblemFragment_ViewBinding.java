/*
 * Connects CardISDetailProblemFragment's thirteen view fields to views found by id in the source
 * view, throwing if any view is missing or has the wrong type, and clears them in unbind. With no
 * click listeners, unbind only has to null the fields.
 */
package cn.dalmero.cucurbithealth.ui.fragment.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.RoundRectChartCard;

import com.dalmero.library.view.ExpandGridView;
import com.dalmero.library.view.ExpandListView;

public class CardISDetailProblemFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second call can be detected.
   */
  private CardISDetailProblemFragment target;

  @UiThread
  public CardISDetailProblemFragment_ViewBinding(CardISDetailProblemFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is absent or the
    // view has a different class.
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'listView1'", ExpandListView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.listView2, "field 'listView2'", ExpandListView.class);
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", ExpandGridView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout11 = Utils.findRequiredViewAsType(source, R.id.layout11, "field 'layout11'", LinearLayout.class);
    target.layout12 = Utils.findRequiredViewAsType(source, R.id.layout12, "field 'layout12'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.value1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'value1'", TextView.class);
    target.roundRectChart1 = Utils.findRequiredViewAsType(source, R.id.roundRectChart1, "field 'roundRectChart1'", RoundRectChartCard.class);
    // The coronary-risk views are required like the rest, so the layout must contain them even
    // when that section ends up hidden.
    target.mFCardDetailProblemTvLevel = Utils.findRequiredViewAsType(source, R.id.fCardDetailProblemTvLevel, "field 'mFCardDetailProblemTvLevel'", TextView.class);
    target.mFCardDetailProblemRoundRectChart = Utils.findRequiredViewAsType(source, R.id.fCardDetailProblemRoundRectChart, "field 'mFCardDetailProblemRoundRectChart'", RoundRectChartCard.class);
    target.mFCardDetailProblemLayoutICVD = Utils.findRequiredViewAsType(source, R.id.fCardDetailProblemLayoutICVD, "field 'mFCardDetailProblemLayoutICVD'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardISDetailProblemFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so afterwards the fragment's view
    // fields are all null.
    target.listView1 = null;
    target.listView2 = null;
    target.gridView1 = null;
    target.layout1 = null;
    target.layout11 = null;
    target.layout12 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.value1 = null;
    target.roundRectChart1 = null;
    target.mFCardDetailProblemTvLevel = null;
    target.mFCardDetailProblemRoundRectChart = null;
    target.mFCardDetailProblemLayoutICVD = null;
  }
}
