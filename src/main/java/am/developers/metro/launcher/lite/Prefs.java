/*
 * Builds the main settings menu from an XML preference resource. Most entries either launch
 * another screen through a custom action string or open a Play Store page. On creation it applies
 * the orientation preference, writes the installed version name into the about entry's summary and
 * sets the list's side padding. The presets checkbox is published through a static field.
 */
package am.developers.metro.launcher.lite;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ListView;

public class Prefs extends PreferenceActivity {
	SharedPreferences getPrefs;
	Preference verName;
	/**
	 * Being static, it is replaced each time a Prefs screen runs onCreate, and it stays null until
	 * the first one does.
	 */
	public static CheckBoxPreference chkBoxPresets;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.prefs);
		getPrefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		// Reads getPrefs, so it has to follow that assignment.
		loadScreenOrientation();

		Context context = Prefs.this.getApplicationContext();
		// ---get the package info---
		PackageManager pm = context.getPackageManager();
		String packageName = context.getPackageName();
		// A flags value of 0 asks for no extra package details; versionName is part of the basic
		// info.
		int flags = 0;
		PackageInfo packageInfo = null;
		// If the lookup fails, the stack trace is printed and the about entry keeps whatever
		// summary it already had. The rest of the setup still runs.
		try {
			packageInfo = pm.getPackageInfo(packageName, flags);
			String myVersionName = packageInfo.versionName;
			// This is the same key that aboutML is looked up by further down.
			verName = findPreference("aboutML");
			verName.setSummary("v" + myVersionName);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

		Preference help = findPreference("help");
		help.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				// A custom action string reaches whichever activity declares a matching intent
				// filter. The drawer, toggle bar, home screen and theme entries launch their
				// screens the same way.
				Intent i = new Intent(
						"am.developers.metro.launcher.lite.HELP");
				startActivity(i);
				// Every listener here returns false, so the framework's own click handling still
				// runs after it.
				return false;
			}
		});

		Preference whatsNew = findPreference("whatsNew");
		whatsNew.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent whatsNew = new Intent(
						"am.developers.metro.launcher.lite.WHATSNEW");
				startActivity(whatsNew);
				return false;
			}
		});
		Preference drawerSettings = findPreference("appDrawer");
		drawerSettings
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {
						Intent drawerSettings = new Intent(
								"am.developers.metro.launcher.lite.DRAWER_SETTINGS");
						startActivity(drawerSettings);
						return false;
					}
				});

		Preference tgBar = findPreference("toggleBar");
		tgBar.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent iToggleBar = new Intent(
						"am.developers.metro.launcher.lite.TOGGLE_BAR");
				startActivity(iToggleBar);
				return false;
			}
		});
		Preference homeScreenSettings = findPreference("homeScreenSettings");
		homeScreenSettings
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {
						Intent ihomeScreenSettings = new Intent(
								"am.developers.metro.launcher.lite.HOME_SCREEN_SETTINGS");
						startActivity(ihomeScreenSettings);
						return false;
					}
				});

		Preference rateMetroLauncher = findPreference("rateMetroLauncher");
		rateMetroLauncher
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {

						// Rating and the about entry both open this app's own store listing; the
						// upgrade entry opens the pro package's listing.
						startActivity(new Intent(Intent.ACTION_VIEW, 
				                Uri.parse("market://details?id=am.developers.metro.launcher.lite")));
						return false;
					}
				});
		Preference upgradeToPro = findPreference("upgradeToPro");
		upgradeToPro
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {
						
						startActivity(new Intent(Intent.ACTION_VIEW, 
				                Uri.parse("market://details?id=am.developers.metro.launcher.pro")));
						return false;
					}
				});

		Preference moreFromDeveloper = findPreference("moreFromDeveloper");
		moreFromDeveloper
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {
						// Opens a store search for the publisher's other apps, not a single
						// listing.
						startActivity(new Intent(Intent.ACTION_VIEW, 
				                Uri.parse("market://search?q=pub:Example+Publisher")));
						return false;
					}
				});
		
		Preference aboutML = findPreference("aboutML");
		aboutML
		.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				startActivity(new Intent(Intent.ACTION_VIEW, 
		                Uri.parse("market://details?id=am.developers.metro.launcher.lite")));
				return false;
			}
		});
		// Checking it opens Presets (the intent in the prefs XML), whose toggle unchecks it.
		chkBoxPresets = (CheckBoxPreference) findPreference("presets");

		Preference theme = findPreference("theme");
		theme.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent i = new Intent("am.developers.metro.launcher.lite.THEMES");
				startActivity(i);
				return false;
			}
		});

		// Must run after addPreferencesFromResource has built the content, because the list is
		// looked up by android.R.id.list.
		setPrefsScreenPadding();

	}

	

	private void setPrefsScreenPadding() {
		ListView lv = (ListView) findViewById(android.R.id.list);
		// Values are raw pixels, not dp: 5 px left and right, none at top and bottom.
		lv.setPadding(5, 0, 5, 0);
	}

	private void loadScreenOrientation() {
		// "Auto rotate" is the default. In that mode the accelerometer-rotation setting picks full
		// sensor (1) or portrait (0). A stored string matching none of the three values makes no
		// request.
		String getOrien = getPrefs.getString("orientation", "Auto rotate");
		if (getOrien.contentEquals("Auto rotate")) {
			if (android.provider.Settings.System.getInt(getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
			} else if (android.provider.Settings.System.getInt(
					getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,
					0) == 0) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		} else if (getOrien.contentEquals("Force Portrait")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (getOrien.contentEquals("Force Landscape")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

}
