package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BGA QR code (not served): a scanner view whose camera sees nothing, so no code is
 * found unless a test shows the camera a picture with {@link #supplyFrame(Bitmap)}. Every view
 * that is spotting decodes it (see {@link #decode}) and tells its delegate what it read.
 */
public abstract class QRCodeView extends FrameLayout {

    /** Hears the text of a code found, or that the camera could not be opened. */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private static final List<WeakReference<QRCodeView>> VIEWS = new ArrayList<WeakReference<QRCodeView>>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;
    private boolean scanShown = true;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        VIEWS.add(new WeakReference<QRCodeView>(this));
    }

    /** Test hook: the camera of every spotting scanner sees this picture. */
    public static void supplyFrame(Bitmap frame) {
        for (WeakReference<QRCodeView> reference : new ArrayList<WeakReference<QRCodeView>>(VIEWS)) {
            QRCodeView view = reference.get();
            if (view == null) {
                VIEWS.remove(reference);
            } else {
                view.onFrame(frame);
            }
        }
    }

    /** The text of the code in the picture, or null when there is none. */
    protected abstract String decode(Bitmap frame);

    private void onFrame(Bitmap frame) {
        if (!cameraOn || !spotting) {
            return;
        }
        final String result = decode(frame);
        if (result == null) {
            return;
        }
        spotting = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            }
        });
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Only sets a flag: no camera is opened, so onScanQRCodeOpenCameraError is never called here,
     * unlike the library, which opens the device camera and reports a failure through it.
     */
    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        spotting = false;
        flashlightOn = false;
        cameraOn = false;
    }

    public void startSpot() {
        if (!cameraOn) {
            startCamera();
        }
        spotting = true;
    }

    public void showScanRect() {
        scanShown = true;
    }

    public void showScan() {
        scanShown = true;
    }

    public void hiddenScan() {
        scanShown = false;
    }

    /**
     * Only records the state; no torch is switched, unlike the library, which turns on the
     * camera's flash.
     */
    public void openFlashlight() {
        flashlightOn = cameraOn;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
