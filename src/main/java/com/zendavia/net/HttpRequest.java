/*
 * Sends a form-encoded POST through Apache HttpClient and returns the response body as a UTF-8
 * string. fetchStringByLane passes no path, so executeRequest takes the URL from the "laneUrl"
 * entry of params instead. Each call builds a new client with a 20 s connect timeout and a 15 s
 * read timeout. Only requestType 2 builds a request. Any failure reaches callers as a
 * RequestException, and a response other than 200 reaches them as null.
 */
package com.zendavia.net;

import android.content.Context;

import com.zendavia.utils.AppLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class HttpRequest {
	public static String fetchString(Context context, String path, Map<String, String> params, int requestType) throws RequestException {
		try {
			HttpEntity entity = executeRequest(context,path, params, requestType);
			// This stays null when the status was not 200 or the response had no body; the tasks
			// treat null as a failed call.
			String resp = null;
			if (entity != null) {
				resp = EntityUtils.toString(entity, "utf-8");
			} else {
				AppLog.logVerbose("resp   entity null !!!");
			}
			return resp;
		} catch (Exception e) {
			throw new RequestException(e);
		}
	}

	public static String fetchStringByLane(Context context, Map<String, String> params, int requestType)
			throws RequestException {
		return fetchString(context,null, params, requestType);
	}

	private static HttpEntity executeRequest(Context context,String path, Map<String, String> params, int requestType) throws IOException {
		HttpEntity entity = null;
		String url = null;
		if (path == null) {
			// The copy keeps the caller's map intact, which matters because the tasks replay that
			// same map on retry. For example, {laneUrl=u, a=1} posts a=1 to u. If laneUrl is
			// absent, the URL is null.
			Map<String, String> tempParams = new HashMap<String, String>();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				tempParams.put(entry.getKey(), entry.getValue());
			}
			url = (String) tempParams.remove("laneUrl");
			params = tempParams;
		} else {
			url = path;
		}
		HttpClient client = new DefaultHttpClient();
		client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20 * 1000);
		client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15 * 1000);
		HttpUriRequest req = null;
		switch (requestType) {
		case 2:
			HttpPost post = new HttpPost(url);
			
			// This buffer is only used for the log line below; the real body is the form entity.
			StringBuffer urlBuffer = new StringBuffer();
			urlBuffer.append(url).append("?");
			if (params != null && !params.isEmpty()) {
				
				
				List<NameValuePair> nvps = new ArrayList<NameValuePair>();
				for (Map.Entry<String, String> entry : params.entrySet()) {
					nvps.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
					// parameter values are masked so credentials do not reach the log
					urlBuffer.append(entry.getKey()).append("=").append("***").append("&");
				}
				// This drops the trailing "&", so "u?a=***&b=***&" becomes "u?a=***&b=***". Empty
				// params leave "u?".
				urlBuffer.deleteCharAt(urlBuffer.length()-1);
				
				post.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			}
			req = post;
			AppLog.logVerbose("request posturl： "+urlBuffer.toString());
			break;
		

		default:
			break;
		}

		HttpResponse resp = client.execute(req);
		// Any other status, including other 2xx codes, returns a null entity.
		if (resp.getStatusLine().getStatusCode() == 200) {
			entity = resp.getEntity();
		}
		return entity;

	}

}
