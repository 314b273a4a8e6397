/*
 * Builds a grid SimpleAdapter from a list of image resources and an array of texts, one map per
 * image, with keys bound to the item_gridview views.
 */
package com.zendavia.ui.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.zendavia.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SimpleAdapterFactory {

	//生成适配器的Item和动态数组对应的元素  
	public static SimpleAdapter createSimpleAdapter(Context context,ArrayList<Integer> pic ,String[] names)
	{

		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();//存放文字、图片信息

		// The loop is sized by pic, so names must have at least pic.size() entries or the array
		// access throws.
		for(int i=0;i<pic.size();i++)
		{
			HashMap<String, Object> map=new HashMap<String, Object>();   
			map.put("ItemImage", pic.get(i));//添加图像资源 
			map.put("ItemText", names[i]);//按序号存入字符串数组  
			listItem.add(map);
		}
		//生成适配器的Item和动态数组对应的元素  
		SimpleAdapter listItemAdapter=new SimpleAdapter(context,listItem,//数据来源 
				R.layout.item_gridview,//ListItem的XML实现  

				//动态数组与ImageItem对应的子项          
				new String[] {"ItemImage","ItemText"},   

				//ImageItem的XML文件里面的一个ImageView和一个TextView的ID
				new int[] {R.id.ItemImage,R.id.ItemText}  
				); 
		return listItemAdapter;
	}
}
