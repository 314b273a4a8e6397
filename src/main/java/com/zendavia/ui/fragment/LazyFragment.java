/*
 * Subclasses implement loadData, and this base class calls it (through onVisible) each time the
 * fragment is given a visible hint. The base class must be called first, because
 * getUserVisibleHint reads the value it stores. A subclass that overrides onVisible without
 * calling super skips the load.
 */
package com.zendavia.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * 懒加载Fragment
 * 在Fragment显示时调用onVisible加载数据，隐藏时调用onInvisible。
 */
public abstract class LazyFragment extends Fragment
{
	/**
	 * 当前是否可见
	 */
	protected boolean visibleLoaded;

	/**
	 * Fragment可见时加载数据
	 */
	protected void onVisible()
	{
		loadData();
	}
	
	/**
	 * 加载数据，子类实现
	 */
	protected abstract void loadData();
	
	/**
	 * Fragment隐藏时调用
	 */
	protected void onInvisible()
	{
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		/*
		 * getUserVisibleHint()可用来获取Fragment是否可见状态
		 * 为true时调用onVisible方法，否则调用onInvisible方法
		 */
		if (getUserVisibleHint())
		{
			visibleLoaded = true;
			onVisible();
		}
		else
		{
			visibleLoaded = false;
			onInvisible();
		}
	}
}
