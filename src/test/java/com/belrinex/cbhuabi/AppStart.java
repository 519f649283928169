package com.belrinex.cbhuabi;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrinex.cbhuabi.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app the way its launcher does, with Robolectric as its host: launches MainActivity
 * through the real manifest, prints what the brush tab and then the article tab show, and saves a
 * PNG of each under target/. Not part of the default test run; the README says how to start it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // setup runs create, start, resume and visible, so the initial check has already added the
        // brush tab.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(activity, "brush");
        activity.findViewById(R.id.rb_article).performClick();
        show(activity, "article");
    }

    // Gives the server's answers a few seconds to arrive, then prints and saves the screen.
    private static void show(MainActivity activity, String name) throws Exception {
        // 30 rounds of 100 ms give about three seconds. Answers that come later are missed, and
        // the screen is saved as it is.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " tab ==");
        print(root);
        // The decor view must be laid out by now. A width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // target/ must already exist, since FileOutputStream creates no directories.
        String file = "target/app-" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private static void print(View view) {
        // Hidden pages fail isShown, so only the current tab's text is printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
