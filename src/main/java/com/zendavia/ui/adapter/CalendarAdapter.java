/*
 * Renders one calendar grid cell per DateInfo, taking the list and getItem from BaseListAdapter.
 * getView styles each cell in three passes whose order matters: the selection highlight first,
 * then an override for days outside the month, then the marker flag. setSelectedDate redraws at
 * once, while setSelectedPosition only stores the index, so the caller must refresh the adapter
 * before that selection shows.
 */
package com.zendavia.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendavia.R;
import com.zendavia.global.AppSettings;
import com.zendavia.ui.dao.DateInfo;

public class CalendarAdapter extends BaseListAdapter<DateInfo> {
	private Context context2;
	private int gridColumns;
	LinearLayout.LayoutParams cellParams;

	private int highlightDay = -1;

	/**
	 * Compared in getView against a key built from AppSettings.userPhone and the cell's padded
	 * day.
	 */
	private String selectedDate = "";

	/**
	 * -1 means no cell is selected, because positions start at 0.
	 */
	private int selectedPosition = -1;

	public CalendarAdapter(Context context, int columns) {
		super(context);
		
		context2 = context;
		gridColumns = columns;
		cellParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}
	
	public void applyTextColor(TextView view, int color) {
		view.setTextColor(color);
	}
	
	public void setSelectedDate(String date) {
		this.selectedDate = date;
		notifyDataSetChanged();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CalendarViewHolder holder = null;
		
		if (convertView == null) {
			holder = new CalendarViewHolder(this);
			convertView = LayoutInflater.from(context2).inflate(R.layout.cell_date, null);

			holder.dayView = (TextView) convertView.findViewById(R.id.sp);
			holder.cellBackground = (TextView) convertView.findViewById(R.id.cell_calendar_date);
			holder.markerView = (TextView) convertView.findViewById(R.id.anther);

			convertView.setTag(holder);
		} else {
			holder = (CalendarViewHolder) convertView.getTag();
		}

		DateInfo dateInfo = (DateInfo) getItem(position);
		int date = dateInfo.getDate();
		holder.dayView.setText(date + "");
		// The day is padded to two digits so it can match the end of selectedDate; for example, 7
		// becomes "07" and 15 stays "15".
		String dateStr = (date < 10) ? "0" + date : date + "";
		
		// A selected position takes precedence over a selectedDate match. The match key is
		// userPhone, a dash and the padded day, for example userPhone + "-07".
		if (selectedPosition == position) {
			holder.cellBackground.setBackgroundResource(R.drawable.calendar_selected);
			applyTextColor(holder.dayView, Color.WHITE);
		} else if (selectedDate.equals(AppSettings.userPhone + "-" + dateStr)) {
			applyTextColor(holder.dayView, Color.BLACK);
			holder.cellBackground.setBackgroundResource(R.drawable.calendar_bg);
		} else {
			applyTextColor(holder.dayView, Color.BLACK);
			holder.cellBackground.setBackgroundResource(android.R.color.transparent);
		}

		// This runs after the selection styling, so a day outside the month gets white text and a
		// transparent background even when it is selected or matched.
		if (!dateInfo.isThisMonth()) {
			applyTextColor(holder.dayView, Color.WHITE);
			holder.markerView.setVisibility(TextView.GONE);
			holder.cellBackground.setBackgroundResource(android.R.color.transparent);
		}
		
		// Checked last. Flags 1 and 0 show their marker backgrounds even on days outside the month
		// whose marker was just hidden. Any other value leaves the marker as the recycled cell had
		// it.
		if (dateInfo.getIsrongzi() == 1) {
			holder.markerView.setVisibility(TextView.VISIBLE);
			holder.markerView.setBackgroundResource(R.drawable.calendar_isinvested);
		} else if (dateInfo.getIsrongzi() == 0) {
			holder.markerView.setVisibility(TextView.VISIBLE);
			holder.markerView.setBackgroundResource(R.drawable.calendar_isrepayed);
		}

		return convertView;
	}

}
