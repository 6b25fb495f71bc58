/*
 * Robolectric tests of the Themes picker. tap opens a fresh screen and clicks one image box, and
 * saved reads back what was stored. A free box must write its color or texture name and its kind
 * into two preference files, close the screen and show a check mark on the next opening, while a
 * locked box only shows a toast. Stored values carry from one tap to the next, so the order of the
 * loops matters.
 */
package am.developers.metro.launcher.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

	static String saved(String file, String key) {
		SharedPreferences prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences(file, Context.MODE_PRIVATE);
		// null when the key was never written.
		return prefs.getString(key, null);
	}

	/** Taps a box of a new Themes screen; returns that screen. */
	static Themes tap(int box) {
		Themes themes = Robolectric.setupActivity(Themes.class);
		themes.findViewById(box).performClick();
		return themes;
	}

	@Test
	public void freeChoicesSaveAndCloseLockedOnesOnlyToast() {
		// Each row holds the box id, the value expected under colorStringKey and the kind expected
		// under ColorOrTextureStringKey; "#AA66CC" comes last on purpose.
		Object[][] free = { { R.id.iv_r2c5, "Maroon", "TexturedTheme" },
				{ R.id.iv_folding, "Folding_Tile", "TexturedTheme" },
				{ R.id.iv_AA66CC, "#AA66CC", "ColoredTheme" } };
		for (Object[] choice : free) {
			Themes themes = tap((Integer) choice[0]);
			assertEquals(choice[1], saved(Themes.filename, "colorStringKey"));
			assertEquals(choice[2], saved(Themes.ColorTextureFile, "ColorOrTextureStringKey"));
			assertTrue(themes.isFinishing());
			// The mark is read from a newly opened screen, so it must come from the stored choice,
			// not from the tapped instance.
			ImageView marked = (ImageView) Robolectric.setupActivity(Themes.class)
					.findViewById((Integer) choice[0]);
			assertEquals(R.drawable.checked_light, Apps.resId(marked.getDrawable()));
		}

		for (int locked : new int[] { R.id.iv_grain, R.id.iv_panorma, R.id.iv_FFB266 }) {
			Themes themes = tap(locked);
			assertEquals("This feature is available in pro version", ShadowToast.getTextOfLatestToast());
			// "#AA66CC" is the last free choice saved above, so this loop depends on running after
			// the first one.
			assertEquals("#AA66CC", saved(Themes.filename, "colorStringKey"));
			assertFalse(themes.isFinishing());
			ImageView box = (ImageView) themes.findViewById(locked);
			// A locked box gains no check mark: 0 is expected here rather than checked_light.
			assertEquals(0, Apps.resId(box.getDrawable()));
		}
	}

	@Test
	public void freshScreenMarksTheDefaultDodgeBlue() {
		// With nothing stored, box iv_r1c5 carries the mark.
		ImageView dodgeBlue = (ImageView) Robolectric.setupActivity(Themes.class).findViewById(R.id.iv_r1c5);
		assertEquals(R.drawable.checked_light, Apps.resId(dodgeBlue.getDrawable()));
	}
}
