/*
 * Connects QrCodeScannerActivity to its layout with ButterKnife. The base binding fills the title
 * views first. Then the scanner view and the light label are looked up in the source view, and
 * clicks on the label reach openLight through a debouncing listener. unbind reverses this by
 * clearing the fields and the listener before the base bindings, and it may run only once.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity_ViewBinding;

public class QrCodeScannerActivity_ViewBinding extends BaseTitleCompatActivity_ViewBinding {
    private QrCodeScannerActivity target;
    private View openLightView;
    @UiThread
    public QrCodeScannerActivity_ViewBinding(QrCodeScannerActivity target) {
        // With only the activity given, views are searched from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrCodeScannerActivity_ViewBinding(final QrCodeScannerActivity target, View source) {
        super(target, source);
        this.target = target;
        // Required lookups throw with the quoted description if the id is missing or the view has
        // the wrong type.
        target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", ZXingView.class);
        View view = Utils.findRequiredView(source, R.id.tv_openLight, "field 'tv_openLight' and method 'openLight'");
        target.tv_openLight = Utils.castView(view, R.id.tv_openLight, "field 'tv_openLight'", TextView.class);
        openLightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openLight(v);
            }
        });
    }

    @Override
    public void unbind() {
        QrCodeScannerActivity target = this.target;
        // A second unbind fails here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mQRCodeView = null;
        target.tv_openLight = null;
        // Removing the listener drops the anonymous class's captured reference to the activity.
        openLightView.setOnClickListener(null);
        openLightView = null;

        super.unbind();
    }
}
