/*
 * Watches a numeric EditText, clears a lone decimal point, and on every text change installs a new
 * key listener chosen by whether the text is exactly "0".
 */
package com.zendavia.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class DecimalTextWatcher
  implements TextWatcher
{
  private final EditText editText;
  /**
   * One-change flag: set only when the whole text is "0" and reset at the end of each
   * onTextChanged.
   */
  boolean zeroPrefixed;

  DecimalTextWatcher(EditText editText)
  {
    this.editText = editText;
    this.zeroPrefixed = false;
  }

  @Override
  public void afterTextChanged(Editable editable)
  {
    // Clearing the text fires this watcher again, which then sees empty text.
    if (".".equals(this.editText.getText().toString().trim()))
      this.editText.setText("");
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    String text = s.toString();
    if (text.length() == 1)
    {
      if ("0".equals(text))
        this.zeroPrefixed = true;
    }
    // A single leading "0" switches to a listener that only accepts spaces
    if (this.zeroPrefixed)
    {
      this.editText.setKeyListener(new NumberOnlyKeyListener(this));
    }
    else
    {
      this.editText.setKeyListener(new DecimalKeyListener(this));
    }
    this.zeroPrefixed = false;
  }
}
