/*
 * Shows investment-record rows, each inflated from a vertical image-and-text layout whose four
 * views are cached in an ImageTextsHolder tag so recycled rows skip findViewById. Each row shows a
 * title, the buy time and the rate with a percent sign, plus an icon only for items flagged as
 * activity.
 */
package com.zendavia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.ui.dao.InvertItem;

import java.util.List;

public class InvertItemAdapter extends BaseAdapter {
	private List<InvertItem> items;
	private LayoutInflater inflater;

	public InvertItemAdapter(Context context, List<InvertItem> items) {

		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageTextsHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.image_text_vertical_list,
					parent, false);

			holder = new ImageTextsHolder();

			holder.titleView = (TextView) convertView
					.findViewById(R.id.title_text);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.subtitle_text);
			holder.valueView = (TextView) convertView
					.findViewById(R.id.value_text);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.imageView1);

			convertView.setTag(holder);
		} else {
			holder = (ImageTextsHolder) convertView.getTag();
		}
		InvertItem item = this.items.get(position);
		// Both branches set visibility because a recycled row may still show the icon from its
		// previous item; only getIsActivity() == 1 shows it.
		if (item.getIsActivity() == 1) {
			holder.iconView.setVisibility(View.VISIBLE);
		} else {
			holder.iconView.setVisibility(View.GONE);
		}

		if (item.getName() != "") {
			holder.titleView.setText(item.getName() + item.getProjName());// 设置投资记录项目标题

		} else {
			holder.titleView.setText(item.getProjName());// 设置投资记录项目标题
		}
		holder.subtitleView.setText(item.getBuyTime());// 投资时间
		// The rate is concatenated as given with "%" appended, e.g. a rate of 8.5 reads "8.5%".
		holder.valueView.setText(item.getRate()+"%");// 项目年利率
		return convertView;

	}

}
