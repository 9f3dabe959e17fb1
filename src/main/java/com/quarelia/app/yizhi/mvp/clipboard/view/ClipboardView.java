/*
 * Callbacks the clipboard presenter uses to update the screen: record lists or an empty state,
 * hiding progress, and confirming labels that were added or deleted.
 */
package com.quarelia.app.yizhi.mvp.clipboard.view;

import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.db.entity.KeyTimestamp;

import java.util.List;

public interface ClipboardView {

    /**
     * 成功查询获得简贴板内容记录的回调
     *
     * @param records 保存剪贴板的记录
     */
    void showRecords(List<ItemState> records);

    void showEmpty();

    /**
     * 隐藏等待进度条界面
     */
    void hideProgress();

    boolean isActive();

    void onItemInserted(KeyTimestamp item);

    void onItemDeleted(KeyTimestamp item);
}
