/*
 * A checked exception that wraps, as its cause, whatever failure HttpRequest.fetchString caught.
 */
package com.zendavia.net;

public class RequestException extends Exception {

	public RequestException() {
		super();
	}

	public RequestException(Throwable ex) {
		super(ex);
	}
}
