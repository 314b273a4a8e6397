// Stand-in for the afinal ORM: stores plain objects in SQLite, one table per class (the class name
// with '.' as '_'), one column per non-static, non-transient field, the @Id field as the key.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.tsz.afinal.annotation.sqlite.Id;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FinalDb {

	public interface DbUpdateListener {
		void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
	}

	private static final Map<String, FinalDb> instances = new HashMap<String, FinalDb>();

	private final Context appContext;
	private final SQLiteOpenHelper helper;
	private final Set<String> checkedTables = new HashSet<String>();

	private FinalDb(Context context, String dbName, int dbVersion, final DbUpdateListener listener) {
		appContext = context.getApplicationContext();
		helper = new SQLiteOpenHelper(appContext, dbName, null, dbVersion) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				// With no listener this stub leaves the tables as they are, whereas afinal's
				// helper drops them all on upgrade.
				if (listener != null) {
					listener.onUpgrade(db, oldVersion, newVersion);
				}
			}
		};
	}

	/** One instance per application and database name, as the helper keeps its connection open. */
	public static synchronized FinalDb create(Context context, String dbName, boolean isDebug,
			int dbVersion, DbUpdateListener listener) {
		// isDebug is ignored in this stub; afinal logs each SQL statement when it is true.
		FinalDb db = instances.get(dbName);
		if (db == null || db.appContext != context.getApplicationContext()) {
			db = new FinalDb(context, dbName, dbVersion, listener);
			instances.put(dbName, db);
		}
		return db;
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return findAllByWhere(clazz, null);
	}

	public synchronized <T> List<T> findAllByWhere(Class<T> clazz, String where) {
		SQLiteDatabase db = open(clazz);
		List<T> list = new ArrayList<T>();
		Cursor cursor = db.query(tableName(clazz), null, where, null, null, null, null);
		try {
			List<Field> fields = columns(clazz);
			while (cursor.moveToNext()) {
				T item = clazz.getDeclaredConstructor().newInstance();
				for (Field field : fields) {
					int index = cursor.getColumnIndex(field.getName());
					if (index >= 0 && !cursor.isNull(index)) {
						field.set(item, read(cursor, index, field.getType()));
					}
				}
				list.add(item);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			cursor.close();
		}
		return list;
	}

	/** Inserts the object; a key of 0 is left to SQLite, and the key it assigns is set back on the object. */
	public synchronized void save(Object entity) {
		// Every save here writes the assigned key back over a zero key; in afinal only saveBindId
		// sets the key.
		SQLiteDatabase db = open(entity.getClass());
		Field id = idField(entity.getClass());
		ContentValues values = values(entity, id);
		long rowId = db.insertOrThrow(tableName(entity.getClass()), null, values);
		try {
			if (id != null && isZero(id.get(entity))) {
				if (id.getType() == int.class || id.getType() == Integer.class) {
					id.set(entity, (int) rowId);
				} else {
					id.set(entity, rowId);
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** Updates the row whose key equals the object's key. */
	public synchronized void update(Object entity) {
		SQLiteDatabase db = open(entity.getClass());
		Field id = idField(entity.getClass());
		ContentValues values = values(entity, null);
		try {
			db.update(tableName(entity.getClass()), values, id.getName() + "=?",
					new String[] { String.valueOf(id.get(entity)) });
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public synchronized void deleteAll(Class<?> clazz) {
		open(clazz).delete(tableName(clazz), null, null);
	}

	private SQLiteDatabase open(Class<?> clazz) {
		SQLiteDatabase db = helper.getWritableDatabase();
		String table = tableName(clazz);
		if (checkedTables.add(table)) {
			Field id = idField(clazz);
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
			String separator = "";
			for (Field field : columns(clazz)) {
				sql.append(separator).append(field.getName()).append(' ');
				if (field.equals(id)) {
					sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
				} else {
					sql.append(columnType(field.getType()));
				}
				separator = ", ";
			}
			db.execSQL(sql.append(')').toString());
		}
		return db;
	}

	private static String tableName(Class<?> clazz) {
		return clazz.getName().replace('.', '_');
	}

	private static List<Field> columns(Class<?> clazz) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : clazz.getDeclaredFields()) {
			int modifiers = field.getModifiers();
			if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
					|| columnType(field.getType()) == null) {
				continue;
			}
			field.setAccessible(true);
			fields.add(field);
		}
		return fields;
	}

	private static Field idField(Class<?> clazz) {
		// Only an @Id field counts as the key here; afinal falls back to a field named _id or id
		// when none is marked.
		for (Field field : columns(clazz)) {
			if (field.isAnnotationPresent(Id.class)) {
				return field;
			}
		}
		return null;
	}

	private static String columnType(Class<?> type) {
		// Only String, int, long and double fields and their boxes become columns here; afinal
		// also stores boolean, float, short, char, byte and Date fields.
		if (type == String.class) {
			return "TEXT";
		}
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class) {
			return "INTEGER";
		}
		if (type == double.class || type == Double.class) {
			return "REAL";
		}
		return null;
	}

	private static ContentValues values(Object entity, Field skipWhenZero) {
		ContentValues values = new ContentValues();
		try {
			for (Field field : columns(entity.getClass())) {
				Object value = field.get(entity);
				if (field.equals(skipWhenZero) && isZero(value)) {
					continue;
				}
				if (value == null) {
					values.putNull(field.getName());
				} else if (value instanceof String) {
					values.put(field.getName(), (String) value);
				} else if (value instanceof Double) {
					values.put(field.getName(), (Double) value);
				} else {
					values.put(field.getName(), ((Number) value).longValue());
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return values;
	}

	private static boolean isZero(Object value) {
		return value == null || ((Number) value).longValue() == 0;
	}

	private static Object read(Cursor cursor, int index, Class<?> type) {
		if (type == String.class) {
			return cursor.getString(index);
		}
		if (type == int.class || type == Integer.class) {
			return cursor.getInt(index);
		}
		if (type == long.class || type == Long.class) {
			return cursor.getLong(index);
		}
		return cursor.getDouble(index);
	}
}
