package com.cylelin.android.gpstracker.requests;

/**
 * Marks a request whose calls answer with T.
 */
public interface SimpleRequest<T> {
}
