/*
 * Shows the what's-new layout as a dialog-styled activity, using the Holo dialog theme from
 * Honeycomb (API 11) on and the older dialog theme before it, and applies the user's saved
 * orientation choice.
 */
package am.developers.metro.launcher.lite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;

public class Whats_new extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set dialog theme depending of android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setTheme(android.R.style.Theme_Holo_Dialog_MinWidth);
        } else {
            setTheme(android.R.style.Theme_Dialog);
        }

        super.onCreate(savedInstanceState);
        loadScreenOrientation();
        setContentView(R.layout.whats_new);
    }

    private void loadScreenOrientation() {
        // The preferences are read locally here, since nothing else in this class needs them.
        SharedPreferences getPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        String getOrien = getPrefs.getString("orientation", "Auto rotate");
        // Auto rotate follows the system switch: 1 gives full sensor rotation, while 0 or a
        // missing setting locks portrait; Force values lock their orientation and any other value
        // requests nothing.
        if (getOrien.contentEquals("Auto rotate")) {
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
