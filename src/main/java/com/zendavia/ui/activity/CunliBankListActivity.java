/*
 * Shows a grid of banks built from three parallel string-array resources: names, image names and
 * bank ids. All three arrays go to BankItemClickListener, so a tapped cell can be mapped back to
 * its bank. The current instance is kept in a static field that both the grid setup and
 * clearLoginAndFinish use.
 */
package com.zendavia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.zendavia.R;
import com.zendavia.ui.adapter.SimpleAdapterFactory;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.utils.ResourceUtil;
import com.zendavia.utils.SettingsStore;

import java.util.ArrayList;

public class CunliBankListActivity extends BaseActivity
{
  private static Activity activity = null;
  private GridView bankGrid;

  public static void clearLoginAndFinish()
  {
    if ((activity == null) || (activity.isFinishing()))
      return;
    SettingsStore.getInstance(activity).setBoolean("LOGIN", false);
    activity.finish();
  }

  private void setupBankGrid()
  {
    // The three arrays are read together by index, so they must have the same length and order.
    String[] arrayOfString1 = ResourceUtil.getStringArray2(activity, R.array.bank_grid_items);
    String[] arrayOfString2 = ResourceUtil.getStringArray2(activity, R.array.bank_grid_images);
    final String[] arrayOfString3 = ResourceUtil.getStringArray2(activity, R.array.bankids);
    ResourceUtil.getStringArray2(activity, R.array.bankids);
    ArrayList<Integer> localArrayList = ResourceUtil.getDrawableIds(arrayOfString2, activity.getResources());
    this.bankGrid = ((GridView)findViewById(R.id.activity_bank_list_grid));
    SimpleAdapter localSimpleAdapter = SimpleAdapterFactory.createSimpleAdapter(activity, localArrayList, arrayOfString1);
    this.bankGrid.setAdapter(localSimpleAdapter);
    this.bankGrid.setOnItemClickListener(new BankItemClickListener(this, arrayOfString1, arrayOfString2, arrayOfString3));
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Must be assigned before setupBankGrid runs, because setupBankGrid uses the static activity
    // as its context.
    activity = this;
    setTitle("选择银行类型");
    setContentLayout(R.layout.activity_bank_list);
    setupBankGrid();
  }
}
