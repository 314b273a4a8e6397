package com.zendavia.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 * Horizontal image strip inside a vertically scrolling page: it keeps horizontal drags for itself
 * and hands mainly vertical drags back to the page.
 */
public class HorizontalRecyclerView extends RecyclerView {

	private float downX;
	private float downY;

	public HorizontalRecyclerView(Context context) {
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - downX);
			float dy = Math.abs(ev.getY() - downY);
			getParent().requestDisallowInterceptTouchEvent(dx >= dy);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			getParent().requestDisallowInterceptTouchEvent(false);
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
