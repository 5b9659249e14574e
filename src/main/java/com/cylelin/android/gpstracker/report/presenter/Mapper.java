package com.cylelin.android.gpstracker.report.presenter;

/**
 * The mapper the app's object graph provides; no code calls it yet.
 */
public class Mapper {
}
