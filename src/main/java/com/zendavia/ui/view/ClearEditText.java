/*
 * EditText that clears its text when a finger is lifted over the right compound drawable. Focus
 * and text listeners call setClearIconVisible with true only while the field has focus and holds
 * text, and with false otherwise. The method is protected, so a subclass decides what showing the
 * icon means.
 */
package com.zendavia.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 自定义EditText带删除以及显示和隐藏的功能
 * 
 */
public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable         clearDrawable; // 删除按钮的引用

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // 这里构造方法也很重要，不加这个很多属性不能再XML里面定义
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // 获取drawableRight
        clearDrawable = getCompoundDrawables()[2];

        // 设置当前隐藏和删除按钮
        setClearIconVisible(false);

        // 设置焦点改变监听
        setOnFocusChangeListener(this);

        // 设置文字改变监听
        addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called on every edit, so the icon state tracks whether any text remains.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 设置是否显示删除按钮
     * 
     * @param bShow
     */
    protected void setClearIconVisible(boolean bShow) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            boolean enable = getText().length() > 0;
            setClearIconVisible(enable);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a right drawable, touch handling is left to EditText unchanged.
        if (getCompoundDrawables()[2] == null)
            return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only the x position is checked: it must lie strictly between the right padding edge
            // and that edge minus the icon width. With width 400, right padding 10 and a 40-px
            // icon, x must be between 350 and 390.
            boolean isInnerWidth = (event.getX() > (getWidth() - getPaddingRight() - clearDrawable
                    .getIntrinsicWidth()))
                    && (event.getX() < (getWidth() - getPaddingRight()));
            if (isInnerWidth) {
                setText("");
            }
        }
        // The event still goes to EditText after clearing, so focus and cursor handling run as
        // usual.
        return super.onTouchEvent(event);
    }
}
