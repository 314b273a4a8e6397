/*
 * GridView that never scrolls. Move events are swallowed before they reach the grid, and measuring
 * against a huge AT_MOST height makes it as tall as all its rows.
 */
package com.zendavia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NoScrollGridView(Context context){
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(ev.getAction() == MotionEvent.ACTION_MOVE){
			// Only moves are swallowed: down and up events still reach the grid, so item taps keep
			// working.
			return true;//拦截滑动事件
		}
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST); 
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
