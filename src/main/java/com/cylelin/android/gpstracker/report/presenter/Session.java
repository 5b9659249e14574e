package com.cylelin.android.gpstracker.report.presenter;

/**
 * The session the app's object graph provides; no code calls it yet.
 */
public class Session {
}
