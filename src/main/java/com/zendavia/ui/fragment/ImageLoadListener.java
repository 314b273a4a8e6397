package com.zendavia.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.a.a.b.a.b_2;
import com.a.a.b.f.c_2;

class ImageLoadListener extends c_2
{
	final PhotoFragment fragment;
	ImageLoadListener(PhotoFragment fragment) 
	{
		this.fragment = fragment;
	}
	
	@Override
	public void a(String imageUri, View view)
	{
		fragment.progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage)
	{
		fragment.progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void a(String imageUri, View view, b_2 failReason)
	{
		switch (failReason.a()) {
			default:
				fragment.progressBar.setVisibility(View.GONE);
				break;
		}
	}
}
