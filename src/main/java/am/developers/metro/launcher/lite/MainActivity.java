/*
 * Builds the home screen from preferences and private files. onCreate wires six tiles, tags each
 * with its index and loads each tile's stored icon. onResume reapplies orientation, toggle bar
 * visibility, the side padding and the theme background, because other screens change those while
 * this one waits. A click runs the tile's app, opens settings for the menu tile, or opens the
 * editor for an empty tile; a long press always opens the editor. The editor's result arrives
 * keyed by the tile index and is written to tilePrefs and the tile's icon file, and then the icon
 * is reloaded.
 */
package am.developers.metro.launcher.lite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

/**
 * The home screen and the program's start: a background, the toggle bar, a small fixed set of
 * tiles and an arrow to the app drawer. Each tile keeps its package and class in filename and its
 * icon in a private file of its own, so both survive a restart or rotation.
 */
public class MainActivity extends Activity implements View.OnClickListener,
		View.OnLongClickListener {

	/**
	 * Preferences file of the tiles. It is the file Wallpaper writes "editCheckStringKey" to, so the
	 * drawer, which reads that key here, follows the wallpaper choice.
	 */
	public static String filename = Wallpaper.radioFile;
	/**
	 * The full-screen background. Static, so that Wallpaper's buttons can change it.
	 */
	public static ImageView ivWallpaper;
	/**
	 * The tiles in screen order; a tile's index is also the request code of its edit.
	 */
	private static final int[] TILE_IDS = { R.id.tile0, R.id.tile1, R.id.tile2,
			R.id.tile3, R.id.tile4, R.id.tile5 };
	/**
	 * getPrefs holds the settings screen's values (status bar, orientation, toggle bar); tilePrefs
	 * holds tilePackageN and tileClassN for tile N.
	 */
	SharedPreferences getPrefs, tilePrefs;
	LinearLayout llToggleBar, llTiles;
	ImageView ivDrawer;
	View[] tiles = new View[TILE_IDS.length];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features and flags must be set before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// getPrefs must exist here, before the two calls below that read it.
		getPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		statusVisibility();
		loadScreenOrientation();
		setContentView(R.layout.main);

		// Reassigned on every create, so Wallpaper reaches the view of the home screen created
		// last.
		ivWallpaper = (ImageView) findViewById(R.id.ivWallpaper);
		llToggleBar = (LinearLayout) findViewById(R.id.llToggleBar);
		llTiles = (LinearLayout) findViewById(R.id.llTiles);
		ivDrawer = (ImageView) findViewById(R.id.ivDrawer);
		ivDrawer.setOnClickListener(this);

		tilePrefs = getSharedPreferences(filename, MODE_PRIVATE);
		for (int i = 0; i < TILE_IDS.length; i++) {
			tiles[i] = findViewById(TILE_IDS[i]);
			// The tag is the tile's index. onClick, onLongClick and the request code all rely on
			// it, so the order in TILE_IDS fixes which preferences and which icon file a tile
			// uses.
			tiles[i].setTag(i);
			tiles[i].setOnClickListener(this);
			tiles[i].setOnLongClickListener(this);
			loadTileIcon(i);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The settings may have changed while another screen was in front.
		loadScreenOrientation();
		// Visible when the setting was never saved.
		boolean toggleBarVisible = getPrefs.getBoolean("toggleBarVisibility", true);
		llToggleBar.setVisibility(toggleBarVisible ? View.VISIBLE : View.GONE);

		// The shrink size is in pixels, on both sides of the tile area.
		int shrinkSize = getSharedPreferences(HomeScreenSettings.shrinkSizeIntFile,
				MODE_PRIVATE).getInt("shrinkSizeKey", 5);
		// Top and bottom padding are read back from the view, so only the sides change. With no
		// saved value, left and right are both 5.
		llTiles.setPadding(shrinkSize, llTiles.getPaddingTop(), shrinkSize,
				llTiles.getPaddingBottom());

		for (View tile : tiles) {
			// Runs on every resume, so a theme picked on another screen shows on the tiles when
			// the user comes back.
			Home.setApplicationBackgroundAsThemeBackground(this,
					(ImageView) tile.findViewById(R.id.ivIconBack),
					(ImageView) tile.findViewById(R.id.ivIconBackWithoutMargin));
		}
	}

	/**
	 * "MenuTile" for the settings, a package name, or "" for a tile with nothing set. On a fresh
	 * install the first tile is the menu tile, so the settings can be reached.
	 */
	private String tilePackage(int tile) {
		return tilePrefs.getString("tilePackage" + tile, tile == 0 ? "MenuTile" : "");
	}

	private File tileIconFile(int tile) {
		// One file per tile, tileIcon0 to tileIcon5, in the app's private files directory;
		// onActivityResult fills it by renaming the editor's temp file.
		return getFileStreamPath("tileIcon" + tile);
	}

	private void loadTileIcon(int tile) {
		ImageView ivIcon = (ImageView) tiles[tile].findViewById(R.id.ivIcon);
		// A saved icon wins over the menu default. With neither, the view is left as it is, which
		// on a fresh create means no drawable.
		if (tileIconFile(tile).exists()) {
			ivIcon.setImageBitmap(BitmapFactory.decodeFile(tileIconFile(tile).getPath()));
		} else if (tilePackage(tile).contentEquals("MenuTile")) {
			ivIcon.setImageResource(R.drawable.menu_white);
		}
	}

	/**
	 * Opens the tile editor for a result, with the tile's current package and class.
	 */
	private void editTile(int tile) {
		Intent edit = new Intent(this, Edit_buttons.class);
		edit.putExtra("sendPackToEditButtons", tilePackage(tile));
		edit.putExtra("sendClassToEditButtons",
				tilePrefs.getString("tileClass" + tile, ""));
		// The request code is the tile index, which tells onActivityResult which tile to update.
		startActivityForResult(edit, tile);
	}

	@Override
	public void onClick(View v) {
		// Checked first because the drawer arrow carries no tag, and the cast below would fail on
		// it.
		if (v == ivDrawer) {
			startActivity(new Intent(this, Home.class));
			return;
		}
		int tile = (Integer) v.getTag();
		String pack = tilePackage(tile);
		if (pack.contentEquals("MenuTile")) {
			startActivity(new Intent(this, Prefs.class));
		} else if (pack.length() == 0) {
			// An empty tile opens the editor on a plain click as well.
			editTile(tile);
		} else {
			// An app that is no longer installed starts nothing.
			Utilities.launchApp(this, getPackageManager(), pack);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		editTile((Integer) v.getTag());
		// Returning true consumes the press, so no click follows it.
		return true;
	}

	/**
	 * Saving in the editor returns the package and class, and leaves the icon in the private file
	 * "tempIcon", which becomes the tile's own. A cancelled edit changes nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is read only on RESULT_OK, so a result that arrives with no intent is never
		// dereferenced.
		if (resultCode == RESULT_OK) {
			tilePrefs.edit()
					.putString("tilePackage" + requestCode, data.getStringExtra("short_key"))
					.putString("tileClass" + requestCode, data.getStringExtra("className"))
					.commit();
			// The prefs are already written at this point. If the editor left no temp file, the
			// rename fails quietly and the tile keeps any icon file it already had.
			getFileStreamPath("tempIcon").renameTo(tileIconFile(requestCode));
			loadTileIcon(requestCode);
		}
	}

	/**
	 * "statusbar" false hides the status bar; the default of true forces it visible.
	 */
	private void statusVisibility() {
		if (!getPrefs.getBoolean("statusbar", true)) {
			getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().setFlags(LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}
	}

	/**
	 * Same rule as the other screens: "Auto rotate" follows the system auto-rotate switch, and
	 * unknown values change nothing.
	 */
	private void loadScreenOrientation() {
		String getOrien = getPrefs.getString("orientation", "Auto rotate");
		if (getOrien.contentEquals("Auto rotate")) {
			// The system switch is read each time this runs and counts as 0 when unset: a value of
			// 1 gives FULL_SENSOR and 0 gives PORTRAIT, so turning auto-rotate off shows portrait
			// on the next resume.
			if (Settings.System.getInt(getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		} else if (getOrien.contentEquals("Force Portrait")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (getOrien.contentEquals("Force Landscape")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}
}
