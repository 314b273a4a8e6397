package com.zendavia.ui.view;

/**
 * How LockPatternView draws the current pattern: Wrong draws it red until it is cleared.
 */
public enum PatternDisplayMode {
	Correct, Animate, Wrong
}
