/*
 * Shows a product name and an extra-content line, inflated from product_title_area into this
 * layout with attachToRoot true, so findViewById on this view finds both TextViews. The context
 * must be an Activity, because the constructor casts it and throws ClassCastException otherwise.
 * The setters change either line alone or both together.
 */
package com.zendavia.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.R;

public class ProductTitleView extends LinearLayout {
	private TextView nameText;
	private TextView contentText;
	private LayoutInflater inflater;
	private Activity activity;

	public ProductTitleView(Context context) {
		super(context);
		activity = (Activity) context;
		inflater = activity.getLayoutInflater();
		inflater.inflate(R.layout.product_title_area, this, true);

		nameText = (TextView) findViewById(R.id.product_nameTv);
		contentText = (TextView) findViewById(R.id.product_extraTv);
	}
	
	public void setNameAndContent(String name, String content) {		
		nameText.setText(name);
		contentText.setText(content);
	}
	
	public void setContent(String content) {		
		contentText.setText(content);
	}
	
	public void setProductName(String name) {
		nameText.setText(name);
	}
}
