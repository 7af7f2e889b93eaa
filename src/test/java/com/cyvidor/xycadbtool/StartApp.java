/*
 * Renders the launcher screen off-screen and saves it as a PNG: the decor view of the activity
 * that HomeScreenTest.home() gives is drawn into a bitmap of the view's own size, which is then
 * compressed into target/home.png.
 */
package com.cyvidor.xycadbtool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (README): opens the launcher screen under Robolectric and writes what it shows to
 * target/home.png. The default test run leaves it out; "mvn test -Dtest=StartApp" runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        View screen = HomeScreenTest.home().getWindow().getDecorView();
        // The size comes from the laid-out decor view, so at xhdpi, where one dp is two pixels,
        // the 360dp width gives a bitmap 720 pixels wide; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or opening the stream fails.
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The home screen is in target/home.png");
    }
}
