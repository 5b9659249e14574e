// Stand-in for CircleMenu's OnMenuStatusChangeListener (com.hitomi.cmlibrary): only what this app calls.
package com.hitomi.cmlibrary;

/**
 * Told when a CircleMenu opens (a) or closes (b).
 */
public interface OnMenuStatusChangeListener {
    void a();

    void b();
}
