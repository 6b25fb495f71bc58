/*
 * Builds the home-screen settings page from an XML preference resource and wires up three entries.
 * The status bar checkbox's summary follows its stored flag. The tile shrink entry opens a dialog.
 * The margin entry only shows an upgrade prompt. The orientation preference is applied right after
 * the default preferences are loaded. The shrink dialog keeps its pending value in a field: the
 * seek bar listener updates it, and the Ok button writes it to a preferences file of its own.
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
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

public class HomeScreenSettings extends PreferenceActivity {
	/**
	 * It is null until onCreate has run findPreference.
	 */
	public CheckBoxPreference chkBoxStatusbar;
	Preference shrinkButton;
	SharedPreferences getPrefs;
public static String UpgradeToast = "This feature is available in pro version. Purchasing pro version will unlock all features & premium contents & also helps in the development of this app. Would you like to buy the pro version ? ";
/**
 * Name of the preferences file that holds the shrink size. It is separate from the default
 * preferences that hold the other settings on this page.
 */
public static  String shrinkSizeIntFile="shrinkSizeIntFile";
	    /**
	     * Pending shrink size for the open dialog. It is seeded from the saved value when the
	     * dialog opens and overwritten on every seek bar change.
	     */
	    int shrinkSizeInt;
		@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        addPreferencesFromResource(R.xml.home_screen_settings);
	        getPrefs = PreferenceManager
					.getDefaultSharedPreferences(getBaseContext());
	        // Must come after getPrefs is assigned, because loadScreenOrientation reads it.
	        loadScreenOrientation();
	        // A missing key defaults to true, so before anything is saved the summary reads
	        // "visible".
	        boolean checkStatusbar = getPrefs.getBoolean("statusbar", true);
			chkBoxStatusbar = (CheckBoxPreference) findPreference("statusbar");
			if (checkStatusbar == false) {
				chkBoxStatusbar.setSummary("invisible");
			} else if (checkStatusbar == true) {
				chkBoxStatusbar.setSummary("visible");
			}
	        
			chkBoxStatusbar
					.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

						@Override
						public boolean onPreferenceClick(Preference preference) {
							// The checkbox toggles and saves its value before this listener runs,
							// so this read gets the new state and the summary follows the click.
							boolean checkStatusbar = getPrefs.getBoolean(
									"statusbar", true);
							if (checkStatusbar == false) {
								chkBoxStatusbar.setSummary("invisible");
							} else if (checkStatusbar == true) {
								chkBoxStatusbar.setSummary("visible");
							}
							Toast.makeText(HomeScreenSettings.this,
									"You need to restart launcher for the changes to take effect",
									Toast.LENGTH_SHORT).show();
							// Returning false leaves the click unconsumed, so the framework's
							// remaining handling for the preference still runs.
							return false;
						}
					});
			shrinkButton = findPreference("shrinkTiles");
			shrinkButton
					.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

						@Override
						public boolean onPreferenceClick(Preference preference) {
							shrinkAlertDialog();
							return false;
						}
					});
			// This entry has no settings of its own; a click only shows the upgrade prompt.
			Preference marginPrefs = findPreference("tilesMarginKey");
			marginPrefs
					.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

						@Override
						public boolean onPreferenceClick(Preference preference) {
							UpgradeToProVersionMsg();

							return false;
						}
					});
	    }
	
	protected void UpgradeToProVersionMsg() {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        // Only Buy acts; No thanks does nothing beyond letting the dialog close.
		        switch (which){
		        case DialogInterface.BUTTON_POSITIVE:
		           startActivity(new Intent(Intent.ACTION_VIEW, 
	               Uri.parse("market://details?id=am.developers.metro.launcher.pro")));
		            break;
		        case DialogInterface.BUTTON_NEGATIVE:
		            //No button clicked
		            break;
		        }
		    }
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Upgrade to Metro Launcher Pro")
		.setMessage(UpgradeToast)
		.setPositiveButton("Buy", dialogClickListener)
		    .setNegativeButton("No thanks", dialogClickListener).show();
		
	}

	protected void shrinkAlertDialog() {
		// Points the shared static handle on Themes at the shrink-size file. The default of 5
		// applies when no size has been saved yet.
		Themes.globalSharedPrefs = getSharedPreferences(shrinkSizeIntFile,
				MODE_PRIVATE);
		final int getProgValueInt = Themes.globalSharedPrefs.getInt(
				"shrinkSizeKey", 5);

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		
		dialog.setTitle("Shrink size");
		LinearLayout linear=new LinearLayout(this);
		linear.setOrientation(LinearLayout.VERTICAL);
		int pad =25;
		float scale = getResources().getDisplayMetrics().density;
		// Converts 25 dp to pixels, rounding to nearest. At density 2.0: 25*2+0.5 = 50.5,
		// truncated to 50. At density 1.5: 37.5+0.5 = 38.
		int dpAsPixel = (int) (pad*scale + 0.5f);
		final TextView txtSize = new TextView(this);
		txtSize.setGravity(Gravity.CENTER_HORIZONTAL);
		txtSize.setText(Integer.toString(getProgValueInt));
		
		final TextView txtSummary = new TextView(this);
		txtSummary.setText("slide seekbar to adjust the shrink size of tiles");
		txtSummary.setGravity(Gravity.CENTER_HORIZONTAL);
		final SeekBar seek = new SeekBar(this);
		// The bar's progress runs from 0 to 350.
		seek.setMax(350);
		// The change listener is attached further down, so this initial setProgress does not touch
		// txtSize or shrinkSizeInt.
		seek.setProgress(getProgValueInt);
		// Ok keeps the value shown until the seek bar moves.
		shrinkSizeInt = getProgValueInt;
		seek.setPadding(dpAsPixel, 5, dpAsPixel, 5);
		CheckBox chkBxDoNotShrink=new CheckBox(this);
		chkBxDoNotShrink.setText("Don't shrink tiles in landscape orientation");
		chkBxDoNotShrink.setChecked(true);
		linear.addView(txtSize);
		linear.addView(seek);
		linear.addView(txtSummary);
		linear.addView(chkBxDoNotShrink);
		dialog.setView(linear);
		dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Toast.makeText(getApplicationContext(), "OK Pressed",
						Toast.LENGTH_LONG).show();
				Themes.globalSharedPrefs = getSharedPreferences(
						shrinkSizeIntFile, MODE_PRIVATE);
				SharedPreferences.Editor editor = Themes.globalSharedPrefs
						.edit();
				// Stores the value shown: the saved one, or the last one the seek bar reported.
				editor.putInt("shrinkSizeKey", shrinkSizeInt);
				editor.commit();
			}
		});
		dialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Finishes the whole settings activity, not just the dialog, and leaves
						// the stored size as it was.
						finish();
					}
				});

		seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The fromUser flag is ignored, so any progress change updates both the label and
				// the value Ok will save.
				txtSize.setText(Integer.toString(progress));
				shrinkSizeInt = progress;
			}

		});

		dialog.show();
	}
    private void loadScreenOrientation() {
    	// "Auto rotate" is the default when no orientation has been chosen.
    	String getOrien = getPrefs.getString("orientation", "Auto rotate");
    	// A stored string matching none of the three handled values makes no orientation request.
    	if (getOrien.contentEquals("Auto rotate")) {
    		// In auto-rotate mode the system accelerometer-rotation setting decides: 1 allows
    		// every sensor orientation, 0 pins portrait, and any other value requests nothing.
    		if (android.provider.Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
    			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    		} else if (android.provider.Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
    			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    		}
    	} else if (getOrien.contentEquals("Force Portrait")) {
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	} else if (getOrien.contentEquals("Force Landscape")) {
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    	}
		
	}
}
