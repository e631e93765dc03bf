/*
 * An EditText whose right-hand compound drawable acts as a clear button. Focus and text-change
 * listeners show the icon only while the field has focus and text. Releasing a touch over the
 * icon's strip empties the field.
 */
package com.obrevo.baselibrary.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标(布局里的drawableRight，没有时用系统图标)，点击清空
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of getCompoundDrawables is the right drawable, so an icon set in the layout is
        // reused.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables draws with the drawable's current bounds, so these bounds are set
        // to its intrinsic size; otherwise it would have no area.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // The icon stays hidden until the field has both focus and text.
        setClearIconVisible(false);
        // This is the view's single focus listener. A caller that sets its own replaces it, and
        // the icon then stops reacting to focus.
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && length() > 0));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the new text, so its length already reflects this edit.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only while the icon is shown, and only for x inside the right padding strip. For
        // example, width 600, paddingRight 20 and totalPaddingRight 80 give a hit zone of 520 < x
        // < 580.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            // Clearing triggers onTextChanged with empty text, which hides the icon again.
            setText("");
        }
        // The event still goes to the superclass, so cursor placement and focus keep working.
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three compound drawables are passed back unchanged, so only the right one
        // changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
