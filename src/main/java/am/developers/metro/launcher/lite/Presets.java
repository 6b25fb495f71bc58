/*
 * Shows the preset settings screen from the presets XML and applies the saved orientation choice
 * when the screen is created. A click on the togglePresets entry clears the checkbox held in the
 * static Prefs.chkBoxPresets, so that field must already point at a preference when the click
 * arrives.
 */
package am.developers.metro.launcher.lite;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.provider.Settings;

public class Presets extends PreferenceActivity {
	
	SharedPreferences getPrefs;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.presets);
		
		// Get the preferences from the appropriate file
        getPrefs = PreferenceManager.getDefaultSharedPreferences(
                getBaseContext());
        loadScreenOrientation();
		
		Preference togglePre = findPreference("togglePresets");
		togglePre.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			public boolean onPreferenceClick(Preference preference) {
				// Uncheck the presets entry on the main settings screen
				Prefs.chkBoxPresets.setChecked(false);
				// Returning false leaves the click unconsumed, so the preference's own click
				// handling still runs.
				return false;
			}
		});
	}
	private void loadScreenOrientation() {
        // Maps the saved orientation string to a request; any value other than the three listed
        // leaves the activity's orientation alone.
        String getOrien = getPrefs.getString("orientation", "Auto rotate");
        if (getOrien.contentEquals("Auto rotate")) {
            // With Auto rotate the system auto-rotate switch decides: 1 gives full sensor
            // rotation, and 0 (also the default when the setting is missing) locks portrait.
            if (Settings.System.getInt(getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            } else if (Settings.System.getInt(getContentResolver(),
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
