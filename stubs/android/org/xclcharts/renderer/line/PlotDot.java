// Stand-in for the XCL-Charts point marker of a line: style, radius and colour.
package org.xclcharts.renderer.line;

import org.xclcharts.renderer.XEnum;

public class PlotDot {

	private XEnum.DotStyle dotStyle;
	private float dotRadius;
	private int color;

	public XEnum.DotStyle getDotStyle() {
		return dotStyle;
	}

	public void setDotStyle(XEnum.DotStyle dotStyle) {
		this.dotStyle = dotStyle;
	}

	public float getDotRadius() {
		return dotRadius;
	}

	public void setDotRadius(float dotRadius) {
		this.dotRadius = dotRadius;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}
}
