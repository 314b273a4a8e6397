/*
 * Stores and reads the app's local data through an afinal FinalDb: the signed-in User, the
 * RepaymentPlanItem rows of a repayment plan, and the home-page MainImageUrl rows. open builds a
 * manager on the database "db_cunli" at schema version 7 and hands it a DbUpgradeListener that
 * adds newer columns. The plan queries filter on AppSettings.currentAccount, so that account must
 * be set before they are called.
 */
package com.zendavia.db;

import android.content.Context;

import com.zendavia.global.AppSettings;
import com.zendavia.ui.dao.MainImageUrl;
import com.zendavia.ui.dao.RepaymentPlanItem;
import com.zendavia.ui.dao.User;

import java.util.List;

import net.tsz.afinal.FinalDb;

public class DbManager {

	private FinalDb db = null;
	private Context context;
	private String dbName;

	private DbManager() {
		super();
	}

	public static DbManager open(Context context) {
		DbManager that = new DbManager();
		return that.init(context, null);
	}

	private DbManager init(Context context, String name) {
		this.context = context;
		this.dbName = name == null ? "db_cunli" : name;

		// Version 7 is the schema level the DbUpgradeListener cases run up to.
		db = FinalDb.create(this.context, this.dbName, false,
				7, new DbUpgradeListener(this));

		return this;
	}

	public User getCurrentUser() {
		
		// The first row counts as the current user; saveUser keeps at most one row, so there is no
		// choice to make.
		List<User> userList = (List<User>) db.findAll(User.class);
		if (userList.size() > 0) {
			return userList.get(0);
		}
		return null;
	}

	public <T> List<T> queryAll(Class<T> tClass) {
		return db.findAll(tClass);
	}

	public List<RepaymentPlanItem> findPlansByDate(String tString) {

		// This is an exact match on returnDate and uid. Each value is wrapped in double quotes,
		// with inner double quotes doubled, so a"b is sent as "a""b".
		List<RepaymentPlanItem> counts = (List<RepaymentPlanItem>) db
				.findAllByWhere(RepaymentPlanItem.class, "returnDate=\""
						+ escapeQuotes(tString, "\"")
						+ "\" and uid =\""+escapeQuotes(AppSettings.currentAccount, "\"")+"\" ");



		return counts;
	}

	public void saveUser(User user) {

		if (((List<User>) db.findAll(User.class)).size() == 0) {
			db.save(user);
		} else {
			db.update(user);
		}
		// Whichever branch ran above, the table is then cleared and the user saved again, leaving
		// this user as the only row.
		db.deleteAll(User.class);
		db.save(user);
	}

	public void replaceRepaymentPlanItems(List<?> items) {
		// All old rows go first, so an empty list leaves the table empty.
		db.deleteAll(RepaymentPlanItem.class);
		for (Object object : items) {
			db.save(object);
		}
	}

	

	public List<RepaymentPlanItem> searchPlansByDate(String tString) {

		// returnDate LIKE '%x%' matches any date containing x. Single quotes are doubled here
		// because this literal uses them, and a % or _ in the input still acts as a wildcard.
		List<RepaymentPlanItem> counts = (List<RepaymentPlanItem>) db
				.findAllByWhere(RepaymentPlanItem.class, "returnDate LIKE '%"
						+ escapeQuotes(tString, "'")
						+ "%' and uid =\""+escapeQuotes(AppSettings.currentAccount, "\"")+"\" ");



		return counts;
	}

    public  void replaceMainImages(List<?> items){
    		db.deleteAll(MainImageUrl.class);
    		for (Object object : items) {
    			db.save(object);
			}
    }

	// Doubles the quote character so the value stays inside its SQL literal
	private static String escapeQuotes(Object value, String quote) {
		// String.valueOf turns null into the text "null", so an unset account matches uid "null".
		return String.valueOf(value).replace(quote, quote + quote);
	}

}
