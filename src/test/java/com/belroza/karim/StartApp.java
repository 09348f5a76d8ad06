/*
 * Runs the app's launcher activity under Robolectric without naming its class. The package manager
 * supplies the launch intent, and the full lifecycle runs before the buttons are read and the
 * decor view is drawn into a bitmap.
 */
package com.belroza.karim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app on Robolectric as its launcher would, prints the main screen's dates and draws it to target/main-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() carries the activity through create, start and resume to visible, so the decor
        // view has a laid-out size before it is drawn.
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();

        System.out.println("button1: " + ((Button) activity.findViewById(R.id.button1)).getText());
        System.out.println("button2: " + ((Button) activity.findViewById(R.id.button2)).getText());

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this needs a decor view that has
        // already been measured.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening it fails if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("main screen: target/main-screen.png");
    }
}
