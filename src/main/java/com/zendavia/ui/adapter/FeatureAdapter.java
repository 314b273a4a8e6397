/*
 * Supplies list rows for FeatureItem data, each drawn by a ProjectItemView built in code rather
 * than inflated from a layout. A FeatureViewHolder stored in the row's tag lets a recycled row be
 * rebound by handing the new item to its view.
 */
package com.zendavia.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zendavia.ui.dao.FeatureItem;
import com.zendavia.ui.view.ProjectItemView;

/**
 * 
 * @description 特色理财Adapter
 */
public class FeatureAdapter extends BaseListAdapter<FeatureItem>{
	/**
	 * Context kept for building new ProjectItemView rows in getView.
	 */
	private Context context4;

	public FeatureAdapter(Context context) {
		super(context);
		this.context4 = context;
	}

	@SuppressLint("NewApi") 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeatureItem item = (FeatureItem) this.getItem(position);//项目数据项
		FeatureViewHolder viewHolder;
		if(convertView == null){
			convertView = new ProjectItemView(context4);
			viewHolder = new FeatureViewHolder(this);
			viewHolder.view = (ProjectItemView) convertView;
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (FeatureViewHolder)convertView.getTag();
		}
        if( item!= null){       	
        	viewHolder.view.setData(item);
        }else{
        	viewHolder.view.setData(null);
        }        
		return convertView;
	}
}
