/*
 * Date picker that, on the first touch of each gesture, asks its parent chain not to intercept
 * that gesture, while never intercepting touches itself.
 */
package com.belroza.karim;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.DatePicker;

public class MyDatepicker extends DatePicker {
    public MyDatepicker(Context context) {
        super(context);
    }

    public MyDatepicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDatepicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument superclass constructor only exists from API 21, so this constructor
     * carries the same limit.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyDatepicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Masking drops the pointer-index bits, so the ACTION_DOWN comparison holds.
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Keep a scrolling parent from taking over the picker's gestures
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
        }
        // Returning false lets events keep reaching the picker's own child views.
        return false;
    }
}
