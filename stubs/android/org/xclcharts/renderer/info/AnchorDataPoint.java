// Stand-in for the XCL-Charts anchor: a callout on one point (series, index in the series) with
// its text, shape, colours and background drawable.
package org.xclcharts.renderer.info;

import android.content.Context;
import android.graphics.drawable.Drawable;

import org.xclcharts.renderer.XEnum;

public class AnchorDataPoint {

	private final int dataSeriesID;
	private final int dataChildID;
	private final XEnum.AnchorStyle anchorStyle;
	private final Context context;
	private final int drawableId;
	private int roundRadius;
	private String anchor;
	private int textSize;
	private int textColor;
	private int bgColor;
	private XEnum.DataAreaStyle areaStyle;

	public AnchorDataPoint(int dataSeriesID, int dataChildID, XEnum.AnchorStyle anchorStyle, Context context,
			int drawableId) {
		this.dataSeriesID = dataSeriesID;
		this.dataChildID = dataChildID;
		this.anchorStyle = anchorStyle;
		this.context = context;
		this.drawableId = drawableId;
	}

	public int getDataSeriesID() {
		return dataSeriesID;
	}

	public int getDataChildID() {
		return dataChildID;
	}

	public XEnum.AnchorStyle getAnchorStyle() {
		return anchorStyle;
	}

	public Drawable getDrawable() {
		return context.getResources().getDrawable(drawableId, context.getTheme());
	}

	public int getRoundRadius() {
		return roundRadius;
	}

	public void setRoundRadius(int roundRadius) {
		this.roundRadius = roundRadius;
	}

	public String getAnchor() {
		return anchor;
	}

	public void setAnchor(String anchor) {
		this.anchor = anchor;
	}

	public int getTextSize() {
		return textSize;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public int getBgColor() {
		return bgColor;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public XEnum.DataAreaStyle getAreaStyle() {
		return areaStyle;
	}

	public void setAreaStyle(XEnum.DataAreaStyle areaStyle) {
		this.areaStyle = areaStyle;
	}
}
