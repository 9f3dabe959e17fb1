package com.quarelia.app.yizhi.mvp.clipboard.model;

import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.db.entity.KeyTimestamp;

import java.util.List;

import rx.Observable;

/**
 * Clipboard records of the local store, exposed as Rx streams.
 */
public interface ClipboardRepository {

    Observable<List<ItemState>> loadAll();

    Observable<Void> delete(ItemState record);

    /**
     * Emits one list per label, the records tagged with that label; a record with several of the
     * labels appears in several lists.
     */
    Observable<List<ItemState>> loadByLabels(List<KeyTimestamp> labels);

    Observable<ItemState> save(ItemState record);
}
