/*
 * Lists investment assets, one inflated row per entry showing its name and its amount with a yen
 * sign in front. Row views are found once and kept in an InvestmentViewHolder set as the view tag,
 * so recycled rows are rebound without lookups.
 */
package com.zendavia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.ui.dao.InvestmentAssets;

import java.util.List;

public class InvestmentAssetsAdapter extends BaseAdapter{

	private Context context;
	private List<InvestmentAssets> assets;
	private LayoutInflater inflater;
	
	public InvestmentAssetsAdapter(Context context, List<InvestmentAssets> list){
		this.context = context;
		this.assets = list;
		inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public int getCount() {
		return assets.size();
	}

	@Override
	public Object getItem(int position) {
		return assets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InvestmentViewHolder holder;
		if(convertView == null){
			// Passing parent with attachToRoot false gives the row layout params from the list
			// without adding it here; the list adds it itself.
			convertView = inflater.inflate(R.layout.investment_assets_list_item, parent, false);
			holder = new InvestmentViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.item_image_text);
			holder.amountView = (TextView) convertView.findViewById(R.id.amount);
			convertView.setTag(holder);
		}else{
			holder = (InvestmentViewHolder) convertView.getTag();
		}
		InvestmentAssets invest = assets.get(position);
		holder.nameView.setText(invest.getInvestName());
		// The amount is concatenated unformatted, e.g. 1000 becomes "¥1000".
		holder.amountView.setText("¥"+invest.getAmount());
		
		return convertView;
	}
 
}
