/*
 * Forwards card searches and removals to a CardRepository built on the application context, and
 * hands search results to a CardView on the Android main thread. Only search keeps its
 * Subscription, so that a newer search can cancel an older one. removeCard reports neither success
 * nor failure to the view and leaves both to DefaultSubscriber's defaults.
 */
package com.quarelia.app.yizhi.mvp.smartcard.presenter;

import android.content.Context;

import com.evrivik.tools.scene.provider.android.db.Card;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.mvp.smartcard.repository.CardRepository;
import com.quarelia.app.yizhi.mvp.smartcard.repository.CardRepositoryImpl;
import com.quarelia.app.yizhi.mvp.smartcard.view.CardView;
import com.quarelia.app.yizhi.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CardPresenterImpl implements CardPresenter {

    private CardView view;
    private CardRepository repository;
    /**
     * Subscription of the latest search. It is null until the first search and is replaced on
     * every call.
     */
    private Subscription searchSubscription;

    public CardPresenterImpl(Context context, CardView view) {
        this.view = view;
        // The application context is kept instead of the passed one, so the repository does not
        // keep an Activity alive.
        this.repository = new CardRepositoryImpl(context.getApplicationContext());
    }

    @Override
    public void search(String sceneName) {
        // Unlike the other card presenters, no io scheduler is set, so the query runs on the
        // repository's own thread choice. A new search cancels one still running, so only the
        // latest keyword's results reach the view.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
        searchSubscription = repository.queryCards(sceneName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<Card>>() {
                    @Override
                    public void onNext(List<Card> obj) {
                        deliverCards(obj);
                    }

                    public void deliverCards(List<Card> cards) {
                        // A list that DeviceUtils.isListEmpty reports as empty is replaced by a
                        // new ArrayList, so the view never receives that list itself.
                        view.showCards(DeviceUtils.isListEmpty(cards) ? new ArrayList<Card>() : cards);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }
                });
    }

    @Override
    public void removeCard(Card card) {
        repository.saveCard(card)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Void>() {
                });
    }
}
