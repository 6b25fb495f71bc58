/*
 * Lets the user pick a launcher theme from a screen of image boxes and stores the pick in two
 * private SharedPreferences files. onCreate inflates the layout, binds every box to a field, sizes
 * the boxes from the screen width, registers this activity as their shared click listener, then
 * reads the stored pick back to place a check marker on the matching box. A click in onClick
 * either writes a theme string plus a "TexturedTheme" or "ColoredTheme" kind and finishes the
 * activity, or, for boxes it does not accept, only shows a toast. The static fields
 * globalSharedPrefs and colorString are shared state that each save step reassigns.
 */
package am.developers.metro.launcher.lite;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Acts as the single View.OnClickListener for every box, so onClick tells boxes apart only by view
 * id; a box whose id the switch does not list does nothing when tapped.
 */
public class Themes extends Activity implements View.OnClickListener {

	/**
	 * Name of the preferences file holding the chosen theme string under "colorStringKey";
	 * loadSelectionMarker reads it and saveColorString writes it, so both must use this same name
	 * and key or the marker will not follow the saved pick.
	 */
	public static String filename = "colorStringFile";
	/**
	 * Kind of the current pick, "TexturedTheme" or "ColoredTheme", set in onClick just before
	 * solidOrTextureColorTheme writes it; it stays null until an accepted box is clicked.
	 */
	String ColorOrTextureString;
	/**
	 * Name of the second preferences file, which holds only the kind string under
	 * "ColorOrTextureStringKey", kept apart from the file named by filename.
	 */
	public static String ColorTextureFile = "solidOrTextureColorStringFile";
	/**
	 * Reassigned by loadSelectionMarker, saveColorString and solidOrTextureColorTheme to whichever
	 * file each opens, so after an accepted click it refers to the ColorTextureFile file, not the
	 * filename file; being static, any code reading it sees whichever file was opened last.
	 */
	public static SharedPreferences globalSharedPrefs;
	/**
	 * The theme string of the latest accepted click: a spaced name such as "Coral", a tile key
	 * such as "Folding_Tile", or a "#"-prefixed string such as "#0099CC"; being static, it keeps
	 * the last value while the process lives, beyond this activity.
	 */
	public static String colorString;
	int TileBackInt;
	/**
	 * Fifteen boxes in three rows of five; each row-column field pairs with one named theme string
	 * in both onClick and loadSelectionMarker (r1c5 is "Dodge Blue", r1c4 is "Dark Green"), and
	 * all fifteen can be chosen.
	 */
	ImageView iv_r1c1, iv_r1c2, iv_r1c3, iv_r1c4, iv_r1c5;
	ImageView iv_r2c1, iv_r2c2, iv_r2c3, iv_r2c4, iv_r2c5;
	ImageView iv_r3c1, iv_r3c2, iv_r3c3, iv_r3c4, iv_r3c5;
	/**
	 * Six tile-shape boxes; onClick accepts rectangle, round_sqr and folding, and answers wall,
	 * panorma and stand_up with the toast only.
	 */
	ImageView iv_rectangle, iv_round_sqr, iv_folding, iv_wall, iv_panorma,
			iv_stand_up;
	/**
	 * Ten texture boxes; a click on any of them only shows the toast, while loadSelectionMarker
	 * still has a branch that marks each one.
	 */
	ImageView iv_plaster, iv_grain, iv_onyx, iv_metal, iv_linediag, iv_check,
			iv_grass, iv_parchment, iv_oilslick, iv_sand;
	/**
	 * Seventy boxes in fourteen groups of five, each named after the string that onClick and
	 * loadSelectionMarker pair with it; only the ten in these first two groups are accepted by
	 * onClick, the other sixty show the toast.
	 */
	ImageView iv_33B5E5, iv_99CC00, iv_FFBB33, iv_FF4444, iv_AA66CC;
	ImageView iv_0099CC, iv_669900, iv_FF8800, iv_CC0000, iv_9933CC;
	ImageView iv_FFB266, iv_FF9933, iv_CC6600, iv_994C00, iv_663300;
	ImageView iv_FFFF66, iv_FFFF33, iv_CCCC00, iv_999900, iv_666600;
	ImageView iv_66FF66, iv_33FF33, iv_00CC00, iv_009900, iv_006600;
	ImageView iv_66FFB2, iv_33FF99, iv_00CC66, iv_00994C, iv_006633;
	ImageView iv_66FFFF, iv_33FFFF, iv_00CCCC, iv_009999, iv_006666;
	ImageView iv_55BBFF, iv_35AEFF, iv_0099FF, iv_0085DD, iv_0071BB;
	ImageView iv_4D7AFF, iv_265CFF, iv_0040FF, iv_0036D9, iv_0034CE;
	ImageView iv_4D4DFF, iv_2626FF, iv_0000FF, iv_0000F0, iv_0000D9;
	ImageView iv_B266FF, iv_9933FF, iv_6600CC, iv_4C0099, iv_330066;
	ImageView iv_FF66FF, iv_FF33FF, iv_CC00CC, iv_990099, iv_660066;
	ImageView iv_FF66B2, iv_FF3399, iv_CC0066, iv_99004C, iv_660033;
	ImageView iv_FF6666, iv_FF3333, iv_BB0000, iv_990000, iv_660000;

	/**
	 * Runs setup in a fixed order: the layout must be set before xmlBridging looks views up, and
	 * every later step dereferences the fields xmlBridging fills, so a box id missing from
	 * R.layout.themes makes findViewById return null and a later call on that field throw
	 * NullPointerException.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Activity requires this super call; skipping it makes the platform throw
		// SuperNotCalledException.
		super.onCreate(savedInstanceState);

		// Every findViewById in xmlBridging searches the view tree this call inflates.
		setContentView(R.layout.themes);
		xmlBridging();

		// Heights are changed on the layout params before the first layout pass, so they take
		// effect when the views are first measured.
		setColourBoxSizes();
		onClickListener();

		// The saved pick is read only here, at creation; since every accepted click finishes the
		// activity, the marker is placed afresh whenever the screen is created again.
		loadSelectionMarker();
		// Padding and the image resource are separate view properties, so this step gives the same
		// result before or after loadSelectionMarker.
		setPaddingOfTexturedColorBox();
	}

	/**
	 * Gives the fifteen grid boxes and the ten texture boxes right and bottom padding of 6
	 * density-independent pixels; the tile boxes and the hex-named boxes keep their layout
	 * padding. ImageView draws its image inside its padding, so on these 25 boxes a marker set by
	 * loadSelectionMarker is inset from the right and bottom edges.
	 */
	private void setPaddingOfTexturedColorBox() {
		// density is the factor from dp to pixels, 1.0 on a baseline screen.
		float scale = getResources().getDisplayMetrics().density;
		// Converts 6 dp to whole pixels, rounding to nearest by adding 0.5 before the int cast
		// truncates: density 1.5 gives 9.0 + 0.5 = 9.5, stored as 9; density 2.0 gives 12.5,
		// stored as 12; density 0.75 gives 4.5 + 0.5 = 5.0, stored as 5.
		int padding = (int) (6 * scale + 0.5f);
		// The zero left and top values replace any left or top padding the layout gave these
		// boxes.
		iv_r1c1.setPadding(0, 0, padding, padding);
		iv_r1c2.setPadding(0, 0, padding, padding);
		iv_r1c3.setPadding(0, 0, padding, padding);
		iv_r1c4.setPadding(0, 0, padding, padding);
		iv_r1c5.setPadding(0, 0, padding, padding);

		iv_r2c1.setPadding(0, 0, padding, padding);
		iv_r2c2.setPadding(0, 0, padding, padding);
		iv_r2c3.setPadding(0, 0, padding, padding);
		iv_r2c4.setPadding(0, 0, padding, padding);
		iv_r2c5.setPadding(0, 0, padding, padding);

		iv_r3c1.setPadding(0, 0, padding, padding);
		iv_r3c2.setPadding(0, 0, padding, padding);
		iv_r3c3.setPadding(0, 0, padding, padding);
		iv_r3c4.setPadding(0, 0, padding, padding);
		iv_r3c5.setPadding(0, 0, padding, padding);

		// The six tile boxes, bound between the grid and the textures in xmlBridging, are skipped
		// here; only the ten texture boxes follow.
		iv_plaster.setPadding(0, 0, padding, padding);
		iv_grain.setPadding(0, 0, padding, padding);
		iv_onyx.setPadding(0, 0, padding, padding);
		iv_metal.setPadding(0, 0, padding, padding);
		iv_linediag.setPadding(0, 0, padding, padding);
		iv_check.setPadding(0, 0, padding, padding);
		iv_grass.setPadding(0, 0, padding, padding);
		iv_parchment.setPadding(0, 0, padding, padding);
		iv_oilslick.setPadding(0, 0, padding, padding);
		iv_sand.setPadding(0, 0, padding, padding);
	}

	/**
	 * Maps the stored theme string back to the one box paired with it and sets the checked_light
	 * drawable as that box's image. A stored string that matches no branch leaves every box
	 * unmarked, and contentEquals compares exact characters, so each string here must be spelled,
	 * spaced and capitalised exactly as onClick writes it.
	 */
	private void loadSelectionMarker() {
		// Opened in private mode, so the file is readable only by this app.
		globalSharedPrefs = getSharedPreferences(filename, MODE_PRIVATE);
		// getString returns the default only when the key is absent, so on first launch the screen
		// behaves as if "Dodge Blue" had been picked and marks iv_r1c5.
		String checkColorBoxString = globalSharedPrefs.getString(
				"colorStringKey", "Dodge Blue");

		// The chain holds 15 branches for grid names, 16 for tile and texture names, then 70 for
		// "#"-prefixed strings, each matched to the box whose field name repeats its six
		// characters; the strings are distinct, so at most one branch runs and at most one box is
		// marked.
		int selectionMarker = R.drawable.checked_light;
		if (checkColorBoxString.contentEquals("Aquamarine")) {
			iv_r1c1.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Blue")) {
			iv_r1c2.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Coral")) {
			iv_r1c3.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Dodge Blue")) {
			iv_r1c5.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Dark Green")) {
			iv_r1c4.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Deep Pink")) {
			iv_r2c1.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Hot Pink")) {
			iv_r2c2.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Lime")) {
			iv_r2c3.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Light Salmon")) {
			iv_r2c4.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Maroon")) {
			iv_r2c5.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Orange")) {
			iv_r3c1.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Red")) {
			iv_r3c2.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Sandy Brown")) {
			iv_r3c3.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Yellow")) {
			iv_r3c4.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Zombie Green")) {
			iv_r3c5.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Rectangle_Tile")) {
			iv_rectangle.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Round_Square_Tile")) {
			iv_round_sqr.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Folding_Tile")) {
			iv_folding.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Plaster")) {
			iv_plaster.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Grain")) {
			iv_grain.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Onyx")) {
			iv_onyx.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Metal")) {
			iv_metal.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Linediag")) {
			iv_linediag.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Check")) {
			iv_check.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Grass")) {
			iv_grass.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Parchment")) {
			iv_parchment.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Oilslick")) {
			iv_oilslick.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Sand")) {
			iv_sand.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Wall_Tile")) {
			iv_wall.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Panorma_Tile")) {
			iv_panorma.setImageResource(selectionMarker);
		} else if (checkColorBoxString.contentEquals("Stand_Up_Tile")) {
			iv_stand_up.setImageResource(selectionMarker);
		}

		else if (checkColorBoxString.contentEquals("#33B5E5"))
			iv_33B5E5.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#99CC00"))
			iv_99CC00.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#FFBB33"))
			iv_FFBB33.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#FF4444"))
			iv_FF4444.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#AA66CC"))
			iv_AA66CC.setImageResource(selectionMarker);

		else if (checkColorBoxString.contentEquals("#0099CC"))
			iv_0099CC.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#669900"))
			iv_669900.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#FF8800"))
			iv_FF8800.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#CC0000"))
			iv_CC0000.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#9933CC"))
			iv_9933CC.setImageResource(selectionMarker);

		else if (checkColorBoxString.contentEquals("#FFB266"))
			iv_FFB266.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#FF9933"))
			iv_FF9933.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#CC6600"))
			iv_CC6600.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#994C00"))
			iv_994C00.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#663300"))
			iv_663300.setImageResource(selectionMarker);

		else if (checkColorBoxString.contentEquals("#FFFF66"))
			iv_FFFF66.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#FFFF33"))
			iv_FFFF33.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#CCCC00"))
			iv_CCCC00.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#999900"))
			iv_999900.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#666600"))
			iv_666600.setImageResource(selectionMarker);

		else if (checkColorBoxString.contentEquals("#66FF66"))
			iv_66FF66.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#33FF33"))
			iv_33FF33.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#00CC00"))
			iv_00CC00.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#009900"))
			iv_009900.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#006600"))
			iv_006600.setImageResource(selectionMarker);

		else if (checkColorBoxString.contentEquals("#66FFB2"))
			iv_66FFB2.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#33FF99"))
			iv_33FF99.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#00CC66"))
			iv_00CC66.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#00994C"))
			iv_00994C.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#006633"))
			iv_006633.setImageResource(selectionMarker);

		else if (checkColorBoxString.contentEquals("#66FFFF"))
			iv_66FFFF.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#33FFFF"))
			iv_33FFFF.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#00CCCC"))
			iv_00CCCC.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#009999"))
			iv_009999.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#006666"))
			iv_006666.setImageResource(selectionMarker);

		else if (checkColorBoxString.contentEquals("#55BBFF"))
			iv_55BBFF.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#35AEFF"))
			iv_35AEFF.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#0099FF"))
			iv_0099FF.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#0085DD"))
			iv_0085DD.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#0071BB"))
			iv_0071BB.setImageResource(selectionMarker);

		else if (checkColorBoxString.contentEquals("#4D7AFF"))
			iv_4D7AFF.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#265CFF"))
			iv_265CFF.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#0040FF"))
			iv_0040FF.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#0036D9"))
			iv_0036D9.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#0034CE"))
			iv_0034CE.setImageResource(selectionMarker);

		else if (checkColorBoxString.contentEquals("#4D4DFF"))
			iv_4D4DFF.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#2626FF"))
			iv_2626FF.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#0000FF"))
			iv_0000FF.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#0000F0"))
			iv_0000F0.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#0000D9"))
			iv_0000D9.setImageResource(selectionMarker);

		else if (checkColorBoxString.contentEquals("#B266FF"))
			iv_B266FF.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#9933FF"))
			iv_9933FF.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#6600CC"))
			iv_6600CC.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#4C0099"))
			iv_4C0099.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#330066"))
			iv_330066.setImageResource(selectionMarker);

		else if (checkColorBoxString.contentEquals("#FF66FF"))
			iv_FF66FF.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#FF33FF"))
			iv_FF33FF.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#CC00CC"))
			iv_CC00CC.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#990099"))
			iv_990099.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#660066"))
			iv_660066.setImageResource(selectionMarker);

		else if (checkColorBoxString.contentEquals("#FF66B2"))
			iv_FF66B2.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#FF3399"))
			iv_FF3399.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#CC0066"))
			iv_CC0066.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#99004C"))
			iv_99004C.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#660033"))
			iv_660033.setImageResource(selectionMarker);

		else if (checkColorBoxString.contentEquals("#FF6666"))
			iv_FF6666.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#FF3333"))
			iv_FF3333.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#BB0000"))
			iv_BB0000.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#990000"))
			iv_990000.setImageResource(selectionMarker);
		else if (checkColorBoxString.contentEquals("#660000"))
			iv_660000.setImageResource(selectionMarker);

	}

	/**
	 * Writes colorString to the filename file under the key loadSelectionMarker reads; commit
	 * writes to storage before returning, so the value is stored before onClick calls finish.
	 */
	private void saveColorString() {
		// Reopens the file instead of reusing globalSharedPrefs, which may still point at the
		// other file after an earlier save.
		globalSharedPrefs = getSharedPreferences(filename, MODE_PRIVATE);
		SharedPreferences.Editor editor = globalSharedPrefs.edit();
		// colorString is set by onClick right before this call; if it were still null, putString
		// with null acts as remove and the key would be deleted, making the next read fall back to
		// "Dodge Blue".
		editor.putString("colorStringKey", colorString);
		editor.commit();
	}

	/**
	 * Writes the kind string to the second file under "ColorOrTextureStringKey", leaving the
	 * filename file untouched, and repoints the static globalSharedPrefs at this second file.
	 */
	private void solidOrTextureColorTheme() {
		globalSharedPrefs = getSharedPreferences(ColorTextureFile, MODE_PRIVATE);
		SharedPreferences.Editor editor = globalSharedPrefs.edit();
		// ColorOrTextureString is set by onClick just before this call; a null value would remove
		// the key instead of storing it.
		editor.putString("ColorOrTextureStringKey", ColorOrTextureString);
		editor.commit();
	}

	/**
	 * Registers this activity on every box bound in xmlBridging, including those whose clicks only
	 * toast; a box left out here would ignore taps even though onClick has a case for it.
	 */
	private void onClickListener() {
		iv_r1c1.setOnClickListener(this);
		iv_r1c2.setOnClickListener(this);
		iv_r1c3.setOnClickListener(this);
		iv_r1c4.setOnClickListener(this);
		iv_r1c5.setOnClickListener(this);

		iv_r2c1.setOnClickListener(this);
		iv_r2c2.setOnClickListener(this);
		iv_r2c3.setOnClickListener(this);
		iv_r2c4.setOnClickListener(this);
		iv_r2c5.setOnClickListener(this);

		iv_r3c1.setOnClickListener(this);
		iv_r3c2.setOnClickListener(this);
		iv_r3c3.setOnClickListener(this);
		iv_r3c4.setOnClickListener(this);
		iv_r3c5.setOnClickListener(this);

		iv_rectangle.setOnClickListener(this);
		iv_round_sqr.setOnClickListener(this);
		iv_folding.setOnClickListener(this);
		iv_plaster.setOnClickListener(this);
		iv_grain.setOnClickListener(this);
		iv_onyx.setOnClickListener(this);
		iv_metal.setOnClickListener(this);
		iv_linediag.setOnClickListener(this);
		iv_check.setOnClickListener(this);
		iv_grass.setOnClickListener(this);
		iv_parchment.setOnClickListener(this);
		iv_oilslick.setOnClickListener(this);
		iv_sand.setOnClickListener(this);
		iv_wall.setOnClickListener(this);
		iv_panorma.setOnClickListener(this);
		iv_stand_up.setOnClickListener(this);

		// The seventy hex-named boxes, registered in the same groups of five as their
		// declarations.
		iv_33B5E5.setOnClickListener(this);
		iv_99CC00.setOnClickListener(this);
		iv_FFBB33.setOnClickListener(this);
		iv_FF4444.setOnClickListener(this);
		iv_AA66CC.setOnClickListener(this);

		iv_0099CC.setOnClickListener(this);
		iv_669900.setOnClickListener(this);
		iv_FF8800.setOnClickListener(this);
		iv_CC0000.setOnClickListener(this);
		iv_9933CC.setOnClickListener(this);

		iv_FFB266.setOnClickListener(this);
		iv_FF9933.setOnClickListener(this);
		iv_CC6600.setOnClickListener(this);
		iv_994C00.setOnClickListener(this);
		iv_663300.setOnClickListener(this);

		iv_FFFF66.setOnClickListener(this);
		iv_FFFF33.setOnClickListener(this);
		iv_CCCC00.setOnClickListener(this);
		iv_999900.setOnClickListener(this);
		iv_666600.setOnClickListener(this);

		iv_66FF66.setOnClickListener(this);
		iv_33FF33.setOnClickListener(this);
		iv_00CC00.setOnClickListener(this);
		iv_009900.setOnClickListener(this);
		iv_006600.setOnClickListener(this);

		iv_66FFB2.setOnClickListener(this);
		iv_33FF99.setOnClickListener(this);
		iv_00CC66.setOnClickListener(this);
		iv_00994C.setOnClickListener(this);
		iv_006633.setOnClickListener(this);

		iv_66FFFF.setOnClickListener(this);
		iv_33FFFF.setOnClickListener(this);
		iv_00CCCC.setOnClickListener(this);
		iv_009999.setOnClickListener(this);
		iv_006666.setOnClickListener(this);

		iv_55BBFF.setOnClickListener(this);
		iv_35AEFF.setOnClickListener(this);
		iv_0099FF.setOnClickListener(this);
		iv_0085DD.setOnClickListener(this);
		iv_0071BB.setOnClickListener(this);

		iv_4D7AFF.setOnClickListener(this);
		iv_265CFF.setOnClickListener(this);
		iv_0040FF.setOnClickListener(this);
		iv_0036D9.setOnClickListener(this);
		iv_0034CE.setOnClickListener(this);

		iv_4D4DFF.setOnClickListener(this);
		iv_2626FF.setOnClickListener(this);
		iv_0000FF.setOnClickListener(this);
		iv_0000F0.setOnClickListener(this);
		iv_0000D9.setOnClickListener(this);

		iv_B266FF.setOnClickListener(this);
		iv_9933FF.setOnClickListener(this);
		iv_6600CC.setOnClickListener(this);
		iv_4C0099.setOnClickListener(this);
		iv_330066.setOnClickListener(this);

		iv_FF66FF.setOnClickListener(this);
		iv_FF33FF.setOnClickListener(this);
		iv_CC00CC.setOnClickListener(this);
		iv_990099.setOnClickListener(this);
		iv_660066.setOnClickListener(this);

		iv_FF66B2.setOnClickListener(this);
		iv_FF3399.setOnClickListener(this);
		iv_CC0066.setOnClickListener(this);
		iv_99004C.setOnClickListener(this);
		iv_660033.setOnClickListener(this);

		iv_FF6666.setOnClickListener(this);
		iv_FF3333.setOnClickListener(this);
		iv_BB0000.setOnClickListener(this);
		iv_990000.setOnClickListener(this);
		iv_660000.setOnClickListener(this);
	}

	/**
	 * Looks up every box by the id of the same name in R.layout.themes, so setContentView must run
	 * first; each cast assumes the id belongs to an ImageView, and a view of another type would
	 * throw ClassCastException here.
	 */
	private void xmlBridging() {

		iv_r1c1 = (ImageView) findViewById(R.id.iv_r1c1);
		iv_r1c2 = (ImageView) findViewById(R.id.iv_r1c2);
		iv_r1c3 = (ImageView) findViewById(R.id.iv_r1c3);
		iv_r1c4 = (ImageView) findViewById(R.id.iv_r1c4);
		iv_r1c5 = (ImageView) findViewById(R.id.iv_r1c5);

		iv_r2c1 = (ImageView) findViewById(R.id.iv_r2c1);
		iv_r2c2 = (ImageView) findViewById(R.id.iv_r2c2);
		iv_r2c3 = (ImageView) findViewById(R.id.iv_r2c3);
		iv_r2c4 = (ImageView) findViewById(R.id.iv_r2c4);
		iv_r2c5 = (ImageView) findViewById(R.id.iv_r2c5);

		iv_r3c1 = (ImageView) findViewById(R.id.iv_r3c1);
		iv_r3c2 = (ImageView) findViewById(R.id.iv_r3c2);
		iv_r3c3 = (ImageView) findViewById(R.id.iv_r3c3);
		iv_r3c4 = (ImageView) findViewById(R.id.iv_r3c4);
		iv_r3c5 = (ImageView) findViewById(R.id.iv_r3c5);

		iv_rectangle = (ImageView) findViewById(R.id.iv_rectangle);
		iv_round_sqr = (ImageView) findViewById(R.id.iv_round_sqr);
		iv_folding = (ImageView) findViewById(R.id.iv_folding);

		iv_plaster = (ImageView) findViewById(R.id.iv_plaster);
		iv_grain = (ImageView) findViewById(R.id.iv_grain);
		iv_onyx = (ImageView) findViewById(R.id.iv_onyx);
		iv_metal = (ImageView) findViewById(R.id.iv_metal);
		iv_linediag = (ImageView) findViewById(R.id.iv_linediag);
		iv_check = (ImageView) findViewById(R.id.iv_check);
		iv_grass = (ImageView) findViewById(R.id.iv_grass);
		iv_parchment = (ImageView) findViewById(R.id.iv_parchment);
		iv_oilslick = (ImageView) findViewById(R.id.iv_oilslick);
		iv_sand = (ImageView) findViewById(R.id.iv_sand);
		iv_wall = (ImageView) findViewById(R.id.iv_wall);
		iv_panorma = (ImageView) findViewById(R.id.iv_panorma);
		iv_stand_up = (ImageView) findViewById(R.id.iv_stand_up);

		iv_33B5E5 = (ImageView) findViewById(R.id.iv_33B5E5);
		iv_99CC00 = (ImageView) findViewById(R.id.iv_99CC00);
		iv_FFBB33 = (ImageView) findViewById(R.id.iv_FFBB33);
		iv_FF4444 = (ImageView) findViewById(R.id.iv_FF4444);
		iv_AA66CC = (ImageView) findViewById(R.id.iv_AA66CC);

		iv_0099CC = (ImageView) findViewById(R.id.iv_0099CC);
		iv_669900 = (ImageView) findViewById(R.id.iv_669900);

		iv_FF8800 = (ImageView) findViewById(R.id.iv_FF8800);
		iv_CC0000 = (ImageView) findViewById(R.id.iv_CC0000);
		iv_9933CC = (ImageView) findViewById(R.id.iv_9933CC);

		iv_FFB266 = (ImageView) findViewById(R.id.iv_FFB266);
		iv_FF9933 = (ImageView) findViewById(R.id.iv_FF9933);
		iv_CC6600 = (ImageView) findViewById(R.id.iv_CC6600);
		iv_994C00 = (ImageView) findViewById(R.id.iv_994C00);
		iv_663300 = (ImageView) findViewById(R.id.iv_663300);

		iv_FFFF66 = (ImageView) findViewById(R.id.iv_FFFF66);
		iv_FFFF33 = (ImageView) findViewById(R.id.iv_FFFF33);
		iv_CCCC00 = (ImageView) findViewById(R.id.iv_CCCC00);
		iv_999900 = (ImageView) findViewById(R.id.iv_999900);
		iv_666600 = (ImageView) findViewById(R.id.iv_666600);

		iv_66FF66 = (ImageView) findViewById(R.id.iv_66FF66);
		iv_33FF33 = (ImageView) findViewById(R.id.iv_33FF33);
		iv_00CC00 = (ImageView) findViewById(R.id.iv_00CC00);
		iv_009900 = (ImageView) findViewById(R.id.iv_009900);
		iv_006600 = (ImageView) findViewById(R.id.iv_006600);

		iv_66FFB2 = (ImageView) findViewById(R.id.iv_66FFB2);
		iv_33FF99 = (ImageView) findViewById(R.id.iv_33FF99);
		iv_00CC66 = (ImageView) findViewById(R.id.iv_00CC66);
		iv_00994C = (ImageView) findViewById(R.id.iv_00994C);
		iv_006633 = (ImageView) findViewById(R.id.iv_006633);

		iv_66FFFF = (ImageView) findViewById(R.id.iv_66FFFF);
		iv_33FFFF = (ImageView) findViewById(R.id.iv_33FFFF);
		iv_00CCCC = (ImageView) findViewById(R.id.iv_00CCCC);
		iv_009999 = (ImageView) findViewById(R.id.iv_009999);
		iv_006666 = (ImageView) findViewById(R.id.iv_006666);

		iv_55BBFF = (ImageView) findViewById(R.id.iv_55BBFF);
		iv_35AEFF = (ImageView) findViewById(R.id.iv_35AEFF);
		iv_0099FF = (ImageView) findViewById(R.id.iv_0099FF);
		iv_0085DD = (ImageView) findViewById(R.id.iv_0085DD);
		iv_0071BB = (ImageView) findViewById(R.id.iv_0071BB);

		iv_4D7AFF = (ImageView) findViewById(R.id.iv_4D7AFF);
		iv_265CFF = (ImageView) findViewById(R.id.iv_265CFF);
		iv_0040FF = (ImageView) findViewById(R.id.iv_0040FF);
		iv_0036D9 = (ImageView) findViewById(R.id.iv_0036D9);
		iv_0034CE = (ImageView) findViewById(R.id.iv_0034CE);

		iv_4D4DFF = (ImageView) findViewById(R.id.iv_4D4DFF);
		iv_2626FF = (ImageView) findViewById(R.id.iv_2626FF);
		iv_0000FF = (ImageView) findViewById(R.id.iv_0000FF);
		iv_0000F0 = (ImageView) findViewById(R.id.iv_0000F0);
		iv_0000D9 = (ImageView) findViewById(R.id.iv_0000D9);

		iv_B266FF = (ImageView) findViewById(R.id.iv_B266FF);
		iv_9933FF = (ImageView) findViewById(R.id.iv_9933FF);
		iv_6600CC = (ImageView) findViewById(R.id.iv_6600CC);
		iv_4C0099 = (ImageView) findViewById(R.id.iv_4C0099);
		iv_330066 = (ImageView) findViewById(R.id.iv_330066);

		iv_FF66FF = (ImageView) findViewById(R.id.iv_FF66FF);
		iv_FF33FF = (ImageView) findViewById(R.id.iv_FF33FF);
		iv_CC00CC = (ImageView) findViewById(R.id.iv_CC00CC);
		iv_990099 = (ImageView) findViewById(R.id.iv_990099);
		iv_660066 = (ImageView) findViewById(R.id.iv_660066);

		iv_FF66B2 = (ImageView) findViewById(R.id.iv_FF66B2);
		iv_FF3399 = (ImageView) findViewById(R.id.iv_FF3399);
		iv_CC0066 = (ImageView) findViewById(R.id.iv_CC0066);
		iv_99004C = (ImageView) findViewById(R.id.iv_99004C);
		iv_660033 = (ImageView) findViewById(R.id.iv_660033);

		iv_FF6666 = (ImageView) findViewById(R.id.iv_FF6666);
		iv_FF3333 = (ImageView) findViewById(R.id.iv_FF3333);
		iv_BB0000 = (ImageView) findViewById(R.id.iv_BB0000);
		iv_990000 = (ImageView) findViewById(R.id.iv_990000);
		iv_660000 = (ImageView) findViewById(R.id.iv_660000);
	}

	/**
	 * Sets each box's height to one sixth of the display width in pixels, computed as width / 300
	 * * 50; widths are left to the layout. A 1080-pixel width gives scale 3.6 and height 180; 720
	 * gives 2.4 and 120; 480 gives 1.6 and 80.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private void setColourBoxSizes() {

		// getting window size
		Display display = getWindowManager().getDefaultDisplay();
		// Starts at 0 but is always overwritten, since the two branches below together cover every
		// SDK level: at or above HONEYCOMB_MR2, or at or below HONEYCOMB_MR1, the level just
		// before it.
		int Xpixel = 0;

		// Display.getSize exists only from HONEYCOMB_MR2 on, so older levels take the getWidth
		// branch; both yield the display width in pixels.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {

			Point size = new Point();
			display.getSize(size);
			// The width follows the current rotation, so in landscape the computed height is
			// larger than in portrait.
			Xpixel = size.x;
			// Dividing by 300.0 keeps the math in floating point; an integer 300 would truncate,
			// turning 720 / 300 into 2 and a height of 100 instead of 120.
			double scale = Xpixel / 300.0;

			// The cast truncates toward zero: a 1000-pixel width gives 3.333... * 50 = 166.66...,
			// stored as 166.
			Xpixel = (int) (scale * 50);
		} else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR1) {
			Xpixel = display.getWidth();
			double scale = Xpixel / 300.0;

			// Same formula as the other branch, so the box height depends only on the width, not
			// on which API path ran.
			Xpixel = (int) (scale * 50);
		}

		// setting up the layout params
		iv_r1c1.getLayoutParams().height = Xpixel;
		// Edits the existing layout params in place rather than calling setLayoutParams; this
		// relies on running in onCreate before the first layout pass, and on each inflated box
		// already having params from its parent.
		iv_r1c2.getLayoutParams().height = Xpixel;
		iv_r1c3.getLayoutParams().height = Xpixel;
		iv_r1c4.getLayoutParams().height = Xpixel;
		iv_r1c5.getLayoutParams().height = Xpixel;

		iv_r2c1.getLayoutParams().height = Xpixel;
		iv_r2c2.getLayoutParams().height = Xpixel;
		iv_r2c3.getLayoutParams().height = Xpixel;
		iv_r2c4.getLayoutParams().height = Xpixel;
		iv_r2c5.getLayoutParams().height = Xpixel;

		iv_r3c1.getLayoutParams().height = Xpixel;
		iv_r3c2.getLayoutParams().height = Xpixel;
		iv_r3c3.getLayoutParams().height = Xpixel;
		iv_r3c4.getLayoutParams().height = Xpixel;
		iv_r3c5.getLayoutParams().height = Xpixel;

		// The six tile boxes get the same height as the colour boxes; the order differs from their
		// declarations but all six are covered.
		iv_rectangle.getLayoutParams().height = Xpixel;
		iv_round_sqr.getLayoutParams().height = Xpixel;
		iv_folding.getLayoutParams().height = Xpixel;

		iv_plaster.getLayoutParams().height = Xpixel;
		iv_grain.getLayoutParams().height = Xpixel;
		iv_onyx.getLayoutParams().height = Xpixel;
		iv_metal.getLayoutParams().height = Xpixel;
		iv_linediag.getLayoutParams().height = Xpixel;
		iv_check.getLayoutParams().height = Xpixel;
		iv_grass.getLayoutParams().height = Xpixel;
		iv_parchment.getLayoutParams().height = Xpixel;
		iv_oilslick.getLayoutParams().height = Xpixel;
		iv_sand.getLayoutParams().height = Xpixel;
		iv_wall.getLayoutParams().height = Xpixel;
		iv_panorma.getLayoutParams().height = Xpixel;
		iv_stand_up.getLayoutParams().height = Xpixel;

		iv_33B5E5.getLayoutParams().height = Xpixel;
		iv_99CC00.getLayoutParams().height = Xpixel;
		iv_FFBB33.getLayoutParams().height = Xpixel;
		iv_FF4444.getLayoutParams().height = Xpixel;
		iv_AA66CC.getLayoutParams().height = Xpixel;

		iv_0099CC.getLayoutParams().height = Xpixel;
		iv_669900.getLayoutParams().height = Xpixel;
		iv_FF8800.getLayoutParams().height = Xpixel;
		iv_CC0000.getLayoutParams().height = Xpixel;
		iv_9933CC.getLayoutParams().height = Xpixel;

		iv_FFB266.getLayoutParams().height = Xpixel;
		iv_FF9933.getLayoutParams().height = Xpixel;
		iv_CC6600.getLayoutParams().height = Xpixel;
		iv_994C00.getLayoutParams().height = Xpixel;
		iv_663300.getLayoutParams().height = Xpixel;

		iv_FFFF66.getLayoutParams().height = Xpixel;
		iv_FFFF33.getLayoutParams().height = Xpixel;
		iv_CCCC00.getLayoutParams().height = Xpixel;
		iv_999900.getLayoutParams().height = Xpixel;
		iv_666600.getLayoutParams().height = Xpixel;

		iv_66FF66.getLayoutParams().height = Xpixel;
		iv_33FF33.getLayoutParams().height = Xpixel;
		iv_00CC00.getLayoutParams().height = Xpixel;
		iv_009900.getLayoutParams().height = Xpixel;
		iv_006600.getLayoutParams().height = Xpixel;

		iv_66FFB2.getLayoutParams().height = Xpixel;
		iv_33FF99.getLayoutParams().height = Xpixel;
		iv_00CC66.getLayoutParams().height = Xpixel;
		iv_00994C.getLayoutParams().height = Xpixel;
		iv_006633.getLayoutParams().height = Xpixel;

		iv_66FFFF.getLayoutParams().height = Xpixel;
		iv_33FFFF.getLayoutParams().height = Xpixel;
		iv_00CCCC.getLayoutParams().height = Xpixel;
		iv_009999.getLayoutParams().height = Xpixel;
		iv_006666.getLayoutParams().height = Xpixel;

		iv_55BBFF.getLayoutParams().height = Xpixel;
		iv_35AEFF.getLayoutParams().height = Xpixel;
		iv_0099FF.getLayoutParams().height = Xpixel;
		iv_0085DD.getLayoutParams().height = Xpixel;
		iv_0071BB.getLayoutParams().height = Xpixel;

		iv_4D7AFF.getLayoutParams().height = Xpixel;
		iv_265CFF.getLayoutParams().height = Xpixel;
		iv_0040FF.getLayoutParams().height = Xpixel;
		iv_0036D9.getLayoutParams().height = Xpixel;
		iv_0034CE.getLayoutParams().height = Xpixel;

		iv_4D4DFF.getLayoutParams().height = Xpixel;
		iv_2626FF.getLayoutParams().height = Xpixel;
		iv_0000FF.getLayoutParams().height = Xpixel;
		iv_0000F0.getLayoutParams().height = Xpixel;
		iv_0000D9.getLayoutParams().height = Xpixel;

		iv_B266FF.getLayoutParams().height = Xpixel;
		iv_9933FF.getLayoutParams().height = Xpixel;
		iv_6600CC.getLayoutParams().height = Xpixel;
		iv_4C0099.getLayoutParams().height = Xpixel;
		iv_330066.getLayoutParams().height = Xpixel;

		iv_FF66FF.getLayoutParams().height = Xpixel;
		iv_FF33FF.getLayoutParams().height = Xpixel;
		iv_CC00CC.getLayoutParams().height = Xpixel;
		iv_990099.getLayoutParams().height = Xpixel;
		iv_660066.getLayoutParams().height = Xpixel;

		iv_FF66B2.getLayoutParams().height = Xpixel;
		iv_FF3399.getLayoutParams().height = Xpixel;
		iv_CC0066.getLayoutParams().height = Xpixel;
		iv_99004C.getLayoutParams().height = Xpixel;
		iv_660033.getLayoutParams().height = Xpixel;

		iv_FF6666.getLayoutParams().height = Xpixel;
		iv_FF3333.getLayoutParams().height = Xpixel;
		iv_BB0000.getLayoutParams().height = Xpixel;
		iv_990000.getLayoutParams().height = Xpixel;
		iv_660000.getLayoutParams().height = Xpixel;
	}

	/**
	 * Dispatches on the clicked view id. An accepted box sets colorString and
	 * ColorOrTextureString, saves the theme string first and the kind second, then finishes the
	 * activity; any other listed box only calls toastUpdrageMessage, leaving the activity open and
	 * both files unchanged. The fifteen grid boxes and the three accepted tile boxes store
	 * "TexturedTheme"; the ten accepted hex boxes store "ColoredTheme".
	 */
	@Override
	public void onClick(View v) {

		// Case labels in a Java switch must be distinct, so each id selects exactly one case.
		switch (v.getId()) {

		// These grid names must match loadSelectionMarker exactly, including spaces and capitals,
		// or the marker will not appear next time.
		case R.id.iv_r1c1:
			colorString = "Aquamarine";
			ColorOrTextureString = "TexturedTheme";
			// Both writes commit synchronously before finish, so both values are stored by the
			// time the activity ends, the theme string written first.
			saveColorString();
			solidOrTextureColorTheme();
			// Themes.this is the same object as this here, since onClick is a method of this class
			// and not of an inner class.
			Themes.this.finish();
			break;

		case R.id.iv_r1c2:
			colorString = "Blue";
			ColorOrTextureString = "TexturedTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_r1c3:
			colorString = "Coral";
			ColorOrTextureString = "TexturedTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_r1c4:
			colorString = "Dark Green";
			ColorOrTextureString = "TexturedTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_r1c5:
			colorString = "Dodge Blue";
			ColorOrTextureString = "TexturedTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_r2c1:
			colorString = "Deep Pink";
			ColorOrTextureString = "TexturedTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_r2c2:
			colorString = "Hot Pink";
			ColorOrTextureString = "TexturedTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_r2c3:
			colorString = "Lime";
			ColorOrTextureString = "TexturedTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_r2c4:
			colorString = "Light Salmon";
			ColorOrTextureString = "TexturedTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_r2c5:
			colorString = "Maroon";
			ColorOrTextureString = "TexturedTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_r3c1:
			colorString = "Orange";
			ColorOrTextureString = "TexturedTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_r3c2:
			colorString = "Red";
			ColorOrTextureString = "TexturedTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_r3c3:
			colorString = "Sandy Brown";
			ColorOrTextureString = "TexturedTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_r3c4:
			colorString = "Yellow";
			ColorOrTextureString = "TexturedTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_r3c5:
			colorString = "Zombie Green";
			ColorOrTextureString = "TexturedTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		// Each of the ten texture boxes only shows the toast; nothing is written and the activity
		// stays open.
		case R.id.iv_plaster:
			toastUpdrageMessage();
			break;

		case R.id.iv_grain:
			toastUpdrageMessage();
			break;

		case R.id.iv_onyx:
			toastUpdrageMessage();
			break;

		case R.id.iv_metal:
			toastUpdrageMessage();
			break;

		case R.id.iv_linediag:
			toastUpdrageMessage();
			break;

		case R.id.iv_check:
			toastUpdrageMessage();
			break;

		case R.id.iv_grass:
			toastUpdrageMessage();
			break;

		case R.id.iv_parchment:
			toastUpdrageMessage();
			break;

		case R.id.iv_oilslick:
			toastUpdrageMessage();
			break;

		case R.id.iv_sand:
			toastUpdrageMessage();
			break;

		// Tile strings use underscores, unlike the spaced grid names, yet are stored with the same
		// "TexturedTheme" kind.
		case R.id.iv_round_sqr:
			colorString = "Round_Square_Tile";
			ColorOrTextureString = "TexturedTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_folding:
			colorString = "Folding_Tile";
			ColorOrTextureString = "TexturedTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_rectangle:
			colorString = "Rectangle_Tile";
			ColorOrTextureString = "TexturedTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		// The remaining three tile boxes only show the toast.
		case R.id.iv_wall:
			toastUpdrageMessage();
			break;

		case R.id.iv_panorma:
			toastUpdrageMessage();
			break;

		case R.id.iv_stand_up:
			toastUpdrageMessage();
			break;

		// The stored string keeps its "#" prefix and upper-case digits, the same text
		// loadSelectionMarker compares against; these first ten hex boxes are the only ones that
		// store "ColoredTheme".
		case R.id.iv_33B5E5:
			colorString = "#33B5E5";
			ColorOrTextureString = "ColoredTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_99CC00:
			colorString = "#99CC00";
			ColorOrTextureString = "ColoredTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_FFBB33:
			colorString = "#FFBB33";
			ColorOrTextureString = "ColoredTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_FF4444:
			colorString = "#FF4444";
			ColorOrTextureString = "ColoredTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_AA66CC:
			colorString = "#AA66CC";
			ColorOrTextureString = "ColoredTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		// Second accepted group of five, with the same steps as the group above.
		case R.id.iv_0099CC:
			colorString = "#0099CC";
			ColorOrTextureString = "ColoredTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_669900:
			colorString = "#669900";
			ColorOrTextureString = "ColoredTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_FF8800:
			colorString = "#FF8800";
			ColorOrTextureString = "ColoredTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_CC0000:
			colorString = "#CC0000";
			ColorOrTextureString = "ColoredTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		case R.id.iv_9933CC:
			colorString = "#9933CC";
			ColorOrTextureString = "ColoredTheme";
			saveColorString();
			solidOrTextureColorTheme();
			Themes.this.finish();
			break;

		// From here to the end of the switch, the sixty hex-named boxes after the first ten only
		// show the toast.
		case R.id.iv_FFB266:
			toastUpdrageMessage();
			break;

		case R.id.iv_FF9933:
			toastUpdrageMessage();
			break;

		case R.id.iv_CC6600:
			toastUpdrageMessage();
			break;

		case R.id.iv_994C00:
			toastUpdrageMessage();
			break;

		case R.id.iv_663300:
			toastUpdrageMessage();
			break;

		case R.id.iv_FFFF66:
			toastUpdrageMessage();
			break;

		case R.id.iv_FFFF33:
			toastUpdrageMessage();
			break;

		case R.id.iv_CCCC00:
			toastUpdrageMessage();
			break;

		case R.id.iv_999900:
			toastUpdrageMessage();
			break;

		case R.id.iv_666600:
			toastUpdrageMessage();
			break;

		case R.id.iv_66FF66:
			toastUpdrageMessage();
			break;

		case R.id.iv_33FF33:
			toastUpdrageMessage();
			break;

		case R.id.iv_00CC00:
			toastUpdrageMessage();
			break;

		case R.id.iv_009900:
			toastUpdrageMessage();
			break;

		case R.id.iv_006600:
			toastUpdrageMessage();
			break;

		case R.id.iv_66FFB2:
			toastUpdrageMessage();
			break;

		case R.id.iv_33FF99:
			toastUpdrageMessage();
			break;

		case R.id.iv_00CC66:
			toastUpdrageMessage();
			break;

		case R.id.iv_00994C:
			toastUpdrageMessage();
			break;

		case R.id.iv_006633:
			toastUpdrageMessage();
			break;

		case R.id.iv_66FFFF:
			toastUpdrageMessage();
			break;

		case R.id.iv_33FFFF:
			toastUpdrageMessage();
			break;

		case R.id.iv_00CCCC:
			toastUpdrageMessage();
			break;

		case R.id.iv_009999:
			toastUpdrageMessage();
			break;

		case R.id.iv_006666:
			toastUpdrageMessage();
			break;

		case R.id.iv_55BBFF:
			toastUpdrageMessage();
			break;

		case R.id.iv_35AEFF:
			toastUpdrageMessage();
			break;

		case R.id.iv_0099FF:
			toastUpdrageMessage();
			break;

		case R.id.iv_0085DD:
			toastUpdrageMessage();
			break;

		case R.id.iv_0071BB:
			toastUpdrageMessage();
			break;

		case R.id.iv_4D7AFF:
			toastUpdrageMessage();
			break;

		case R.id.iv_265CFF:
			toastUpdrageMessage();
			break;

		case R.id.iv_0040FF:
			toastUpdrageMessage();
			break;

		case R.id.iv_0036D9:
			toastUpdrageMessage();
			break;

		case R.id.iv_0034CE:
			toastUpdrageMessage();
			break;

		case R.id.iv_4D4DFF:
			toastUpdrageMessage();
			break;

		case R.id.iv_2626FF:
			toastUpdrageMessage();
			break;

		case R.id.iv_0000FF:
			toastUpdrageMessage();
			break;

		case R.id.iv_0000F0:
			toastUpdrageMessage();
			break;

		case R.id.iv_0000D9:
			toastUpdrageMessage();
			break;

		case R.id.iv_B266FF:
			toastUpdrageMessage();
			break;

		case R.id.iv_9933FF:
			toastUpdrageMessage();
			break;

		case R.id.iv_6600CC:
			toastUpdrageMessage();
			break;

		case R.id.iv_4C0099:
			toastUpdrageMessage();
			break;

		case R.id.iv_330066:
			toastUpdrageMessage();
			break;

		case R.id.iv_FF66FF:
			toastUpdrageMessage();
			break;

		case R.id.iv_FF33FF:
			toastUpdrageMessage();
			break;

		case R.id.iv_CC00CC:
			toastUpdrageMessage();
			break;

		case R.id.iv_990099:
			toastUpdrageMessage();
			break;

		case R.id.iv_660066:
			toastUpdrageMessage();
			break;

		case R.id.iv_FF66B2:
			toastUpdrageMessage();
			break;

		case R.id.iv_FF3399:
			toastUpdrageMessage();
			break;

		case R.id.iv_CC0066:
			toastUpdrageMessage();
			break;

		case R.id.iv_99004C:
			toastUpdrageMessage();
			break;

		case R.id.iv_660033:
			toastUpdrageMessage();
			break;

		case R.id.iv_FF6666:
			toastUpdrageMessage();
			break;

		case R.id.iv_FF3333:
			toastUpdrageMessage();
			break;

		case R.id.iv_BB0000:
			toastUpdrageMessage();
			break;

		case R.id.iv_990000:
			toastUpdrageMessage();
			break;

		// Last case; a click on any id not listed falls out of the switch with no effect.
		case R.id.iv_660000:
			toastUpdrageMessage();
			break;

		}
	}

	/**
	 * Shows a short toast with a fixed message in this activity's context; it writes nothing and
	 * does not finish the activity, so the stored pick and its marker stay as they were.
	 */
	private void toastUpdrageMessage() {
		CharSequence mess = "This feature is available in pro version";
		// makeText only builds the toast with the LENGTH_SHORT duration; nothing appears until
		// show is called on the next line.
		Toast toast = Toast.makeText(Themes.this, mess, Toast.LENGTH_SHORT);
			toast.show();
	}

}
