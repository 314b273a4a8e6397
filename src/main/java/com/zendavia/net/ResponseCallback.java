/*
 * Receives the response body, or null on failure, together with the retry flag.
 */
package com.zendavia.net;

public interface ResponseCallback {
    void callback(String result,boolean retry);
}
