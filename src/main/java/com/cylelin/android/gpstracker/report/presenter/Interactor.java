package com.cylelin.android.gpstracker.report.presenter;

/**
 * The interactor the app's object graph provides; no code calls it yet.
 */
public class Interactor {
}
