/*
 * Grid adapter that pairs each label in names with an optional image URL at the same index and
 * loads images through the shared Universal Image Loader. The cell count comes from names alone,
 * so imageUrls, when present, needs at least as many entries. getItem returns only the position.
 */
package com.zendavia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zendavia.R;

import java.util.List;

public class ImageTextAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	String[] names;
	List<String> imageUrls;

	public ImageTextAdapter(Context context, String[] names, List<String> imageUrls) {
		this.inflater = LayoutInflater.from(context);
		this.names = names;
		// A null or empty list leaves imageUrls null, and getView then skips image loading
		// entirely.
		if (imageUrls != null && imageUrls.size() > 0) {
			this.imageUrls = imageUrls;
		}
	}
	
	/**
	 * Unlike the constructor, this accepts any list, including an empty one; getView skips loading
	 * for an empty list as well.
	 */
	public void setImageUrls(List<String> urls) {
		this.imageUrls = urls;
		notifyDataSetChanged();
	}

	public int getCount() {
		
		return names.length;
	}

	public Object getItem(int i) {
		return i;
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View view, ViewGroup viewGroup) {
		ImageTextHolder holder = null;
		if (view == null) {
			holder = new ImageTextHolder(this);
			view = inflater.inflate(R.layout.item_project_detail_grid, null);

			holder.imageView = (ImageView) view.findViewById(R.id.idiv);

			holder.labelView = (TextView) view.findViewById(R.id.titlelab);
			view.setTag(holder);
		} else {
			holder = (ImageTextHolder) view.getTag();
		}
		
		if (imageUrls != null && imageUrls.size() > 0) ImageLoader.getInstance().displayImage(imageUrls.get(i), holder.imageView);
		
		// 数据指定
		holder.labelView.setText(names[i]);
		return view;
	}
}
