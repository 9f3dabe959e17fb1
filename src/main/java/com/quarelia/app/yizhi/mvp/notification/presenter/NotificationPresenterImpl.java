/*
 * Loads noticed-app records from a NoticedAppStore, sorts them and pushes them to a
 * NotificationView, and saves notice settings back to the store. Before it is shown, each record's
 * link is set from DeviceUtils.getInitial on its summary, and the list is sorted by that link,
 * ignoring case. A status load shows the filtered list with showRecords(..., true), then fetches
 * the full list and shows it with false. A package load first shows an empty list with true, then
 * its results with false. Every Subscription goes into one shared list, and unsubscribeAll cancels
 * them all so pending results stop reaching the view.
 */
package com.quarelia.app.yizhi.mvp.notification.presenter;

import android.content.Context;

import com.quarelia.app.yizhi.db.entity.Item;
import com.quarelia.app.yizhi.mvp.notification.repository.NoticedAppStore;
import com.quarelia.app.yizhi.mvp.notification.repository.NoticedAppStoreImpl;
import com.quarelia.app.yizhi.mvp.notification.view.NotificationView;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.rxbus.event.NoticeSettingUpdatedEvent;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class NotificationPresenterImpl implements NotificationPresenter {

    private NotificationView view;
    private NoticedAppStore repository;
    /**
     * Kept apart from searchSubscription so that a new status load cancels only the previous
     * status load and never a package search.
     */
    private Subscription recordSubscription;
    private Subscription searchSubscription;
    /**
     * Holds every subscription created here, including finished and cancelled ones; only
     * unsubscribeAll empties it.
     */
    private List<Subscription> subscriptions;

    public NotificationPresenterImpl(Context context, NotificationView view) {
        this.view = view;
        // The store is built on the application context, not the caller's, so it keeps no
        // reference to a shorter-lived context.
        this.repository = new NoticedAppStoreImpl(context.getApplicationContext());
        this.subscriptions = new ArrayList<>(10);
    }

    @Override
    public void loadRecords(int status) {
        // Cancels an unfinished earlier load so its late results cannot overwrite the records for
        // the newer status.
        if (recordSubscription != null && !recordSubscription.isUnsubscribed()) {
            recordSubscription.unsubscribe();
        }
        Observable<List<Item>> noticedApps = repository.getNoticedAppsByStatus(status);
        recordSubscription = noticedApps.doOnNext(new Action1<List<Item>>() {
            @Override
            public void call(List<Item> records) {
                handleRecords(records);
            }

            public void handleRecords(List<Item> records) {
                // When DeviceUtils.isListEmpty holds, a new empty list is shown in place of the
                // repository's, and tagging and sorting are skipped.
                if (DeviceUtils.isListEmpty(records)) {
                    view.showRecords(new ArrayList<Item>(), true);
                } else {
                    for (Item record : records) {
                        // Every record needs its link set before the sort below, because the
                        // comparator reads only the link.
                        record.setLink(String.valueOf(DeviceUtils.getInitial(record.getSummary())));
                    }
                    // Collections.sort is stable, so records with equal links keep the
                    // repository's order; compareToIgnoreCase orders links "b" and "A" as "A",
                    // "b".
                    Collections.sort(records, new Comparator<Item>() {
                        @Override
                        public int compare(Item lhs, Item rhs) {
                            return compareByName(lhs, rhs);
                        }

                        public int compareByName(Item lhs, Item rhs) {
                            return lhs.getLink().compareToIgnoreCase(rhs.getLink());
                        }
                    });
                    // true marks the status-filtered list; the full list that follows is sent with
                    // false.
                    view.showRecords(records, true);
                }
            }
        }).flatMap(new Func1<List<Item>, Observable<List<Item>>>() {
            // After the records for the status are shown, load the full list of noticed apps
            @Override
            public Observable<List<Item>> call(List<Item> items) {
                return repository.getNoticedApps();
            }
        }).doOnNext(new Action1<List<Item>>() {
            @Override
            public void call(List<Item> records) {
                handleRecords(records);
            }

            // Same tagging and sorting as for the status list; here the emptiness check only
            // decides which list is passed to showRecords.
            public void handleRecords(List<Item> records) {
                for (Item record : records) {
                    record.setLink(String.valueOf(DeviceUtils.getInitial(record.getSummary())));
                }
                Collections.sort(records, new Comparator<Item>() {
                    @Override
                    public int compare(Item lhs, Item rhs) {
                        return compareByName(lhs, rhs);
                    }

                    public int compareByName(Item lhs, Item rhs) {
                        return lhs.getLink().compareToIgnoreCase(rhs.getLink());
                    }
                });
                view.showRecords(DeviceUtils.isListEmpty(records) ? new ArrayList<Item>() : records, false);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<Item>>() {
                    // observeOn comes after both doOnNext steps, so only these terminal callbacks
                    // are moved to the main thread; the showRecords calls above run on whatever
                    // thread the repository emits on.
                    @Override
                    public void onCompleted() {
                        // Fires once, after the status list and every full list have been handled,
                        // because flatMap completes only when the source and all inner observables
                        // have completed.
                        view.onChooseAll();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }
                });
        // Added here as well as kept in recordSubscription, so unsubscribeAll also cancels a load
        // still in progress.
        subscriptions.add(recordSubscription);
    }

    @Override
    public void updateRecords(List<Item> records) {
        // Nothing cancels an earlier save, so overlapping saves all run, and each one that
        // completes posts its own NoticeSettingUpdatedEvent.
        Subscription subscription = repository.saveNoticedApps(records)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        Logger.debug("AppRecord and its notification list have been updated to new notice setting.");
                        // Posted only on completion, so listeners react after the store has
                        // finished saving.
                        RxEventBus.getInstance().post(new NoticeSettingUpdatedEvent());
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadRecordsByPackages(final String[] packageNames) {
        // Cancels only the previous package search; a status load held in recordSubscription keeps
        // running.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
        Observable<List<Item>> noticedApps = repository.getNoticedAppsByPackages(packageNames);
        searchSubscription = noticedApps.doOnNext(new Action1<List<Item>>() {
            @Override
            public void call(List<Item> records) {
                handleRecords(records);
            }

            public void handleRecords(List<Item> records) {
                for (Item record : records) {
                    record.setLink(String.valueOf(DeviceUtils.getInitial(record.getSummary())));
                }
                Collections.sort(records, new Comparator<Item>() {
                    @Override
                    public int compare(Item lhs, Item rhs) {
                        return compareByName(lhs, rhs);
                    }

                    public int compareByName(Item lhs, Item rhs) {
                        return lhs.getLink().compareToIgnoreCase(rhs.getLink());
                    }
                });
                // This empty list first clears the status-flagged list with true; when records is
                // empty, the same instance is reused for the false call.
                List<Item> results = new ArrayList<>(1);
                view.showRecords(results, true);
                view.showRecords(DeviceUtils.isListEmpty(records) ? results : records, false);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<Item>>() {
                    @Override
                    public void onCompleted() {
                        // Reached once the package query completes, after its list has been shown.
                        view.onChooseAll();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }
                });
        subscriptions.add(searchSubscription);
    }

    @Override
    public void updateNoticeSetting(final Item item) {
        // map calls recordAppSetting once for each value saveNoticedApp emits, after the save; a
        // save that completes without emitting skips it.
        Subscription subscription = repository.saveNoticedApp(item).map(new Func1<Void, Void>() {
            @Override
            public Void call(Void aVoid) {
                repository.recordAppSetting(item);
                return null;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        Logger.debug("AppRecord and its notification list have been updated to new notice setting.");
                        RxEventBus.getInstance().post(new NoticeSettingUpdatedEvent());
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void unsubscribeAll() {
        // Null and already finished entries are skipped. After the clear, recordSubscription and
        // searchSubscription still point at their last, now cancelled, subscriptions, which the
        // next load finds unsubscribed.
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
    }
}
