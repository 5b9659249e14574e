// Stand-in for Fetch2's Status (com.tonyodev.fetch2): only the states this app and the stand-in use.
package com.tonyodev.fetch2;

/**
 * Where a download stands.
 */
public enum Status {
    QUEUED,
    ADDED,
    DOWNLOADING,
    COMPLETED,
    FAILED
}
