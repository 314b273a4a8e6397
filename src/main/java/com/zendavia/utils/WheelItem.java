/*
 * One wheel entry: a display label, the int value reported on selection, a text colour, and the
 * owning DataLayout.
 */
package com.zendavia.utils;

public class WheelItem
{
  public int textColor;
  public String label;
  public boolean selected;
  public int value;
  final DataLayout layout;

  public WheelItem(DataLayout layout, int value, String label)
  {
    this.layout = layout;
    this.selected = false;
    this.textColor = -16777216;
    this.value = value;
    this.label = label;
  }
}
