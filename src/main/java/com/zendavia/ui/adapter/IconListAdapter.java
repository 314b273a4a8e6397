/*
 * Shows a list of drawable resource ids as images, one ImageView per row, and reuses rows through
 * an IconViewHolder stored in the view tag. getItem returns the boxed resource id, and the item id
 * is the position. The constructor keeps the given list as it is, and getCount reads its size on
 * every call, so the list must not be null.
 */
package com.zendavia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zendavia.R;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class IconListAdapter extends BaseAdapter {
	
	private List<Integer> iconIds;
	private LayoutInflater inflater;
	private Context context;
	private Integer currentIcon;
	private FinalBitmap bitmapLoader;
	
	public IconListAdapter(Context context, List<Integer> iconIds) {
		this.iconIds = iconIds;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		bitmapLoader = FinalBitmap.create(this.context);
	}
	
	@Override
	public int getCount() {
		return iconIds.size();
	}

	@Override
	public Object getItem(int position) {
		return iconIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IconViewHolder holder = null;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_icon_info, null);
			holder = new IconViewHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon_info);
			convertView.setTag(holder);
		} else {
			holder = (IconViewHolder) convertView.getTag();
		}
		
		// currentIcon holds only the id of the most recently bound row and is overwritten on every
		// getView call.
		currentIcon = iconIds.get(position);
		holder.iconView.setImageResource(currentIcon);
		return convertView;
	}

}
