// Stand-in for the SwipeMenuListView library: one list row, the adapter's view with its swipe menu
// waiting off its right edge; swiping slides both left by up to the menu's width.
package com.baoyz.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

class SwipeMenuLayout extends FrameLayout {

	interface OnItemClick {
		void onItemClick(SwipeMenuLayout row, int index);
	}

	private static final long ANIMATION_DURATION = 200;

	private View contentView;
	private SwipeMenu menu;
	private LinearLayout menuView;
	private int menuWidth;
	private float offset;
	private ValueAnimator animator;
	int position;

	SwipeMenuLayout(Context context) {
		super(context);
	}

	View getContentView() {
		return contentView;
	}

	void setContentView(View view) {
		if (view == contentView) {
			return;
		}
		if (contentView != null) {
			removeView(contentView);
		}
		contentView = view;
		ViewGroup.LayoutParams params = view.getLayoutParams();
		addView(view, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				params == null ? LayoutParams.WRAP_CONTENT : params.height));
		view.setTranslationX(-offset);
	}

	SwipeMenu getMenu() {
		return menu;
	}

	void setMenu(SwipeMenu menu, final OnItemClick onItemClick) {
		this.menu = menu;
		menuView = new LinearLayout(getContext());
		menuView.setOrientation(LinearLayout.HORIZONTAL);
		menuWidth = 0;
		for (int i = 0; i < menu.getMenuItems().size(); i++) {
			SwipeMenuItem item = menu.getMenuItems().get(i);
			// Each button shows only the item's background and icon. The library's menu view also
			// lays out a title text under the icon for items that have one.
			ImageView button = new ImageView(getContext());
			button.setBackground(item.getBackground());
			if (item.getIcon() != 0) {
				button.setImageResource(item.getIcon());
			}
			button.setScaleType(ImageView.ScaleType.CENTER);
			final int index = i;
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClick.onItemClick(SwipeMenuLayout.this, index);
				}
			});
			menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
			menuWidth += item.getWidth();
		}
		addView(menuView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
				Gravity.END));
		setOffset(offset);
	}

	boolean hasMenu() {
		return menuWidth > 0;
	}

	float getOffset() {
		return offset;
	}

	/** Slides the row left by the given pixels, within 0 and the menu's width. */
	void setOffset(float offset) {
		this.offset = Math.max(0, Math.min(offset, menuWidth));
		if (contentView != null) {
			contentView.setTranslationX(-this.offset);
		}
		if (menuView != null) {
			menuView.setTranslationX(menuWidth - this.offset);
		}
	}

	/** Opens when swiped past half of the menu, else closes; true when it opens. */
	boolean settle() {
		// Only the distance swiped decides here. The library also opens the menu after a quick
		// fling that is shorter than half the menu's width.
		boolean open = offset > menuWidth / 2f;
		if (open) {
			smoothOpen();
		} else {
			smoothClose();
		}
		return open;
	}

	void smoothOpen() {
		animateTo(menuWidth);
	}

	void smoothClose() {
		animateTo(0);
	}

	void close() {
		if (animator != null) {
			animator.cancel();
		}
		setOffset(0);
	}

	private void animateTo(float target) {
		if (animator != null) {
			animator.cancel();
		}
		animator = ValueAnimator.ofFloat(offset, target);
		animator.setDuration(ANIMATION_DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setOffset((Float) animation.getAnimatedValue());
			}
		});
		animator.start();
	}
}
