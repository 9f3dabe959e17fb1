package com.quarelia.app.yizhi.mvp.clipboard.model;

import android.content.Context;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.db.entity.KeyTimestamp;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Reads and writes clipboard records through AppDataManager, whose streams already run off the main
 * thread.
 */
public class ClipboardRepositoryImpl implements ClipboardRepository {

    private Context context;

    public ClipboardRepositoryImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Observable<List<ItemState>> loadAll() {
        return AppDataManager.getInstance(context).getClipboards();
    }

    @Override
    public Observable<Void> delete(ItemState record) {
        return AppDataManager.getInstance(context).deleteClipboard(record.getRowId());
    }

    @Override
    public Observable<List<ItemState>> loadByLabels(List<KeyTimestamp> labels) {
        return Observable.from(labels)
                .concatMap(new Func1<KeyTimestamp, Observable<List<ItemState>>>() {
                    @Override
                    public Observable<List<ItemState>> call(KeyTimestamp label) {
                        return AppDataManager.getInstance(context).findClipboardsByLabel(label.getKey());
                    }
                });
    }

    @Override
    public Observable<ItemState> save(ItemState record) {
        return AppDataManager.getInstance(context).saveItem(record);
    }
}
