// Stand-in for the XCL-Charts value label options of a line: the frame style and the frame.
package org.xclcharts.renderer.plot;

import org.xclcharts.renderer.XEnum;

public class PlotLabel {

	private XEnum.LabelBoxStyle labelBoxStyle;
	private final LabelBox box = new LabelBox();

	public XEnum.LabelBoxStyle getLabelBoxStyle() {
		return labelBoxStyle;
	}

	public void setLabelBoxStyle(XEnum.LabelBoxStyle labelBoxStyle) {
		this.labelBoxStyle = labelBoxStyle;
	}

	public LabelBox getBox() {
		return box;
	}
}
