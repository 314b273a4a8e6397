package com.zendavia.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns JSON text into Java objects: fromJson2 binds to a class through one shared Gson instance
 * built once in the static block. Each parse method reads one named child object of the top-level
 * JSON. The four flat parsers copy that child's entries into a LinkedHashMap of string values,
 * kept in the order keys() yields them. parseVInfo and parseMInfo instead parse each entry's value
 * as a JSON object and return one map per entry. A JSONException makes a parser print the stack
 * trace and return null.
 */
public class JsonUtils {
	static Gson gson;
	static GsonBuilder gsonBuilder;
	static{
		
			gsonBuilder = new com.google.gson.GsonBuilder();
			gson = gsonBuilder.create();
		
	}
	/**
	 * 把json数据转为java bean
	 * 
	 * @param json
	 * @param clazz
	 */
	public static <T> T fromJson2(String json ,Class<T> clazz ){
		
		return gson.fromJson(json, clazz);
	}
	
	@SuppressWarnings("unchecked")
	public static Map<String, Object> parseInvest(String data) {
		Map<String, Object> map = null;
		try {
			JSONObject node = new JSONObject(data);
			// getJSONObject throws when the key is absent or not an object, which lands in the
			// catch and gives null rather than an empty map.
			node = node.getJSONObject("invest");
			map = new LinkedHashMap<String,Object>();
			for (Iterator<String> iterator = node.keys(); iterator.hasNext();) {
				String key = iterator.next();
				String value = null;
				// Values are read with getString, so on Android's org.json numbers and nested
				// objects are kept as their text, not as typed values.
				value = node.getString(key);
				map.put(key, value);
			} 

		} catch (JSONException e) {
			e.printStackTrace();
			map = null;
		}
		return map;
	}
	@SuppressWarnings("unchecked")
	public static Map<String, Object> parseAmountDetail(String data) {
		Map<String, Object> map = null;
		try {
			JSONObject node = new JSONObject(data);
			node = node.getJSONObject("amountdetail");
			map = new LinkedHashMap<String,Object>();
			for (Iterator<String> iterator = node.keys(); iterator.hasNext();) {
				String key = iterator.next();
				String value = node.getString(key);
				map.put(key, value);
			} 

		} catch (JSONException e) {
			e.printStackTrace();
			map = null;
		}
		return map;
	}
	@SuppressWarnings("unchecked")
	public static Map<String, Object> parseExtend(String data) {
		Map<String, Object> map = null;
		try {
			JSONObject node = new JSONObject(data);
			node = node.getJSONObject("extend");
			map = new LinkedHashMap<String,Object>();
			for (Iterator<String> iterator = node.keys(); iterator.hasNext();) {
				String key = iterator.next();
				String value = node.getString(key);
				map.put(key, value);
			} 

		} catch (JSONException e) {
			e.printStackTrace();
			map = null;
		}
		return map;
	}
	
	@SuppressWarnings("unchecked")
	public static Map<String, Object> parseSubjectInfo(String data) {
		Map<String, Object> map = null;
		try {
			JSONObject node = new JSONObject(data);
			// The child key is a non-ASCII literal and must match the response's field name
			// exactly.
			node = node.getJSONObject("标的信息");
			map = new LinkedHashMap<String,Object>();
			for (Iterator<String> iterator = node.keys(); iterator.hasNext();) {
				String key = iterator.next();
				String value = node.getString(key);
				map.put(key, value);
			} 

		} catch (JSONException e) {
			e.printStackTrace();
			map = null;
		}
		return map;
	}
	/**
	 * 解析vInfo节点，每一项转为一个Map
	 * */
	@SuppressWarnings("unchecked")
	public static List<Map<String, String>> parseVInfo(String data) {
		List<Map<String, String>> list = null;
		try {
			JSONObject node = new JSONObject(data);
			node = node.getJSONObject("vInfo");
			 
			 list = new ArrayList<Map<String, String>>();
			 Map<String, String> map = new LinkedHashMap<String, String>();
			for (Iterator<String> iterator = node.keys(); iterator.hasNext();) {
				String key = iterator.next();
				String value = node.getString(key);
				  // Each value is parsed by a new Gson into the runtime class of the previous map,
				  // which is LinkedHashMap on the first pass. Gson's own parse errors are not
				  // JSONException, so they are not caught here and reach the caller.
				  map = new Gson().fromJson(value, map.getClass());
				list.add(map);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}
	/**
	 * 解析mInfo节点，每一项转为一个Map
	 * */
	@SuppressWarnings("unchecked")
	public static List<Map<String, String>> parseMInfo(String data) {
		List<Map<String, String>> list = null;
		try {
			JSONObject node = new JSONObject(data);
			node = node.getJSONObject("mInfo");
			  
			 list = new ArrayList<Map<String, String>>();
			 Map<String, String> map = new LinkedHashMap<String, String>();
			for (Iterator<String> iterator = node.keys(); iterator.hasNext();) {
				String key = iterator.next();
				String value = node.getString(key);
				  map = new Gson().fromJson(value, map.getClass());
				list.add(map);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}
}
