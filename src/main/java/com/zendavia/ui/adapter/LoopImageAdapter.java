/*
 * Feeds a banner carousel: each position gets a full-size ImageView that loads an image URL
 * through ImageLoader and, when tapped, opens its link in CunliHDWebActivity. With loop on,
 * getCount reports Integer.MAX_VALUE and toRealPosition folds every position back onto the image
 * list, so the carousel can keep scrolling forward. Views are recycled through a
 * LoopImageViewHolder kept in the view tag.
 */
package com.zendavia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zendavia.R;
import com.zendavia.ui.activity.CunliHDWebActivity;
import com.zendavia.utils.StringUtils;

import java.util.List;

public class LoopImageAdapter extends BaseAdapter{

	Context context;
	private List<String> images;
	List<String> titles;
	private boolean loop; 
	private ImageLoader imageLoader; // 图片加载类
	private DisplayImageOptions options; // 配置


	/**
	 * Each construction also initialises the global ImageLoader with the default configuration for
	 * this context.
	 */
	public LoopImageAdapter(Context context,List<String> images,List<String> titles){
	   this.context = context;
	   this.images = images;
	   this.titles = titles;
	   // Loop starts off, so the count is just the image count until setLoop(true).
	   this.loop = false;   
	   // 获取图片加载实例
		imageLoader = ImageLoader.getInstance();
		// 初始化参数
		imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));

		// 图片显示配置
		options = new DisplayImageOptions.Builder()
		   .showStubImage(R.drawable.load_img_min)
			.showImageForEmptyUri(R.drawable.load_img_min)
			.showImageOnFail(R.drawable.load_img_min)
			.cacheInMemory(true)
			.cacheOnDisc(false)
		 .build();		
	}
	
	private int toRealPosition(int position) {
		
		// Folds a virtual position onto a real index, e.g. with 3 images position 7 maps to 7 % 3
		// = 1; in loop mode images must be non-empty, since the modulo divides by its size.
		return loop ? position % images.size() :position;
	}
	

	/**
	 * Returns this for chaining; getCount changes with the flag, so set it before the view reads
	 * the count.
	 */
	public LoopImageAdapter setLoop(boolean loop) {
		this.loop = loop;
		return this;
	}

	
	@Override
	public int getCount() {
		return loop ? Integer.MAX_VALUE : images.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		LoopImageViewHolder holder;
		
		if(convertView == null){
			holder = new LoopImageViewHolder();
			
			convertView = new ImageView(context);
			holder.image = (ImageView) convertView;
			holder.image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				                          ViewGroup.LayoutParams.MATCH_PARENT));
			holder.image.setScaleType(ScaleType.FIT_XY);
			convertView.setTag(holder);
		}else{
			holder = (LoopImageViewHolder) convertView.getTag(); 	
		}
		
		imageLoader.displayImage(images.get(toRealPosition(position)),holder.image,options);
		// A new listener is set on every bind. The titles are the banners' jump links: a banner
		// with a link opens it in the activity page.
		holder.image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
					if(titles!=null && !StringUtils.isEmpty(titles.get(toRealPosition(position)))){
						Intent intent = new Intent(context, CunliHDWebActivity.class);
						intent.putExtra("jumpurl", titles.get(toRealPosition(position)));
						context.startActivity(intent);
					}
			}
		});

		return convertView;
	}
}
