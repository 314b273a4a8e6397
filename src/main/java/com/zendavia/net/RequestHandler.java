/*
 * The entry point for network calls: fetch and fetchAndSavePlan start a PlainRequestTask or a
 * RepaymentPlanTask, both with request type 2 (POST). A retry-enabled call that returns null comes
 * back through handleFailure. If dialog is set, it is shown with a retry listener on view;
 * otherwise the network error dialog appears. Use create, because the public constructor leaves
 * context and errorDialog null, and handleFailure then shows nothing.
 */
package com.zendavia.net;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zendavia.ui.base.BaseActivity;

import java.util.Map;

public class RequestHandler {

	Context context = null;
	private NetworkErrorDialog errorDialog = null;
	private boolean dialogEnabled = true;
	/**
	 * The optional retry dialog; while it is null, failures fall back to errorDialog.
	 */
	Dialog dialog;
	Boolean retryEnabled = true;
	/**
	 * This view must be non-null whenever dialog is set, because handleFailure attaches the retry
	 * listener to it.
	 */
	private View view;

	public RequestHandler() {
		super();
	}

	public static RequestHandler create(Context context) {
		RequestHandler handler = new RequestHandler();
		return handler.init(context);
	}

	final void runRequest(Map<String, String> params, ResponseCallback callback,
			int requestType, boolean isReTry) {
		PlainRequestTask task = new PlainRequestTask(this, requestType,
				isReTry, params, callback);
		task.execute(new Map[] { params });
	}

	private void runPlanRequest(Map<String, String> params, ResponseCallback callback,
			int requestType, boolean isReTry ,boolean isSavePlan) {
		RepaymentPlanTask task = new RepaymentPlanTask(this, requestType,
				isSavePlan,isReTry, params, callback);
		task.execute(new Map[] { params });
	}

	private RequestHandler init(Context context) {
		this.context = context;
		this.errorDialog = NetworkErrorDialog.create(context);

		if (context instanceof BaseActivity) {
			BaseActivity activity = (BaseActivity) context;
			// The activity can now close this handler's dialog through DialogDismisser.
			activity.setDismissListener(new DialogDismisser(this));
		}

		return this;
	}

	final void handleFailure(Map<String, String> params, ResponseCallback callback,
			int requestType, boolean isReTry) {
		if(dialog!=null){
			dialog.show();
			// The listener keeps the same params and callback, but replays them through
			// runRequest, so a failed fetchAndSavePlan is retried as a plain request that stores
			// nothing.
			view.setOnClickListener(new RetryClickListener(this, params, callback, requestType, isReTry));
		}else if(context != null){
			errorDialog.showNetworkError(new EmptyClickListener(this));
		}
	}

	public void fetch(Map<String, String> params, boolean isReTry, ResponseCallback callback) {
		// Null params are skipped silently, and the callback is never called.
		if (params != null){
			runRequest(params, callback, 2, isReTry);
		}
	}
	  public void fetchAndSavePlan(Map<String, String> params, boolean isReTry, ResponseCallback callback) {
	        if (params == null) {
	            return;
	        }
	        runPlanRequest(params, callback, 2, isReTry, true);
	    }

}
