/*
 * Shows the drawer settings screen from the drawer_settings XML and applies the saved
 * screen-orientation preference. The "drawerStatusbar" checkbox's summary is kept as "visible" or
 * "invisible" to match its stored value. getPrefs must be assigned before loadScreenOrientation
 * runs, because that method reads it.
 */
package am.developers.metro.launcher.lite;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.provider.Settings;

public class DrawerSettings  extends PreferenceActivity{
	
	SharedPreferences getPrefs; // This is for checking the previously stored value in the SharedPreferences as per the SharedPreferences.Editor
	/**
	 * Public and static, so it is reachable without an instance; each onCreate replaces it with
	 * the checkbox of the newest screen.
	 */
	public static CheckBoxPreference chkBoxStatusbar;
	CheckBoxPreference checkLaunchApp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		   super.onCreate(savedInstanceState);
		   addPreferencesFromResource(R.xml.drawer_settings);

		   getPrefs = PreferenceManager
	                .getDefaultSharedPreferences(getBaseContext());
		   
		   loadScreenOrientation();
		   
		   // An absent key counts as false, so the summary starts as "invisible".
		   boolean checkStatusbar = getPrefs.getBoolean("drawerStatusbar", false);
		   chkBoxStatusbar = (CheckBoxPreference) findPreference("drawerStatusbar");
		  	if (!checkStatusbar) {
		  		chkBoxStatusbar.setSummary("invisible");
		  	    }
		     else if(checkStatusbar) {
		    	 chkBoxStatusbar.setSummary("visible");
		    	 }
		  	
		  	// By the time this listener runs, the checkbox has already toggled and saved its new
		  	// value, so re-reading the preference yields the new state. Returning false lets the
		  	// default click handling go on.
		  	chkBoxStatusbar.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					boolean checkStatusbar = getPrefs.getBoolean("drawerStatusbar", false);
				  	if (!checkStatusbar) {
				  		chkBoxStatusbar.setSummary("invisible");
				  	    }
				     else if(checkStatusbar) {
				    	 chkBoxStatusbar.setSummary("visible");
				    	 }
				return false;
				
				}});  	
		  	
	}
	
    /**
     * Maps the "orientation" preference the same way as App_picker. Auto rotate follows the system
     * setting: 1 gives sensor rotation and 0 gives portrait. Unknown strings request nothing.
     */
    private void loadScreenOrientation() {
        String getOrien = getPrefs.getString("orientation", "Auto rotate");
        if (getOrien.contentEquals("Auto rotate"))
        {
        	if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
        		// the first condition is for allowing the setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) only when accelerometer is on and it has been enabled by user.
        		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
	        }
        	else if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
        		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	        }
        }
        else if(getOrien.contentEquals("Force Portrait"))
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else if(getOrien.contentEquals("Force Landscape"))
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);	
		
	}

}
