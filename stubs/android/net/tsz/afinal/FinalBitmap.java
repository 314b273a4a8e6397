// Stand-in for the afinal bitmap loader: the app only creates it (images are shown with the
// Universal Image Loader), so it holds one shared instance per application.
package net.tsz.afinal;

import android.content.Context;

/**
 * Only create exists here; afinal's class also displays images.
 */
public class FinalBitmap {

	private static FinalBitmap instance;

	private final Context appContext;

	private FinalBitmap(Context context) {
		this.appContext = context.getApplicationContext();
	}

	public static synchronized FinalBitmap create(Context context) {
		if (instance == null || instance.appContext != context.getApplicationContext()) {
			instance = new FinalBitmap(context);
		}
		return instance;
	}
}
