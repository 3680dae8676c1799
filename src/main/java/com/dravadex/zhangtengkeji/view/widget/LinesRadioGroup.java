/*
 * Keeps at most one directly added RadioButton checked. addView gives each RadioButton a shared
 * listener; when one becomes checked, setCheckedButton records it and unchecks the previous one,
 * whose own listener call then finds it is no longer the recorded button. onViewRemoved forgets
 * and detaches removed buttons, and buttons nested inside other children are never tracked.
 */
package com.dravadex.zhangtengkeji.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.android.flexbox.FlexboxLayout;

/**
 * A radio group whose buttons wrap into as many rows as they need. At most one RadioButton is
 * checked: checking one, or adding one already checked, unchecks the one checked before.
 */
public class LinesRadioGroup extends FlexboxLayout {

    /**
     * Null when no tracked button is checked.
     */
    private RadioButton mCheckedButton;

    private final CompoundButton.OnCheckedChangeListener mCheckedListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        setCheckedButton((RadioButton) buttonView);
                    } else if (buttonView == mCheckedButton) {
                        mCheckedButton = null;
                    }
                }
            };

    public LinesRadioGroup(Context context) {
        super(context);
    }

    public LinesRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton) {
            RadioButton button = (RadioButton) child;
            // Replaces any listener the button had; setting another one on it later takes it out
            // of the one-checked rule.
            button.setOnCheckedChangeListener(mCheckedListener);
            if (button.isChecked()) {
                setCheckedButton(button);
            }
        }
        super.addView(child, index, params);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mCheckedButton) {
            mCheckedButton = null;
        }
        // Detaching keeps a removed button from still changing this group's state when toggled
        // elsewhere.
        if (child instanceof RadioButton) {
            ((RadioButton) child).setOnCheckedChangeListener(null);
        }
    }

    private void setCheckedButton(RadioButton button) {
        RadioButton previous = mCheckedButton;
        // Recorded before the previous button is unchecked, so that button's listener call sees it
        // is no longer mCheckedButton and leaves the new one in place.
        mCheckedButton = button;
        if (previous != null && previous != button) {
            previous.setChecked(false);
        }
    }
}
