package com.zendavia.ui.view;

import java.util.List;

/**
 * Events of LockPatternView. Each list is a copy of the cells drawn so far, in drawing order.
 */
public interface PatternListener {
	void onPatternStart();

	void onPatternCleared();

	void onPatternCellAdded(List<PatternCell> pattern);

	void onPatternDetected(List<PatternCell> pattern);
}
