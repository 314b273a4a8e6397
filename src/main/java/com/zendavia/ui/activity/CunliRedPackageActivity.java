/*
 * "My red packets" screen with two pages, a sent list and a used list, shown in a ViewPager. A tab
 * indicator and an underline indicator follow the pager. The title bar's right button, labelled as
 * the red packet instructions, goes to RedPackageClickListener.
 */
package com.zendavia.ui.activity;

import android.view.Window;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.ui.adapter.FragmentTitleAdapter;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.MyRedPackageItem;
import com.zendavia.ui.fragment.RedPacketListFragment;
import com.zendavia.ui.fragment.UsedRedPacketFragment;
import com.zendavia.ui.view.UnderlinePageIndicatorEx;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CunliRedPackageActivity extends BaseActivity
  implements View.OnClickListener
{
  private List<Fragment> fragments;
  private FragmentTitleAdapter pagerAdapter;
  private UnderlinePageIndicatorEx pageIndicator;
  private List<String> titles;
  private TabPageIndicator tabIndicator;
  private List<MyRedPackageItem> usedPackages = null;
  private List<MyRedPackageItem> sentPackages;
  private ViewPager viewPager;

  /**
   * fragments and titles are filled in the same order, so index 0 pairs RedPacketListFragment with
   * 派送明细 and index 1 pairs UsedRedPacketFragment with 使用明细.
   */
  private void initData()
  {
    this.sentPackages = new ArrayList();
    RedPacketListFragment listFragment = new RedPacketListFragment();
    UsedRedPacketFragment usedFragment = new UsedRedPacketFragment();
    this.fragments = new ArrayList();
    this.fragments.add(listFragment);
    this.fragments.add(usedFragment);
    this.titles = new ArrayList();
    this.titles.add("派送明细");
    this.titles.add("使用明细");
  }

  private void initPager()
  {
    setTitle("我的红包");
    // FragmentTitleAdapter takes both lists, so initData must run first.
    this.pagerAdapter = new FragmentTitleAdapter(getSupportFragmentManager(), this.fragments, this.titles);
    this.viewPager.setAdapter(this.pagerAdapter);
    // Both indicators track the same pager. The tab indicator forwards page changes to the
    // underline indicator, so the underline follows tab selection. Fading is turned off on the
    // underline.
    this.tabIndicator.setViewPager(this.viewPager);
    this.pageIndicator.setViewPager(this.viewPager);
    this.pageIndicator.setFades(false);
    this.tabIndicator.setOnPageChangeListener(this.pageIndicator);
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    // A click from the view with this id closes the screen. Any other id does nothing.
    case 2131230759:
      finish();
      break;
    default:
      break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // Window features must be requested before any content is set, so this comes before
    // super.onCreate and setContentLayout.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.cunli_red_package);
    // Views are looked up only after setContentLayout has put the layout in place.
    this.tabIndicator = ((TabPageIndicator)findViewById(R.id.red_package_tab_indicator));
    this.pageIndicator = ((UnderlinePageIndicatorEx)findViewById(R.id.red_package_page_indicator));
    this.viewPager = ((ViewPager)findViewById(R.id.red_package_view_pager));
    initData();
    initPager();
    TextView rightButton = getbtn_right();
    rightButton.setText("红包说明");
    rightButton.setOnClickListener(new RedPackageClickListener(this));
  }
}
