/*
 * Settings screen for the toggle bar. It loads the toggle_bar preferences, applies the saved
 * orientation, and keeps the visibility checkbox's summary reading visible or invisible to match
 * the stored toggleBarVisibility flag. Clicking the transparency entry changes nothing itself; it
 * opens a dialog offering the paid version, whose Buy button opens that version's store page.
 */
package am.developers.metro.launcher.lite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.provider.Settings;

public class ToggleBar extends PreferenceActivity {

    SharedPreferences getPrefs;
    /**
     * Static so other code can reach the checkbox; it points at this activity's preference only
     * once onCreate has run, and is replaced each time the screen is created.
     */
    public static CheckBoxPreference chkBoxToggle;


    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.toggle_bar);

        // Get the preferences from the appropriate file
        getPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        loadScreenOrientation();

        // The flag defaults to true, so with nothing stored the summary reads visible.
        final boolean checkToggle = getPrefs.getBoolean("toggleBarVisibility", true);

        chkBoxToggle = (CheckBoxPreference) findPreference("toggleBarVisibility");
        if (!checkToggle) {
            chkBoxToggle.setSummary("invisible");
        }else if (checkToggle) {
            chkBoxToggle.setSummary("visible");
        }

        chkBoxToggle.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            public boolean onPreferenceClick(Preference preference) {
                // Re-reads the stored flag on each click rather than reusing the value captured in
                // onCreate, so the summary follows the latest setting.
                final boolean checkToggle = getPrefs.getBoolean("toggleBarVisibility", true);
                if (!checkToggle) {
                    chkBoxToggle.setSummary("invisible");
                } else if (checkToggle) {
                    chkBoxToggle.setSummary("visible");
                }
                return false;
            }
        });

        Preference tgTransPrefs = findPreference("toggleBarAlphaKey");
        tgTransPrefs.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            public boolean onPreferenceClick(Preference preference) {
                UpgradeToProVersionMsg();
                return false;
            }
        });
    }

    /**
     * Builds and shows a Buy / No thanks dialog whose message comes from
     * HomeScreenSettings.UpgradeToast; one listener serves both buttons and acts only on the
     * positive one, so No thanks just dismisses the dialog.
     */
    protected void UpgradeToProVersionMsg() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // The market: URI asks the store app to open the details page of the pro
                    // package.
                    case DialogInterface.BUTTON_POSITIVE:
                        // Open the Pro version's store page
                        ToggleBar.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=am.developers.metro.launcher.pro")));
                }
            }

        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Upgrade to Metro Launcher Pro");
        builder.setMessage(HomeScreenSettings.UpgradeToast)
                .setPositiveButton("Buy", dialogClickListener)
                .setNegativeButton("No thanks", dialogClickListener).show();

    }

    /**
     * Same orientation logic as the other settings screens: Auto rotate follows the system
     * auto-rotate switch (1 gives full sensor, 0 or a missing setting gives portrait), the two
     * Force values lock that orientation, and any other value requests nothing.
     */
    private void loadScreenOrientation() {
        String getOrien = getPrefs.getString("orientation", "Auto rotate");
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
