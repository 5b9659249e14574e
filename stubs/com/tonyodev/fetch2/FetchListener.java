// Stand-in for Fetch2's FetchListener (com.tonyodev.fetch2): only the events the stand-in reports.
package com.tonyodev.fetch2;

/**
 * Hears, on the main thread, when a download is queued, has completed or has failed.
 */
public interface FetchListener {
    void onQueued(Download download);

    void onCompleted(Download download);

    void onError(Download download);
}
