/*
 * Binds a list of MyActivityItem entries to rows that show each item's picture and open the item's
 * action URL when the row's content area is tapped. The constructor keeps the caller's list by
 * reference, so every lookup by position reads whatever that list holds at the moment. getView
 * reuses rows through ActivityViewHolder, loads the picture through ImageLoader, and attaches a
 * fresh click listener for the row's position. That listener chooses where to go by matching path
 * fragments inside the action URL. For one of those paths it calls share, which opens a ShareSDK
 * share sheet for the URL.
 */
package com.zendavia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zendavia.R;
import com.zendavia.fx.onekeyshare.OnekeyShare;
import com.zendavia.ui.dao.MyActivityItem;
import com.zendavia.utils.LoginSuccessUtil;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class ActivityListAdapter extends BaseAdapter {
	List<MyActivityItem> items;
	
	private LayoutInflater inflater;
	private Context context;
	
	/**
	 * currentItem, picUrl, theme and actionUrl are overwritten on every getView call and so only
	 * hold values for the row bound last; the click handler does not read them and looks the item
	 * up again by position.
	 */
	private MyActivityItem currentItem;
	private String  picUrl;
	private String  theme;
	private String  actionUrl;
	private FinalBitmap bitmapLoader;
	
	public ActivityListAdapter(Context context, List<MyActivityItem> items) {
		this.items = items; 
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		
		bitmapLoader = FinalBitmap.create(this.context);
	}
	
	/**
	 * ShareSDK is initialised on every call before the OnekeyShare sheet is built, and the app
	 * name from resources is used as both the title and the site name. The one url serves as the
	 * title link, the content link and the site link, and text becomes the share body.
	 */
	public void share(String url, String text) {
		ShareSDK.initSDK(context);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		 
		oks.setTitle(context.getString(R.string.app_name));
		oks.setTitleUrl(url);
		oks.setText(text);
		oks.setImageUrl("http://www.lender.example/invest/style/images/logo300.png");
		oks.setUrl(url);
		oks.setSite(context.getString(R.string.app_name));
		oks.setSiteUrl(url);
		// 启动分享GUI
		oks.show(context);
		}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id, so ids follow the list order rather than the
		// item's identity.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ActivityViewHolder holder;
		
		// A new row is inflated only when the list has no recycled view to offer; the holder is
		// stored as the view's tag so that later binds can skip the findViewById lookups.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.activity_listitem_layout, null);
			holder = new ActivityViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.img);
			holder.content = (LinearLayout) convertView.findViewById(R.id.content);
			convertView.setTag(holder);
		}else {
			holder = (ActivityViewHolder) convertView.getTag();
		}
		
		currentItem = items.get(position);
		
		if(currentItem != null) {
			picUrl = currentItem.getPicUrl();
			theme  = currentItem.getTheme();
			actionUrl = currentItem.getActionUrl();
		}
		
		// 使用ImageLoader加载图片
		ImageLoader imageLoader = ImageLoader.getInstance();
		// RoundedBitmapDisplayer(4) draws the loaded image with 4-pixel rounded corners, and these
		// options are built again for every bind.
		DisplayImageOptions options = new DisplayImageOptions.Builder().
				displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(4)).
				build();
		imageLoader.displayImage(picUrl, holder.image, options);
		
		// The listener is replaced on every bind, so a recycled row always acts on its current
		// position rather than the one it showed before.
		holder.content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String actionUrl = items.get(position).getActionUrl();
				// The checks run in order and the first match wins. For example,
				// ".../h5/invest/redpack_summary.jsp" does not contain "/h5/invest/redpack.jsp",
				// so it skips this branch and is caught by the next one. In this branch the web
				// page opens whether or not the user is logged in.
				if(actionUrl.contains("/h5/invest/redpack.jsp")){
					if(LoginSuccessUtil.isLogin(context)){
						Intent intent = new Intent(context, CunliActivityListWebActivity.class);
						intent.putExtra("actionUrl", actionUrl);
						context.startActivity(intent);
						
						return;
					}else{
						Intent intent = new Intent(context, CunliActivityListWebActivity.class);
						intent.putExtra("actionUrl", actionUrl);
						context.startActivity(intent);
						
					}
				}else if(actionUrl.contains("/h5/invest/redpack_summary.jsp")){
					// Only a logged-in user reaches this page; anyone else is sent to the login
					// screen, and the action URL is not passed along.
					if(LoginSuccessUtil.isLogin(context)){
						Intent intent = new Intent(context, CunliActivityListWebActivity.class);
						intent.putExtra("actionUrl", actionUrl);
						context.startActivity(intent);
						
						return;
					}else{
						Intent intent = new Intent(context, CunliLoginAcitvity.class);
						context.startActivity(intent);
					}
				}else if(actionUrl.contains("/h5/invest/friends.jsp")){
					// This page is offered through the share sheet only to a logged-in user; for
					// anyone else the tap does nothing.
					if(LoginSuccessUtil.isLogin(context)){
						share(actionUrl, items.get(position).getPicUrl());
					}
				}else{
					// Any URL that matches none of the fragments above opens in the in-app web
					// page.
					Intent intent = new Intent(context, CunliActivityListWebActivity.class);
					intent.putExtra("actionUrl", actionUrl);
					context.startActivity(intent);
				}
				
			}
		});

		return convertView;
	}

}
