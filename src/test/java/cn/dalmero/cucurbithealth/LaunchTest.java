/*
 * Checks where the launcher sends a user. The package's launch intent must open LaunchActivity,
 * and the screen it starts next depends on whether the user is logged in and on the stored confirm
 * flag.
 */
package cn.dalmero.cucurbithealth;

import android.app.Activity;
import android.app.Application;

import cn.dalmero.cucurbithealth.ui.activity.MainActivity;
import cn.dalmero.cucurbithealth.ui.activity.account.InfoNameActivity;
import cn.dalmero.cucurbithealth.ui.activity.account.LaunchActivity;
import cn.dalmero.cucurbithealth.ui.activity.account.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The launcher sends each user where they belong. */
public class LaunchTest extends AppTest {

    /**
     * Resolves the launch intent the way the home screen does, and returns the screen that
     * LaunchActivity moves on to.
     */
    private Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Activity launcher = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(LaunchActivity.class, launcher.getClass());
        return next(launcher);
    }

    @Test
    public void newUserGoesToLogin() {
        assertEquals(LoginActivity.class, launch().getClass());
    }

    @Test
    public void loggedInUserGoesToMainOrToTheProfile() {
        login();
        assertEquals(MainActivity.class, launch().getClass());

        // With the cached confirm flag cleared, a logged-in user is routed to the name screen
        // instead of MainActivity.
        CuApplication.getUserInfoDataProvider().setIsConfirm(0);
        assertEquals(InfoNameActivity.class, launch().getClass());
    }
}
