/*
 * Lets the user choose a wallpaper in two separate ways. The buttons change only the launcher's
 * own background, the static MainActivity.ivWallpaper image, either to a bundled drawable or to a
 * gallery image picked through startActivityForResult, and then close the screen. The radio group
 * instead sets the system wallpaper through WallpaperManager and stores the choice's name in the
 * RadioString preferences file, which loadRadioSelection reads to check the same radio next time.
 * onCreate must bind the views before loading the selection and attaching listeners, since both
 * use the bound fields.
 */
package am.developers.metro.launcher.lite;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import java.io.IOException;

public class Wallpaper extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Handle to the RadioString preferences file; it holds one key, editCheckStringKey, naming the
     * last radio choice.
     */
    SharedPreferences sharedPreferences;
    Button bPickWall, bDefaultWall, bBlueWall, bGreenMediumWall, bYellowWall, bYellowDarkWall;
    RadioGroup radioGroup;
    /**
     * Path of the picked gallery image, kept in the field across picks rather than reset for each
     * result.
     */
    String wallpaperPath;

    /**
     * Request code that onActivityResult matches to recognise the gallery pick's result.
     */
    private static int RESULT_LOAD_WALLPAPER = 1001;
    /**
     * Name of the preferences file shared by loadRadioSelection and onCheckedChanged.
     */
    public static String radioFile = "RadioString";

    /**
     * The four saved names are metallicWallpaper, darkWallpaper, blackWallpaper and
     * customWallpaper, matching radio0 to radio3 in that order.
     */
    String savedWallpaperString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper);

        sharedPreferences = getSharedPreferences(radioFile, MODE_PRIVATE);

        xmlBridging();
        // The saved radio is checked before the listeners are attached, so opening the screen
        // neither sets the system wallpaper again nor reopens the chooser.
        loadRadioSelection();
        onClickListener();
    }

    private void loadRadioSelection() {
        this.sharedPreferences = this.getSharedPreferences(
                radioFile, MODE_PRIVATE);

        // A missing key or unknown name matches none of the four branches, leaving every radio
        // unchecked.
        String savedWallpaperStringReturned = sharedPreferences
                .getString("editCheckStringKey", "");

        if (savedWallpaperStringReturned.contentEquals("metallicWallpaper")) {
            radioGroup.check(R.id.radio0);
        } else if (savedWallpaperStringReturned.contentEquals("darkWallpaper")) {
            radioGroup.check(R.id.radio1);
        } else if (savedWallpaperStringReturned.contentEquals("blackWallpaper")) {
            radioGroup.check(R.id.radio2);
        } else if (savedWallpaperStringReturned.contentEquals("customWallpaper")) {
            radioGroup.check(R.id.radio3);
        }
    }

    /**
     * Looks up the six buttons and the radio group in the wallpaper layout, so it has to run after
     * setContentView.
     */
    private void xmlBridging() {
        bPickWall = (Button) findViewById(R.id.bPickWall);
        bDefaultWall = (Button) findViewById(R.id.bDefaultWall);
        bBlueWall = (Button) findViewById(R.id.bBlueWall);
        bGreenMediumWall = (Button) findViewById(R.id.bGreenMediumWall);
        bYellowWall = (Button) findViewById(R.id.bYellowWall);
        bYellowDarkWall = (Button) findViewById(R.id.bYellowDarkWall);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);


    }

    /**
     * This activity is the one listener for all six buttons, told apart by onClick's switch on the
     * view id, and for the radio group through onCheckedChanged.
     */
    private void onClickListener() {
        bPickWall.setOnClickListener(this);
        bDefaultWall.setOnClickListener(this);
        bBlueWall.setOnClickListener(this);
        bGreenMediumWall.setOnClickListener(this);
        bYellowWall.setOnClickListener(this);
        bYellowDarkWall.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
    }


    @Override
    public void onClick(View view) {
        // Each bundled background is applied to the MainActivity image view and the screen closes
        // at once; the pick button instead waits for onActivityResult, which closes the screen
        // only when a decodable image comes back.
        switch (view.getId()) {
            case R.id.bPickWall:
                Intent pickWallpaper = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickWallpaper, RESULT_LOAD_WALLPAPER);
                break;

            case R.id.bDefaultWall:
                MainActivity.ivWallpaper.setImageResource(R.drawable.back_image);
                finish();
                break;

            case R.id.bBlueWall:
                MainActivity.ivWallpaper.setImageResource(R.drawable.blue_tiles);
                finish();
                break;

            case R.id.bGreenMediumWall:
                MainActivity.ivWallpaper.setImageResource(R.drawable.green_medium_tiles);
                finish();
                break;

            case R.id.bYellowWall:
                MainActivity.ivWallpaper.setImageResource(R.drawable.yellow_tiles);
                finish();
                break;

            case R.id.bYellowDarkWall:
                MainActivity.ivWallpaper.setImageResource(R.drawable.yellow_dark_tiles);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the gallery request's successful result is handled; anything else leaves the screen
        // open and the background unchanged.
        if (requestCode == RESULT_LOAD_WALLPAPER && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri selectedWallpaper = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Resolve the picked image's file path. No cursor, no row or no DATA column gives
                // none, and an image that can't be decoded, like a cancelled pick, changes nothing.
                Cursor cursor = getContentResolver().query(selectedWallpaper, filePathColumn, null, null, null);
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        wallpaperPath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }

                Bitmap picked = BitmapFactory.decodeFile(wallpaperPath);
                if (picked != null) {
                    MainActivity.ivWallpaper.setImageBitmap(picked);
                    finish();
                }
            }
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio changes set the system wallpaper, not the launcher's image view; the editor writes
        // to the RadioString file.
        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());

        SharedPreferences.Editor editor = sharedPreferences.edit();
        switch (checkedId) {

            case R.id.radio0:
                // commit runs only after setResource succeeds, so when it throws IOException the
                // previously saved name stays and only a stack trace is printed.
                try {
                    myWallpaperManager.setResource(R.drawable.metal_back);
                    savedWallpaperString = "metallicWallpaper";
                    editor.putString("editCheckStringKey", savedWallpaperString);
                    editor.commit();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.radio1:
                try {
                    myWallpaperManager.setResource(R.drawable.dark_background);
                    savedWallpaperString = "darkWallpaper";
                    editor.putString("editCheckStringKey", savedWallpaperString);
                    editor.commit();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.radio2:
                try {
                    myWallpaperManager.setResource(R.drawable.app_drawer_back);
                    savedWallpaperString = "blackWallpaper";
                    editor.putString("editCheckStringKey", savedWallpaperString);
                    editor.commit();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.radio3:
                // Opens the system's wallpaper chooser and records customWallpaper right away,
                // whatever the user then does in the chooser.
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), "Select Wallpaper"));
                savedWallpaperString = "customWallpaper";
                editor.putString("editCheckStringKey", savedWallpaperString);
                editor.commit();
                break;
        }

    }
}
