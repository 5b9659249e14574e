package com.cylelin.android.gpstracker.requests;

/**
 * Marks a request over one model type T whose delete-style calls answer with R.
 */
public interface ApiRequest<T, R> {
}
