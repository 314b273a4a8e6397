// Stand-in for the XCL-Charts style enums the income chart sets.
package org.xclcharts.renderer;

/**
 * Each enum here holds one constant; the XCL-Charts enums have several.
 */
public class XEnum {

	/** How the points of a line are marked. */
	public enum DotStyle {
		RING
	}

	/** The frame drawn round a point's value label. */
	public enum LabelBoxStyle {
		CAPRECT
	}

	/** The shape of an anchor's callout. */
	public enum AnchorStyle {
		CAPROUNDRECT
	}

	/** Whether an anchor's callout is filled or outlined. */
	public enum DataAreaStyle {
		FILL
	}
}
