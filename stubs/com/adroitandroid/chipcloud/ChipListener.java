// Stand-in for ChipCloud's ChipListener (com.adroitandroid.chipcloud): only what this app calls.
package com.adroitandroid.chipcloud;

/**
 * Told when a chip of a ChipCloud is selected or deselected, by chip index.
 */
public interface ChipListener {
    void chipSelected(int index);

    void chipDeselected(int index);
}
