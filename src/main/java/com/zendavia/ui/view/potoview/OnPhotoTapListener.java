package com.zendavia.ui.view.potoview;

import android.view.View;

/**
 * A single tap on a PhotoView. x and y are fractions of the shown image (0 to 1 inside it), or of the
 * view while no image is shown.
 */
public interface OnPhotoTapListener {
	void onPhotoTap(View view, float x, float y);
}
