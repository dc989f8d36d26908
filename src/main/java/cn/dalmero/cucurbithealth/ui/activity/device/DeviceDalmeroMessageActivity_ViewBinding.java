/*
 * Binds the message screen's three toggle images into the activity's fields and sends clicks on
 * three row views to the matching remind handlers, using Butter Knife lookups against one root
 * view. The one-argument constructor uses the window's decor view as that root. unbind clears the
 * fields and detaches all three listeners, and it can run only once per binding.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class DeviceDalmeroMessageActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {

    private DeviceDalmeroMessageActivity target;

    /**
     * These row views are kept only so unbind can remove their click listeners.
     */
    private View wchatMsgRemindView;
    private View qqMsgRemindView;
    private View shortMsgRemindView;

    @UiThread
    public DeviceDalmeroMessageActivity_ViewBinding(DeviceDalmeroMessageActivity target) {
        // The decor view is the window's top view, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceDalmeroMessageActivity_ViewBinding(final DeviceDalmeroMessageActivity target, View source) {
        super(target, source);

        this.target = target;

        // The toggle images are only bound here; clicks land on the separate row views below.
        target.switchwchatMsgRemind = Utils.findRequiredViewAsType(source, R.id.switchwchatMsgRemind, "field 'switchwchatMsgRemind'", ImageView.class);
        target.switchqqMsgRemind = Utils.findRequiredViewAsType(source, R.id.switchqqMsgRemind, "field 'switchqqMsgRemind'", ImageView.class);
        target.switchshortMsgRemind = Utils.findRequiredViewAsType(source, R.id.switchshortMsgRemind, "field 'switchshortMsgRemind'", ImageView.class);

        View view;
        // A click anywhere on the view with id wchatMsgRemind reaches the handler, not only a
        // click on its switch image.
        view = Utils.findRequiredView(source, R.id.wchatMsgRemind, "method 'wchatMsgRemind'");
        wchatMsgRemindView = view;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap does not send two save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.wchatMsgRemind(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.qqMsgRemind, "method 'qqMsgRemind'");
        qqMsgRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.qqMsgRemind(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.shortMsgRemind, "method 'shortMsgRemind'");
        shortMsgRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.shortMsgRemind(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceDalmeroMessageActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchwchatMsgRemind = null;
        target.switchqqMsgRemind = null;
        target.switchshortMsgRemind = null;

        // Detaching each listener drops the anonymous class's reference to the activity held
        // through that row view.
        wchatMsgRemindView.setOnClickListener(null);
        wchatMsgRemindView = null;
        qqMsgRemindView.setOnClickListener(null);
        qqMsgRemindView = null;
        shortMsgRemindView.setOnClickListener(null);
        shortMsgRemindView = null;

        super.unbind();
    }
}
