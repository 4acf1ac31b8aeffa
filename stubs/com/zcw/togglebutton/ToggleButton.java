package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the com.zcw ToggleButton library, which is not served here: a switch drawn as a
 * green (on) or grey (off) block; a tap flips it and reports the new state.
 */
public class ToggleButton extends View {
    private boolean toggleOn;
    private OnToggleChanged listener;

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setToggleOff();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (toggleOn) {
                    setToggleOff();
                } else {
                    setToggleOn();
                }
                if (listener != null) {
                    listener.onToggle(toggleOn);
                }
            }
        });
    }

    public void setToggleOn() {
        toggleOn = true;
        setBackgroundColor(Color.rgb(0x66, 0xBB, 0x6A));
    }

    public void setToggleOff() {
        toggleOn = false;
        setBackgroundColor(Color.LTGRAY);
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        listener = onToggleChanged;
    }
}
