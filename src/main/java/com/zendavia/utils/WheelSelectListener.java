/*
 * Shared selection listener for DataLayout's three wheels; it identifies the wheel that fired by
 * reference and passes the selected item's value to the matching setter.
 */
package com.zendavia.utils;

import android.view.View;

class WheelSelectListener
  implements com.lee.wheel.widget.TosAdapterView.OnItemSelectedListener
{
  final DataLayout layout;

  WheelSelectListener(DataLayout layout)
  {
    this.layout = layout;
  }

  @Override
  public void onNothingSelected(com.lee.wheel.widget.TosAdapterView<?> wheel)
  {
  }

  @Override
  public void onItemSelected(com.lee.wheel.widget.TosAdapterView<?> wheel, View view, int position, long id)
  {
    // Reads the wheel's own selected position, not the position argument, and indexes DataLayout's
    // list with it, which works because those lists back the adapters.
    int selected = wheel.getSelectedItemPosition();
    if (wheel == this.layout.dayWheel)
    {
      WheelItem dayItem = (WheelItem)this.layout.days.get(selected);
      this.layout.setDate(dayItem.value);
      return;
    }
    if (wheel == this.layout.monthWheel)
    {
      WheelItem monthItem = (WheelItem)this.layout.months.get(selected);
      this.layout.setMonth(monthItem.value);
      return;
    }
    if (wheel == this.layout.yearWheel)
    {
      WheelItem yearItem = (WheelItem)this.layout.years.get(selected);
      this.layout.setYear(yearItem.value);
    }
  }
}
