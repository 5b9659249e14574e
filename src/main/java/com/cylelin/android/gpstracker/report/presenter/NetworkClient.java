package com.cylelin.android.gpstracker.report.presenter;

/**
 * The network client the app's object graph provides; no code calls it yet.
 */
public class NetworkClient {
}
