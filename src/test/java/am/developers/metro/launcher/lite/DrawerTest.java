/*
 * Drives the app drawer against three fake apps, two of them launchable. It checks the list, its
 * clicks and long presses, how the drawer closes, and its theme. Every test opens Home through
 * open(), which idles the main looper so that posted work has run. set() and theme() write the
 * preferences Home reads, and the tests call them before open(). The listed rows are the two
 * launchable fakes plus this program's own launcher entry, sorted by label.
 */
package am.developers.metro.launcher.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** The app drawer (Home). */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

	/**
	 * Components of the two launchable fakes, whose main activity is the package name plus .Main.
	 */
	ComponentName zulu, alpha;

	@Before
	public void installApps() {
		// The drawer's list loads on the calling thread, so it is bound when the screen is up.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		zulu = Apps.install("com.example.zulu", "Zulu", true);
		alpha = Apps.install("com.example.alpha", "Alpha", true);
		// Installed without a launcher activity, so it must never show up in the drawer.
		Apps.install("com.example.service", "Service", false);
	}

	static Home open() {
		Home home = Robolectric.setupActivity(Home.class);
		// Runs anything Home posted during creation before the test looks at the views.
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	static ListView list(Home home) {
		return (ListView) home.findViewById(R.id.all_apps);
	}

	/**
	 * Only Boolean and String values are handled; any other type fails the String cast.
	 */
	static void set(String key, Object value) {
		android.content.SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			editor.putString(key, (String) value);
		}
		editor.commit();
	}

	static void theme(String color, String family) {
		Context app = RuntimeEnvironment.getApplication();
		// Mode 0 is MODE_PRIVATE. The colour goes to Themes.filename and the family (ColoredTheme
		// or TexturedTheme) goes to Themes.ColorTextureFile.
		app.getSharedPreferences(Themes.filename, 0).edit().putString("colorStringKey", color).commit();
		app.getSharedPreferences(Themes.ColorTextureFile, 0).edit()
				.putString("ColorOrTextureStringKey", family).commit();
	}

	@Test
	public void drawerListsLaunchesAndOffersAppInfoAndUninstall() {
		Home home = open();
		ListView list = list(home);
		// Sorted by label, with the launcher itself between the two fakes; Service has no launcher
		// activity and is left out.
		String[] labels = { "Alpha", "Tile Launcher", "Zulu" };
		assertEquals(labels.length, list.getCount());
		for (int i = 0; i < labels.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(labels[i], ((TextView) row.findViewById(R.id.tvName)).getText().toString());
			assertNotNull(((ImageView) row.findViewById(R.id.ivIcon)).getDrawable());
			// With no theme saved, every row gets blue_tiles.
			assertEquals(R.drawable.blue_tiles, Apps.resId(row.findViewById(R.id.ivIconBack).getBackground()));
		}

		// Position 0 is Alpha. By default, launching an app leaves the drawer open.
		list.performItemClick(null, 0, 0);
		assertEquals(alpha, shadowOf(home).getNextStartedActivity().getComponent());
		assertFalse(home.isFinishing());

		// Position 2 is Zulu. A long press vibrates for 50 ms and shows a menu whose first item
		// opens the app's system details page.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
		assertEquals(50, shadowOf((Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE))
				.getMilliseconds());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(0);
		Intent info = shadowOf(home).getNextStartedActivity();
		assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
		assertEquals("package:com.example.zulu", info.getDataString());

		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
		// The second menu item asks to uninstall and also closes the drawer.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent uninstall = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:com.example.zulu", uninstall.getDataString());
		assertTrue(home.isFinishing());
	}

	@Test
	public void longPressOnARowOpensTheMenuAndStartsNoApp() {
		Home home = open();
		ListView list = list(home);
		View row = list.getChildAt(0);
		// Centre of the first visible row, in the list's coordinates.
		float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Waits twice the long-press timeout, so the press is recognised as long before the finger
		// lifts.
		shadowOf(Looper.getMainLooper()).idleFor(
				Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		long up = SystemClock.uptimeMillis();
		// The release after a long press must not count as a click, so no app is started.
		list.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void launchClosesTheDrawerWhenSetAndTheArrowClosesIt() {
		set("drawerAppLaunch", true);
		set("drawerLongPress", false);
		// drawerAppLaunch true closes the drawer after starting an app. drawerLongPress false
		// turns off the long-press vibration, shown below as 0 ms.
		Home home = open();
		list(home).performItemClick(null, 2, 2);
		assertEquals(zulu, shadowOf(home).getNextStartedActivity().getComponent());
		assertTrue(home.isFinishing());

		home = open();
		list(home).getOnItemLongClickListener().onItemLongClick(list(home), null, 0, 0);
		assertEquals(0, shadowOf((Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE))
				.getMilliseconds());

		// The back arrow closes the drawer with the pull_up animation.
		home.findViewById(R.id.ivBack).performClick();
		assertTrue(home.isFinishing());
		assertEquals(R.anim.pull_up, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void rowsFollowTheThemeAndTheTextTheBackground() {
		// A textured theme picks the tile shape's drawable and white label text.
		theme("Rectangle_Tile", "TexturedTheme");
		Home home = open();
		View row = list(home).getAdapter().getView(0, null, list(home));
		assertEquals(R.drawable.rectangle_tiles, Apps.resId(row.findViewById(R.id.ivIconBack).getBackground()));
		assertEquals(Color.WHITE, ((TextView) row.findViewById(R.id.tvName)).getCurrentTextColor());

		theme("#669900", "ColoredTheme");
		// editCheckStringKey lives in MainActivity.filename, the file Wallpaper shares.
		// metallicWallpaper with a coloured theme gives black text and a black back arrow, and
		// puts the theme colour on the margin-less background while the margined one is hidden.
		RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.filename, 0).edit()
				.putString("editCheckStringKey", "metallicWallpaper").commit();
		home = open();
		row = list(home).getAdapter().getView(0, null, list(home));
		assertEquals(View.GONE, row.findViewById(R.id.ivIconBack).getVisibility());
		assertEquals(Color.parseColor("#669900"),
				((ColorDrawable) row.findViewById(R.id.ivIconBackWithoutMargin).getBackground()).getColor());
		assertEquals(Color.BLACK, ((TextView) row.findViewById(R.id.tvName)).getCurrentTextColor());
		assertEquals(R.drawable.back_arrow_selector_black,
				Apps.resId(home.findViewById(R.id.ivBack).getBackground()));

		set("appDrawerBackPrefsKey", "Black texture");
		set("transition", "Fade in/out");
		// Black texture as the drawer background brings back white text, and the Fade in/out
		// transition also applies to the back key.
		home = open();
		row = list(home).getAdapter().getView(0, null, list(home));
		assertEquals(Color.WHITE, ((TextView) row.findViewById(R.id.tvName)).getCurrentTextColor());
		assertEquals(R.drawable.app_drawer_backs,
				Apps.resId(home.findViewById(R.id.backLayout).getBackground()));
		home.onBackPressed();
		assertEquals(R.anim.fade_in, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
	}
}
