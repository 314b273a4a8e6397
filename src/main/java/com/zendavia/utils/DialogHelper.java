/*
 * Builds AlertDialogs that host picker views bound to the caller's EditTexts, keeping the latest
 * dialog in a field. Each method creates the dialog, shows it, centres and sizes its window, then
 * replaces the window content with a second freshly built picker, which is the view left on
 * screen.
 */
package com.zendavia.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.zendavia.ui.view.DatePickerView;
import com.zendavia.ui.view.PickerView;

import java.util.ArrayList;

public class DialogHelper {

	private AlertDialog dialog;

	public void showEditDialog(Context context, EditText editText) {

		// This first picker only serves setView before show; the window content is replaced below.
		DatePickerView pickerView = new DatePickerView(context, editText);

		dialog = new AlertDialog.Builder(context).create();
		dialog.setView(pickerView);
		
		dialog.show();

		// Window sizing comes after show(): full width and content height for the date picker.
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setLayout(
				LayoutParams.MATCH_PARENT, 
				LayoutParams.WRAP_CONTENT);
		
		DatePickerView pickerView2 = new DatePickerView(context, editText);
		dialog.getWindow().setContentView(pickerView2);
	}

	public void showTwoListDialog(
			Context context,
			EditText editText1, 
			EditText editText2, 
			ArrayList<String> list1,
			ArrayList<String> list2,
			EditText tableview1,
			EditText tableview2) {
		
		dialog = new AlertDialog.Builder(context).create();

		// The picker receives the dialog along with both lists and all four EditTexts.
		PickerView pickerView = new PickerView(context, editText1,
				editText2, list1, list2, dialog, tableview1, tableview2);
		dialog.setView(pickerView);
		dialog.show();

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
	    
	    int width = WindowManager.LayoutParams.WRAP_CONTENT;
	    // A fixed height of 250 dp, converted with DensityUtils.dpToPx, while the width wraps the
	    // content.
	    int height = DensityUtils.dpToPx(context, 250);
	    dialogWindow.setLayout(width, height);
	    PickerView pickerView2 = new PickerView(context, editText1,
				editText2, list1, list2, dialog, tableview1, tableview2);
		dialog.getWindow().setContentView(pickerView2);
	}

	public void showListDialog(
			Context context, 
			EditText editText, 
			ArrayList<String> list1, 
			ArrayList<String> list2, 
			EditText tableview1) {
		
		dialog = new AlertDialog.Builder(context).create();
		PickerView pickerView = new PickerView(context, editText, list1, list2, dialog, tableview1);
		dialog.setView(pickerView);
		dialog.show();
		
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);

		int width = WindowManager.LayoutParams.WRAP_CONTENT;
	    // The single-list variant uses 200 dp instead of 250.
	    int height = DensityUtils.dpToPx(context, 200);
	    dialogWindow.setLayout(width, height);
		PickerView pickerView2 = new PickerView(context, editText, list1,
				list2, dialog, tableview1);
		dialog.getWindow().setContentView(pickerView2);
	}

}
