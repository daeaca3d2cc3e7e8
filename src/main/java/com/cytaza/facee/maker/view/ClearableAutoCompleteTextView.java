/*
 * Shows the system clear icon as the end compound drawable whenever the field holds text. A
 * TextWatcher turns the icon on or off after each edit. A finger lifted over the icon's area
 * counts as a clear request, passed to the OnClearListener instead of being handled as a normal
 * touch. The view does not empty its own text; the listener decides what clearing does.
 */
package com.cytaza.facee.maker.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/** A search field that shows a clear icon at its end while it holds text; a tap on the icon calls the OnClearListener. */
public class ClearableAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public interface OnClearListener {
        void onClear();
    }

    private OnClearListener onClearListener;
    private final Drawable clearIcon;

    public ClearableAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        // Passing the standard auto-complete style attribute keeps the usual look when the view is
        // inflated from XML.
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearIcon = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set to
        // the intrinsic size or the icon would not show.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                showClearIcon(s.length() > 0);
            }
        });
        // The icon starts hidden and first appears after an edit leaves text in the field.
        showClearIcon(false);
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    private void showClearIcon(boolean show) {
        setCompoundDrawables(null, null, show ? clearIcon : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right-hand drawable, which is null while the icon is hidden. The hit area
        // is an icon-wide strip just inside the right padding. For example, with width 600,
        // padding 24 and a 48-pixel icon, x must be at least 528.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            if (onClearListener != null) {
                onClearListener.onClear();
            }
            // The touch is consumed even without a listener, so a tap on the icon never reaches
            // the normal text handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
