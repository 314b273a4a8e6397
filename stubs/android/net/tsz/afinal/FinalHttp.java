// Stand-in for the afinal HTTP client: posts AjaxParams as multipart/form-data on a worker thread
// and reports start, the response body or the failure to the callback on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

public class FinalHttp {

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private int timeout = 10 * 1000;

	public void configTimeout(int timeout) {
		this.timeout = timeout;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void post(final String url, final AjaxParams params, final AjaxCallBack callBack) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onStart();
			}
		});
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code = 0;
				// A failed request goes straight to onFailure here; afinal first retries it.
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(timeout);
					connection.setReadTimeout(timeout);
					connection.setDoOutput(true);
					String boundary = UUID.randomUUID().toString();
					connection.setRequestMethod("POST");
					// Every post here is multipart, even with no files; afinal sends a
					// form-urlencoded body when there are no file parts.
					connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
					DataOutputStream out = new DataOutputStream(connection.getOutputStream());
					for (Map.Entry<String, String> entry : params.getUrlParams().entrySet()) {
						out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
								+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").getBytes("UTF-8"));
						out.write(String.valueOf(entry.getValue()).getBytes("UTF-8"));
						out.write("\r\n".getBytes("UTF-8"));
					}
					for (Map.Entry<String, File> entry : params.getFileParams().entrySet()) {
						out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
								+ "\"; filename=\"" + entry.getValue().getName()
								+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
						copy(new FileInputStream(entry.getValue()), out);
						out.write("\r\n".getBytes("UTF-8"));
					}
					out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
					out.close();
					code = connection.getResponseCode();
					if (code < 200 || code >= 300) {
						throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
					}
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					copy(connection.getInputStream(), body);
					connection.disconnect();
					final String text = body.toString("UTF-8");
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onSuccess(text);
						}
					});
				} catch (final IOException e) {
					final int errorNo = code;
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(e, errorNo, e.getMessage());
						}
					});
				}
			}
		}).start();
	}

	private static void copy(InputStream in, java.io.OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
	}
}
