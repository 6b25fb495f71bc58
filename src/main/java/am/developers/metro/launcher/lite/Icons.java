/*
 * Shows a grid of built-in icons and hands the one the user picks to the Edit_buttons screen
 * through its static views. prepareList fills two lists in pairs, labels and drawable ids, which
 * are passed together to the grid adapter. Tapping a cell opens a colour picker. The chosen colour
 * tints the tapped image, whose drawable is copied into Edit_buttons.ivSelectedIcon;
 * Edit_buttons.bSave is then enabled and this activity closes. The screen orientation comes from
 * the orientation preference, and the upgrade banner opens the pro listing in the Play Store.
 */
package am.developers.metro.launcher.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class Icons extends Activity implements View.OnClickListener{
	/**
	 * Grid labels, index-aligned with iconList.
	 */
	private ArrayList<String> labelList;
	/**
	 * Drawable resource ids; entry i belongs to label i of labelList.
	 */
	private ArrayList<Integer> iconList;
	private GridView gridView;
	private IconContentAdapter mAdapter;
	LinearLayout llUpgradeToPro;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, since window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadScreenOrientation();
		setContentView(R.layout.icons);
		// Both lists must exist before the adapter is created from them on the next line.
		prepareList();
		mAdapter = new IconContentAdapter(this, labelList, iconList);
		gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				// Icons.this is needed because a plain this here would be the item-click listener,
				// not a Context.
				AlertDialog.Builder builder = new AlertDialog.Builder(Icons.this);
				builder.setTitle("Pick icon color");
				// The order of these labels fixes the which index handled below: 0 White, 1 Black,
				// 2 Yellow.
				final CharSequence[] items = { "White", "Black", "Yellow" };
				builder.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// 0 as a colour int is fully transparent. Each index the three-item list
						// can send replaces it.
						int color = 0;
						switch (which) {
						case 0:
							// A six-digit hex string parses with full alpha, so "#FFFFFF" gives
							// 0xFFFFFFFF; "#FFCC00" likewise gives 0xFFFFCC00.
							color = Color.parseColor("#FFFFFF");
							break;
						case 1:
							color = Color.parseColor("#000000");
							break;
						case 2:
							color = Color.parseColor("#FFCC00");
							break;
						}
						((ImageView) view.findViewById(R.id.grid_item_image))
						.setColorFilter(color);
						
						// The drawable is read from the same image that was just tinted. It goes
						// into a static view on Edit_buttons, so those static fields must already
						// be set when this runs.
						Drawable d = ((ImageView) view.findViewById(R.id.grid_item_image)).getDrawable();
						Edit_buttons.ivSelectedIcon.setImageDrawable(d);
						Edit_buttons.bSave.setEnabled(true);
						// Closes the picker once the icon and the enabled Save button are in place
						// on the other screen.
						finish();
					}
				});
				AlertDialog alertdialog = builder.create();
				alertdialog.show();
			}

		});
		
		// The banner clicks go to this activity's own onClick, which switches on the view id.
		llUpgradeToPro = (LinearLayout)findViewById(R.id.llUpgradeToPro);
		llUpgradeToPro.setOnClickListener(this);

	}

	/**
	 * Recreates both lists on each call. Every label is followed by exactly one icon id, giving 62
	 * pairs. Adding a label without its id, or out of step, shifts every later cell's icon
	 * relative to its label.
	 */
	private void prepareList() {
		labelList = new ArrayList<String>();
		iconList = new ArrayList<Integer>();

		labelList.add("Address Book");
		iconList.add(R.drawable.address_book_white);

		labelList.add("Adobe Reader");
		iconList.add(R.drawable.adobe_white);

		labelList.add("Advanced Task Killer");
		iconList.add(R.drawable.atk_white);

		labelList.add("Air Droid");
		iconList.add(R.drawable.airdroid_white);

		// The blank line inside this pair is only spacing; the label and the id below still form
		// one entry.
		labelList.add("Alarm");
		
		iconList.add(R.drawable.alarm_white);

		labelList.add("Angry Birds Rio");
		iconList.add(R.drawable.angrybirdsrio_white);

		labelList.add("Avast");
		iconList.add(R.drawable.antivirus_white);

		labelList.add("App2Sd");
		iconList.add(R.drawable.app2sd_white);

		labelList.add("Asphalt");
		iconList.add(R.drawable.asphalt_white);

		labelList.add("Bar Code Scanner");
		iconList.add(R.drawable.qrbarcodescanner_white);

		labelList.add("Browser");
		iconList.add(R.drawable.browser_white);
		
		labelList.add("Calculator");
		iconList.add(R.drawable.calculator_white);

		// Same here: the id two lines below belongs to this label.
		labelList.add("Calendar");

		iconList.add(R.drawable.calendar_white);

		labelList.add("Camera");
		iconList.add(R.drawable.camera_white);

		labelList.add("Chrome");
		iconList.add(R.drawable.chrome_white);

		labelList.add("Color Note");
		iconList.add(R.drawable.colornote_white);

		labelList.add("Cut the Rope");
		iconList.add(R.drawable.cuttherope_white);

		labelList.add("Contacts");
		iconList.add(R.drawable.contact_white);

		labelList.add("Dictionary");
		iconList.add(R.drawable.dictionary_white);

		labelList.add("Dolphin Browser");
		iconList.add(R.drawable.dolphinbrowser_white);

		labelList.add("Doodle Jump");
		iconList.add(R.drawable.doodlejump_white);
		
		labelList.add("Email");
		iconList.add(R.drawable.email_white);

		labelList.add("Facebook");
		iconList.add(R.drawable.facebook_white);

		labelList.add("Favorites");
		iconList.add(R.drawable.favorites_white);

		labelList.add("File Manager");
		iconList.add(R.drawable.file_manager_white);

		labelList.add("Firefox");
		iconList.add(R.drawable.firefox_white);

		labelList.add("FM Radio");
		iconList.add(R.drawable.radio_white);

		labelList.add("Fruit Ninja");
		iconList.add(R.drawable.fruitninja_white);

		labelList.add("Gallery");
		iconList.add(R.drawable.gallery_white);

		labelList.add("Gmail");
		iconList.add(R.drawable.gmail2_white);

		labelList.add("Google +");
		iconList.add(R.drawable.google_plus_white);

		labelList.add("Google Maps");
		iconList.add(R.drawable.googlemaps_white);

		labelList.add("Hangouts");
		iconList.add(R.drawable.hangouts_white);

		labelList.add("Headphone");
		iconList.add(R.drawable.headphone_white);

		labelList.add("Internet Explorer");
		iconList.add(R.drawable.internet_white);

		labelList.add("Lock");
		iconList.add(R.drawable.lock_white);

		labelList.add("Metro Menu");
		iconList.add(R.drawable.menu_white);

		labelList.add("Msg");
		iconList.add(R.drawable.msg_white);

		labelList.add("Music");
		iconList.add(R.drawable.music_white);

		labelList.add("MX Player");
		iconList.add(R.drawable.mxplayer_white);

		labelList.add("My Space");
		iconList.add(R.drawable.myspace_white);

		labelList.add("Navigation");
		iconList.add(R.drawable.navigation_white);

		labelList.add("Phone");
		iconList.add(R.drawable.phone_white);

		labelList.add("Photoshop");
		iconList.add(R.drawable.photoshop_white);
		
		labelList.add("Play Store");
		iconList.add(R.drawable.play_store_white);

		labelList.add("Search");
		iconList.add(R.drawable.search_white);

		labelList.add("Settings");
		iconList.add(R.drawable.settings_white);

		labelList.add("Settings Alt");
		iconList.add(R.drawable.metro_settings_white);

		labelList.add("Shazam");
		iconList.add(R.drawable.shazam_white);

		labelList.add("Skype");
		iconList.add(R.drawable.skype_white);

		labelList.add("Stopwatch");
		iconList.add(R.drawable.timer_white);

		labelList.add("Super User");
		iconList.add(R.drawable.superuser_white);

		// The label text is used exactly as written.
		labelList.add("Telsa LED");
		iconList.add(R.drawable.flashlight_white);

		labelList.add("Temple Run");
		iconList.add(R.drawable.templerun_white);

		labelList.add("Titanium BackUp");
		iconList.add(R.drawable.titanium_white);

		labelList.add("Tune In");
		iconList.add(R.drawable.tunein_white);
		
		labelList.add("Twitter");
		iconList.add(R.drawable.twitter_white);
		
		labelList.add("Voice Search");
		iconList.add(R.drawable.voicesearch_white);

		labelList.add("Walkman");
		iconList.add(R.drawable.walkman_white);

		labelList.add("What's App");
		iconList.add(R.drawable.whats_app_white);

		labelList.add("Where's My Water");
		iconList.add(R.drawable.wheresmywater_white);

		// Last pair; the grid shows entries in the order they were added.
		labelList.add("You Tube");
		iconList.add(R.drawable.youtube_white);

	}
	private void loadScreenOrientation() {
		// Loads the default preferences itself instead of using a field, because onCreate calls it
		// before anything else is initialised.
		SharedPreferences getPrefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());

		String getOrien = getPrefs.getString("orientation", "Auto rotate");
		// Same rules as the settings screens: "Auto rotate" is the default, and a string matching
		// none of the three branches makes no request.
		if (getOrien.contentEquals("Auto rotate")) {
			// A system value of 1 allows full sensor rotation, 0 pins portrait, and other values
			// request nothing.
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
	@Override
	public void onClick(View v) {
		// Only the upgrade banner is registered with this listener, so the default branch does
		// nothing.
		switch (v.getId()) {
		case R.id.llUpgradeToPro:
			startActivity(new Intent(Intent.ACTION_VIEW, 
	                Uri.parse("market://details?id=am.developers.metro.launcher.pro")));
			break;
		
		default:
			break;
		}
		
	}
}
