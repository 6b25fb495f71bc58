/*
 * Robolectric tests that build the app's screens and check how they look and how they orient.
 * firstText walks a window's view tree to find the body text, and the dialog test matches that
 * text for Help and Whats_new. The orientation test writes the "orientation" preference and the
 * system auto-rotate flag, then creates every listed screen under each combination and reads back
 * the orientation it asked for.
 */
package am.developers.metro.launcher.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Help, What's new, and the orientation rule that each screen applies. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** The first long text below a view: the screen's own text. */
	static String firstText(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				String found = firstText(group.getChildAt(i));
				// The 40-character bar applies only to text found among children, so a short title
				// such as "Help" (4 characters) is passed over while a longer body text is
				// returned; a TextView passed in directly is returned whatever its length.
				if (found != null && found.length() > 40) {
					return found;
				}
			}
		}
		// Null means no TextView in the tree holds more than 40 characters, and the assertions
		// below then fail with a NullPointerException rather than an assertion message.
		return null;
	}

	@Test
	public void helpAndWhatsNewOpenAsDialogsWithTheirText() {
		Activity help = Robolectric.setupActivity(Help.class);
		// A floating window means the screen opens as a dialog over the previous screen rather
		// than filling it.
		assertTrue(help.getWindow().isFloating());
		assertTrue(firstText(help.getWindow().getDecorView()).contains("Long press a tile to edit it"));
		Activity whatsNew = Robolectric.setupActivity(Whats_new.class);
		assertTrue(whatsNew.getWindow().isFloating());
		assertTrue(firstText(whatsNew.getWindow().getDecorView()).startsWith("Version 1.0"));
	}

	@Test
	public void orientationLocksOrFollowsTheAutoRotateSwitch() {
		Class<?>[] screens = { MainActivity.class, Home.class, Prefs.class, DrawerSettings.class,
				HomeScreenSettings.class, ToggleBar.class, Presets.class, Help.class, Whats_new.class,
				Icons.class, App_picker.class, Edit_buttons.class };
		// Each row is the orientation preference, the ACCELEROMETER_ROTATION value and the
		// expected request: "Auto rotate" gives FULL_SENSOR with the switch on (1) and falls back
		// to PORTRAIT with it off (0), while the forced values expect their fixed orientation.
		Object[][] cases = { { "Force Landscape", 0, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE },
				{ "Force Portrait", 1, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT },
				{ "Auto rotate", 1, ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR },
				{ "Auto rotate", 0, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT } };
		for (Object[] c : cases) {
			// commit() writes at once, so the value is in place before any screen below reads it.
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
					.edit().putString("orientation", (String) c[0]).commit();
			Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION, (Integer) c[1]);
			for (Class<?> screen : screens) {
				// Every screen gets the same intent; a screen that reads the sendPackToEditButtons
				// extra sees an empty string, not null.
				Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
						.putExtra("sendPackToEditButtons", "");
				@SuppressWarnings("unchecked")
				Activity activity = Robolectric
						.buildActivity((Class<? extends Activity>) screen, intent).create().get();
				// The message names the case and the screen, so a failure shows which combination
				// broke.
				assertEquals(c[0] + " " + c[1] + " " + screen.getSimpleName(), c[2],
						activity.getRequestedOrientation());
			}
		}
	}
}
