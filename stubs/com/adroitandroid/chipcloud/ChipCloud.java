// Stand-in for ChipCloud (com.adroitandroid.chipcloud): a row of single-choice chips, only what this app calls.
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of text chips of which at most one is selected; a click selects a chip and the listener
 * hears chipDeselected(old) then chipSelected(new).
 */
public class ChipCloud extends LinearLayout {
    private static final int SELECTED_COLOR = Color.rgb(0x3F, 0x51, 0xB5);
    private static final int UNSELECTED_COLOR = Color.LTGRAY;

    private ChipListener chipListener;
    private int selectedIndex = -1;

    public ChipCloud(Context context) {
        this(context, null);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addChips(String... labels) {
        for (String label : labels) {
            addChip(label);
        }
    }

    public void addChip(String label) {
        final int index = getChildCount();
        TextView chip = new TextView(getContext());
        chip.setText(label);
        chip.setPadding(24, 12, 24, 12);
        chip.setClickable(true);
        chip.setOnClickListener(view -> setSelectedChip(index));
        paint(chip, false);
        addView(chip);
    }

    public void setChipListener(ChipListener chipListener) {
        this.chipListener = chipListener;
    }

    /** Selects the chip at index, deselecting the one selected before; selecting it again does nothing. */
    public void setSelectedChip(int index) {
        if (index == selectedIndex) {
            return;
        }
        int old = selectedIndex;
        selectedIndex = index;
        if (old >= 0) {
            paint((TextView) getChildAt(old), false);
            if (chipListener != null) {
                chipListener.chipDeselected(old);
            }
        }
        paint((TextView) getChildAt(index), true);
        if (chipListener != null) {
            chipListener.chipSelected(index);
        }
    }

    private void paint(TextView chip, boolean selected) {
        chip.setSelected(selected);
        chip.setBackgroundColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        chip.setTextColor(selected ? Color.WHITE : Color.BLACK);
    }
}
