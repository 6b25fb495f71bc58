/*
 * Exercises MainActivity as the system starts it, and the full round trip through the tile editor.
 * start() runs the activity up to resumed with a home intent. edit() long-presses a tile and
 * returns the editor request it produced. setTile() feeds a saved result straight back, as
 * Edit_buttons would, then clears the started-activity queue. Several tests also drive
 * Edit_buttons, App_picker, Icons and Wallpaper through their static views.
 */
package am.developers.metro.launcher.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home screen and its tiles. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static final Intent HOME = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);

	static ActivityController<MainActivity> start() {
		// setup() runs the activity through create, start, resume and visible, so onResume's
		// settings are already applied.
		return Robolectric.buildActivity(MainActivity.class, HOME).setup();
	}

	static View tile(Activity main, int id) {
		return main.findViewById(id);
	}

	static Drawable icon(Activity main, int id) {
		return ((ImageView) tile(main, id).findViewById(R.id.ivIcon)).getDrawable();
	}

	/** Long-presses a tile and returns the editor it asks for. */
	static IntentForResult edit(MainActivity main, int id) {
		tile(main, id).performLongClick();
		IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
		// Confirms the long press really asked for the editor before the caller uses the request.
		assertEquals(Edit_buttons.class.getName(), edit.intent.getComponent().getClassName());
		return edit;
	}

	/** Sets a tile to a package, as a save in the editor does. */
	static void setTile(MainActivity main, int id, String pack) {
		// className follows Apps.install's naming, the package plus .Main; RESULT_OK makes
		// MainActivity store both values.
		shadowOf(main).receiveResult(edit(main, id).intent, Activity.RESULT_OK,
				new Intent().putExtra("short_key", pack).putExtra("className", pack + ".Main"));
		// Clears the queue so the next check sees only what happens after this.
		shadowOf(main).clearNextStartedActivities();
	}

	@Test
	public void startShowsBackgroundToggleBarAndMenuTile() {
		MainActivity main = start().get();
		// The defaults are: back_image background, visible toggle bar, menu icon on tile 0 only,
		// blue_tiles backgrounds, 5 px side padding and no fullscreen flag.
		assertEquals(R.drawable.back_image, Apps.resId(MainActivity.ivWallpaper.getDrawable()));
		assertEquals(View.VISIBLE, main.findViewById(R.id.llToggleBar).getVisibility());
		assertEquals(R.drawable.menu_white, Apps.resId(icon(main, R.id.tile0)));
		assertNull(icon(main, R.id.tile1));
		assertEquals(R.drawable.blue_tiles,
				Apps.resId(tile(main, R.id.tile3).findViewById(R.id.ivIconBack).getBackground()));
		assertEquals(5, main.findViewById(R.id.llTiles).getPaddingLeft());
		assertEquals(0, main.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// A new activity is started after the write because statusbar is read only in onCreate.
		PreferenceManager.getDefaultSharedPreferences(main).edit()
				.putBoolean("toggleBarVisibility", false).putBoolean("statusbar", false).commit();
		main = start().get();
		assertEquals(View.GONE, main.findViewById(R.id.llToggleBar).getVisibility());
		assertNotEquals(0, main.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Test
	public void theRunningHomeScreenTakesANewOrientationWhenItResumes() {
		ActivityController<MainActivity> controller = start();
		PreferenceManager.getDefaultSharedPreferences(controller.get()).edit()
				.putString("orientation", "Force Landscape").commit();
		// A pause and resume alone is enough, because onResume rereads the orientation.
		controller.pause().resume();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
	}

	@Test
	public void theSixthTileLiesWholeInsideTheTileArea() {
		MainActivity main = start().get();
		View area = main.findViewById(R.id.llTiles), last = tile(main, R.id.tile5);
		int[] areaAt = new int[2], lastAt = new int[2];
		area.getLocationInWindow(areaAt);
		last.getLocationInWindow(lastAt);
		assertTrue(last.getHeight() > 0);
		// The bottom of tile5 must not pass the bottom of the tile area; both positions are in
		// window coordinates.
		assertTrue(lastAt[1] + last.getHeight() <= areaAt[1] + area.getHeight());
	}

	@Test
	public void tilesOpenSettingsOrTheirApp() {
		ComponentName alpha = Apps.install("com.example.alpha", "Alpha", true);
		MainActivity main = start().get();
		// Tile 0 defaults to the menu tile, which opens Prefs.
		tile(main, R.id.tile0).performClick();
		assertEquals(Prefs.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		setTile(main, R.id.tile1, "com.example.alpha");
		tile(main, R.id.tile1).performClick();
		assertEquals(alpha, shadowOf(main).getNextStartedActivity().getComponent());

		// The package is not installed, so the click starts nothing and the home screen stays
		// open.
		setTile(main, R.id.tile2, "com.example.gone");
		tile(main, R.id.tile2).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(main.isFinishing());

		// tile3 was never set, so a plain click opens the editor.
		tile(main, R.id.tile3).performClick();
		assertEquals(Edit_buttons.class.getName(),
				shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void editingATileEndToEnd() {
		// Alpha is installed so that the app picker lists it at row 0.
		Apps.install("com.example.alpha", "Alpha", true);
		ActivityController<MainActivity> controller = start();
		MainActivity main = controller.get();
		setTile(main, R.id.tile4, "com.example.old");
		IntentForResult edit = edit(main, R.id.tile4);
		// The editor opens with the tile's saved package and class.
		assertEquals("com.example.old", edit.intent.getStringExtra("sendPackToEditButtons"));
		assertEquals("com.example.old.Main", edit.intent.getStringExtra("sendClassToEditButtons"));

		Edit_buttons editor = Robolectric.buildActivity(Edit_buttons.class, edit.intent).setup().get();
		editor.findViewById(R.id.bBrowse).performClick();
		IntentForResult browse = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, browse.intent.getAction());
		Drawable shown = Edit_buttons.ivSelectedIcon.getDrawable();
		// A result that carries only crop and no data bitmap must keep the shown icon and leave
		// Save disabled.
		shadowOf(editor).receiveResult(browse.intent, Activity.RESULT_OK, new Intent().putExtra("crop", "true"));
		assertEquals(shown, Edit_buttons.ivSelectedIcon.getDrawable());
		assertFalse(Edit_buttons.bSave.isEnabled());
		Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		// A result with a data bitmap shows that same bitmap.
		shadowOf(editor).receiveResult(browse.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertEquals(photo, ((BitmapDrawable) Edit_buttons.ivSelectedIcon.getDrawable()).getBitmap());

		// The menu tile button sets MenuTile and the menu icon; the app and icon pickers below
		// then replace both.
		editor.findViewById(R.id.bMenuTile).performClick();
		assertEquals("MenuTile", Edit_buttons.tvResult.getText().toString());
		assertEquals(R.drawable.menu_white, Apps.resId(Edit_buttons.ivSelectedIcon.getDrawable()));

		// Picks row 0, which is Alpha.
		App_picker picker = PickersTest.pick(editor, R.id.bApp, App_picker.class);
		((ListView) picker.findViewById(R.id.all_apps)).performItemClick(null, 0, 0);
		GridView grid = (GridView) PickersTest.pick(editor, R.id.bIcon, Icons.class)
				.findViewById(R.id.gridView1);
		// Picks icon 0 and then colour item 2, which PickersTest pairs with #FFCC00.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		// Lets the work posted by the dialog click finish before Save is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		editor.findViewById(R.id.bSave).performClick();
		assertTrue(editor.isFinishing());

		// Hands the editor's own result back to the home screen, as the system would on return.
		shadowOf(main).receiveResult(edit.intent, shadowOf(editor).getResultCode(),
				shadowOf(editor).getResultIntent());
		Bitmap saved = ((BitmapDrawable) icon(main, R.id.tile4)).getBitmap();
		// The centre pixel shows the tint, so the stored icon is the tinted one.
		assertEquals(Color.parseColor("#FFCC00"), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
		// After recreate, the icon is read back from the tile's file and the package from
		// tilePrefs.
		controller.recreate();
		main = controller.get();
		assertEquals(Color.parseColor("#FFCC00"), ((BitmapDrawable) icon(main, R.id.tile4)).getBitmap()
				.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
		tile(main, R.id.tile4).performClick();
		assertEquals("com.example.alpha",
				shadowOf(main).getNextStartedActivity().getComponent().getPackageName());

		edit = edit(main, R.id.tile4);
		editor = Robolectric.buildActivity(Edit_buttons.class, edit.intent).setup().get();
		assertEquals("com.example.alpha", Edit_buttons.tvResult.getText().toString());
		// Cancel finishes the editor; the result sent back has no data and must leave the tile as
		// it was.
		editor.findViewById(R.id.bCancel).performClick();
		assertTrue(editor.isFinishing());
		shadowOf(main).receiveResult(edit.intent, shadowOf(editor).getResultCode(), null);
		tile(main, R.id.tile4).performClick();
		assertEquals("com.example.alpha",
				shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
	}

	@Test
	public void editorControls() {
		Edit_buttons editor = PickersTest.editor();
		// Resolving the started intent shows which screen the system would open.
		editor.findViewById(R.id.bHelp).performClick();
		assertEquals(Help.class.getName(), editor.getPackageManager()
				.resolveActivity(shadowOf(editor).getNextStartedActivity(), 0).activityInfo.name);

		// Save starts disabled, and a change such as moving the transparency bar enables it.
		assertFalse(Edit_buttons.bSave.isEnabled());
		((SeekBar) editor.findViewById(R.id.transparencyBar)).setProgress(40);
		assertEquals("40", ((android.widget.TextView) editor.findViewById(R.id.tvTrans)).getText());
		assertTrue(Edit_buttons.bSave.isEnabled());

		View tileColor = editor.findViewById(R.id.bTileColor);
		// The tile colour button is enabled only while the custom colour choice is checked.
		assertFalse(tileColor.isEnabled());
		((RadioButton) editor.findViewById(R.id.rCustomColor)).performClick();
		assertTrue(tileColor.isEnabled());
		((RadioButton) editor.findViewById(R.id.rFollowTheme)).performClick();
		assertFalse(tileColor.isEnabled());
	}

	@Test
	public void editorFollowsTheTheme() {
		// A coloured theme paints the editor's icon and app button in that colour. A textured
		// theme uses the matching tile drawable; Lime gives green_medium_tiles.
		DrawerTest.theme("#AA66CC", "ColoredTheme");
		PickersTest.editor();
		assertEquals(Color.parseColor("#AA66CC"),
				((ColorDrawable) Edit_buttons.ivSelectedIcon.getBackground()).getColor());
		assertEquals(Color.parseColor("#AA66CC"), ((ColorDrawable) Edit_buttons.bApp.getBackground()).getColor());

		DrawerTest.theme("Lime", "TexturedTheme");
		PickersTest.editor();
		assertEquals(R.drawable.green_medium_tiles, Apps.resId(Edit_buttons.ivSelectedIcon.getBackground()));
	}

	@Test
	public void arrowOpensTheDrawerAndWallpaperChangesTheBackground() {
		MainActivity main = start().get();
		main.findViewById(R.id.ivDrawer).performClick();
		assertEquals(Home.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// Wallpaper changes the running home screen through MainActivity's static ivWallpaper.
		Robolectric.setupActivity(Wallpaper.class).findViewById(R.id.bYellowWall).performClick();
		assertEquals(R.drawable.yellow_tiles,
				Apps.resId(((ImageView) main.findViewById(R.id.ivWallpaper)).getDrawable()));
	}
}
