/*
 * Cycles a bitmap list on the view's own message queue. setArrayImageBitmaps shows frame 0 and
 * posts nextFrame, which advances one frame and posts itself again while running is true.
 */
package com.zendavia.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows a list of bitmaps one after another in a loop, one every interval ms, from the moment the
 * list is set until stopAnimation.
 */
public class AnimationImageView extends ImageView {

	private ArrayList<Bitmap> bitmaps;
	private int interval = 100;
	private int frame;
	private boolean running;

	private final Runnable nextFrame = new Runnable() {
		@Override
		public void run() {
			// A stale post after stopAnimation, or a list that was emptied meanwhile, ends the
			// loop here.
			if (!running || bitmaps == null || bitmaps.isEmpty()) {
				return;
			}
			// With three bitmaps the frames run 0, 1, 2, 0 and so on. A new interval takes effect
			// from the next post.
			frame = (frame + 1) % bitmaps.size();
			setImageBitmap(bitmaps.get(frame));
			postDelayed(this, interval);
		}
	};

	public AnimationImageView(Context context) {
		super(context);
	}

	public AnimationImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	/**
	 * Shows the first bitmap and starts the loop.
	 */
	public void setArrayImageBitmaps(ArrayList<Bitmap> bitmaps) {
		// Stopping first keeps two loops from running at once.
		stopAnimation();
		this.bitmaps = bitmaps;
		// A null or empty list leaves the last image shown and no loop running.
		if (bitmaps == null || bitmaps.isEmpty()) {
			return;
		}
		frame = 0;
		setImageBitmap(bitmaps.get(0));
		running = true;
		postDelayed(nextFrame, interval);
	}

	public void stopAnimation() {
		running = false;
		removeCallbacks(nextFrame);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Nothing restarts the loop when the view is attached again.
		stopAnimation();
		super.onDetachedFromWindow();
	}
}
