/*
 * Implements the noticed-app store by passing each call to the AppDataManager singleton for the
 * stored context. A single save writes the item and then its priority by key. A batch save writes
 * the items and then removes records by the first item's priority. recordAppSetting writes a
 * SessionRecord at once and returns no Observable.
 */
package com.quarelia.app.yizhi.mvp.notification.repository;

import android.content.Context;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.c.a.SessionRecord;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class NoticedAppStoreImpl implements NoticedAppStore {

    private Context context;

    public NoticedAppStoreImpl(Context context) {
        this.context = context;
    }

    @Override
    public Observable<List<Item>> getNoticedApps() {
        return AppDataManager.getInstance(context).queryNoticedApps(true);
    }

    @Override
    public Observable<List<Item>> getNoticedAppsByStatus(int status) {
        return AppDataManager.getInstance(context).queryNoticedAppsByStatus(status);
    }

    @Override
    public Observable<Void> saveNoticedApp(final Item item) {
        return AppDataManager.getInstance(context)
            .saveItem(item)
            .flatMap(new Func1<Item, Observable<Void>>() {
                @Override
                public Observable<Void> call(Item savedItem) {
                    // Runs only after saveItem emits, using the saved item's key and priority.
                    return AppDataManager.getInstance(context)
                        .updateAppPriority(savedItem.getKey(), savedItem.getPriority());
                }
            });
    }

    @Override
    public Observable<Void> saveNoticedApps(List<Item> items) {
        return AppDataManager.getInstance(context)
            .saveItems(items)
            .filter(new Func1<Iterable<Item>, Boolean>() {
                @Override
                public Boolean call(Iterable<Item> items) {
                    // Drops null or empty results so that iterator().next() in the next step
                    // always has an element; for such results removeAllRecords is not called.
                    return items != null && items.iterator().hasNext();
                }
            })
            .flatMap(new Func1<Iterable<Item>, Observable<Void>>() {
                @Override
                public Observable<Void> call(Iterable<Item> items) {
                    // The priority of the first saved app decides what gets removed
                    Item item = items.iterator().next();
                    return AppDataManager.getInstance(context)
                        .removeAllRecords(item.getPriority());
                }
            });
    }

    @Override
    public void recordAppSetting(Item item) {
        // Pairs the app's key with its current priority.
        SessionRecord record = new SessionRecord(item.getKey(), item.getPriority());
        AppDataManager.getInstance(context).addRecord(record);
    }

    @Override
    public Observable<List<Item>> getNoticedAppsByPackages(String[] keys) {
        return AppDataManager.getInstance(context)
            .searchApps(keys);
    }

}
