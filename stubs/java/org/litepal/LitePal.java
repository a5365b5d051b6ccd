/*
 * Stores each model class in a SQLite table named after the class, creating it on every call from
 * the instance fields, unlike LitePal, which builds its tables from the classes listed in
 * litepal.xml.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal (org.litepal), which no registry here serves: one table per model class, a
 * column per instance field (String, int, long, boolean), on Android's own SQLite.
 */
public class LitePal {
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    /**
     * Every row of the model's table, in the order saved.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        List<Field> columns = columns(modelClass);
        try (Cursor cursor = database.query(table(modelClass, columns), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.getConstructor().newInstance();
                for (Field field : columns) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    if (type == String.class) {
                        field.set(model, cursor.getString(index));
                    } else if (type == long.class) {
                        field.setLong(model, cursor.getLong(index));
                    } else if (type == boolean.class) {
                        field.setBoolean(model, cursor.getInt(index) != 0);
                    } else {
                        // Every other field type is read as int here, whereas LitePal also maps
                        // float, double and Date fields.
                        field.setInt(model, cursor.getInt(index));
                    }
                }
                baseObjId().setLong(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /**
     * Inserts a model that has no row yet, updates the row of one that has; true once stored.
     */
    public static boolean save(LitePalSupport model) {
        try {
            List<Field> columns = columns(model.getClass());
            String table = table(model.getClass(), columns);
            ContentValues values = new ContentValues();
            for (Field field : columns) {
                values.putObject(field.getName(), field.get(model));
            }
            long id = baseObjId().getLong(model);
            if (id > 0) {
                return database.update(table, values, "id = ?", new String[]{String.valueOf(id)}) == 1;
            }
            id = database.insert(table, null, values);
            baseObjId().setLong(model, id);
            return id > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field baseObjId() throws NoSuchFieldException {
        Field field = LitePalSupport.class.getDeclaredField("baseObjId");
        field.setAccessible(true);
        return field;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * The model's table name, creating the table on first use.
     */
    private static String table(Class<?> modelClass, List<Field> columns) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns) {
            sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
        }
        database.execSQL(sql.append(")").toString());
        return modelClass.getSimpleName();
    }
}
