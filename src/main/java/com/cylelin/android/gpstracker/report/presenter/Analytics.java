package com.cylelin.android.gpstracker.report.presenter;

/**
 * The analytics the app's object graph provides; no code calls it yet.
 */
public class Analytics {
}
