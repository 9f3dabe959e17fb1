package com.evrivik.tools.scene.provider.android;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evrivik.tools.scene.provider.android.db.Card;
import com.evrivik.tools.scene.provider.android.db.CardField;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** gan_s_p.db: deleting a card through SceneStore removes its fields (card_deleted trigger). */
@RunWith(RobolectricTestRunner.class)
public class SceneStoreTest {

    @Test
    public void deletingACardRemovesItsFields() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        freshSceneDatabase();
        final SceneStore store = SceneStore.getInstance(context);
        final Card kept = new Card(null, "Kept", "95588", "sms", "bank", 150L, 1L, "t1", false);
        final Card deleted = new Card(null, "Deleted", "95588", "sms", "bank", 150L, 2L, "t2", false);
        // Synchronous store calls must not run on the main thread.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(new Callable<Void>() {
            @Override
            public Void call() {
                store.saveCard(kept);
                store.saveCard(deleted);
                store.saveCardFields(Arrays.asList(
                        new CardField(null, kept.getId(), "卡号", "6217", true, 0),
                        new CardField(null, deleted.getId(), "卡号", "1234", true, 0),
                        new CardField(null, deleted.getId(), "交易金额", "128.50", false, 1)));
                return null;
            }
        }).get();
        worker.shutdown();
        assertEquals(2, countFields(context, deleted.getId()));

        store.deleteCardAsync(deleted).toBlocking().single();

        assertEquals(0, countFields(context, deleted.getId()));
        assertEquals(1, countFields(context, kept.getId()));
    }

    private static int countFields(Context context, long cardId) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("gan_s_p.db").getPath(), null, 0);
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM CARD_FIELD WHERE CARD_ID = ?",
                new String[]{String.valueOf(cardId)});
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
            db.close();
        }
    }

    /** The scene store and database are per-process singletons; a test's app starts with its own. */
    static void freshSceneDatabase() {
        try {
            for (Class<?> c : new Class<?>[]{SceneStore.class, SceneDatabase.class}) {
                java.lang.reflect.Field f = c.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
