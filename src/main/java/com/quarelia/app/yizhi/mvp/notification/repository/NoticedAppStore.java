/*
 * Reads noticed apps in full, by status or by package keys; saves one or many apps as Observables;
 * and records a single app setting directly.
 */
package com.quarelia.app.yizhi.mvp.notification.repository;

import com.quarelia.app.yizhi.db.entity.Item;

import java.util.List;

import rx.Observable;

public interface NoticedAppStore {
    Observable<List<Item>> getNoticedApps();
    Observable<List<Item>> getNoticedAppsByStatus(int status);
    Observable<Void> saveNoticedApp(Item toSaveApp);
    Observable<Void> saveNoticedApps(List<Item> toSaveApp);
    Observable<List<Item>> getNoticedAppsByPackages(String[] keys);
    void recordAppSetting(Item item);
}
