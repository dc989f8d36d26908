package android.support.v13.app;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.ActivityCompat;

/**
 * Stand-in for support-v13's FragmentCompat (not served by any registry): asks for runtime
 * permissions from a framework Fragment. Before API 23 permissions are granted at install, so
 * their current state is reported to the fragment's OnRequestPermissionsResultCallback.
 */
public class FragmentCompat {

    public static void requestPermissions(final Fragment fragment, final String[] permissions, final int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            fragment.requestPermissions(permissions, requestCode);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int[] grantResults = new int[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    grantResults[i] = fragment.getActivity() != null
                            && fragment.getActivity().checkPermission(permissions[i], Process.myPid(), Process.myUid())
                            == PackageManager.PERMISSION_GRANTED ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                }
                // Only fragments implementing ActivityCompat.OnRequestPermissionsResultCallback
                // get the result here, unlike support-v13, whose FragmentCompat delivers it to
                // fragments implementing its own
                // FragmentCompat.OnRequestPermissionsResultCallback.
                if (fragment instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                    ((ActivityCompat.OnRequestPermissionsResultCallback) fragment)
                            .onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        });
    }
}
