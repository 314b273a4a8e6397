package com.zendavia.db;

import android.database.sqlite.SQLiteDatabase;

import com.zendavia.utils.AppLog;

import net.tsz.afinal.FinalDb.DbUpdateListener;

/**
 * Adds the columns each schema version introduced. Table names are the class names with dots as
 * underscores, e.g. com.zendavia.ui.dao.User becomes com_zendavia_ui_dao_User.
 */
class DbUpgradeListener implements DbUpdateListener {

	final DbManager manager;

	DbUpgradeListener(DbManager manager) {
		super();
		this.manager = manager;
	}

	private static void execAlter(SQLiteDatabase db, String sql) {
		try {
			db.execSQL(sql);
		} catch (Exception e) {
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		AppLog.logError("onUpgrade=====================");

		// Runs each step from oldVersion through newVersion inclusive and in order, so going from
		// 3 to 7 runs cases 3 to 7.
		for (int i = oldVersion; i <= newVersion; i++) {

			switch (i) {
			case 2:
				// Each alter that is followed by another runs on its own, so a failing alter does
				// not skip the rest of that block; the loop then moves on to the next version.
				try {// 添加自定义活动字段
					execAlter(db, "alter table com_zendavia_ui_dao_MainImageUrl add jumpurl varchar(64) default null");// 主页广告图添加跳转链接
					execAlter(db, "alter table com_zendavia_ui_dao_FeatureItem add isActivity int default 0");
					db.execSQL("alter table com_zendavia_ui_dao_FeatureItem add activityAddRpy varchar(64) default null");
				} catch (Exception e) {
				}
				break;
			case 3:
				try {// 个人信息添加理财资产、总收益字段
					execAlter(db, "alter table com_zendavia_ui_dao_User add investingProperty varchar(64) default null");
					execAlter(db, "alter table com_zendavia_ui_dao_User add totalIncome varchar(64) default null");
					db.execSQL("alter table com_zendavia_ui_dao_FeatureItem add obj_status varchar(64) default null");
				} catch (Exception e) {
				}
				break;
			case 4:
				try {// 添加实名认证标志
					db.execSQL("alter table com_zendavia_ui_dao_User add ifshiming int default 0");
				} catch (Exception e) {
				}
				break;
			case 5:
				try {
					db.execSQL("alter table com_zendavia_ui_dao_User add checked int default 0");
				} catch (Exception e) {
				}
				break;
			case 6:
				try {// 添加绑定邮箱标识
					db.execSQL("alter table com_zendavia_ui_dao_User add bindEmail varchar(64) default null");
				} catch (Exception e) {
				}
				break;
			case 7:
				try {// 用户类型
					execAlter(db, "alter table com_zendavia_ui_dao_User add userType int default 0");
					db.execSQL("alter table com_zendavia_ui_dao_User add sellImg varchar(64) default null");
				} catch (Exception e) {
				}
				break;

			}
		}
	}

}
