/*
 * Counts a wage figure up in a TextView while a CountDownTimer runs. The start value is a tenth of
 * totalWage, and each tick adds a tenth of that start, both rounded half-up to two decimals.
 * onFinish then shows totalWage itself. For example, totalWage 500 starts at 50.00, the first tick
 * shows 55.00, and the finish shows 500.00.
 */
package com.zendavia.ui.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.zendavia.utils.AppLog;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 工资倒计时器
 */
public class WageCountDownTimer extends CountDownTimer {

	private TextView wageText;
	private double totalWage;
	private double currentWage = 0;
	private long interval;
	private int counter = 0;
	private double increment;
	private int cents;
	private long duration;

	public WageCountDownTimer( long duration, long interval, TextView wageText, double totalWage) {
		super(duration, interval);
		this.wageText = wageText;
		this.totalWage = totalWage;
		this.duration = duration;
		this.interval = interval;
		currentWage = calcWage(totalWage);
		cents = (int) ((totalWage - identityAmount(totalWage)) * 100);		
		increment = calcIncrement(currentWage);
	}
	
	public static float calcWage(double totalWage) {
		AppLog.logVerbose("totalWage=" + totalWage);
		// new BigDecimal(double) takes the exact binary value before rounding, and the result is
		// narrowed to float.
		BigDecimal wageValue = new BigDecimal(totalWage/10).setScale(2, BigDecimal.ROUND_HALF_UP);
		float wage = wageValue.floatValue();
		AppLog.logVerbose("wage=" + wage);
		return wage;
	}
	
	public static double identityAmount(double amount) {
		return amount;
	}
	
	private static double calcIncrement(double wage) {
		double increased = new BigDecimal(wage/10).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		AppLog.logVerbose("increased=" + increased);
		return increased;
	}

	@Override
	public void onFinish() {
		String increase = new DecimalFormat("##0.00").format(totalWage);
		wageText.setText(increase);
	}

	@Override
	public void onTick(long arg0) {
		currentWage += increment;
		String increase = new DecimalFormat("##0.00").format(new BigDecimal(currentWage).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
		wageText.setText(increase);
	}

}
