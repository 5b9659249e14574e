// Stand-in for CircleMenu's OnMenuSelectedListener (com.hitomi.cmlibrary): only what this app calls.
package com.hitomi.cmlibrary;

/**
 * Told which item of a CircleMenu was picked, by the order it was added in.
 */
public interface OnMenuSelectedListener {
    void onMenuSelected(int index);
}
