/*
 * Maps ReportEvent objects to rows of the SCHEDULE_RECORD table for greenDAO. Each Properties
 * ordinal is the column's place in the CREATE TABLE statement, its cursor offset in readEntity
 * and, plus one, its parameter index in bindValues, so all four must change together. Writes go
 * through bindValues, reads through readKey and the two readEntity methods, and after an insert
 * updateKeyAfterInsert copies the new row id into the entity. Column names follow the Properties
 * names while the values come from differently named ReportEvent accessors; for example, TITLE
 * holds getPackageName.
 */
package com.quarelia.app.yizhi.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quarelia.app.yizhi.db.entity.ReportEvent;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class ScheduleRecordDao extends org.greenrobot.greendao.AbstractDao<ReportEvent, Long> {

    public static final String TABLENAME = "SCHEDULE_RECORD";

    /**
     * Each Property gives ordinal, Java type, property name, primary-key flag and column name;
     * queries built from these use the column name, so Properties.title matches the TITLE column
     * that bindValues fills from getPackageName.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property eventId = new Property(1, Integer.class, "eventId", false, "EVENT_ID");
        public final static Property title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property category = new Property(3, String.class, "category", false, "CATEGORY");
        public final static Property month = new Property(4, String.class, "month", false, "MONTH");
        public final static Property dayOfMonth = new Property(5, String.class, "dayOfMonth", false, "DAY_OF_MONTH");
        public final static Property timeDesc = new Property(6, String.class, "timeDesc", false, "TIME_DESC");
        public final static Property startTimestamp = new Property(7, Long.class, "startTimestamp", false, "START_TIMESTAMP");
        public final static Property endTimestamp = new Property(8, Long.class, "endTimestamp", false, "END_TIMESTAMP");
        public final static Property rrule = new Property(9, String.class, "rrule", false, "RRULE");
        public final static Property address = new Property(10, String.class, "address", false, "ADDRESS");
        public final static Property remark = new Property(11, String.class, "remark", false, "REMARK");
        /**
         * Declared as primitive boolean, so the column is NOT NULL and is bound and read without a
         * null check.
         */
        public final static Property isChecked = new Property(12, boolean.class, "isChecked", false, "IS_CHECKED");
    }

    public ScheduleRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SCHEDULE_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EVENT_ID\" INTEGER," + // 1: eventId
                "\"TITLE\" TEXT," + // 2: title
                "\"CATEGORY\" TEXT," + // 3: category
                "\"MONTH\" TEXT," + // 4: month
                "\"DAY_OF_MONTH\" TEXT," + // 5: dayOfMonth
                "\"TIME_DESC\" TEXT," + // 6: timeDesc
                "\"START_TIMESTAMP\" INTEGER," + // 7: startTimestamp
                "\"END_TIMESTAMP\" INTEGER," + // 8: endTimestamp
                "\"RRULE\" TEXT," + // 9: rrule
                "\"ADDRESS\" TEXT," + // 10: address
                "\"REMARK\" TEXT," + // 11: remark
                "\"IS_CHECKED\" INTEGER NOT NULL );"); // 12: isChecked
    }

    protected final void bindValues(DatabaseStatement stmt, ReportEvent entity) {
        // Statements are reused across rows, so clearing first stops a value bound for the
        // previous entity from staying in a parameter this entity leaves null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, which SQLite treats as NULL; for the INTEGER
            // PRIMARY KEY column that makes SQLite pick a new row id, which updateKeyAfterInsert
            // then stores back.
            stmt.bindLong(1, id);
        }
     
        Integer eventId = entity.getType();
        if (eventId != null) {
            stmt.bindLong(2, eventId);
        }
     
        String title = entity.getPackageName();
        if (title != null) {
            stmt.bindString(3, title);
        }
     
        String category = entity.getAppName();
        if (category != null) {
            stmt.bindString(4, category);
        }
     
        String month = entity.getClassName();
        if (month != null) {
            stmt.bindString(5, month);
        }
     
        String dayOfMonth = entity.getLabel();
        if (dayOfMonth != null) {
            stmt.bindString(6, dayOfMonth);
        }
     
        String timeDesc = entity.getCategory();
        if (timeDesc != null) {
            stmt.bindString(7, timeDesc);
        }
     
        Long startTimestamp = entity.getStartTime();
        if (startTimestamp != null) {
            stmt.bindLong(8, startTimestamp);
        }
     
        Long endTimestamp = entity.getEndTime();
        if (endTimestamp != null) {
            stmt.bindLong(9, endTimestamp);
        }
     
        String rrule = entity.getTag();
        if (rrule != null) {
            stmt.bindString(10, rrule);
        }
     
        String address = entity.getValue();
        if (address != null) {
            stmt.bindString(11, address);
        }
     
        String remark = entity.getNote();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
        // Always bound: true becomes 1 and false 0, matching the NOT NULL column and the != 0 test
        // in readEntity.
        stmt.bindLong(13, entity.isSuccess() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload, made against Android's SQLiteStatement; the
     * two bodies must stay identical or stored rows would depend on which statement type the base
     * class uses.
     */
    protected final void bindValues(SQLiteStatement stmt, ReportEvent entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
     
        Integer eventId = entity.getType();
        if (eventId != null) {
            stmt.bindLong(2, eventId);
        }
     
        String title = entity.getPackageName();
        if (title != null) {
            stmt.bindString(3, title);
        }
     
        String category = entity.getAppName();
        if (category != null) {
            stmt.bindString(4, category);
        }
     
        String month = entity.getClassName();
        if (month != null) {
            stmt.bindString(5, month);
        }
     
        String dayOfMonth = entity.getLabel();
        if (dayOfMonth != null) {
            stmt.bindString(6, dayOfMonth);
        }
     
        String timeDesc = entity.getCategory();
        if (timeDesc != null) {
            stmt.bindString(7, timeDesc);
        }
     
        Long startTimestamp = entity.getStartTime();
        if (startTimestamp != null) {
            stmt.bindLong(8, startTimestamp);
        }
     
        Long endTimestamp = entity.getEndTime();
        if (endTimestamp != null) {
            stmt.bindLong(9, endTimestamp);
        }
     
        String rrule = entity.getTag();
        if (rrule != null) {
            stmt.bindString(10, rrule);
        }
     
        String address = entity.getValue();
        if (address != null) {
            stmt.bindString(11, address);
        }
     
        String remark = entity.getNote();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
        stmt.bindLong(13, entity.isSuccess() ? 1L: 0L);
    }

    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key is the
        // column at offset, or null when that column is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public ReportEvent readEntity(Cursor cursor, int offset) {
        // Argument order must follow the ordinals; with offset 0 the title comes from column 2 and
        // the checked flag from column 12.
        ReportEvent entity = new ReportEvent(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // eventId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // category
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // month
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dayOfMonth
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // timeDesc
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // startTimestamp
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // endTimestamp
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // rrule
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // address
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // remark
            cursor.getShort(offset + 12) != 0 // isChecked
        );
        return entity;
    }
     
    public void readEntity(Cursor cursor, ReportEvent entity, int offset) {
        // Overwrites every field of an existing object, setting nullable fields to null when their
        // column is NULL, so no value from before the read survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPackageName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClassName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCategory(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStartTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setEndTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setTag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setValue(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNote(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // IS_CHECKED is NOT NULL, so no null check; any nonzero stored value reads as true, so 2
        // would also give true.
        entity.setSuccess(cursor.getShort(offset + 12) != 0);
     }
    
    protected final Long updateKeyAfterInsert(ReportEvent entity, long rowId) {
        // rowId is the value SQLite gave _id; writing it into the entity lets later update and
        // delete calls find the row, and returning it gives the base class the key to cache the
        // entity under.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(ReportEvent entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReportEvent entity) {
        // Unlike getKey this needs a non-null entity, or it throws NullPointerException; save uses
        // it to choose update when the id is set and insert when it is null.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
