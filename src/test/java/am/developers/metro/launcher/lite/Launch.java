/*
 * Renders the home screen once so a person can look at it. It builds MainActivity with a home
 * intent, draws its window into a bitmap and writes that bitmap as a PNG. Nothing is asserted.
 */
package am.developers.metro.launcher.lite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: opens the home screen as the system does (MAIN + HOME), saves a picture of its window
 * to target/launch.png and prints the file's path. Run with mvn test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, home).setup().get();
		View window = activity.getWindow().getDecorView();
		// The decor view already has its size after setup, so the bitmap matches the laid-out
		// window. Native graphics mode is what makes draw produce real pixels.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
				Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The path is relative to the working directory, so target must already exist, as it does
		// under Maven; otherwise the stream fails to open.
		File file = new File("target/launch.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Home screen picture: " + file);
	}
}
