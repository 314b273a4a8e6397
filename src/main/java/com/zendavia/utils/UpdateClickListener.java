/*
 * Confirm-button handler of the update dialog: with no target class it opens the URI held in
 * AppSettings.userName through an ACTION_VIEW intent; otherwise it starts targetClass as an
 * activity.
 */
package com.zendavia.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zendavia.global.AppSettings;
import com.zendavia.ui.view.CustomDialogBuilder2;

import java.lang.reflect.Field;

class UpdateClickListener
  implements View.OnClickListener
{
  private final Class targetClass;
  private final int updateType;
  private final CustomDialogBuilder2 dialog;
  private final Context context;

  UpdateClickListener(Class targetClass, int updateType, CustomDialogBuilder2 dialog, Context context)
  {
    this.targetClass = targetClass;
    this.updateType = updateType;
    this.dialog = dialog;
    this.context = context;
  }

  @Override
  public void onClick(View view)
  {
    if (this.targetClass == null)
    {
      if (this.updateType == 1)
      {
        // Forced update: keep the dialog open after the click
        try
        {
          // Reflection on the builder's superclass sets its private mShowing field to false; any
          // failure is printed and the intent is still sent.
          Field showingField = this.dialog.getClass().getSuperclass().getDeclaredField("mShowing");
          showingField.setAccessible(true);
          showingField.set(this.dialog, Boolean.valueOf(false));
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      Intent intent = new Intent();
      intent.setAction("android.intent.action.VIEW");
      // The URI is read from AppSettings.userName at click time, not when the listener is built.
      Uri uri = Uri.parse(AppSettings.userName);
      intent.setData(uri);
      this.context.startActivity(intent);
    }
    else
    {
      // An explicit intent for targetClass; the dialog is not touched on this path.
      Intent intent = new Intent(this.context, this.targetClass);
      this.context.startActivity(intent);
    }
  }
}
