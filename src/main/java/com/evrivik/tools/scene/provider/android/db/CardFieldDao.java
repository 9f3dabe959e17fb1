package com.evrivik.tools.scene.provider.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

/**
 * Maps CardField to the CARD_FIELD table. CARD_ID is the _id of the owning CARD row; the
 * card_deleted trigger deletes a card's fields together with the card.
 */
public class CardFieldDao extends AbstractDao<CardField, Long> {

    public static final String TABLENAME = "CARD_FIELD";

    public static class Properties {
        /**
         * Ordinals 0 to 5 must match the column order in createTable, the bind indexes minus one,
         * and the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CardId = new Property(1, long.class, "cardId", false, "CARD_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
        public final static Property IsKeyField = new Property(4, boolean.class, "isKeyField", false,
                "IS_KEY_FIELD");
        public final static Property ShowIndex = new Property(5, int.class, "showIndex", false,
                "SHOW_INDEX");
    }

    private Query<CardField> card_FieldsQuery;

    public CardFieldDao(DaoConfig config) {
        super(config);
    }

    public CardFieldDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CARD_FIELD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CARD_ID\" INTEGER NOT NULL ," + // 1: cardId
                "\"NAME\" TEXT," + // 2: name
                "\"TEXT\" TEXT," + // 3: text
                "\"IS_KEY_FIELD\" INTEGER NOT NULL ," + // 4: isKeyField
                "\"SHOW_INDEX\" INTEGER NOT NULL );"); // 5: showIndex
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD_FIELD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CardField entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCardId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
        stmt.bindLong(5, entity.getIsKeyField() ? 1L : 0L);
        stmt.bindLong(6, entity.getShowIndex());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CardField readEntity(Cursor cursor, int offset) {
        CardField entity = new CardField(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // cardId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text
                cursor.getShort(offset + 4) != 0, // isKeyField
                cursor.getInt(offset + 5) // showIndex
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CardField entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCardId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsKeyField(cursor.getShort(offset + 4) != 0);
        entity.setShowIndex(cursor.getInt(offset + 5));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CardField entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CardField entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "fields" to-many relationship of Card. */
    public List<CardField> _queryCard_Fields(long cardId) {
        synchronized (this) {
            if (card_FieldsQuery == null) {
                QueryBuilder<CardField> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.CardId.eq(null));
                card_FieldsQuery = queryBuilder.build();
            }
        }
        Query<CardField> query = card_FieldsQuery.forCurrentThread();
        query.setParameter(0, cardId);
        return query.list();
    }

}
