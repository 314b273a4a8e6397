/*
 * Holds a recycled FeatureAdapter row's ProjectItemView, kept in the view's tag.
 */
package com.zendavia.ui.adapter;

import com.zendavia.ui.view.ProjectItemView;

class FeatureViewHolder {
	ProjectItemView view;
	final FeatureAdapter adapter;

	FeatureViewHolder(FeatureAdapter adapter) {
		this.adapter = adapter;
	}
}
