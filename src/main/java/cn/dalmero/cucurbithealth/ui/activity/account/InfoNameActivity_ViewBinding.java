/*
 * Connects InfoNameActivity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each view by id, assigns the fields and sets click listeners that forward
 * to btnNext and btnPhoto. unbind reverses all of this and may run only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dalmero.cucurbithealth.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class InfoNameActivity_ViewBinding extends BaseAccountActivity_ViewBinding {
    private InfoNameActivity target;

    /**
     * Views holding listeners, kept so unbind can remove them.
     */
    private View view2131296605;
    private View view2131296612;

    @UiThread
    public InfoNameActivity_ViewBinding(InfoNameActivity target) {
        // Binds against the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoNameActivity_ViewBinding(final InfoNameActivity target, View source) {
        // The base class binds its own views first.
        super(target, source);
        this.target = target;

        // Required lookups throw if the id is absent, naming the field in the message.
        target.spaceItem = Utils.findRequiredView(source, R.id.spaceItem, "field 'spaceItem'");
        target.headPic = Utils.findRequiredViewAsType(source, R.id.headPic, "field 'headPic'", RoundedImageView.class);
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", EditText.class);
        target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'btnNext'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
        view2131296605 = view;
        // The debouncing listener ignores a rapid second click, so btnNext is not started twice
        // from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnNext(p0);
            }
        });
        // btnPhoto has no field, only a click handler.
        view = Utils.findRequiredView(source, R.id.btnPhoto, "method 'btnPhoto'");
        view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnPhoto(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InfoNameActivity target = this.target;
        // A second unbind call throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spaceItem = null;
        target.headPic = null;
        target.nickName = null;
        target.realName = null;
        target.btnNext = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // back into the activity.
        view2131296605.setOnClickListener(null);
        view2131296605 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;

        // The base bindings are released last, after this class's own.
        super.unbind();
    }
}
