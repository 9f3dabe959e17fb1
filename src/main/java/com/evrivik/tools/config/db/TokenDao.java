/*
 * Maps Token objects to the TOKEN SQLite table for greenDAO's AbstractDao, which calls these hooks
 * when it inserts, updates and loads rows. The static createTable and dropTable run the schema
 * SQL. bindValues copies an entity into statement parameters 1 to 6, and readEntity builds or
 * refills an entity from cursor columns offset to offset + 5. updateKeyAfterInsert writes the
 * SQLite row id back into the entity's id, which lives in the _id column.
 */
package com.evrivik.tools.config.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class TokenDao extends AbstractDao<Token, Long> {

    public static final String TABLENAME = "TOKEN";

    public static class Properties {
        /**
         * Each ordinal equals the cursor offset and the bind index minus one, so reordering
         * columns means changing createTable, bindValues and both readEntity methods together.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property TokenType = new Property(1, String.class, "tokenType", false, "TOKEN_TYPE");
        public final static Property AccessToken = new Property(2, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property ExpiresIn = new Property(3, Long.class, "expiresIn", false, "EXPIRES_IN");
        public final static Property Scope = new Property(4, String.class, "scope", false, "SCOPE");
        public final static Property PublicKey = new Property(5, String.class, "publicKey", false, "PUBLIC_KEY");
        ;
    }

    public TokenDao(DaoConfig config) {
        super(config);
    }

    public TokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY makes the id an alias of SQLite's rowid, which is the value
        // updateKeyAfterInsert copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"TOKEN\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," +
                "\"TOKEN_TYPE\" TEXT," +
                "\"ACCESS_TOKEN\" TEXT," +
                "\"EXPIRES_IN\" INTEGER," +
                "\"SCOPE\" TEXT," +
                "\"PUBLIC_KEY\" TEXT);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOKEN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Token entity) {
        stmt.clearBindings();
        // The id is always bound because it is a primitive; only the nullable columns below are
        // skipped when null, and clearBindings leaves those as NULL.
        stmt.bindLong(1, entity.getId());

        String tokenType = entity.getTokenType();
        if (tokenType != null) {
            stmt.bindString(2, tokenType);
        }

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(3, accessToken);
        }

        Long expiresIn = entity.getExpiresIn();
        if (expiresIn != null) {
            stmt.bindLong(4, expiresIn);
        }

        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(5, scope);
        }

        String publicKey = entity.getPublicKey();
        if (publicKey != null) {
            stmt.bindString(6, publicKey);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is done here because _id is NOT NULL; the long is boxed into the returned
        // Long.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Token readEntity(Cursor cursor, int offset) {
        Token entity = new Token(
                cursor.getLong(offset + 0), // id
                (cursor.isNull(offset + 1)) ? null : cursor.getString(offset + 1), // tokenType
                (cursor.isNull(offset + 2)) ? null : cursor.getString(offset + 2), // accessToken
                (cursor.isNull(offset + 3)) ? null : cursor.getLong(offset + 3), // expiresIn
                (cursor.isNull(offset + 4)) ? null : cursor.getString(offset + 4), // scope
                (cursor.isNull(offset + 5)) ? null : cursor.getString(offset + 5) // publicKey
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Token entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor path
        // above; for example, with offset 2 the access token comes from column 4.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTokenType((cursor.isNull(offset + 1)) ? null : cursor.getString(offset + 1));
        entity.setAccessToken((cursor.isNull(offset + 2)) ? null : cursor.getString(offset + 2));
        entity.setExpiresIn((cursor.isNull(offset + 3)) ? null : cursor.getLong(offset + 3));
        entity.setScope((cursor.isNull(offset + 4)) ? null : cursor.getString(offset + 4));
        entity.setPublicKey((cursor.isNull(offset + 5)) ? null : cursor.getString(offset + 5));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Token entity, long rowId) {
        // Copies the row id of the insert into the entity; for an INTEGER PRIMARY KEY table it
        // equals the _id that was just stored.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Token entity) {
        if(entity != null) {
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

}
