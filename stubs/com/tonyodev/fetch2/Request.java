// Stand-in for Fetch2's Request (com.tonyodev.fetch2): only what this app calls.
package com.tonyodev.fetch2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What to download (url), where to write it (file), and the headers to send with it.
 */
public class Request {
    final String url;
    final String file;
    final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }
}
