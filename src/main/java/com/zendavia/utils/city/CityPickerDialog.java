/*
 * Builds popup list pickers from tab-separated rows of a bundled asset file, each row giving a
 * code and a display name. readRows filters the file by table and, for city pickers, by province
 * code. create turns the rows into a single-choice ListView inside a focusable popup and
 * preselects the row whose code matches. rows and the adapter's names share indexes, so a clicked
 * position maps straight back to its code. Nothing is cached: every picker reads the asset again.
 */
package com.zendavia.utils.city;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zendavia.utils.AppLog;
import com.zendavia.utils.DensityUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Pickers over the tables of assets/city.txt: "area3" banks, "area0" provinces, "area1" cities.
 * Each line of the file is table, code, name and, for a city, its province code, separated by
 * tabs; lines starting with # are comments. A pick writes the name into the target field, hands
 * the code to the callback and closes the window. The caller shows the window.
 */
public class CityPickerDialog {

	/**
	 * Opened from the app's assets, not from storage.
	 */
	private static final String DATA_FILE = "city.txt";

	public static PopupWindow createPicker(Activity activity, EditText target, String table,
			String selectedCode, CityCallback callback) {
		// A null province code keeps every row of the table.
		return create(activity, target, readRows(activity, table, null), selectedCode, callback);
	}

	/**
	 * Only the rows of the table that belong to provinceCode.
	 */
	public static PopupWindow createCityPicker(Activity activity, EditText target, String table,
			String provinceCode, String selectedCityCode, CityCallback callback) {
		return create(activity, target, readRows(activity, table, provinceCode), selectedCityCode,
				callback);
	}

	/**
	 * Rows as {code, name}, in file order. With a province code, only rows whose fourth column is
	 * that code.
	 */
	static List<String[]> readRows(Context context, String table, String provinceCode) {
		// On a read error the rows gathered so far are returned, possibly none, and the picker
		// shows only those.
		List<String[]> rows = new ArrayList<String[]>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets()
					.open(DATA_FILE), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					if (line.startsWith("#")) {
						continue;
					}
					String[] columns = line.split("\t");
					// Lines with fewer than three columns, such as blank ones, are skipped instead
					// of failing on columns[2].
					if (columns.length < 3 || !columns[0].equals(table)) {
						continue;
					}
					if (provinceCode != null
							&& (columns.length < 4 || !columns[3].equals(provinceCode))) {
						continue;
					}
					rows.add(new String[] { columns[1], columns[2] });
				}
			} finally {
				// Closed in finally so a failing readLine does not leave the asset stream open.
				reader.close();
			}
		} catch (IOException e) {
			AppLog.logError("read " + DATA_FILE + ": " + e);
		}
		return rows;
	}

	private static PopupWindow create(Activity activity, final EditText target,
			final List<String[]> rows, String selectedCode, final CityCallback callback) {
		List<String> names = new ArrayList<String>();
		// -1 means no preselection. The loop does not stop at a match, so when codes repeat the
		// last matching row wins.
		int selected = -1;
		for (int i = 0; i < rows.size(); i++) {
			names.add(rows.get(i)[1]);
			// Calling equals on the row's code lets selectedCode be null, in which case nothing
			// matches.
			if (rows.get(i)[0].equals(selectedCode)) {
				selected = i;
			}
		}
		ListView listView = new ListView(activity);
		listView.setBackgroundColor(Color.WHITE);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setAdapter(new ArrayAdapter<String>(activity,
				android.R.layout.simple_list_item_single_choice, names));
		if (selected >= 0) {
			listView.setItemChecked(selected, true);
			// setSelection also scrolls the preselected row into view.
			listView.setSelection(selected);
		}

		// The last argument makes the popup focusable, so it receives touches and the back key;
		// the list is full width and 300 dp tall.
		final PopupWindow window = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
				DensityUtils.dpToPx(activity, 300), true);
		window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		window.setOutsideTouchable(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes rows directly because names was built from rows in the same
				// order.
				String[] row = rows.get(position);
				target.setText(row[1]);
				callback.onSelected(row[0]);
				// The callback runs before dismiss, by which time the target already shows the
				// chosen name.
				window.dismiss();
			}
		});
		return window;
	}
}
