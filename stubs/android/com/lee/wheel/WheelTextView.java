// Stand-in for the wheel demo's row text view: the TextView each WheelAdapter row is made of.
package com.lee.wheel;

import android.content.Context;
import android.widget.TextView;

public class WheelTextView extends TextView {

	public WheelTextView(Context context) {
		super(context);
	}
}
