// Stand-in for CircleMenu's OnMenuStatusChangeListener (com.hitomi.cmlibrary): only what this app calls.
package com.hitomi.cmlibrary;

/**
 * Told when a CircleMenu opens or closes.
 */
public interface OnMenuStatusChangeListener {
    void onMenuOpened();

    void onMenuClosed();
}
