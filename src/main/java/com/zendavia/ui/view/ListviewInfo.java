/*
 * ListView that ignores its parent's height limit and measures against a huge AT_MOST bound, so
 * its measured height covers every row.
 */
package com.zendavia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ListviewInfo extends ListView{

	public ListviewInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
    
    @Override
    public void onMeasure(int paramInt1, int paramInt2){
        // 展开全部条目，不在内部滚动
        super.onMeasure(paramInt1, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
    }

}
