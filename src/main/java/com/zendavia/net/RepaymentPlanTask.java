/*
 * Works like PlainRequestTask, but with savePlan set it also parses the body into a RepaymentPlan
 * with JsonUtils.fromJson2 and stores its items. The database write runs on the background thread
 * before the callback sees the body. Because respString is assigned before parsing, a parse or
 * database failure is swallowed while the raw body is still returned.
 */
package com.zendavia.net;

import android.os.AsyncTask;

import com.zendavia.db.DbManager;
import com.zendavia.ui.dao.RepaymentPlan;
import com.zendavia.ui.dao.RepaymentPlanItem;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Map;

class RepaymentPlanTask extends AsyncTask {

	final RequestHandler handler;
	private final int type;
	private final boolean retry;
	private final boolean savePlan;
	private final Map params;
	private final ResponseCallback callback;
	RepaymentPlanTask(RequestHandler handler, int type,
			boolean savePlan, boolean retry, Map params, ResponseCallback callback) {
		super();
		this.handler = handler;
		this.type = type;
		this.retry = retry;
		this.savePlan = savePlan;
		this.params = params;
		this.callback = callback;
	}
	protected String doRequest(Map<String, String>... params) {
		String respString = null;
		
		try {
			respString = HttpRequest.fetchStringByLane(handler.context,params[0], type);
			AppLog.logVerbose("rsp==="+respString);
			if(savePlan){
				RepaymentPlan result = JsonUtils.fromJson2(
						respString, RepaymentPlan.class);
				// Only result code 0 replaces the stored plan; any other code, or an unparseable
				// body, leaves the old rows in place.
				if(result != null&&result.getResult() ==0){
					ArrayList<RepaymentPlanItem> resultList = result.getList();
					// The table is cleared before saving. A null list clears it and then throws,
					// and the catch below absorbs that.
					DbManager.open(handler.context).replaceRepaymentPlanItems(resultList);
				}
			}
		} catch (RequestException e) {
		}catch (Exception e) {
		}
		return respString;
	}
	protected void deliverResult(String result) {
		// On a null result with retry allowed, the failure UI appears first and the callback still
		// receives null.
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
