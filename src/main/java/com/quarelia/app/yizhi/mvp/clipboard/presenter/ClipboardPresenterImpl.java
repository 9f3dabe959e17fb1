/*
 * Mediates between the clipboard screen and storage: each call starts an Rx stream from the
 * repository or from AppDataManager and, on its result, drives the ClipboardView. Load results are
 * delivered on the Android main thread and pushed to the view only while it reports itself active.
 * Subscriptions from loading, removing and updating records are collected in one list that detach
 * walks to cancel them.
 */
package com.quarelia.app.yizhi.mvp.clipboard.presenter;

import android.content.Context;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.db.entity.KeyTimestamp;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.mvp.clipboard.model.ClipboardRepository;
import com.quarelia.app.yizhi.mvp.clipboard.model.ClipboardRepositoryImpl;
import com.quarelia.app.yizhi.mvp.clipboard.view.ClipboardView;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ClipboardPresenterImpl implements ClipboardPresenter {

  private Context context;

  // 定义一个Model层的接口对象
  private ClipboardRepository model;

  // 定义一个UI层的接口对象
  private ClipboardView view;

  /**
   * Grows with every tracked call and is never cleared; detach unsubscribes each entry that is
   * still active.
   */
  private List<Subscription> subscriptions;

  // 在Presenter中实现【UI层】和【Model层】的关联
  public ClipboardPresenterImpl(Context context, ClipboardView view) {
    this.context = context;
    this.view = view;
    // 创建Model对象
    this.model = new ClipboardRepositoryImpl(context);

    subscriptions = new ArrayList<>();
  }


  /**
   * presenter的加载所有的剪贴板方法
   */
  @Override
  public void loadRecords() {

    // 使P与M交互，进而实现“从数据库中获取剪贴板记录”的功能
    addSubscription(model.loadAll()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DefaultSubscriber<List<ItemState>>() {
          @Override
          public void onNext(List<ItemState> records) {
            // 使P与V交互，实现“返回从数据库成功获取剪贴板记录给UI层”的功能
            if (view.isActive()) {
              // An empty result switches the view to its empty state instead of showing a blank
              // list.
              if (DeviceUtils.isEmpty(records)) {
                view.showEmpty();
              } else {
                view.showRecords(records);
              }
            }
          }

          @Override
          public void onCompleted() {
            // Runs whether or not the view is active, so the progress indicator is hidden once the
            // stream finishes.
            view.hideProgress();
          }
        }));
  }

  @Override
  public void removeRecord(ItemState record) {
    if (record != null) {

      // No observeOn here, so the debug log runs on whatever thread the delete stream emits on,
      // and the view is not told of the removal.
      addSubscription(model.delete(record).subscribe(new DefaultSubscriber<Void>() {
        @Override
        public void onNext(Void e) {
          com.evrivik.tools.common.log.core.Logger.debug("removeClipboardRecord success");
        }
      }));

    }
  }

  public void loadRecordsByItems(List<KeyTimestamp> items) {
    // Collects records across every emission of the stream; the view is updated only once, in
    // onCompleted, with the merged list.
    List<ItemState> loaded = new ArrayList<>();
    addSubscription(model.loadByLabels(items).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DefaultSubscriber<List<ItemState>>() {
          @Override
          public void onNext(List<ItemState> records) {
            if (!DeviceUtils.isEmpty(records)) {
              for (ItemState record : records) {
                // Skips records already collected, as judged by ItemState equality, so a record
                // matched by more than one label appears only once.
                if (!loaded.contains(record)) {
                  loaded.add(record);
                }
              }
            }
          }

          @Override
          public void onCompleted() {
            // 使P与V交互，实现“从数据库成功获取剪贴板记录给UI层”的功能
            if (view.isActive()) {
              if (DeviceUtils.isEmpty(loaded)) {
                view.showEmpty();
              } else {
                view.showRecords(loaded);
              }
            }
          }
        }));
  }

  @Override
  public void updateRecord(ItemState record) {
    // The saved value is discarded; only a failure is acted on, by logging it.
    addSubscription(model.save(record).subscribe(new DefaultSubscriber<ItemState>() {
      @Override
      public void onNext(ItemState e) {

      }

      @Override
      public void onError(Throwable e) {
        Logger.logException(e);
      }
    }));
  }

  @Override
  public void insertItem(KeyTimestamp item) {
    AppDataManager.getInstance(context).saveClipboardLabel(item)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DefaultSubscriber<KeyTimestamp>() {
          @Override
          public void onNext(KeyTimestamp e) {
            // Passes the item given to this call, not the value the save emitted.
            view.onItemInserted(item);
          }

          @Override
          public void onError(Throwable e) {
            // 忽略错误
          }
        });
  }

  @Override
  public void deleteItem(KeyTimestamp item) {
    // Deletes by the label's key alone; item must be non-null because getKey is called on it
    // immediately.
    AppDataManager.getInstance(context)
        .deleteClipboardLabel(item.getKey())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DefaultSubscriber<Void>() {
          @Override
          public void onNext(Void e) {
            view.onItemDeleted(item);
          }

          @Override
          public void onError(Throwable e) {
            // 忽略错误
          }
        });
  }

  @Override
  public void detach() {
    unsubscribeAll();
  }

  private void addSubscription(Subscription subscription) {
    subscriptions.add(subscription);
  }

  /**
   * Skips entries that have already ended or been cancelled; entries stay in the list afterwards.
   */
  private void unsubscribeAll() {
    for (Subscription s : subscriptions) {
      if (!s.isUnsubscribed()) {
        s.unsubscribe();
      }
    }
  }
}
