/*
 * Downloads a file named by a URL into the external storage root in the background, then asks the
 * activity to open it. onPreExecute shows the activity's progress UI on the UI thread.
 * doInBackground works out the file name and fetches the file only if it is absent. onPostExecute
 * hides progress and either logs a failure or starts the intent the activity builds for the saved
 * file. The file name returned from the background step is the only data passed between threads,
 * and null means the fetch failed.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.InputStream;
import java.net.URLDecoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import com.zendavia.utils.AppLog;

class ApkDownloadTask extends AsyncTask<String, Void, String> {

    /**
     * The owning activity, which supplies the progress UI, the save routine and the open-file
     * intent.
     */
    final CunliHDWebActivity activity;

    public ApkDownloadTask(CunliHDWebActivity activity) {
        this.activity = activity;
    }

    // 切记，这些方法都运行在 UI 线程
    // doInBackground 运行在其他线程
    // 这里是最终用户调用Excute时的接口，当执行 Excute 后第一个执行的方法
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showProgress();
    }

    @Override
    protected String doInBackground(String... params) {
        return downloadFile(params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(String result) {
        openDownloadedFile(result);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        handleProgress(values);
    }

    protected void handleProgress(Void... values) {
        super.onProgressUpdate(values);
    }

    protected void openDownloadedFile(String result) {
        super.onPostExecute(result);
        activity.hideProgress();
        // A null result comes from a non-200 status or from any exception in downloadFile.
        if (result == null) {
            AppLog.logVerbose("连接失败！请稍候再试！");
        } else {
            File sdCardDir = Environment.getExternalStorageDirectory();
            File Installfile = new File(sdCardDir, result);
            Intent intent = activity.buildOpenFileIntent(Installfile);
            activity.startActivity(intent);
        }
    }

    protected String downloadFile(String[] params) {
        String url = params[0];
        // The name is the URL-decoded last path segment, so .../app%20v2.apk gives "app v2.apk". A
        // URL with no slash yields the whole string, because lastIndexOf returns -1 and -1 + 1 is
        // 0.
        String fileName = URLDecoder.decode(url.substring(url.lastIndexOf("/") + 1));
        File sdCardDir = Environment.getExternalStorageDirectory();
        File targetFile = new File(sdCardDir, fileName);

        // An existing file with the same name is reused without any network request, and its name
        // is returned as a success.
        if (!targetFile.exists()) {//检查文件是否存在
            // 只要不存在，就从网址下载
            try {
                //创建Http请求
                HttpClient client = new DefaultHttpClient();
                //发送请求给服务器，获取响应内容
                HttpGet getRequest = new HttpGet(url);
                HttpResponse response = client.execute(getRequest);

                //查看是否请求成功
                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == HttpStatus.SC_OK) {
                    HttpEntity entity = response.getEntity();
                    InputStream inputStream = entity.getContent();
                    // The activity writes the stream under the same name that is later returned
                    // and reopened.
                    saveToExternalStorage(fileName, inputStream);
                    inputStream.close();
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return fileName;
    }

    private void saveToExternalStorage(String fileName, InputStream inputStream) throws Exception {
        activity.saveToExternalStorage(fileName, inputStream);
    }
}
