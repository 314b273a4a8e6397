// Stand-in for the afinal HTTP request parameters: text fields and file parts of a multipart form.
package net.tsz.afinal.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

public class AjaxParams {

	private final Map<String, String> urlParams = new LinkedHashMap<String, String>();
	private final Map<String, File> fileParams = new LinkedHashMap<String, File>();

	public void put(String key, String value) {
		urlParams.put(key, value);
	}

	public void put(String key, File file) throws FileNotFoundException {
		if (!file.isFile()) {
			throw new FileNotFoundException(file.getPath());
		}
		fileParams.put(key, file);
	}

	public Map<String, String> getUrlParams() {
		return urlParams;
	}

	public Map<String, File> getFileParams() {
		return fileParams;
	}
}
