// Stand-in for the android-gif-drawable listener: told when a GifDrawable has played all its loops.
package pl.droidsonroids.gif;

public interface AnimationListener {
	void onAnimationCompleted();
}
