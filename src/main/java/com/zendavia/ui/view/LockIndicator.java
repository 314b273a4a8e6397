/*
 * Draws a grid of icons, 3x3 by default, that previews a lock pattern. Cells whose number appears
 * in the path string use the selected drawable, and the others use the normal one. The
 * two-argument constructor sets the cell size from the selected drawable's intrinsic size, with
 * quarter-size gaps. The one-argument constructor leaves the paint and drawables null, so onDraw
 * draws nothing. setPath stores the string and redraws.
 */
package com.zendavia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zendavia.R;

public class LockIndicator extends View
{
	private int rows = 3;
	private int columns = 3;
	private int itemWidth = 40;
	private int itemHeight = 40;
	private int horizontalSpacing = 5;
	private int verticalSpacing = 5;
	private int strokeWidth = 3;
	private Paint paint = null;
	private Drawable normalDrawable = null;
	private Drawable selectedDrawable = null;
	private String path;

	public LockIndicator(Context context)
	{
		super(context);
	}

	public LockIndicator(Context context, AttributeSet paramAttributeSet)
	{
		super(context, paramAttributeSet, 0);
		this.paint = new Paint();
		this.paint.setAntiAlias(true);
		this.paint.setStrokeWidth(this.strokeWidth);
		this.paint.setStyle(Paint.Style.STROKE);
		this.normalDrawable = getResources().getDrawable(R.drawable.app_icon);
		this.selectedDrawable = getResources().getDrawable(R.drawable.app_icon_selected);
		if (selectedDrawable != null)
		{
			this.itemWidth = this.selectedDrawable.getIntrinsicWidth();
			this.itemHeight = this.selectedDrawable.getIntrinsicHeight();
	        this.horizontalSpacing = itemWidth/4;
	        this.verticalSpacing = itemHeight/4;
			this.selectedDrawable.setBounds(0, 0, this.itemWidth, this.itemHeight);
			this.normalDrawable.setBounds(0, 0, this.itemWidth, this.itemHeight);
			return;
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (this.selectedDrawable == null || this.normalDrawable == null)
		{
			return;
		}
		for (int i = 0; i < this.rows; i++)
		{
			for (int j = 0; j < this.columns; j++)
			{
				this.paint.setColor(Color.BLACK);
				// Column j gives the horizontal offset and row i the vertical one. With 40-px
				// cells and 10-px gaps, row 1, column 2 is translated to (100, 50).
				int k = this.verticalSpacing * j + this.itemHeight * j;
				int m = this.horizontalSpacing * i + this.itemWidth * i;
				// save and restore around translate keep each cell's offset measured from the
				// origin instead of adding up.
				canvas.save();
				canvas.translate(k, m);
				// Cells are numbered from 1 row by row, so row 1, column 2 of a 3-column grid is
				// cell 6.
				String str = String.valueOf(j + 1 + i * this.columns);
				if (!TextUtils.isEmpty(this.path))
				{
					// Membership is a character search in the path, so digit order does not
					// matter: path "52" highlights cells 2 and 5.
					if (path.indexOf(str) == -1)
					{
						this.normalDrawable.draw(canvas);
					}else
					{
						this.selectedDrawable.draw(canvas);
					}
				}else
				{
					this.normalDrawable.draw(canvas);
				}
				canvas.restore();
			}
		}
	}

	@Override
	protected void onMeasure(int paramInt1, int paramInt2)
	{
		if (selectedDrawable != null)
		{
			// Width is the cells plus the gaps between them: 3 columns of 40 px with 10-px gaps
			// give 3*40 + 2*10 = 140.
			int i = this.columns * this.itemHeight +  this.verticalSpacing 
					* (this.columns - 1);
			int j = this.rows * this.itemWidth + this.horizontalSpacing
					* (this.rows - 1);
			setMeasuredDimension(i, j);
			return;
		}
	}

	public void setPath(String path)
	{
		this.path = path;
		invalidate();
	}
}
