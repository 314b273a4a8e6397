/*
 * Keeps PhotoFragment's progress bar in step with image loading: it is visible while loading and
 * hidden when loading completes or fails. Every failure type hides it, because the switch has only
 * a default branch.
 */
package com.zendavia.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener
{
	final PhotoFragment fragment;
	ImageLoadListener(PhotoFragment fragment) 
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view)
	{
		fragment.progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{
		fragment.progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason)
	{
		switch (failReason.getType()) {
			default:
				fragment.progressBar.setVisibility(View.GONE);
				break;
		}
	}
}
