package com.cylelin.android.gpstracker.utils;

/**
 * Listener handed to the attribute list fragment; no callback is defined on it yet.
 */
public interface AttributeListener {
}
