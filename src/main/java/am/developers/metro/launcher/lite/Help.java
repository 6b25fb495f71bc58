/*
 * Shows the help layout as a dialog, with the Holo dialog theme from Honeycomb on and the older
 * dialog theme before it. The theme is set before super.onCreate so it applies to the window that
 * call creates. The orientation follows the orientation preference in the same way as the tile
 * editor.
 */
package am.developers.metro.launcher.lite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;

public class Help extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setTheme(android.R.style.Theme_Holo_Dialog_MinWidth);
		} else {
			setTheme(android.R.style.Theme_Dialog);
		}
		super.onCreate(savedInstanceState);
        loadScreenOrientation();
		setContentView(R.layout.help);
	}

	private void loadScreenOrientation() {
		SharedPreferences getPrefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		String getOrien = getPrefs.getString("orientation", "Auto rotate");
		// A system accelerometer setting of 1 allows full sensor rotation and 0 locks portrait.
		// Unknown preference values leave the orientation as it is.
		if (getOrien.contentEquals("Auto rotate")) {
			if (Settings.System.getInt(this.getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
			} else if (Settings.System.getInt(this.getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		} else if (getOrien.contentEquals("Force Portrait")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (getOrien.contentEquals("Force Landscape")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

}
