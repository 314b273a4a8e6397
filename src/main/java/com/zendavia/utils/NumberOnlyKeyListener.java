/*
 * Key listener that accepts only the space character, installed by DecimalTextWatcher when the
 * field holds exactly "0".
 */
package com.zendavia.utils;

import android.text.method.NumberKeyListener;

class NumberOnlyKeyListener extends NumberKeyListener
{
  final DecimalTextWatcher instance;

  NumberOnlyKeyListener(DecimalTextWatcher watcher)
  {
    super();
    this.instance = watcher;
  }

  @Override
  protected char[] getAcceptedChars()
  {
    return new char[] { 32 };
  }

  @Override
  public int getInputType()
  {
    // 2 is InputType.TYPE_CLASS_NUMBER, so a numeric keyboard is requested.
    return 2;
  }
}
