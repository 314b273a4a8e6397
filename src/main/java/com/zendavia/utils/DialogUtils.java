/*
 * Shows a one-button CustomDialogBuilder2 message whose 确定 button runs the caller's click
 * listener.
 */
package com.zendavia.utils;

import android.content.Context;
import android.view.View;

import com.zendavia.ui.view.CustomDialogBuilder2;

public class DialogUtils {

	public static void showAlert(Context context, String str, View.OnClickListener lis) {

		new CustomDialogBuilder2(context).builder().setMessage(str)
				.setNegativeButton("确定", lis).show();
	}
}
