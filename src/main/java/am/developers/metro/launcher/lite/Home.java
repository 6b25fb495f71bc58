/*
 * Activity that serves as the launcher's app drawer, a scrolling list of every launchable app.
 * onCreate picks a window theme from the drawer-background preference and the current wallpaper.
 * It then lays out the screen and starts a background task that asks the package manager for
 * launcher activities and fills the static application list. Back on the UI thread, the task binds
 * an adapter whose rows are styled by a shared static helper that reads the theme preferences. A
 * tap launches an app, a long press offers App Info or Uninstall, and leaving the drawer plays the
 * animation named by the "transition" preference.
 */
package am.developers.metro.launcher.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The three TextWatcher callbacks at the end are empty, so registering this activity as a watcher
 * changes nothing.
 */
public class Home extends Activity implements AdapterView.OnItemClickListener,
		View.OnClickListener, AdapterView.OnItemLongClickListener, TextWatcher {

	/**
	 * Stays null until bindApplications runs after the background load, which is why onResume
	 * checks it before use.
	 */
	private ListView mGrid;
	/**
	 * Static, so one list is shared by every instance of this activity; it is replaced on each
	 * background load and read by the adapter and the uninstall handler.
	 */
	private static ArrayList<ApplicationInfo> mApplications;
	EditText et1;
	SharedPreferences getPrefs, sharedPrefs;
	ImageView ivBack;
	/**
	 * Hold the tile views of whichever row getView bound most recently; each bound row overwrites
	 * them.
	 */
	ImageView ivIconBack, ivIconBackWithoutMargin;
	ImageView backLayout;
	/**
	 * Read once in onCreate and not reread in onResume, so a changed preference only takes effect
	 * when the activity is recreated.
	 */
	String drawerBackValues;
	LinearLayout llUpgradeToPro;
	Button bIntent, bIntent2;
	Vibrator vib;

	/**
	 * The theme must be chosen before super.onCreate and setContentView, because views take their
	 * styling from the theme in force when they are inflated.
	 */
	public void onCreate(Bundle icicle) {

		getPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		// The default means any value other than "Black texture", including a missing key, takes
		// the wallpaper branch.
		drawerBackValues = getPrefs.getString("appDrawerBackPrefsKey", "System wallpaper");
		if (drawerBackValues.contentEquals("Black texture")) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				setTheme(android.R.style.Theme_Holo);
			} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				setTheme(android.R.style.Theme);
			}

		} else {
			WallpaperManager mgr = WallpaperManager.getInstance(this);
			// WallpaperManager returns null here for a static, non-live wallpaper; on 3.0 and
			// later the plain Holo theme is used and backLayout paints the wallpaper image itself,
			// while a live wallpaper gets the wallpaper theme so it shows through the window.
			if (mgr.getWallpaperInfo() == null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					setTheme(android.R.style.Theme_Holo);
				} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					setTheme(android.R.style.Theme_Wallpaper_NoTitleBar);
				}
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					setTheme(android.R.style.Theme_Holo_Wallpaper_NoTitleBar);
				} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					setTheme(android.R.style.Theme_Wallpaper_NoTitleBar);
				}
			}
		}
		super.onCreate(icicle);
		// Window features and flags have to be requested before setContentView, which is why these
		// calls come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		statusVisibility();
		loadScreenOrientation();

		setContentView(R.layout.home);
		
		AdView mAdView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setOnClickListener(this);

		vib = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);

		// 255 is fully opaque.
		ivBack.getBackground().setAlpha(255);
		backLayout = (ImageView) findViewById(R.id.backLayout);
		loadAppDrawerBack();

		llUpgradeToPro = (LinearLayout) findViewById(R.id.llUpgradeToPro);
		llUpgradeToPro.setOnClickListener(this);
		
		// The package query runs off the UI thread; the list and its listeners are only set up in
		// the task's onPostExecute.
		new loadAppListInBackground().execute();

	}

	/**
	 * Called only from onPostExecute, after bindApplications has assigned mGrid.
	 */
	private void setOnClickListener() {

		mGrid.setOnItemClickListener(this);
		mGrid.setOnItemLongClickListener(this);

	}

	/**
	 * Three cases: "Black texture" shows a fixed drawable, a static wallpaper is copied into
	 * backLayout, and a live wallpaper hides backLayout so the window's wallpaper theme shows
	 * through. onResume runs this again, so a wallpaper changed while the drawer was away appears
	 * on return.
	 */
	private void loadAppDrawerBack() {

		if (drawerBackValues.contentEquals("Black texture")) {
			backLayout.setVisibility(View.VISIBLE);
			backLayout.setBackgroundResource(R.drawable.app_drawer_backs);

		} else {
			WallpaperManager mgr = WallpaperManager.getInstance(this);
			if (mgr.getWallpaperInfo() == null) {
				backLayout.setVisibility(View.VISIBLE);
				backLayout.setImageDrawable(getWallpaper());

			} else {
				backLayout.setVisibility(View.GONE);

			}
		}
	}

	private void statusVisibility() {
		// Default true keeps the status bar; false makes the window full screen.
		boolean checkStatusbar = getPrefs.getBoolean("drawerStatusbar", true);

		if (checkStatusbar == false) {
			this.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
					LayoutParams.FLAG_FULLSCREEN);
		} else if (checkStatusbar == true) {

			this.getWindow().setFlags(LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes the activity; the call below adds the chosen exit
		// animation, which must be set after finish to apply.
		super.onBackPressed();
		finishActivityTransition();
	}

	@Override
	protected void onResume() {
		super.onResume();

		loadAppDrawerBack();
		if (mGrid != null) {
			mGrid.invalidateViews();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Sets the animation used when the drawer is left for another screen, for example after
		// launching an app; "System animation", or any unmatched value, keeps the platform
		// default.
		String transValues = getPrefs.getString("transition", "Slide up/down");

		if (transValues.contentEquals("System animation")) {

		} else if (transValues.contentEquals("Slide up/down")) {
			overridePendingTransition(R.anim.pull_up, R.anim.pull_out);
		} else if (transValues.contentEquals("Slide up")) {
			overridePendingTransition(R.anim.slide_down_mn,
					R.anim.slide_down_np);
		} else if (transValues.contentEquals("Slide down")) {
			overridePendingTransition(R.anim.slide_up_mn, R.anim.slide_up_np);
		} else if (transValues.contentEquals("Fade in/out")) {
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		} else if (transValues.contentEquals("Zoom out/in")) {
			overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
		}
	}

	/**
	 * Each of the six named values calls finish and then overridePendingTransition; a value
	 * matching none of them neither finishes nor animates.
	 */
	private void finishActivityTransition() {
		String transValues = getPrefs.getString("transition", "Slide up/down");

		if (transValues.contentEquals("System animation")) {
			finish();
		} else if (transValues.contentEquals("Slide up/down")) {
			finish();
			overridePendingTransition(R.anim.pull_up, R.anim.pull_out);
		} else if (transValues.contentEquals("Slide up")) {
			finish();
			overridePendingTransition(R.anim.slide_down_mn,
					R.anim.slide_down_np);
		} else if (transValues.contentEquals("Slide down")) {
			finish();
			overridePendingTransition(R.anim.slide_up_mn, R.anim.slide_up_np);
		} else if (transValues.contentEquals("Fade in/out")) {
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		} else if (transValues.contentEquals("Zoom out/in")) {
			finish();
			overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
		}
	}

	private void loadScreenOrientation() {

		// Reloads the default preferences, so this can run on its own before any other setup.
		getPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		String getOrien = getPrefs.getString("orientation", "Auto rotate");

		if (getOrien.contentEquals("Auto rotate")) {
			// "Auto rotate" follows the system's accelerometer setting: 1 allows all sensor
			// orientations, while 0, or an absent setting through the default of 0, locks the
			// drawer to portrait.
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

	private void bindApplications() {

		if (mGrid == null) {
			mGrid = (ListView) findViewById(R.id.all_apps);
		}

		// The adapter wraps the static list filled by loadApplications; setSelection(0) scrolls
		// back to the first app.
		mGrid.setAdapter(new ApplicationsAdapter(this, mApplications));
		mGrid.setSelection(0);

	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker. The
	 * spinner cannot be cancelled, so the user waits until the list is bound and its click
	 * listeners attached, in that order.
	 */
	private class loadAppListInBackground extends AsyncTask<Void, Void, Void> {

		private ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog = new ProgressDialog(Home.this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog
					.setMessage("Loading application list, please wait...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(false);
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			loadApplications();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			bindApplications();
			setOnClickListener();
		}

	}

	private class ApplicationsAdapter extends ArrayAdapter<ApplicationInfo> {
		public ApplicationsAdapter(Context context,
				ArrayList<ApplicationInfo> apps) {
			// Resource id 0 is passed because getView inflates its own row layout.
			super(context, 0, apps);
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			// Reads the static list directly; it is the same list given to the constructor.
			final ApplicationInfo info = mApplications.get(position);

			// Recycled rows are reused and only freshly created rows are inflated.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.application,
						parent, false);
			}

			ImageView ivAppIcon = (ImageView) convertView
					.findViewById(R.id.ivIcon);
			TextView tvAppName = (TextView) convertView
					.findViewById(R.id.tvName);
			ivIconBack = (ImageView) convertView.findViewById(R.id.ivIconBack);
			ivIconBackWithoutMargin = (ImageView) convertView.findViewById(R.id.ivIconBackWithoutMargin);

			// Must follow the two assignments above, since the helper styles those row views.
			setApplicationBackgroundAsThemeBackground(Home.this, ivIconBack, ivIconBackWithoutMargin);

			ivAppIcon.setImageDrawable(info.icon);
			tvAppName.setText(info.title);

			// Text and back-arrow colour follow the background: white for "Black texture", for no
			// saved wallpaper string, or for any other string; black only when the saved string is
			// "metallicWallpaper". ivBack is the activity's own arrow, so it is reset on every row
			// bound.
			if (drawerBackValues.contentEquals("Black texture")) {
				tvAppName.setTextColor(Color.WHITE);
				ivBack.setBackgroundResource(R.drawable.back_arrow_selector_white);
			} else {
				sharedPrefs = getSharedPreferences(MainActivity.filename, MODE_PRIVATE);
				String savedWallpaperStringReturned = sharedPrefs.getString("editCheckStringKey", null);
				if (savedWallpaperStringReturned == null) {
					tvAppName.setTextColor(Color.WHITE);
					ivBack.setBackgroundResource(R.drawable.back_arrow_selector_white);
				} else if (savedWallpaperStringReturned.contentEquals("metallicWallpaper")) {
					tvAppName.setTextColor(Color.BLACK);
					ivBack.setBackgroundResource(R.drawable.back_arrow_selector_black);
				} else {
					tvAppName.setTextColor(Color.WHITE);
					ivBack.setBackgroundResource(R.drawable.back_arrow_selector_white);
				}
			}

			return convertView;

		}
	}

	/**
	 * Collects every activity that answers ACTION_MAIN with CATEGORY_LAUNCHER, sorts them by
	 * display label, and turns each into an ApplicationInfo with its label, icon, component and
	 * launch flags. It runs on the worker thread and replaces the static list wholesale.
	 */
	private void loadApplications() {
		PackageManager manager = getPackageManager();

		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		final List<ResolveInfo> apps = manager.queryIntentActivities(
				mainIntent, 0);
		Collections.sort(apps, new ResolveInfo.DisplayNameComparator(manager));

		if (apps != null) {
			final int count = apps.size();

			// Sized up front to the number of activities found.
			mApplications = new ArrayList<ApplicationInfo>(count);

			for (int i = 0; i < count; i++) {
				ApplicationInfo application = new ApplicationInfo();
				ResolveInfo info = apps.get(i);

				application.title = info.loadLabel(manager);
				// NEW_TASK lets each app start in its own task from this launcher, and
				// RESET_TASK_IF_NEEDED asks the system to reset that task when it is brought
				// forward.
				application.setActivity(new ComponentName(
						info.activityInfo.applicationInfo.packageName,
						info.activityInfo.name),
						Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				application.icon = info.activityInfo.loadIcon(manager);

				mApplications.add(application);
			}
		}
	}

	/**
	 * The back arrow closes the drawer with the chosen animation; the upgrade banner opens a store
	 * listing through a market: URI.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ivBack:
			finishActivityTransition();
			break;
		case R.id.llUpgradeToPro:
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=am.developers.metro.launcher.pro")));
			
			break;
		}

	}

	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// "drawerAppLaunch" defaults to false, which keeps the drawer open behind the launched
		// app; true finishes the drawer first.
		boolean getLaunchPrefs = getPrefs.getBoolean("drawerAppLaunch", false);

		if (getLaunchPrefs == false) {
			ApplicationInfo app = (ApplicationInfo) parent
					.getItemAtPosition(position);
			startActivity(app.intent);
		} else if (getLaunchPrefs == true) {
			finish();
			ApplicationInfo app = (ApplicationInfo) parent
					.getItemAtPosition(position);
			startActivity(app.intent);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, final View view,
			int position, long id) {

		// Copied into a final local so the dialog's anonymous listener can use it later.
		final int appPosition = position;
		boolean checkHapticFeedback = getPrefs.getBoolean("drawerLongPress",
				true);
		// "drawerLongPress" defaults to true, giving a 50 ms vibration as feedback.
		if (checkHapticFeedback == true) {
			vib.vibrate(50);
		}

		final ApplicationInfo app = (ApplicationInfo) parent.getItemAtPosition(position);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The dialog reports the tapped entry's index: 0 opens App Info and 1 starts uninstall.
		final CharSequence[] items = { "App Info", "Uninstall" };

		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {

				case 0:
					Intent i = new Intent(
							"android.settings.APPLICATION_DETAILS_SETTINGS");
					i.addCategory(Intent.CATEGORY_DEFAULT);
					// The settings screen is told which app to show with a package: URI built from
					// the launch component's package name.
					i.setData(Uri.parse("package:"
							+ app.intent.getComponent().getPackageName()));
					startActivity(i);
					break;
				case 1:
					Intent intent = new Intent(Intent.ACTION_DELETE);
					intent.setData(Uri.parse("package:"
							+ app.intent.getComponent().getPackageName()));
					startActivity(intent);
					// The entry is dropped from the shared list and the list refreshed as soon as
					// the uninstall screen is requested, then the drawer closes; the next load
					// rebuilds the list from the package manager.
					mApplications.remove(appPosition);
					((ArrayAdapter<?>) mGrid.getAdapter()).notifyDataSetChanged();
					finish();
					break;
				}
			}
		});

		// Get the AlertDialog from create()
		AlertDialog alertdialog = builder.create();
		alertdialog.show();

		// Returning true consumes the long press so no item click follows it.
		return true;
	}

	/**
	 * Styles one tile's two background views after the theme. MainActivity's tiles use it too.
	 */
	static void setApplicationBackgroundAsThemeBackground(Context context, ImageView ivIconBack,
			ImageView ivIconBackWithoutMargin) {

		// Reads two preference files in turn through the shared static Themes.globalSharedPrefs,
		// leaving it pointing at the second. The first file gives the texture-or-colour mode and
		// the second the colour name.
		Themes.globalSharedPrefs = context.getSharedPreferences(
				Themes.ColorTextureFile, Context.MODE_PRIVATE);
		// Color or texture check
		String ReturnedColorOrTextureString = Themes.globalSharedPrefs
				.getString("ColorOrTextureStringKey", "TexturedTheme");

		Themes.globalSharedPrefs = context.getSharedPreferences(Themes.filename,
				Context.MODE_PRIVATE);
		String ReturnedColorString = Themes.globalSharedPrefs.getString(
				"colorStringKey", "Dodge Blue");

		// TexturedTheme shows the margined view with one drawable per name, matched in order; for
		// example "Aquamarine" gives green_light_tiles. An unmatched name leaves that view's
		// earlier background in place.
		if (ReturnedColorOrTextureString.contentEquals("TexturedTheme")) {

			ivIconBackWithoutMargin.setVisibility(View.GONE);

			ivIconBack.setVisibility(View.VISIBLE);

			if (ReturnedColorString.contentEquals("Aquamarine")) {
				ivIconBack.setBackgroundResource(R.drawable.green_light_tiles);
			} else if (ReturnedColorString.contentEquals("Blue")) {
				ivIconBack.setBackgroundResource(R.drawable.blue_dark_tiles);
			} else if (ReturnedColorString.contentEquals("Coral")) {
				ivIconBack.setBackgroundResource(R.drawable.orange_tiles);
			} else if (ReturnedColorString.contentEquals("Dark Green")) {
				ivIconBack.setBackgroundResource(R.drawable.green_dark_tiles);
			} else if (ReturnedColorString.contentEquals("Dodge Blue")) {
				ivIconBack.setBackgroundResource(R.drawable.blue_tiles);
			} else if (ReturnedColorString.contentEquals("Deep Pink")) {
				ivIconBack.setBackgroundResource(R.drawable.purple_tiles);
			} else if (ReturnedColorString.contentEquals("Hot Pink")) {
				ivIconBack.setBackgroundResource(R.drawable.pink_tiles);
			} else if (ReturnedColorString.contentEquals("Lime")) {
				ivIconBack.setBackgroundResource(R.drawable.green_medium_tiles);
			} else if (ReturnedColorString.contentEquals("Light Salmon")) {
				ivIconBack.setBackgroundResource(R.drawable.orange_light_tiles);
			} else if (ReturnedColorString.contentEquals("Maroon")) {
				ivIconBack.setBackgroundResource(R.drawable.maroon_tiles);
			} else if (ReturnedColorString.contentEquals("Orange")) {
				ivIconBack.setBackgroundResource(R.drawable.yellow_dark_tiles);
			} else if (ReturnedColorString.contentEquals("Red")) {
				ivIconBack.setBackgroundResource(R.drawable.red_tiles);
			} else if (ReturnedColorString.contentEquals("Sandy Brown")) {
				ivIconBack.setBackgroundResource(R.drawable.orange_dark_tiles);
			} else if (ReturnedColorString.contentEquals("Yellow")) {
				ivIconBack.setBackgroundResource(R.drawable.yellow_tiles);
			} else if (ReturnedColorString.contentEquals("Zombie Green")) {
				ivIconBack.setBackgroundResource(R.drawable.zombie_green_tiles);
			} else if (ReturnedColorString.contentEquals("Rectangle_Tile")) {
				ivIconBack.setBackgroundResource(R.drawable.rectangle_tiles);
			} else if (ReturnedColorString.contentEquals("Round_Square_Tile")) {
				ivIconBack.setBackgroundResource(R.drawable.round_sqr_tiles);
			} else if (ReturnedColorString.contentEquals("Folding_Tile")) {
				ivIconBack.setBackgroundResource(R.drawable.folding_tiles);
			}

		} else if (ReturnedColorOrTextureString.contentEquals("ColoredTheme")) {

			ivIconBackWithoutMargin.setVisibility(View.VISIBLE);

			ivIconBack.setVisibility(View.GONE);

			ivIconBackWithoutMargin.setBackgroundColor(Color.parseColor(ReturnedColorString));
		}
	}

	/**
	 * Left empty, as are the next two callbacks.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
