/*
 * Moves an EditText's hint into its tag while the field has focus and puts it back on blur,
 * reading the tag stored when focus was gained.
 */
package com.zendavia.utils;

import android.view.View;
import android.widget.EditText;

class HintFocusListener
  implements View.OnFocusChangeListener
{
  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    EditText editText = (EditText)view;
    if (!hasFocus)
    {
      editText.setHint(editText.getTag().toString());
      return;
    }
    editText.setTag(editText.getHint().toString());
    editText.setHint("");
  }
}
