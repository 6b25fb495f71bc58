/*
 * Lists the device's launchable activities, sorted by label, and lets the user pick one. A pick is
 * written straight into static views of Edit_buttons: package name, class name, title and icon.
 * The save button there is enabled and this activity finishes, without returning a result.
 * onCreate requests the window features, applies the orientation preference, then builds the list
 * and binds it. Only after binding is the list view found, so listeners are attached after that.
 * The static mApplications list is the shared state between loading and the row adapter.
 */
package am.developers.metro.launcher.lite;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * This activity presents to the user a list of applications the user can pick
 * from by clicking on them.
 */
public class App_picker extends Activity implements OnItemClickListener, View.OnClickListener {
	
	// The ListView displays all the application icons and names.
	private ListView mGrid;
	
	/**
	 * Filled by loadApplications and read by position in ApplicationsAdapter.getView. Because it
	 * is static it is shared by all instances of this activity, and each onCreate replaces it.
	 */
	private static ArrayList<ApplicationInfo> mApplications;
	
	/**
	 * ivIconBack and ivIconBackWithoutMargin are reassigned in every ApplicationsAdapter.getView
	 * call, so they refer to the views of the last row bound.
	 */
	ImageView ivBack, ivIconBack, ivIconBackWithoutMargin;
	LinearLayout llUpgradeToPro;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		// Android requires requestWindowFeature before setContentView; calling it after the
		// content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//this below line of code is used for sending the app to the full screen mode
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		loadScreenOrientation();
		
		setContentView(R.layout.app_picker);

		// Loading must come first, because binding hands mApplications to the adapter. mGrid is
		// only assigned inside bindApplications, so the item click listener below must follow it.
		loadApplications();
		bindApplications();

		mGrid.setOnItemClickListener(this);
		
		ivBack = (ImageView)findViewById(R.id.ivBack);
		ivBack.setOnClickListener(this);
		
		llUpgradeToPro = (LinearLayout) findViewById(R.id.llUpgradeToPro);
		llUpgradeToPro.setOnClickListener(this);
		
	}
	
    /**
     * "Auto rotate" follows the system auto-rotate setting: 1 requests full sensor rotation and 0
     * requests portrait. "Force Portrait" and "Force Landscape" lock the orientation. Any other
     * stored string requests nothing, leaving the default.
     */
    private void loadScreenOrientation() {
    	SharedPreferences getPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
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

	/**
	 * mGrid is looked up only when still null, then given a fresh adapter over mApplications and
	 * scrolled to the first row.
	 */
	private void bindApplications() {
		if (mGrid == null) {
			mGrid = (ListView)findViewById(R.id.all_apps);
		}
		
		mGrid.setAdapter(new ApplicationsAdapter(this, mApplications));
	    mGrid.setSelection(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivBack:
			finish();
			break;
		case R.id.llUpgradeToPro:
			// Opens the store page for the given package id through the market: URI scheme.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=am.developers.metro.launcher.pro")));
			break;
		}
		
	}
	
	/**
	 * Event handler for clicks on an application in the list.
	 * 
	 * @param parent The ListView where the click happened
	 * @param v The view that was clicked
	 * @param position The position of the view that was clicked
	 * @param id The row id of the item that was clicked
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The adapter's item at this position is the ApplicationInfo built in loadApplications.
		// Its intent's component supplies the package and class name shown in Edit_buttons.
		ApplicationInfo app = (ApplicationInfo) parent.getItemAtPosition(position);
		Edit_buttons.tvResult.setText(app.intent.getComponent().getPackageName());
		Edit_buttons.tvClassName.setText(app.intent.getComponent().getClassName());
		Edit_buttons.tvAppName.setText(app.title);
		Edit_buttons.ivSelectedIcon.setImageDrawable(app.icon);
		Edit_buttons.bSave.setEnabled(true);
		finish();
	}

	/**
	 * Load the list of applications
	 */
	private void loadApplications() {
		// Asks the PackageManager for every activity that answers a MAIN intent in the LAUNCHER
		// category, which is what a home screen shows.
		PackageManager manager = getPackageManager();

		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		List<ResolveInfo> apps = manager.queryIntentActivities(mainIntent, 0);
		// Sorts in place by each entry's display label, so rows appear alphabetically by app name.
		Collections.sort(apps, new ResolveInfo.DisplayNameComparator(manager));

		if (apps != null) {
			final int count = apps.size();

			mApplications = new ArrayList<ApplicationInfo>(count);
			
			for (int i = 0; i < count; i++) {
				ApplicationInfo application = new ApplicationInfo();
				ResolveInfo info = apps.get(i);

				application.title = info.loadLabel(manager);
				// The component pairs the owning application's package name with the activity
				// class name. NEW_TASK together with RESET_TASK_IF_NEEDED makes a later launch
				// open the app in its own task.
				application.setActivity(new ComponentName(
						info.activityInfo.applicationInfo.packageName,
						info.activityInfo.name),
						Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				application.icon = info.activityInfo.loadIcon(manager);
				mApplications.add(application);
			}
		}
	}
	
	
	/**
	 * Applies the chosen theme color or texture to the icon backgrounds
	 */
	private void setApplicationBackgroundAsThemeBackground()
	{
		// Reads two preference files: one for the mode ("TexturedTheme" by default) and one for
		// the colour name ("Dodge Blue" by default). The same static field is repointed between
		// the two reads.
		Themes.globalSharedPrefs = getSharedPreferences(Themes.ColorTextureFile, MODE_PRIVATE);
    	String ReturnedColorOrTextureString = Themes.globalSharedPrefs.getString("ColorOrTextureStringKey", "TexturedTheme");
    			
    	Themes.globalSharedPrefs = this.getSharedPreferences(Themes.filename, MODE_PRIVATE);
		String ReturnedColorString = Themes.globalSharedPrefs.getString("colorStringKey", "Dodge Blue");
    	// In textured mode, each colour name maps to a tile drawable by a fixed table; for
    	// example, "Orange" uses yellow_dark_tiles and "Blue" uses blue_dark_tiles. An unmatched
    	// name leaves the background unchanged. A mode string other than the two handled ones
    	// changes nothing.
    	if(ReturnedColorOrTextureString.contentEquals("TexturedTheme"))
    	{
    		// Exactly one of the two background views is shown.
    		ivIconBackWithoutMargin.setVisibility(View.GONE);
    		ivIconBack.setVisibility(View.VISIBLE);
    		if(ReturnedColorString.contentEquals("Aquamarine"))
    		{
    			ivIconBack.setBackgroundResource(R.drawable.green_light_tiles);
    		}
    		else if(ReturnedColorString.contentEquals("Blue"))
    		{
    			ivIconBack.setBackgroundResource(R.drawable.blue_dark_tiles);
    		}
    		else if(ReturnedColorString.contentEquals("Coral"))
    		{
    			ivIconBack.setBackgroundResource(R.drawable.orange_tiles);
    		}
    		else if(ReturnedColorString.contentEquals("Dark Green"))
    		{
    			ivIconBack.setBackgroundResource(R.drawable.green_dark_tiles);
    		}
    		else if(ReturnedColorString.contentEquals("Dodge Blue"))
    		{
    			ivIconBack.setBackgroundResource(R.drawable.blue_tiles);
    		}
    		else if(ReturnedColorString.contentEquals("Deep Pink"))
    		{
    			ivIconBack.setBackgroundResource(R.drawable.purple_tiles);
    		}
    		else if(ReturnedColorString.contentEquals("Hot Pink"))
    		{
    			ivIconBack.setBackgroundResource(R.drawable.pink_tiles);
    		}
    		else if(ReturnedColorString.contentEquals("Lime"))
    		{
    			ivIconBack.setBackgroundResource(R.drawable.green_medium_tiles);
    		}
    		else if(ReturnedColorString.contentEquals("Light Salmon"))
    		{
    			ivIconBack.setBackgroundResource(R.drawable.orange_light_tiles);
    		}
    		else if(ReturnedColorString.contentEquals("Maroon"))
    		{
    			ivIconBack.setBackgroundResource(R.drawable.maroon_tiles);
    		}
    		else if(ReturnedColorString.contentEquals("Orange"))
    		{
    			ivIconBack.setBackgroundResource(R.drawable.yellow_dark_tiles);
    		}
    		else if(ReturnedColorString.contentEquals("Red"))
    		{
    			ivIconBack.setBackgroundResource(R.drawable.red_tiles);
    		}
    		else if(ReturnedColorString.contentEquals("Sandy Brown"))
    		{
    			ivIconBack.setBackgroundResource(R.drawable.orange_dark_tiles);
    		}
    		else if(ReturnedColorString.contentEquals("Yellow"))
    		{
    			ivIconBack.setBackgroundResource(R.drawable.yellow_tiles);
    		}
    		else if(ReturnedColorString.contentEquals("Zombie Green"))
    		{
    			ivIconBack.setBackgroundResource(R.drawable.zombie_green_tiles);
    		}   		
    	}
    	else if(ReturnedColorOrTextureString.contentEquals("ColoredTheme"))
    	{
    		// Coloured mode swaps which background view is visible and fills the margin-less one
    		// with a flat colour.
    		ivIconBackWithoutMargin.setVisibility(View.VISIBLE);
    		ivIconBack.setVisibility(View.GONE);
    		// Color.parseColor accepts #RRGGBB or #AARRGGBB and a fixed set of colour names, and
    		// throws IllegalArgumentException for anything else.
    		ivIconBackWithoutMargin.setBackgroundColor(Color.parseColor(ReturnedColorString));
    	}
    	
	}
	
	/**
	 * Passes 0 as the layout resource, because getView inflates its own row layout. getView reads
	 * mApplications by position, which is the same list given to the superclass.
	 */
	private class ApplicationsAdapter extends ArrayAdapter<ApplicationInfo> {
		public ApplicationsAdapter(Context context, ArrayList<ApplicationInfo> apps) {
			super(context, 0, apps);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ApplicationInfo info = mApplications.get(position);

			if (convertView == null) {
				// Inflating against the parent with attach set to false gives the row the parent's
				// layout parameters without adding it to the list.
				convertView = getLayoutInflater().inflate(
						R.layout.application, parent, false);
			}
			
			ImageView ivAppIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
			TextView tvAppName = (TextView) convertView.findViewById(R.id.tvName);
			ivIconBack = (ImageView) convertView.findViewById(R.id.ivIconBack);
			ivIconBackWithoutMargin = (ImageView) convertView.findViewById(R.id.ivIconBackWithoutMargin);
			// The row's background styling is delegated to Home's static method, given this
			// activity and the row's two background views.
			Home.setApplicationBackgroundAsThemeBackground(App_picker.this, ivIconBack,
					ivIconBackWithoutMargin);
			
			ivAppIcon.setImageDrawable(info.icon);
			tvAppName.setText(info.title);

			return convertView;
		}
	}
}
