/*
 * Supplies the rows of a list of installed applications, each showing the app's icon and label on
 * a tile background chosen from the "theme" preference. The list and the PackageManager are fixed
 * at construction. Count and items come straight from that list, and the position doubles as the
 * row id. The preference is read again for every row bound, so a theme change shows on rows bound
 * after it.
 */
package am.developers.metro.launcher.lite;

import android.content.Context;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class AppInfoAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * The list is held by reference, so changes to it show after the list view next asks for rows.
	 */
	private List<android.content.pm.ApplicationInfo> mListAppInfo;
	private PackageManager mPackManager;

	public AppInfoAdapter(Context c, List<android.content.pm.ApplicationInfo> list, PackageManager pm) {
		mContext = c;
		mListAppInfo = list;
		mPackManager = pm;
	}

	@Override
	public int getCount() {
		return mListAppInfo.size();
	}

	@Override
	public Object getItem(int position) {
		return mListAppInfo.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row is reused when convertView is given; only a null convertView inflates a new
		// layout. Inflating with a null parent means the layout's root layout parameters are not
		// applied.
		android.content.pm.ApplicationInfo entry = mListAppInfo.get(position);
		View v = convertView;

		if (v == null) {
			LayoutInflater vi = LayoutInflater.from(mContext);
			v = vi.inflate(R.layout.layout_appinfo, null);
		}

		ImageView ivAppIcon = (ImageView)v.findViewById(R.id.ivIcon);
		TextView tvAppName = (TextView)v.findViewById(R.id.tvName);
		ImageView ivIconBack = (ImageView) v.findViewById(R.id.ivIconBack);
		
		// Missing preference means "Blue"; blue_tiles is used.
		String theme = PreferenceManager.getDefaultSharedPreferences(mContext).getString("theme", "Blue");
		// Each known theme name picks one tile drawable. A name that matches none leaves the
		// background as it was, which on a reused row is the previous row's tile.
		if (theme.contentEquals("Gray dark")) {
			ivIconBack.setBackgroundResource(R.drawable.gray_dark_tiles);
        }
		else if (theme.contentEquals("Blue")) {
			ivIconBack.setBackgroundResource(R.drawable.blue_tiles);
        }
		else if (theme.contentEquals("Blue dark")) {
			ivIconBack.setBackgroundResource(R.drawable.blue_dark_tiles);
        }
		else if (theme.contentEquals("Green dark")) {
			ivIconBack.setBackgroundResource(R.drawable.green_dark_tiles);
        }
		else if (theme.contentEquals("Green medium")) {
			ivIconBack.setBackgroundResource(R.drawable.green_medium_tiles);
        }
		else if (theme.contentEquals("Green light")) {
			ivIconBack.setBackgroundResource(R.drawable.green_light_tiles);
        }
		else if (theme.contentEquals("Orange dark")) {
			ivIconBack.setBackgroundResource(R.drawable.orange_dark_tiles);
        }
		else if (theme.contentEquals("Orange light")) {
			ivIconBack.setBackgroundResource(R.drawable.orange_light_tiles);
        }
		else if (theme.contentEquals("Orange")) {
			ivIconBack.setBackgroundResource(R.drawable.orange_tiles);
       }
		else if (theme.contentEquals("Pink")) {
			ivIconBack.setBackgroundResource(R.drawable.pink_tiles);
        }
		else if (theme.contentEquals("Purple")) {
			ivIconBack.setBackgroundResource(R.drawable.purple_tiles);
        }
		else if (theme.contentEquals("Red")) {
			ivIconBack.setBackgroundResource(R.drawable.red_tiles);
        }
		else if (theme.contentEquals("Yellow dark")) {
			ivIconBack.setBackgroundResource(R.drawable.yellow_dark_tiles);
        }
		else if (theme.contentEquals("Yellow")) {
			ivIconBack.setBackgroundResource(R.drawable.yellow_tiles);
        }
		
		
		
		// Icon and label are loaded through the PackageManager each time a row is bound, rather
		// than cached.
		ivAppIcon.setImageDrawable(entry.loadIcon(mPackManager));
		tvAppName.setText(entry.loadLabel(mPackManager));
		return v;
	}

}
