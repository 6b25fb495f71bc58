/*
 * Checks the two pickers that the tile editor opens for a result, and Utilities' list of
 * launchable apps. editor() starts an editor for an unset tile. pick() presses one of its buttons,
 * checks which screen the request resolves to, and starts that screen with the same intent. The
 * picker then hands its choice back to the editor's static views. The same three fake apps as in
 * DrawerTest are installed before each test.
 */
package am.developers.metro.launcher.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The app picker and the icon picker, as the tile editor starts them; and Utilities' app list. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

	@Before
	public void installApps() {
		Apps.install("com.example.zulu", "Zulu", true);
		Apps.install("com.example.alpha", "Alpha", true);
		Apps.install("com.example.service", "Service", false);
	}

	static Edit_buttons editor() {
		// An empty package and class mean a tile with nothing set.
		Intent edit = new Intent(RuntimeEnvironment.getApplication(), Edit_buttons.class)
				.putExtra("sendPackToEditButtons", "").putExtra("sendClassToEditButtons", "");
		return Robolectric.buildActivity(Edit_buttons.class, edit).setup().get();
	}

	/** Presses the editor's button and starts the screen it asks for, as the system resolves it. */
	@SuppressWarnings("unchecked")
	static <T extends android.app.Activity> T pick(Edit_buttons editor, int button, Class<T> screen) {
		editor.findViewById(button).performClick();
		Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
		// Resolving through the package manager checks the request the way the system would route
		// it, not just its component.
		assertEquals(screen.getName(),
				editor.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void appPickerFillsTheEditor() {
		Edit_buttons editor = editor();
		App_picker picker = pick(editor, R.id.bApp, App_picker.class);
		ListView list = (ListView) picker.findViewById(R.id.all_apps);
		// The rows are Alpha, Tile Launcher and Zulu; Service has no launcher activity.
		assertEquals(3, list.getCount());
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("Zulu", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
		assertEquals(R.drawable.blue_tiles, Apps.resId(row.findViewById(R.id.ivIconBack).getBackground()));

		// Picking row 2, Zulu, fills the editor with its package, class, name and the very same
		// icon object, enables Save and closes the picker.
		list.performItemClick(row, 2, 2);
		assertEquals("com.example.zulu", Edit_buttons.tvResult.getText().toString());
		assertEquals("com.example.zulu.Main", Edit_buttons.tvClassName.getText().toString());
		assertEquals("Zulu", Edit_buttons.tvAppName.getText().toString());
		// ApplicationInfo here is the program's own class, the item type of the picker list.
		assertSame(((ApplicationInfo) list.getItemAtPosition(2)).icon,
				Edit_buttons.ivSelectedIcon.getDrawable());
		assertTrue(Edit_buttons.bSave.isEnabled());
		assertTrue(picker.isFinishing());
	}

	@Test
	public void appPickerRowsCarryTheTileShapeTheme() {
		DrawerTest.theme("Folding_Tile", "TexturedTheme");
		ListView list = (ListView) pick(editor(), R.id.bApp, App_picker.class).findViewById(R.id.all_apps);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(R.drawable.folding_tiles, Apps.resId(row.findViewById(R.id.ivIconBack).getBackground()));
	}

	@Test
	public void iconPickerTintsThePickedIconIntoTheEditor() {
		String[] colours = { "#FFFFFF", "#000000", "#FFCC00" };
		// A new editor and picker are needed each round because a pick finishes the picker.
		for (int which = 0; which < colours.length; which++) {
			Edit_buttons editor = editor();
			Icons icons = pick(editor, R.id.bIcon, Icons.class);
			GridView grid = (GridView) icons.findViewById(R.id.gridView1);
			// There are 62 icons; the last, at position 61, is youtube_white.
			assertEquals(62, grid.getCount());
			View cell = grid.getAdapter().getView(61, null, grid);
			assertEquals("You Tube", ((TextView) cell.findViewById(R.id.grid_item_label)).getText());
			ImageView image = (ImageView) cell.findViewById(R.id.grid_item_image);
			assertEquals(R.drawable.youtube_white, Apps.resId(image.getDrawable()));

			grid.performItemClick(cell, 61, 61);
			// Dialog item 0, 1 or 2 tints the picked cell's image white, black or #FFCC00 with
			// SRC_ATOP, and the editor then shows that same drawable.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
			shadowOf(Looper.getMainLooper()).idle();
			assertSame(image.getDrawable(), Edit_buttons.ivSelectedIcon.getDrawable());
			assertEquals(new PorterDuffColorFilter(android.graphics.Color.parseColor(colours[which]),
					PorterDuff.Mode.SRC_ATOP), image.getColorFilter());
			assertTrue(Edit_buttons.bSave.isEnabled());
			assertTrue(icons.isFinishing());
		}
	}

	@Test
	public void installedApplicationsAreTheLaunchableOnesByLabelOnTheThemeTile() {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// The platform ApplicationInfo is written out in full because the simple name here means
		// the program's class.
		List<android.content.pm.ApplicationInfo> apps = Utilities
				.getInstalledApplication(RuntimeEnvironment.getApplication());
		String[] labels = { "Alpha", "Tile Launcher", "Zulu" };
		assertEquals(labels.length, apps.size());
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], apps.get(i).loadLabel(pm).toString());
		}

		AppInfoAdapter adapter = new AppInfoAdapter(RuntimeEnvironment.getApplication(), apps, pm);
		View row = adapter.getView(0, null, null);
		assertEquals("Alpha", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
		assertNotNull(((ImageView) row.findViewById(R.id.ivIcon)).getDrawable());
		assertEquals(R.drawable.blue_tiles, Apps.resId(row.findViewById(R.id.ivIconBack).getBackground()));
		// The adapter reads the theme preference on each getView, so the same adapter shows
		// red_tiles after the change.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("theme", "Red").commit();
		row = adapter.getView(0, null, null);
		assertEquals(R.drawable.red_tiles, Apps.resId(row.findViewById(R.id.ivIconBack).getBackground()));
	}
}
