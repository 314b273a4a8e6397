package com.zendavia.ui.view.pulltorefresh.base;

/**
 * Which pulls a RefreshLayout answers: none, down from the start, up from the end, or both.
 */
public enum Mode {
	DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
}
