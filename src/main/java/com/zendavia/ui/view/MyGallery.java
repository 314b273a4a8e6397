/*
 * Gallery meant to sit inside a ViewPager, given through setmPager, that stops the pager from
 * taking its touches and moves exactly one item per fling. Every touch entry point calls
 * requestDisallowInterceptTouchEvent on the pager, so setmPager must be called before any touch
 * arrives.
 */
package com.zendavia.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class MyGallery extends Gallery implements GestureDetector.OnGestureListener
{
	ViewPager viewPager;
	
	public MyGallery(Context context)
	{
		super(context);
	}
	public MyGallery(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private boolean isFlingLeft(MotionEvent e1, MotionEvent e2)
	{
		return e2.getX() > e1.getX();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		viewPager.requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}

	public ViewPager getmPager()
	{
		return viewPager;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// 每次滑动只切换一项
		int keyCode;
		// A finger moving right reveals the item on the left, so it is sent as a left D-pad press,
		// which moves the selection by one.
		if (isFlingLeft(e1, e2))
		{
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
		}
		else
		{
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		onKeyDown(keyCode, null);
		// The move has already happened through onKeyDown; false reports the fling as not
		// consumed.
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		viewPager.requestDisallowInterceptTouchEvent(true);

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		viewPager.requestDisallowInterceptTouchEvent(true);
		return super.onTouchEvent(event);
	}

	@Override
	public void setUnselectedAlpha(float unselectedAlpha)
	{
		// The argument is ignored, so unselected items always stay fully opaque.
		super.setUnselectedAlpha(1.0f);
	}

	public void setmPager(ViewPager mPager)
	{
		this.viewPager = mPager;
	}
}
