package com.zendavia.ui.activity;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

/**
 * Colours an agreement title. updateDrawState ignores the constructor colour and always paints the
 * fixed link colour, with no underline.
 */
class CunliRegistAcitvity$copyTextViewURLSpan extends ForegroundColorSpan {

	final CunliRegistAcitvity activity;

	/**
	 * Creates a new span that changes the color of the covered text. 
	 * 
	 * @param activity The registration screen owning the span.
	 * @param color The color of the text.
	 */
	public CunliRegistAcitvity$copyTextViewURLSpan(CunliRegistAcitvity activity, int color) {
		super(color);
		this.activity = activity;
	}

	/**
	 * Draws the covered text in the link color without an underline.
	 * 
	 * @param tp The TextPaint.
	 */
	@Override
	public void updateDrawState(TextPaint tp) {
		tp.setColor(Color.parseColor("#4189d3"));
		tp.setUnderlineText(false);
	}
}
