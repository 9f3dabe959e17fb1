/*
 * Reads a scene's cards from a SmartCardRepository on an io thread and shows them in a
 * SmartCardView on the main thread. Saving a card is fire-and-forget.
 */
package com.quarelia.app.yizhi.mvp.smartcard.presenter;

import android.content.Context;

import com.evrivik.tools.scene.provider.android.db.Card;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.mvp.smartcard.repository.SmartCardRepository;
import com.quarelia.app.yizhi.mvp.smartcard.repository.SmartCardRepositoryImpl;
import com.quarelia.app.yizhi.mvp.smartcard.view.SmartCardView;
import com.quarelia.app.yizhi.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmartCardPresenterImpl implements SmartCardPresenter {

    private SmartCardView view;
    private SmartCardRepository repository;

    public SmartCardPresenterImpl(Context context, SmartCardView view) {
        this.view = view;
        this.repository = new SmartCardRepositoryImpl(context.getApplicationContext());
    }

    @Override
    public void queryCards(String sceneName) {
        // Each call subscribes anew without cancelling an earlier query, so two quick calls can
        // both reach showCards in whatever order they finish.
        repository.queryCards(sceneName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<Card>>() {
                    @Override
                    public void onNext(List<Card> obj) {
                        deliverCards(obj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
                    }

                    public void deliverCards(List<Card> cards) {
                        // A list that DeviceUtils.isListEmpty reports as empty is replaced by a
                        // new ArrayList.
                        view.showCards(DeviceUtils.isListEmpty(cards) ? new ArrayList<Card>() : cards);
                    }
                });
    }

    @Override
    public void saveCard(Card card) {
        // No subscribeOn is set, so the save runs on the repository's chosen thread, and the view
        // is never told the outcome.
        repository.saveCard(card).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DefaultSubscriber<Void>(){});
    }
}
