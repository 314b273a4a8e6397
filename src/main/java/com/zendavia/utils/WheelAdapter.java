/*
 * Adapter that renders WheelItem labels as centred WheelTextView rows for DataLayout's wheels.
 * DataLayout swaps the whole list through setItems, and each row shows its item's label and
 * colour.
 */
package com.zendavia.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class WheelAdapter extends BaseAdapter
{
  ArrayList<WheelItem> items = null;
  int itemWidth = -1;
  int itemHeight = 50;
  Context context = null;
  final DataLayout layout;

  public WheelAdapter(DataLayout layout, Context context)
  {
    this.layout = layout;
    this.context = context;
    // The 50 is converted once here with DensityUtils.dpToPx.
    this.itemHeight = (int) DensityUtils.dpToPx(context, this.itemHeight);
  }

  public void setItems(ArrayList<WheelItem> items)
  {
    this.items = items;
    // Keeps the caller's list by reference, so later changes to it show after the next notify.
    notifyDataSetChanged();
  }

  @Override
  public int getCount()
  {
    if (this.items != null)
      return this.items.size();
    return 0;
  }

  @Override
  public Object getItem(int position)
  {
    // Items are not exposed here; WheelSelectListener reads them from DataLayout's lists by
    // position.
    return null;
  }

  @Override
  public long getItemId(int position)
  {
    return 0L;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    com.lee.wheel.WheelTextView itemText = null;
    View itemView;
    // New rows get their size and styling once; recycled rows are reused and only their text and
    // colour are reset.
    if (convertView == null)
    {
      itemView = new com.lee.wheel.WheelTextView(this.context);
      itemView.setLayoutParams(new com.lee.wheel.widget.TosGallery.LayoutParams(this.itemWidth, this.itemHeight));
      itemText = (com.lee.wheel.WheelTextView)itemView;
      itemText.setGravity(Gravity.CENTER);
      itemText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
      itemText.setTextColor(Color.BLACK);
    }
    else
    {
      itemView = convertView;
    }
    if (itemText == null)
      itemText = (com.lee.wheel.WheelTextView)itemView;
    // position must be below getCount, which stays 0 until setItems is called.
    WheelItem item = (WheelItem)this.items.get(position);
    itemText.setText(item.label);
    itemText.setTextColor(item.textColor);
    return itemView;
  }
}
