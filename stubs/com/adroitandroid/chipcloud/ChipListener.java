// Stand-in for ChipCloud's ChipListener (com.adroitandroid.chipcloud): only what this app calls.
package com.adroitandroid.chipcloud;

/**
 * Told when a chip of a ChipCloud is selected (a) or deselected (b), by chip index.
 */
public interface ChipListener {
    void a(int index);

    void b(int index);
}
