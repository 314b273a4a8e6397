/*
 * Adds scroll-change and parent-ViewFlow callbacks to ViewFlowListener.
 */
package com.zendavia.ui.view;

public interface ViewFlowCallback extends ViewFlowListener {
	public void onFlowChanged(int l, int t, int oldl, int oldt);
	public void setViewFlow(ViewFlow parentViewFlow);
}
