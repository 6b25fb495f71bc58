/*
 * Binds the icon picker's grid. Position n shows the drawable resource mIcons[n] over the text
 * mLabels[n], and a recycled cell is reused when the grid offers one. The icon list alone sets the
 * count and the item, so the label list must hold at least as many entries.
 */
package am.developers.metro.launcher.lite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter over the parallel label and icon-id lists of the icon picker. Each cell uses icon_item
 * with the icon in grid_item_image and its label below it.
 */
public class IconContentAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<String> mLabels;
	private ArrayList<Integer> mIcons;

	public IconContentAdapter(Context c, ArrayList<String> labels, ArrayList<Integer> icons) {
		mContext = c;
		mLabels = labels;
		mIcons = icons;
	}

	@Override
	public int getCount() {
		return mIcons.size();
	}

	@Override
	public Object getItem(int position) {
		// The item is the boxed drawable resource id, not the label.
		return mIcons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			// Inflated with the parent for its layout params but not attached; the grid attaches
			// the returned view itself.
			v = LayoutInflater.from(mContext).inflate(R.layout.icon_item, parent, false);
		}

		ImageView ivIcon = (ImageView) v.findViewById(R.id.grid_item_image);
		TextView tvLabel = (TextView) v.findViewById(R.id.grid_item_label);
		ivIcon.setImageResource(mIcons.get(position));
		tvLabel.setText(mLabels.get(position));
		return v;
	}
}
