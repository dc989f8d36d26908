/*
 * Binds the track fragment's map view, run time, distance, pace, duration and calorie labels, and
 * two layout containers, to its fields. It connects no click handlers, so unbind only has fields
 * to clear.
 */
package cn.dalmero.cucurbithealth.ui.fragment.run;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;

import com.amap.api.maps.TextureMapView;

public class RunRecordDetailTrackFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, so a second unbind then throws.
   */
  private RunRecordDetailTrackFragment target;

  @UiThread
  public RunRecordDetailTrackFragment_ViewBinding(RunRecordDetailTrackFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated type, naming the
    // field in the message. minPace and maxPace are plain text views, while the other figures use
    // the numeric-font view.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.runTime = Utils.findRequiredViewAsType(source, R.id.runTime, "field 'runTime'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", FontNumTextView.class);
    target.perPace = Utils.findRequiredViewAsType(source, R.id.perPace, "field 'perPace'", FontNumTextView.class);
    target.minPace = Utils.findRequiredViewAsType(source, R.id.minPace, "field 'minPace'", TextView.class);
    target.maxPace = Utils.findRequiredViewAsType(source, R.id.maxPace, "field 'maxPace'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", FontNumTextView.class);
    target.calorie = Utils.findRequiredViewAsType(source, R.id.calorie, "field 'calorie'", FontNumTextView.class);
    target.bottomContent = Utils.findRequiredViewAsType(source, R.id.bottomContent, "field 'bottomContent'", LinearLayout.class);
    target.shareContent = Utils.findRequiredViewAsType(source, R.id.shareContent, "field 'shareContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunRecordDetailTrackFragment target = this.target;
    // Guards against a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field, the map view included, stops the fragment from holding its old views
    // once unbound.
    target.mapView = null;
    target.runTime = null;
    target.distance = null;
    target.perPace = null;
    target.minPace = null;
    target.maxPace = null;
    target.duration = null;
    target.calorie = null;
    target.bottomContent = null;
    target.shareContent = null;
  }
}
