/*
 * Cancel-button handler that ends the whole process with System.exit(0) when exitCode is 1 and
 * does nothing otherwise.
 */
package com.zendavia.utils;

import android.view.View;

class ExitClickListener
  implements View.OnClickListener
{
  private final int exitCode;

  ExitClickListener(int exitCode)
  {
    this.exitCode = exitCode;
  }

  @Override
  public void onClick(View view)
  {
    if (this.exitCode == 1)
      System.exit(0);
  }
}
