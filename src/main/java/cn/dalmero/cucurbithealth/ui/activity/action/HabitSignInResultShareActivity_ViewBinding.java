/*
 * Connects the activity's views to its field and click handlers: the constructor finds the
 * sharePic image view and the four share buttons in the source view, and gives each button a
 * debouncing listener that calls the matching activity method. The one-argument constructor uses
 * the window's decor view as the source. unbind undoes this by clearing the field, the listeners
 * and the stored references, and it may succeed only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.action;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleActivity_ViewBinding;

public class HabitSignInResultShareActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private HabitSignInResultShareActivity target;

    /**
     * Each button is kept so unbind can remove its click listener.
     */
    private View view2131296616;
    private View view2131296662;
    private View view2131296664;
    private View view2131296660;

    @UiThread
    public HabitSignInResultShareActivity_ViewBinding(HabitSignInResultShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HabitSignInResultShareActivity_ViewBinding(final HabitSignInResultShareActivity target, View source) {
        // The base class binds its own views from the same source first.
        super(target, source);

        this.target = target;

        View view;
        // Required lookups throw if the id is missing from the source view, naming the field or
        // method in the message.
        target.sharePic = Utils.findRequiredViewAsType(source, R.id.sharePic, "field 'sharePic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnQQ, "method 'btnQQ'");
        view2131296616 = view;
        // The debouncing listener drops a click that comes right after another, so a quick double
        // tap does not start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnQQ(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnWXF, "method 'btnWXF'");
        view2131296662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnWXF(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnWXQ, "method 'btnWXQ'");
        view2131296664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnWXQ(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnWB, "method 'btnWB'");
        view2131296660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnWB(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        HabitSignInResultShareActivity target = this.target;
        // A second unbind call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sharePic = null;

        view2131296616.setOnClickListener(null);
        view2131296616 = null;
        view2131296662.setOnClickListener(null);
        view2131296662 = null;
        view2131296664.setOnClickListener(null);
        view2131296664 = null;
        view2131296660.setOnClickListener(null);
        view2131296660 = null;

        // Base bindings are released last, after this class's own.
        super.unbind();
    }
}
