// Stand-in for the XCL-Charts frame of a value label: its fill Paint and border colour.
package org.xclcharts.renderer.plot;

import android.graphics.Paint;

public class LabelBox {

	private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int borderLineColor;

	public Paint getBackgroundPaint() {
		return backgroundPaint;
	}

	public int getBorderLineColor() {
		return borderLineColor;
	}

	public void setBorderLineColor(int borderLineColor) {
		this.borderLineColor = borderLineColor;
	}
}
