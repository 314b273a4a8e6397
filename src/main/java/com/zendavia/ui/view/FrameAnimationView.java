package com.zendavia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

/**
 * Draws drawable resources one after another in a loop, each stretched over the whole view, one
 * every interval ms while the view is attached.
 */
public class FrameAnimationView extends View {

	private final List<Integer> drawableIds;
	private final Drawable[] frames;
	private final int interval;
	private int frame;

	private final Runnable nextFrame = new Runnable() {
		@Override
		public void run() {
			frame = (frame + 1) % drawableIds.size();
			invalidate();
			postDelayed(this, interval);
		}
	};

	public FrameAnimationView(Context context, List<Integer> drawableIds, int interval) {
		super(context);
		this.drawableIds = drawableIds;
		this.frames = new Drawable[drawableIds.size()];
		this.interval = interval;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		removeCallbacks(nextFrame);
		if (!drawableIds.isEmpty()) {
			postDelayed(nextFrame, interval);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(nextFrame);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (drawableIds.isEmpty()) {
			return;
		}
		if (frames[frame] == null) {
			frames[frame] = getResources().getDrawable(drawableIds.get(frame));
		}
		Drawable drawable = frames[frame];
		drawable.setBounds(0, 0, getWidth(), getHeight());
		drawable.draw(canvas);
	}
}
