/*
 * Callback receiving the request code, the permissions and their grant results.
 */
package cn.dalmero.cucurbithealth.listener;

public interface RequestStoryPermissionListener {
    void onRequestPermissionsResult1(int requestCode, String[] permissions, int[] grantResults);
}
