/*
 * Dialog button handler that finishes the current CunliPlayActivity through its static
 * finishInstance, then dismisses the dialog.
 */
package com.zendavia.utils;

import android.content.DialogInterface;

import com.zendavia.ui.activity.CunliPlayActivity;

class BackClickListener
  implements DialogInterface.OnClickListener
{
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    CunliPlayActivity.finishInstance();
    dialog.dismiss();
  }
}
