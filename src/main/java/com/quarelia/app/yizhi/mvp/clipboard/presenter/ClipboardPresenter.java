/*
 * Contract for the clipboard screen's presenter: loading, removing and updating stored records,
 * adding and deleting labels, and stopping pending work through detach once the screen goes away.
 */
package com.quarelia.app.yizhi.mvp.clipboard.presenter;

import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.db.entity.KeyTimestamp;

import java.util.List;

public interface ClipboardPresenter {

    /**
     * 加载剪贴板记录
     */
    void loadRecords();

    /**
     * 删除一条记录
     *
     * @param record 剪贴板记录
     */
    void removeRecord(ItemState record);

    void loadRecordsByItems(List<KeyTimestamp> items);

    void updateRecord(ItemState record);

    void insertItem(KeyTimestamp item);

    void deleteItem(KeyTimestamp item);

    void detach();
}
