// Stand-in for the wheel demo's adapter view base: holds the selected position and tells the
// OnItemSelectedListener about a new selection after the change is done (posted to the main thread),
// like an AdapterView.
package com.lee.wheel.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

public abstract class TosAdapterView<T extends Adapter> extends ViewGroup {

	public interface OnItemSelectedListener {
		void onItemSelected(TosAdapterView<?> parent, View view, int position, long id);

		void onNothingSelected(TosAdapterView<?> parent);
	}

	public static final int INVALID_POSITION = -1;

	int selectedPosition = INVALID_POSITION;
	private int notifiedPosition = INVALID_POSITION;
	private OnItemSelectedListener onItemSelectedListener;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private final Runnable selectionNotifier = new Runnable() {
		@Override
		public void run() {
			if (selectedPosition == notifiedPosition) {
				return;
			}
			notifiedPosition = selectedPosition;
			if (onItemSelectedListener == null) {
				return;
			}
			if (selectedPosition == INVALID_POSITION) {
				onItemSelectedListener.onNothingSelected(TosAdapterView.this);
			} else {
				onItemSelectedListener.onItemSelected(TosAdapterView.this, getSelectedView(), selectedPosition,
						getAdapter().getItemId(selectedPosition));
			}
		}
	};

	public TosAdapterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public abstract T getAdapter();

	public abstract void setAdapter(T adapter);

	/** The row view showing the selection, or null while it is not laid out. */
	abstract View getSelectedView();

	public int getSelectedItemPosition() {
		return selectedPosition;
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	void setSelectedPositionInt(int position) {
		selectedPosition = position;
		mainHandler.removeCallbacks(selectionNotifier);
		mainHandler.post(selectionNotifier);
	}
}
