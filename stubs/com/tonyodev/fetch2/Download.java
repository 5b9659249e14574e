// Stand-in for Fetch2's Download (com.tonyodev.fetch2): only what this app calls.
package com.tonyodev.fetch2;

/**
 * A download that Fetch has taken on: what it fetches, where it writes, and how far it got.
 */
public interface Download {
    int getId();

    String getUrl();

    String getFile();

    Status getStatus();
}
