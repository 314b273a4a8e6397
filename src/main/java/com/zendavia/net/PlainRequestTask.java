/*
 * Runs one lane request on AsyncTask's background thread and hands the body to the callback on the
 * UI thread. doInBackground passes params[0] to HttpRequest.fetchStringByLane. Every exception is
 * swallowed, so a failure shows up only as a null result.
 */
package com.zendavia.net;

import android.os.AsyncTask;

import com.zendavia.utils.AppLog;

import java.util.Map;

class PlainRequestTask extends AsyncTask {

	final RequestHandler handler;
	private final int type;
	private final boolean retry;
	private final Map params;
	private final ResponseCallback callback;
	PlainRequestTask(RequestHandler handler, int type,
			boolean retry, Map params, ResponseCallback callback) {
		super();
		this.handler = handler;
		this.type = type;
		this.retry = retry;
		this.params = params;
		this.callback = callback;
	}
	protected String doRequest(Map<String, String>... params) {
		String respString = null;

		try {
			respString = HttpRequest.fetchStringByLane(handler.context,params[0], type);
			AppLog.logVerbose("rsp==="+respString);
		} catch (RequestException e) {
		}catch (Exception e) {
		}
		return respString;
	}

	protected void deliverResult(String result) {
		// When a retry was requested, the handler shows its failure UI first. The callback is
		// still called afterwards with null, so callbacks must handle a null result.
		if (retry && result == null && handler.retryEnabled) {
			handler.handleFailure(params, callback, type, retry);
		}
		if (callback != null) {
			callback.callback(result,retry);
		}
	}
	@Override
	protected Object doInBackground(Object... params) {
		return doRequest((Map<String, String>[]) params);
	}
	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String) result);
	}
}
