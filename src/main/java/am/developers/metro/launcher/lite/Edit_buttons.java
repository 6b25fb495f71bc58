/*
 * Lets the user set up one launcher tile: choose an app through an app-picker activity, an icon
 * from an icon activity or a cropped gallery image, or the built-in menu tile, then return the
 * choice to the caller. onCreate binds the views, reads the package and class names passed in, and
 * applies the theme colours or textures stored by Themes. Save sends the package, class and icon
 * extras back as RESULT_OK and writes the displayed icon as a PNG file named tempIcon in private
 * storage. The public static view fields are reachable from outside this class and are reassigned
 * on each onCreate.
 */
package am.developers.metro.launcher.lite;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Edit_buttons extends Activity implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Public static view references; each onCreate overwrites them with the views of the newest
	 * instance.
	 */
	public static Button bApp;
	public static TextView tvAppName;
	public static TextView tvResult;
	public static Button bSave;
	public static TextView tvId;
	public static Button bIcon;
	public static TextView tvClassName;
	public static ImageView ivSelectedIcon;
	Button bHelp;
	Button bCancel;
	Button bMenuTile;
	Button bBrowse;
	SeekBar transparencyBar;
	TextView tvTrans;
	Button bTileColor;
	RadioGroup rgTileColor;
	String iconPath;
	LinearLayout llUpgradeToPro;
	String gotPackage;
	String gotClass;
	int iconID;
	String packageName;
	/**
	 * Request codes let onActivityResult tell which launched activity is replying; each must
	 * differ from the others.
	 */
	final int REQUEST_LOAD_ICON = 2353246;
	final int REQUEST_ICON = 1;
	final int APPLIST = 10;

	/**
	 * Maps the colour name stored under colorStringKey to a tiled background drawable for the icon
	 * preview, falling back to Dodge Blue, which gives blue_tiles. Names with no matching branch
	 * leave the background unchanged. It also replaces the shared Themes.globalSharedPrefs as a
	 * side effect.
	 */
	private void loadIvTexturedBack() {
		Themes.globalSharedPrefs = this.getSharedPreferences(Themes.filename,
				MODE_PRIVATE);
		String ReturnedColorString = Themes.globalSharedPrefs.getString(
				"colorStringKey", "Dodge Blue");

		if (ReturnedColorString.contentEquals("Aquamarine")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.green_light_tiles);
		} else if (ReturnedColorString.contentEquals("Blue")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.blue_dark_tiles);
		} else if (ReturnedColorString.contentEquals("Coral")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.orange_tiles);
		} else if (ReturnedColorString.contentEquals("Dark Green")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.green_dark_tiles);
		} else if (ReturnedColorString.contentEquals("Dodge Blue")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.blue_tiles);
		} else if (ReturnedColorString.contentEquals("Deep Pink")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.purple_tiles);
		} else if (ReturnedColorString.contentEquals("Hot Pink")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.pink_tiles);
		} else if (ReturnedColorString.contentEquals("Lime")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.green_medium_tiles);
		} else if (ReturnedColorString.contentEquals("Light Salmon")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.orange_light_tiles);
		} else if (ReturnedColorString.contentEquals("Maroon")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.maroon_tiles);
		} else if (ReturnedColorString.contentEquals("Orange")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.yellow_dark_tiles);
		} else if (ReturnedColorString.contentEquals("Red")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.red_tiles);
		} else if (ReturnedColorString.contentEquals("Sandy Brown")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.orange_dark_tiles);
		} else if (ReturnedColorString.contentEquals("Yellow")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.yellow_tiles);
		} else if (ReturnedColorString.contentEquals("Zombie Green")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.zombie_green_tiles);
		} else if (ReturnedColorString.contentEquals("Rectangle_Tile")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.rectangle_tiles);
		} else if (ReturnedColorString.contentEquals("Round_Square_Tile")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.round_sqr_tiles);
		} else if (ReturnedColorString.contentEquals("Folding_Tile")) {
			ivSelectedIcon.setBackgroundResource(R.drawable.folding_tiles);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, or Android throws an
		// exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadScreenOrientation();
		setContentView(R.layout.edit_buttons);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		bApp = (Button) findViewById(R.id.bApp);
		tvAppName = (TextView) findViewById(R.id.tvAppName);
		tvResult = (TextView) findViewById(R.id.tvResult);
		bSave = (Button) findViewById(R.id.bSave);
		tvId = (TextView) findViewById(R.id.tvId);
		bIcon = (Button) findViewById(R.id.bIcon);
		ivSelectedIcon = (ImageView) findViewById(R.id.ivSelectedIcon);
		bHelp = (Button) findViewById(R.id.bHelp);

		bApp.setOnClickListener(this);
		bSave.setOnClickListener(this);
		bIcon.setOnClickListener(this);
		bHelp.setOnClickListener(this);

		tvClassName = (TextView) findViewById(R.id.tvClassName);
		
		bMenuTile = (Button) findViewById(R.id.bMenuTile);
		bMenuTile.setOnClickListener(this);
		
		bCancel = (Button) findViewById(R.id.bCancel);
		bCancel.setOnClickListener(this);

		bBrowse = (Button) findViewById(R.id.bBrowse);
		bBrowse.setOnClickListener(this);

		// The launching intent must carry extras, because getExtras() returns null when it has
		// none and the next line would then fail. Package and class are stored only as text in
		// tvResult and tvClassName, and Save reads them back from there.
		Bundle extras = getIntent().getExtras();
		gotPackage = extras.getString("sendPackToEditButtons");
		gotClass = extras.getString("sendClassToEditButtons");
		tvResult.setText(gotPackage);
		tvClassName.setText(gotClass);

		transparencyBar = (SeekBar) findViewById(R.id.transparencyBar);
		tvTrans = (TextView) findViewById(R.id.tvTrans);
		transparencyBar.setOnSeekBarChangeListener(this);

		// xmlBridging must run before setOnClickListener, which uses the three views it binds, and
		// ivSelectedBack needs every button already bound.
		xmlBridging();
		setOnClickListener();
		ivSelectedBack();
	}

	private void setOnClickListener() {
		bTileColor.setOnClickListener(this);
		rgTileColor.setOnCheckedChangeListener(this);
		llUpgradeToPro.setOnClickListener(this);
	}

	private void xmlBridging() {
		bTileColor = (Button) findViewById(R.id.bTileColor);
		rgTileColor = (RadioGroup) findViewById(R.id.rgTileColor);
		llUpgradeToPro = (LinearLayout) findViewById(R.id.llUpgradeToPro);
	}

	/**
	 * Picks the orientation from the orientation preference. With Auto rotate, a system
	 * accelerometer setting of 1 gives full sensor rotation and 0 locks portrait. Any other stored
	 * value leaves the orientation untouched.
	 */
	private void loadScreenOrientation() {
		SharedPreferences getPrefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		String getOrien = getPrefs.getString("orientation", "Auto rotate");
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

	/**
	 * With TexturedTheme, the default, only the icon preview gets a tiled background. With
	 * ColoredTheme, the stored colour is applied to the preview and the six action buttons.
	 */
	private void ivSelectedBack() {
		Themes.globalSharedPrefs = this.getSharedPreferences(
				Themes.ColorTextureFile, MODE_PRIVATE);
		String ReturnedColorOrTextureString = Themes.globalSharedPrefs
				.getString("ColorOrTextureStringKey", "TexturedTheme");
		if (ReturnedColorOrTextureString.contentEquals("TexturedTheme")) {
			loadIvTexturedBack();
		} else if (ReturnedColorOrTextureString.contentEquals("ColoredTheme")) {
			Themes.globalSharedPrefs = this.getSharedPreferences(
					Themes.filename, MODE_PRIVATE);
			String ReturnedColorString = Themes.globalSharedPrefs.getString(
					"colorStringKey", "Dodge Blue");
			// Color.parseColor throws IllegalArgumentException for a string it does not recognise,
			// so the stored value must be a form it accepts, such as #RRGGBB.
			ivSelectedIcon.setBackgroundColor(Color
					.parseColor(ReturnedColorString));
			bApp.setBackgroundColor(Color.parseColor(ReturnedColorString));
			bIcon.setBackgroundColor(Color.parseColor(ReturnedColorString));
			bMenuTile.setBackgroundColor(Color.parseColor(ReturnedColorString));
			bCancel.setBackgroundColor(Color.parseColor(ReturnedColorString));
			bSave.setBackgroundColor(Color.parseColor(ReturnedColorString));
			bBrowse.setBackgroundColor(Color.parseColor(ReturnedColorString));
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llUpgradeToPro:
			Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
					.parse("market://details?id=am.developers.metro.launcher.pro"));
			startActivity(goToMarket);
			break;

		case R.id.bHelp:
			Intent help = new Intent("am.developers.metro.launcher.lite.HELP");
			startActivity(help);
			break;

		case R.id.bApp:
			Toast.makeText(Edit_buttons.this, "loading...", Toast.LENGTH_SHORT)
					.show();
			final Intent appPicker = new Intent(
					"am.developers.metro.launcher.lite.APP_PICKER");
			startActivityForResult(appPicker, APPLIST);
			break;

		case R.id.bIcon:
			final Intent icon = new Intent(
					"am.developers.metro.launcher.lite.ICONS");
			startActivityForResult(icon, REQUEST_ICON);
			break;

		case R.id.bBrowse:
			Intent pickPhoto = new Intent();
			pickPhoto.setType("image/*");
			pickPhoto.setAction(Intent.ACTION_PICK);
			// These extras ask the picker for a 1:1 crop scaled to 200x200, and return-data asks
			// for the bitmap in the result's data extra, which onActivityResult reads.
			pickPhoto.putExtra("crop", "true");
			pickPhoto.putExtra("aspectX", 1);
			pickPhoto.putExtra("aspectY", 1);
			pickPhoto.putExtra("outputX", 200);
			pickPhoto.putExtra("outputY", 200);
			pickPhoto.putExtra("scale", true);
			pickPhoto.putExtra("noFaceDetection", true);
			try {
				pickPhoto.putExtra("return-data", true);
				// If no activity can handle the chooser, the exception is swallowed and the tap
				// does nothing.
				startActivityForResult(
						Intent.createChooser(pickPhoto, "Complete action using"),
						REQUEST_LOAD_ICON);
			} catch (ActivityNotFoundException e) {
			}
			break;

		case R.id.bMenuTile:
			// Both fields are set to MenuTile, so Save returns MenuTile under short_key and as the
			// class name.
			tvAppName.setText("MenuTile");
			tvResult.setText("MenuTile");
			ivSelectedIcon.setImageResource(R.drawable.menu_white);
			bSave.setEnabled(true);
			break;

		case R.id.bCancel:
			finish();
			break;

		case R.id.bSave:
			String packName = tvResult.getText().toString();
			String className = tvClassName.getText().toString();
			
			Intent result = new Intent();
			
			result.putExtra("short_key", packName);
			result.putExtra("className", className);
			result.putExtra("icon2", iconID);
			result.putExtra("packageName2", packageName);
			// The result must be set before finish() so the caller receives RESULT_OK with these
			// extras.
			this.setResult(RESULT_OK, result);
			// Render the selected icon to a PNG in private storage
			Drawable drawable = ivSelectedIcon.getDrawable().mutate();
			// The bitmap takes the drawable's intrinsic size. A drawable without one reports -1,
			// and createBitmap then throws, so the icon must have a positive width and height.
			Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
			try {
				FileOutputStream fos = openFileOutput("tempIcon", MODE_PRIVATE);
				// PNG is lossless, so the quality argument 100 has no effect.
				bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.close();
			} catch (FileNotFoundException e) {
				// Write failures are only logged. finish() still runs, so the caller gets the
				// result even when tempIcon was not written.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == APPLIST) {
			if (resultCode == RESULT_OK) {
				// Only Save is enabled here; this method does not read the returned intent.
				bSave.setEnabled(true);
			}
		}

		else if (requestCode == REQUEST_LOAD_ICON) {
			if (resultCode == RESULT_OK) {
				Bundle extras2 = data.getExtras();
				// If the picker returned no bitmap under "data", the icon and the Save state stay
				// unchanged.
				if (extras2 != null && extras2.getParcelable("data") != null) {
					Bitmap photo = extras2.getParcelable("data");
					ivSelectedIcon.setImageBitmap(photo);
					bSave.setEnabled(true);
				}
			}
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekbar, int progress,
			boolean fromUser) {
		// fromUser is not checked, so programmatic progress changes also enable Save.
		tvTrans.setText(String.valueOf(progress));
		bSave.setEnabled(true);

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Custom colour enables the tile-colour button, Follow theme disables it, and any other ID
		// changes nothing.
		switch (checkedId) {
		case R.id.rCustomColor:
			bTileColor.setEnabled(true);
			break;
		case R.id.rFollowTheme:
			bTileColor.setEnabled(false);
			break;
		}

	}

}
