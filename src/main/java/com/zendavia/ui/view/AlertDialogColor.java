/*
 * Each constant carries its ARGB value in color. The cancel button always uses Blue.
 */
package com.zendavia.ui.view;

/**
 * Text colour of an AlertDialogBuilder button.
 */
public enum AlertDialogColor {
	Blue(0xFF037BFF), Red(0xFFFD4A2E);

	final int color;

	AlertDialogColor(int color) {
		this.color = color;
	}
}
