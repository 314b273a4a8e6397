package com.zendavia.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 日志记录
 * 
 */
public class AppLog {
    public static String tag = "SQpay";
    /**
     * While false, logVerbose and logError write nothing; toasts are not affected.
     */
    public static boolean debugEnabled = false;

    /**
     * 显示短提示
     * 
     * @param context Context
     * @param content 提示的内容
     */
    public static void showShortToast(Context context, String content) {
        // Toasts must be shown from a thread with a Looper, usually the UI thread.
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示长提示
     * 
     * @param context Context
     * @param content 提示的内容
     */
    public static void showLongToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }

    /**
     * 打印日志
     * 
     * @param message
     */
    public static void logVerbose(String message) {
        if (!debugEnabled) {
            return;
        }

        Log.v(tag, message);
    }

    /**
     * 打印错误消息
     * 
     * @param message 错误消息
     */
    public static void logError(String message) {
        if (!debugEnabled) {
            return;
        }

        Log.e(tag, message);
    }

}
