/*
 * Starts a new ApkDownloadTask for every download the page requests.
 */
package com.zendavia.ui.activity;

import android.webkit.DownloadListener;

/**
 * A download link in the activity page downloads the file with ApkDownloadTask.
 */
class HDWebDownloadListener implements DownloadListener {

	final CunliHDWebActivity activity;

	HDWebDownloadListener(CunliHDWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// Only the URL is passed on; the user agent, content disposition, MIME type and length are
		// ignored.
		new ApkDownloadTask(activity).execute(url);
	}

}
