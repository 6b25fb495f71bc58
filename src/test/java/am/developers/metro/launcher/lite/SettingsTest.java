/*
 * Robolectric tests of the settings screens. Each test opens a screen, clicks preferences by key
 * with click, and then checks what follows: the next started intent (through nextScreen or
 * nextUri), a checkbox's summary, the latest AlertDialog, or a stored value. Both readers take the
 * intent off the shadow's queue, so each click that starts something must be followed by one read
 * before the next click. Dialog buttons hand their work to the main looper, which the tests idle
 * before checking the result.
 */
package am.developers.metro.launcher.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@SuppressWarnings("deprecation")
	static Preference click(PreferenceActivity screen, String key) {
		// findPreference gives null for a key that is not on this screen, and performClick then
		// throws.
		Preference preference = screen.findPreference(key);
		// This runs the preference's own click handling and any listener the screen set, as a tap
		// would.
		preference.performClick(screen.getPreferenceScreen());
		return preference;
	}

	/** The class that the system resolves the next started intent to. */
	static String nextScreen(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertNotNull(next);
		// Resolving through the package manager turns an explicit or implicit intent into the
		// fully qualified activity name; an intent that nothing resolves makes this throw.
		return activity.getPackageManager().resolveActivity(next, 0).activityInfo.name;
	}

	static String nextUri(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// No null check comes first: a click that started nothing fails here with a
		// NullPointerException.
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		return next.getDataString();
	}

	@SuppressWarnings("deprecation")
	@Test
	public void settingsShowVersionAndStartEachScreen() {
		Prefs prefs = Robolectric.setupActivity(Prefs.class);
		assertEquals("v1.0", prefs.findPreference("aboutML").getSummary());

		// Pairs of preference key and simple class name; the package is added when comparing.
		String[][] screens = { { "help", "Help" }, { "whatsNew", "Whats_new" },
				{ "appDrawer", "DrawerSettings" }, { "toggleBar", "ToggleBar" },
				{ "homeScreenSettings", "HomeScreenSettings" }, { "theme", "Themes" } };
		for (String[] screen : screens) {
			click(prefs, screen[0]);
			assertEquals(screen[0], Prefs.class.getPackage().getName() + "." + screen[1],
					nextScreen(prefs));
		}

		// Both rateMetroLauncher and aboutML must open this same lite store page.
		String lite = "market://details?id=am.developers.metro.launcher.lite";
		click(prefs, "rateMetroLauncher");
		assertEquals(lite, nextUri(prefs));
		click(prefs, "upgradeToPro");
		assertEquals("market://details?id=am.developers.metro.launcher.pro", nextUri(prefs));
		click(prefs, "moreFromDeveloper");
		assertEquals("market://search?q=pub:Example+Publisher", nextUri(prefs));
		click(prefs, "aboutML");
		assertEquals(lite, nextUri(prefs));
	}

	@SuppressWarnings("deprecation")
	@Test
	public void summariesFollowTheCheckboxAndProEntriesOfferTheUpgrade() {
		// Each row holds the screen, its checkbox key, and the key of a pro-only entry, or null
		// where no such entry is tested.
		Object[][] screens = { { DrawerSettings.class, "drawerStatusbar", null },
				{ HomeScreenSettings.class, "statusbar", "tilesMarginKey" },
				{ ToggleBar.class, "toggleBarVisibility", "toggleBarAlphaKey" } };
		for (Object[] screen : screens) {
			@SuppressWarnings("unchecked")
			PreferenceActivity settings = Robolectric
					.setupActivity((Class<? extends PreferenceActivity>) screen[0]);
			CheckBoxPreference check = (CheckBoxPreference) settings.findPreference((String) screen[1]);
			// The checkbox starts checked with summary "visible", so the first click turns it off.
			assertEquals("visible", check.getSummary());
			click(settings, (String) screen[1]);
			assertEquals(false, check.isChecked());
			assertEquals("invisible", check.getSummary());
			// A second click restores "visible", showing that the summary follows the box both
			// ways.
			click(settings, (String) screen[1]);
			assertEquals("visible", check.getSummary());

			if (screen[2] != null) {
				click(settings, (String) screen[2]);
				AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
				// The same HomeScreenSettings.UpgradeToast text is expected on every screen
				// listed, ToggleBar included.
				assertEquals(HomeScreenSettings.UpgradeToast,
						shadowOf(dialog).getMessage().toString());
				// Accepting the dialog must open the pro store page, read once the looper has run
				// the click.
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				shadowOf(Looper.getMainLooper()).idle();
				assertEquals("market://details?id=am.developers.metro.launcher.pro",
						nextUri(settings));
			}
		}
	}

	static SeekBar seekBar(View view) {
		if (view instanceof SeekBar) {
			return (SeekBar) view;
		}
		// The loop test checks for ViewGroup on each pass, so a view that is neither a SeekBar nor
		// a group falls through to null; the search is depth first and returns the first bar in
		// tree order.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			SeekBar found = seekBar(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void shrinkDialogStoresTheShownValue() {
		HomeScreenSettings settings = Robolectric.setupActivity(HomeScreenSettings.class);
		// The file is opened before the clicks; getSharedPreferences hands back the same instance
		// for a name, so later writes by the screen show up here.
		SharedPreferences shrink = settings.getSharedPreferences(HomeScreenSettings.shrinkSizeIntFile, 0);
		click(settings, "shrinkTiles");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Accepting without moving the bar stores 5, the value the dialog starts at.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, shrink.getInt("shrinkSizeKey", -1));

		click(settings, "shrinkTiles");
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// After the bar is moved to 80, accepting stores 80: what is saved is whatever the bar
		// shows at OK.
		seekBar(dialog.getWindow().getDecorView()).setProgress(80);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(80, shrink.getInt("shrinkSizeKey", -1));
	}

	@SuppressWarnings("deprecation")
	@Test
	public void presetsAndWallpaperEntriesOpenTheirScreens() {
		Prefs prefs = Robolectric.setupActivity(Prefs.class);
		click(prefs, "wallpaper");
		assertEquals(Wallpaper.class.getName(), nextScreen(prefs));

		click(prefs, "presets");
		// chkBoxPresets is a static field on Prefs, so the Presets screen's togglePresets click
		// below clears the same checkbox that Prefs checked.
		assertTrue(Prefs.chkBoxPresets.isChecked());
		assertEquals(Presets.class.getName(), nextScreen(prefs));
		click(Robolectric.setupActivity(Presets.class), "togglePresets");
		assertFalse(Prefs.chkBoxPresets.isChecked());
	}
}
