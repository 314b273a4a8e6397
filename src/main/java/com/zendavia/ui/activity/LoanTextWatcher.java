/*
 * Recomputes the investment preview each time the amount EditText changes. afterTextChanged reads
 * the trimmed amount and derives an interest figure from CunliPlayActivity's static rate, dueTime
 * and product and project types, then fills interestView, repayView and feeView. When the field is
 * empty, it shows zero interest and fallback values from expectedIncome and packetAmount instead.
 * onTextChanged swaps the field's key listener depending on whether the content is exactly "0".
 * Every input besides the field is a static field of CunliPlayActivity, several of them filled by
 * PlayActivityCallback, so they must hold parseable numbers and non-null type strings before
 * typing starts.
 */
package com.zendavia.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.zendavia.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 输入框的文本变化监听器
 *
 * @File:LoanTextWatcher.java
 * @Package com.zendavia.ui.activity
 */
class LoanTextWatcher implements TextWatcher {

    /**文本输入框*/
    private final EditText amountField;

    /**
     * Receives either the simple-interest total or the equal-instalment total interest, shown with
     * two decimals.
     */
    private final TextView interestView;

    /**
     * repayView shows the capProductByLower result and feeView shows the capProductByFirst result;
     * both are formatted with %.02f, or fall back to packetAmount and expectedIncome when the
     * field is empty.
     */
    private final TextView repayView;
    private final TextView feeView;

    private String text;
    private Double amount;

    LoanTextWatcher(EditText amountField, TextView interestView, TextView repayView, TextView feeView) {
        this.amountField = amountField;
        this.interestView = interestView;
        this.repayView = repayView;
        this.feeView = feeView;
    }

    /**输入框中的内容改变
     * @param s
     */
    public void afterTextChanged(Editable s) {

        //获取输入框原有文本的内容
        text = amountField.getText().toString().trim();
        // A lone "." would make new BigDecimal(text) throw, so it is cleared; setText fires this
        // watcher again with empty text, which then takes the zero branch below.
        if (".".equals(text)) {//如果刚开始输入的是 . 则 将其视为空
            amountField.setText("");
        } else {
            if (StringUtils.isNotEmpty(text)) {
                // packetRate and defaultIncrement go through the double constructor of BigDecimal,
                // so each BigDecimal carries the exact binary value of the double, not the decimal
                // string.
                double emailValueDouble = Double
                        .parseDouble(CunliPlayActivity.packetRate);
                BigDecimal emailValueBig = new BigDecimal(emailValueDouble);
                double amoutValueDouble = Double
                        .parseDouble(CunliPlayActivity.defaultIncrement);
                BigDecimal amoutValueBig = new BigDecimal(amoutValueDouble);

                // Throws NumberFormatException if the trimmed text is not a plain decimal number.
                BigDecimal investAmount = new BigDecimal(text);
                double interest = Double.parseDouble(CunliPlayActivity.rate);
                BigDecimal interestBig = new BigDecimal(interest);
                CunliPlayActivity.monthlyInterest(investAmount, interestBig);


                // US symbols guarantee '.' as the decimal separator, so the indexOf(".") cuts and
                // the Double.valueOf parses below work whatever the device locale.
                DecimalFormat myFormatter = new DecimalFormat("0.00000000000", DecimalFormatSymbols.getInstance(Locale.US));
                DecimalFormat myFormatter2 = new DecimalFormat("0.00000000000", DecimalFormatSymbols.getInstance(Locale.US));


                //每月收益= 月利息*文本框中的内容
                String format = myFormatter.format(Double.valueOf(amountField.getText().toString()) * interest / 1200);
                // Monthly interest is amount × rate / 1200, formatted to 11 decimals and cut to 10
                // decimals by the substring, then multiplied by dueTime. For example, 10000 at
                // rate 12 gives 100, which becomes "100.0000000000"; with dueTime 6, bankerIncome
                // is 600.
                Double bankerIncome = Double.valueOf(format.substring(0, (format.indexOf("."))+11))*Double.valueOf(CunliPlayActivity.dueTime);






                //等额本息每月还款本息金额
                //等额本息：每月还款金额=本金*月利率*（1+月利率）^还款月数 / （（1+月利率）^还款月数 -1）
                //每月利息
                double monthInterest =Double.valueOf( myFormatter.format(interest / 1200));
                //公式
                double pow = Math.pow(1 + monthInterest, Double.valueOf(CunliPlayActivity.dueTime));
                // Equal-instalment payment, rounded to two decimals. For example, with rate 12 the
                // monthly rate is 0.01, and with dueTime 12, pow ≈ 1.126825, so 10000 gives about
                // 888.49 per month.
                double payment = Double.valueOf(String.format(Locale.US, "%.02f", Double.valueOf(amountField.getText().toString()) * monthInterest * pow / ( pow - 1)));
                // Total repaid minus principal, which is the total interest: 12 × 888.49 − 10000 =
                // 661.88 in the example above.
                Double per=Double.valueOf(CunliPlayActivity.dueTime)*payment - Double.valueOf(amountField.getText().toString());



                // Land-mortgage products show bankerIncome for landProjectType 21–29; any other
                // type leaves interestView unchanged. equals is called on productType and
                // landProjectType, so neither may be null here.
                if (CunliPlayActivity.productType.equals("土地抵押贷款")) {

                    amount = Double.valueOf(amountField.getText().toString());
                        if (CunliPlayActivity.landProjectType.equals("26")) {

                            // Cutting at indexOf(".") + 3 truncates rather than rounds to two
                            // decimals; for example, 12.3456 is shown as "12.34".
                            String monyuestr=myFormatter2.format(bankerIncome);
                            interestView.setText((monyuestr
                                    .substring(0, monyuestr.indexOf(".") + 3)));
                        } else if (CunliPlayActivity.landProjectType.equals("25")) {
                            String monyuestr=myFormatter2.format(bankerIncome);
                            interestView.setText((monyuestr
                                    .substring(0, monyuestr.indexOf(".") + 3)));
                        } else if (CunliPlayActivity.landProjectType.equals("27")) {
                            String monyuestr=myFormatter2.format(bankerIncome);
                            interestView.setText((monyuestr
                                    .substring(0, monyuestr.indexOf(".") + 3)));

                        } else if (CunliPlayActivity.landProjectType.equals("28")) {
                            String monyuestr=myFormatter2.format(bankerIncome);
                            interestView.setText((monyuestr
                                    .substring(0, monyuestr.indexOf(".") + 3)));
                        } else if (CunliPlayActivity.landProjectType.equals("29")) {
                            String monyuestr=myFormatter2.format(bankerIncome);
                            interestView.setText((monyuestr
                                    .substring(0, monyuestr.indexOf(".") + 3)));
                        } else if (CunliPlayActivity.landProjectType.equals("21")) {
                            String monyuestr=myFormatter2.format(bankerIncome);
                            interestView.setText((monyuestr
                                    .substring(0, monyuestr.indexOf(".") + 3)));
                        } else if (CunliPlayActivity.landProjectType.equals("22")) {
                            String monyuestr=myFormatter2.format(bankerIncome);
                            interestView.setText((monyuestr
                                    .substring(0, monyuestr.indexOf(".") + 3)));
                        } else if (CunliPlayActivity.landProjectType.equals("23")) {
                            String monyuestr=myFormatter2.format(bankerIncome);
                            interestView.setText((monyuestr
                                    .substring(0, monyuestr.indexOf(".") + 3)));
                        } else if (CunliPlayActivity.landProjectType.equals("24")) {
                            String monyuestr=myFormatter2.format(bankerIncome);
                            interestView.setText((monyuestr
                                    .substring(0, monyuestr.indexOf(".") + 3)));
                        }
                } else {
                    // For this project type the simple-interest bankerIncome is shown; any other
                    // type shows the equal-instalment total interest per.
                    if (CunliPlayActivity.projectType.equals("先息后本")) {

                        String monyuestr=myFormatter2.format(bankerIncome);
                        interestView.setText((monyuestr
                                .substring(0, monyuestr.indexOf(".") + 3)));
                            } else {
                        interestView.setText(String.format("%.02f",per));
                    }


                }

                repayView
                        .setText(""
                                + (String.format(
                                "%.02f",
                                CunliPlayActivity.capProductByLower(investAmount,
                                        emailValueBig, CunliPlayActivity.usableAmount,
                                        CunliPlayActivity.annualRate))));

                feeView
                        .setText(""
                                + String.format(
                                "%.02f",
                                CunliPlayActivity.capProductByFirst(investAmount,
                                        amoutValueBig, CunliPlayActivity.investAmount,
                                        CunliPlayActivity.investAmount)));

            } else {
                // Empty field: interest resets to " 0.00", and the fee view falls back to the
                // expectedIncome loaded with the buy page.
                interestView.setText(" 0.00");
                feeView.setText(String.format("%.02f",
                        CunliPlayActivity.expectedIncome));
                // All three compare outcomes set the same text, so repayView shows packetAmount
                // whenever compare returns −1, 0 or 1; any other return value leaves the view
                // unchanged.
                switch (CunliPlayActivity.compare(CunliPlayActivity.usableAmount,
                        CunliPlayActivity.annualRate)) {
                    case 1: {
                        repayView
                                .setText(String.format("%.02f",
                                        Double.parseDouble(CunliPlayActivity.packetAmount)));
                        break;
                    }
                    case -1: {
                        repayView
                                .setText(String.format("%.02f",
                                        Double.parseDouble(CunliPlayActivity.packetAmount)));
                        break;
                    }
                    case 0: {
                        repayView
                                .setText(String.format("%.02f",
                                        Double.parseDouble(CunliPlayActivity.packetAmount)));
                        break;
                    }
                }


            }

        }

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * A flag that lives only for one call; it is set when the whole content is a single "0" and
     * reset before onTextChanged returns.
     */
    boolean mm = false;

    //在 EditText 中的内容改变时会调用这个方法
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        String editable = s.toString();
        //输入框中只有一个0时，只允许输入空格
        if (editable.length() == 1
                && "0".equals(editable)) {
            mm = true;
        }
        // A lone "0" installs SpaceKeyListener, which accepts only a space, so no digit can follow
        // a leading zero. Any other content installs AmountKeyListener. A new listener object is
        // created on every change.
        if (mm == true) {
            amountField.setKeyListener(new SpaceKeyListener(this));
        } else {
            amountField.setKeyListener(new AmountKeyListener(this));
        }
        mm = false;
    }

}
