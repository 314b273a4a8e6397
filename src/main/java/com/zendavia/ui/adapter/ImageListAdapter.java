/*
 * Binds image URLs and captions, matched by index, into RecyclerView rows inflated from the photo
 * layout. onCreateViewHolder and onBindViewHolder only forward to createHolder and bindItem;
 * images load through the shared ImageLoader, and row taps reach the registered
 * OnItemClickListener through an ItemClickListener made on each bind.
 */
package com.zendavia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zendavia.R;
import com.zendavia.utils.AppLog;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter {

	private LayoutInflater inflater;
	
	private List<String> images;
	private List<String> titles;
	OnItemClickListener listener;
    /**
     * One placeholder drawable is used while loading, for an empty URI and on failure; bitmaps are
     * cached in memory but not on disc.
     */
    private DisplayImageOptions options;	
	
	public ImageListAdapter(Context context,List<String> images, List<String> titles){
		inflater = LayoutInflater.from(context);
		this.images = images;
		this.titles = titles;
		// 图片显示配置
		options = new DisplayImageOptions.Builder()
		           .showStubImage(R.drawable.load_img_min)
					.showImageForEmptyUri(R.drawable.load_img_min)
					.showImageOnFail(R.drawable.load_img_min)
					.cacheInMemory(true)
					.cacheOnDisc(false)
			.build();
	}

	@Override
	public int getItemCount() {
		// The count follows images alone, so titles must be at least as long or bindItem throws on
		// titles.get.
		return images.size();
	}

	@Override
	public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return createHolder(viewGroup,i);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		bindItem((ImageViewHolder) viewHolder,i);
	}
	
	public void setListener(OnItemClickListener listener){
		this.listener = listener;
	}
	public void bindItem(ImageViewHolder holder,int i) {
		AppLog.logVerbose("mDatas.get(i)======"+images.get(i));
		
		    ImageLoader.getInstance().displayImage(images.get(i), holder.image,
					options);
		    
		holder.title.setText(titles.get(i));
		//设置监听
		if(listener!=null){
			// Only rows bound after setListener get a click handler, and each bind makes a new one
			// holding this row's position i.
			holder.itemView.setOnClickListener(new ItemClickListener(this,holder, i));
		}
	}
	
	
	public ImageViewHolder createHolder(ViewGroup viewGroup, int i) {
		View view = inflater.inflate(R.layout.fragment_photo, viewGroup, false);
		ImageViewHolder holder = new ImageViewHolder(view);
		holder.image = (ImageView) view.findViewById(R.id.project_image);
		holder.title = (TextView) view.findViewById(R.id.project_desc);
		return holder;
	}
	
}
