/*
 * Backs the message list on the my-info screen with the activity's infoItems list. The list is
 * read afresh on every call, so changes appear after notifyDataSetChanged. Rows use the
 * view-holder pattern: a newly inflated row stores its holder as the view tag, and a recycled row
 * gets the holder back from that tag. Each item's expand flag decides whether the detail container
 * is shown or removed from the layout.
 */
package com.zendavia.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.ui.dao.MyInfoItem;

class InfoListAdapter extends BaseAdapter{
	final CunliMyInfoActivity activity;

	InfoListAdapter(CunliMyInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.infoItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.infoItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// This new holder is kept only when a row is inflated below; for a recycled row it is
		// replaced by the holder stored in the tag.
		MyInfoViewHolder holder = new MyInfoViewHolder(activity);
		final MyInfoItem item = activity.infoItems.get(position);
		if (convertView == null) {
			// Because the parent passed to inflate is null, the root layout parameters declared in
			// ui_info_item are not applied.
			convertView = LayoutInflater.from(CunliMyInfoActivity.instance).inflate(R.layout.ui_info_item, null);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.myInfo_ll_container);
			holder.timeView = (TextView) convertView.findViewById(R.id.myinfo_item_starttime_view);
			holder.titleView = (TextView) convertView.findViewById(R.id.myinfo_item_title_view);
			holder.contentView = (TextView) convertView.findViewById(R.id.myinfo_item_contont_view);
			convertView.setTag(holder);
		} else {
			holder = (MyInfoViewHolder) convertView.getTag();
		}

		if (item.expand) {
			holder.container.setVisibility(View.VISIBLE);
		} else {
			// GONE, unlike INVISIBLE, collapses the container so that it takes no space in the
			// row.
			holder.container.setVisibility(View.GONE);
		}

		MyInfoItem ytem = activity.infoItems.get(position);

		holder.contentView.setText(ytem.getContent());
		holder.timeView.setText(ytem.getTime());
		holder.titleView.setText(ytem.getTitle());

		return convertView;
	}

}
