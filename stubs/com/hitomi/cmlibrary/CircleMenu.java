// Stand-in for CircleMenu (com.hitomi.cmlibrary): a centre button that opens a ring of items, only what this app calls.
package com.hitomi.cmlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The centre button toggles the menu; when open, the items sit on a ring around it. Picking an
 * item reports its index and closes the menu.
 */
public class CircleMenu extends FrameLayout {
    private static final float RING_RADIUS_DP = 80f;

    private final Button centreButton;
    private final List<Button> items = new ArrayList<>();
    private OnMenuSelectedListener menuSelectedListener;
    private OnMenuStatusChangeListener menuStatusChangeListener;
    private boolean open;

    public CircleMenu(Context context) {
        this(context, null);
    }

    public CircleMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        centreButton = new Button(context);
        centreButton.setText("+");
        centreButton.setBackgroundColor(Color.DKGRAY);
        centreButton.setTextColor(Color.WHITE);
        centreButton.setOnClickListener(view -> {
            if (open) {
                closeMenu();
            } else {
                openMenu();
            }
        });
        addView(centreButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Adds an item showing the label; items are numbered from 0 in the order they are added. */
    public void addSubMenu(String label) {
        final int index = items.size();
        Button item = new Button(getContext());
        item.setText(label);
        item.setBackgroundColor(Color.rgb(0x00, 0x96, 0x88));
        item.setTextColor(Color.WHITE);
        item.setVisibility(open ? View.VISIBLE : View.GONE);
        item.setOnClickListener(view -> {
            if (menuSelectedListener != null) {
                menuSelectedListener.onMenuSelected(index);
            }
            closeMenu();
        });
        items.add(item);
        addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        placeItems();
    }

    public void setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        this.menuSelectedListener = listener;
    }

    public void setOnMenuStatusChangeListener(OnMenuStatusChangeListener listener) {
        this.menuStatusChangeListener = listener;
    }

    /** Shows the items and reports onMenuOpened(); does nothing when already open. */
    public void openMenu() {
        if (open) {
            return;
        }
        open = true;
        setItemsVisibility(View.VISIBLE);
        centreButton.setText("\u00d7");
        if (menuStatusChangeListener != null) {
            menuStatusChangeListener.onMenuOpened();
        }
    }

    /** Hides the items and reports onMenuClosed(); does nothing when already closed. */
    public void closeMenu() {
        if (!open) {
            return;
        }
        open = false;
        setItemsVisibility(View.GONE);
        centreButton.setText("+");
        if (menuStatusChangeListener != null) {
            menuStatusChangeListener.onMenuClosed();
        }
    }

    private void setItemsVisibility(int visibility) {
        for (Button item : items) {
            item.setVisibility(visibility);
        }
    }

    /** Spreads the items evenly on a ring round the centre button, the first at the top. */
    private void placeItems() {
        float radius = RING_RADIUS_DP * getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            double angle = 2 * Math.PI * i / items.size() - Math.PI / 2;
            items.get(i).setTranslationX((float) (radius * Math.cos(angle)));
            items.get(i).setTranslationY((float) (radius * Math.sin(angle)));
        }
    }
}
