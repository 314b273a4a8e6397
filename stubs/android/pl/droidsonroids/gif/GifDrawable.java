// Stand-in for the android-gif-drawable drawable: plays a GIF resource with android.graphics.Movie,
// scaled to its bounds, for the set number of loops (0 = endless), then tells its listeners on
// the main thread. The clock, not drawing, ends the animation, so it also ends while not shown.
// Where Movie cannot decode (a host without it), the GIF's first frame is shown as a still, which
// counts as played at once.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends Drawable implements Animatable {

	private static final long FRAME_DELAY = 16;

	private final Movie movie;
	private final Bitmap still;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<AnimationListener> listeners = new CopyOnWriteArrayList<AnimationListener>();
	/**
	 * Starts at 0, so endless, in this stub; the library's drawable starts from the loop count
	 * stored in the GIF.
	 */
	private int loopCount;
	private long startTime;
	private long stopTime;
	private boolean running;
	private boolean completed;

	private final Runnable completion = new Runnable() {
		@Override
		public void run() {
			running = false;
			completed = true;
			stopTime = SystemClock.uptimeMillis();
			invalidateSelf();
			for (AnimationListener listener : listeners) {
				listener.onAnimationCompleted();
			}
		}
	};

	private final Runnable nextFrame = new Runnable() {
		@Override
		public void run() {
			invalidateSelf();
		}
	};

	public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
		InputStream in = res.openRawResource(id);
		try {
			movie = Movie.decodeStream(in);
		} finally {
			in.close();
		}
		still = movie == null ? BitmapFactory.decodeResource(res, id) : null;
		if (movie == null && still == null) {
			throw new IOException("not a GIF: resource " + id);
		}
		start();
	}

	/** How many times to play; 0 plays without end. */
	public void setLoopCount(int loopCount) {
		this.loopCount = loopCount;
		if (running) {
			scheduleCompletion();
		}
	}

	public boolean isAnimationCompleted() {
		return completed;
	}

	public void addAnimationListener(AnimationListener listener) {
		listeners.add(listener);
	}

	@Override
	public void start() {
		if (running) {
			return;
		}
		running = true;
		completed = false;
		// After stop, start here replays from the first frame with a fresh loop count; the
		// library's drawable resumes where it stopped.
		startTime = SystemClock.uptimeMillis();
		scheduleCompletion();
		invalidateSelf();
	}

	@Override
	public void stop() {
		if (!running) {
			return;
		}
		running = false;
		stopTime = SystemClock.uptimeMillis();
		mainHandler.removeCallbacks(completion);
		unscheduleSelf(nextFrame);
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	private int duration() {
		return movie == null ? 0 : movie.duration();
	}

	// A GIF of one frame (duration 0) counts as played once it has started.
	private void scheduleCompletion() {
		mainHandler.removeCallbacks(completion);
		if (loopCount > 0 || duration() <= 0) {
			mainHandler.postAtTime(completion, startTime + (long) loopCount * Math.max(duration(), 0));
		}
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		if (movie == null) {
			canvas.drawBitmap(still, null, bounds, paint);
			return;
		}
		int duration = duration();
		long elapsed = (running ? SystemClock.uptimeMillis() : stopTime) - startTime;
		int time;
		if (duration <= 0) {
			time = 0;
		} else if (completed) {
			time = duration - 1;
		} else {
			time = (int) (elapsed % duration);
		}
		movie.setTime(time);
		canvas.save();
		canvas.translate(bounds.left, bounds.top);
		if (movie.width() > 0 && movie.height() > 0) {
			canvas.scale((float) bounds.width() / movie.width(), (float) bounds.height() / movie.height());
		}
		movie.draw(canvas, 0, 0, paint);
		canvas.restore();
		if (running && duration > 0) {
			scheduleSelf(nextFrame, SystemClock.uptimeMillis() + FRAME_DELAY);
		}
	}

	@Override
	public int getIntrinsicWidth() {
		return movie == null ? still.getWidth() : movie.width();
	}

	@Override
	public int getIntrinsicHeight() {
		return movie == null ? still.getHeight() : movie.height();
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
