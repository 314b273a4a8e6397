/*
 * Single-method listener the picker calls from its item click, before the popup closes.
 */
package com.zendavia.utils.city;

/**
 * Told the code of the row picked in a CityPickerDialog.
 */
public interface CityCallback {

	void onSelected(String code);

}
