/*
 * Launches the app's launcher activity, optionally fills in and submits the login form from system
 * properties, then prints the visible texts of the screen it reaches and renders that screen's
 * decor view to a PNG. The start method drives this flow, and the recursive printTexts walks the
 * view tree depth-first.
 */
package cn.dalmero.cucurbithealth;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (see README): the app in Robolectric, its host, from its launcher, with the
 * backend stand-in running. Prints the texts of the screen it reaches and writes a picture of it
 * to target/start.png. With -Dstart.phone and -Dstart.password it first has the stand-in know
 * that user and logs in on the login screen with them. Not a test: run it by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = next(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        String phone = System.getProperty("start.phone");
        if (phone != null) {
            // Without start.password the inherited PASSWORD constant is used, so setting
            // start.phone alone is enough to trigger the login.
            String password = System.getProperty("start.password", PASSWORD);
            user(phone, password);
            ((EditText) screen.findViewById(R.id.phone)).setText(phone);
            ((EditText) screen.findViewById(R.id.password)).setText(password);
            screen.findViewById(R.id.btnLoginLayout).performClick();
            // The screen reference is replaced by whatever next returns after the click, so the
            // printed texts and the picture show the screen reached after login.
            screen = next(screen);
        }
        waitFor(() -> true);
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getName());
        printTexts(root);
        // The bitmap takes its size from the laid-out root, and createBitmap throws if that width
        // or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value of 100 has no effect here because PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with its whole subtree, because its children
        // are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // When the text is empty the hint is used instead, so an unfilled EditText still
            // prints its placeholder. When both are empty, nothing is printed.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, so a parent's text is printed before the texts
            // of its children.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
