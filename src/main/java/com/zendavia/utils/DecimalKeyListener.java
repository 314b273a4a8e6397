package com.zendavia.utils;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Installed for any text but a lone "0": digits and the decimal point. Input type is
 * InputType.TYPE_CLASS_NUMBER with InputType.TYPE_NUMBER_FLAG_DECIMAL.
 */
class DecimalKeyListener extends NumberKeyListener
{
  final DecimalTextWatcher instance;

  DecimalKeyListener(DecimalTextWatcher watcher)
  {
    super();
    this.instance = watcher;
  }

  @Override
  protected char[] getAcceptedChars()
  {
    return new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.' };
  }

  @Override
  public int getInputType()
  {
    return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
  }
}
