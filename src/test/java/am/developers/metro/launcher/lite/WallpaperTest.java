/*
 * Robolectric tests of the Wallpaper screen. Preset buttons and a gallery pick change
 * MainActivity's static ivWallpaper image. The radio buttons set the system wallpaper and save a
 * choice in Wallpaper.radioFile, and reopening with a saved choice only checks its radio. Gallery
 * is a fake content provider under the "gallery" authority whose static path is what every image
 * query returns, so each test sets path before a pick. MainActivity is set up first because
 * ivWallpaper is what presets and picks write to.
 */
package am.developers.metro.launcher.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	/** A gallery that holds one image, at the path given; its documents have no path column. */
	public static class Gallery extends ContentProvider {
		/**
		 * Static, so the test can set it for the provider instance that Robolectric creates.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			// A URI with a "documents" segment gets a cursor with only DISPLAY_NAME and no rows,
			// so the screen finds no path column.
			if (uri.getPathSegments().contains("documents")) {
				return new MatrixCursor(new String[] { MediaStore.Images.Media.DISPLAY_NAME });
			}
			// Any other URI gets one row holding path; the caller must ask for exactly one column,
			// since addRow throws when the row length differs from the column count and a null
			// projection fails in the constructor.
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// Every URI is reported as PNG.
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Writes are ignored: insert returns null, and delete and update report 0 rows.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void presetButtonsAndGalleryPickSetTheHomeBackground() throws Exception {
		// ivWallpaper only exists once MainActivity has been created.
		Robolectric.setupActivity(MainActivity.class);
		// Pairs of button id and the drawable the home background must then show.
		int[][] presets = { { R.id.bDefaultWall, R.drawable.back_image },
				{ R.id.bBlueWall, R.drawable.blue_tiles },
				{ R.id.bGreenMediumWall, R.drawable.green_medium_tiles },
				{ R.id.bYellowWall, R.drawable.yellow_tiles },
				{ R.id.bYellowDarkWall, R.drawable.yellow_dark_tiles } };
		for (int[] preset : presets) {
			Wallpaper wallpaper = Robolectric.setupActivity(Wallpaper.class);
			wallpaper.findViewById(preset[0]).performClick();
			assertEquals(preset[1], Apps.resId(MainActivity.ivWallpaper.getDrawable()));
			assertTrue(wallpaper.isFinishing());
		}

		File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			// The odd 7 by 5 size tells the picked image apart from any preset by its dimensions
			// alone.
			Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Gallery.path = image.getPath();
		// Registered under "gallery", the authority of the content URIs used below.
		Robolectric.setupContentProvider(Gallery.class, "gallery");
		Wallpaper wallpaper = Robolectric.setupActivity(Wallpaper.class);
		wallpaper.findViewById(R.id.bPickWall).performClick();
		// This pick intent is reused as the request when each result is delivered.
		Intent pick = shadowOf(wallpaper).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		shadowOf(wallpaper).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://gallery/images/1")));
		Bitmap shown = ((BitmapDrawable) MainActivity.ivWallpaper.getDrawable()).getBitmap();
		assertEquals(7, shown.getWidth());
		assertEquals(5, shown.getHeight());
		assertTrue(wallpaper.isFinishing());

		// No cursor, no path column, or a path that decodes to nothing: the background stays.
		Gallery.path = new File(image.getParent(), "gone.png").getPath();
		// In order: no provider serves "nowhere", "documents" gives a cursor without the path
		// column, and images/2 returns the path of gone.png, which was never written.
		for (String picked : new String[] { "content://nowhere/1", "content://gallery/documents/1",
				"content://gallery/images/2" }) {
			wallpaper = Robolectric.setupActivity(Wallpaper.class);
			wallpaper.findViewById(R.id.bPickWall).performClick();
			shadowOf(wallpaper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(picked)));
			// The bitmap from the successful pick is still shown.
			assertEquals(shown, ((BitmapDrawable) MainActivity.ivWallpaper.getDrawable()).getBitmap());
			// A failed pick leaves the screen open.
			assertFalse(wallpaper.isFinishing());
		}
	}

	@Test
	public void radiosSetTheSystemWallpaperAndSaveTheChoice() {
		Wallpaper wallpaper = Robolectric.setupActivity(Wallpaper.class);
		WallpaperManager manager = WallpaperManager.getInstance(wallpaper);
		// Each row holds the radio id, the drawable expected as system wallpaper and the name
		// saved for it.
		Object[][] radios = { { R.id.radio0, R.drawable.metal_back, "metallicWallpaper" },
				{ R.id.radio1, R.drawable.dark_background, "darkWallpaper" },
				{ R.id.radio2, R.drawable.app_drawer_back, "blackWallpaper" } };
		for (Object[] radio : radios) {
			wallpaper.findViewById((Integer) radio[0]).performClick();
			assertTrue(manager.hasResourceWallpaper((Integer) radio[1]));
			assertEquals(radio[2], wallpaper.getSharedPreferences(Wallpaper.radioFile,
					Context.MODE_PRIVATE).getString("editCheckStringKey", null));
		}

		// radio3 sets no wallpaper itself; it starts a chooser around ACTION_SET_WALLPAPER and
		// still saves "customWallpaper".
		wallpaper.findViewById(R.id.radio3).performClick();
		Intent chooser = shadowOf(wallpaper).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SET_WALLPAPER,
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		assertEquals("customWallpaper", wallpaper.getSharedPreferences(Wallpaper.radioFile,
				Context.MODE_PRIVATE).getString("editCheckStringKey", null));
	}

	@Test
	public void openingWithASavedChoiceChecksItAndChangesNothing() {
		// Pairs of saved name and the radio that must be checked on opening.
		Object[][] saved = { { "customWallpaper", R.id.radio3 }, { "metallicWallpaper", R.id.radio0 } };
		for (Object[] choice : saved) {
			RuntimeEnvironment.getApplication().getSharedPreferences(Wallpaper.radioFile, 0).edit()
					.putString("editCheckStringKey", (String) choice[0]).commit();
			Wallpaper wallpaper = Robolectric.setupActivity(Wallpaper.class);
			assertEquals(choice[1], ((RadioGroup) wallpaper.findViewById(R.id.radioGroup1))
					.getCheckedRadioButtonId());
			// Restoring the check must neither start the chooser nor set a wallpaper, unlike a
			// click on the same radio.
			assertNull(shadowOf(wallpaper).getNextStartedActivity());
			assertFalse(WallpaperManager.getInstance(wallpaper).hasResourceWallpaper(R.drawable.metal_back));
		}
	}
}
