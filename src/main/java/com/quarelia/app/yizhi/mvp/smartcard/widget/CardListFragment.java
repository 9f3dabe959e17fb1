/*
 * Shows one scene's cards in a RecyclerView and falls back to an empty view whose share button
 * opens a dialog. setSceneSetting has to be called before onCreateView, because that is when
 * setupViews asks the SmartCardPresenter for the scene's cards and onChooseAll subscribes to
 * CardPositionEvents. Results arrive in showCards, which keeps the list that the bus handler later
 * edits in place. After each change the unread cards are recounted and posted as a CardCountEvent.
 * Page tracking starts in onVisible and ends in onInvisible or onPause, and onVisible also scrolls
 * to a card named in the activity's intent.
 */
package com.quarelia.app.yizhi.mvp.smartcard.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrivik.tools.scene.provider.android.db.Card;
import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.dialog.Share2Dialog;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.CardCountEvent;
import com.quarelia.app.yizhi.event.model.CardPositionEvent;
import com.quarelia.app.yizhi.fragment.BaseFragment;
import com.quarelia.app.yizhi.mvp.smartcard.adapter.CardListAdapter;
import com.quarelia.app.yizhi.mvp.smartcard.presenter.SmartCardPresenter;
import com.quarelia.app.yizhi.mvp.smartcard.presenter.SmartCardPresenterImpl;
import com.quarelia.app.yizhi.mvp.smartcard.view.SmartCardView;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.Logger;
import com.quarelia.app.yizhi.widget.EmptyView;
import com.quarelia.app.yizhi.widget.animator.CardItemAnimator;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CardListFragment extends BaseFragment implements SmartCardView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_view_container)
    View mEmptyViewContainer;

    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    /**
     * The list last delivered by showCards and handed to the adapter. handleCardPosition edits it
     * in place and sends item notifications, which match the screen only if the adapter keeps this
     * same list.
     */
    private List<Card> cards;
    private CardListAdapter adapter;
    private SceneSetting sceneSetting;
    private SmartCardPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SmartCardPresenterImpl(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_card_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setupViews();
        // Runs after setupViews, once the views are bound and the adapter exists, because event
        // handling touches both.
        onChooseAll();
        return rootView;
    }

    private void onChooseAll() {
        if (sceneSetting != null) {
            // Only events that carry a card whose scene name equals this fragment's scene,
            // ignoring case, pass the filter.
            addSubscription(RxEventBus.getInstance().observe(CardPositionEvent.class)
                    .filter(new Func1<CardPositionEvent, Boolean>() {
                        @Override
                        public Boolean call(CardPositionEvent cardPositionEvent) {
                            return cardPositionEvent != null
                                    && cardPositionEvent.getCard() != null
                                    && sceneSetting.getSceneName()
                                    .equalsIgnoreCase(cardPositionEvent.getCard().getSceneName());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultSubscriber<CardPositionEvent>() {
                        @Override
                        public void onNext(CardPositionEvent obj) {
                            handleCardPosition(obj);
                        }

                        public void handleCardPosition(CardPositionEvent cardPositionEvent) {
                            Card targetCard = cardPositionEvent.getCard();
                            // Position 2 comes from a row's delete button: the card is removed from
                            // the store (saveCard deletes it); the empty state shows only if the
                            // list is already empty.
                            if (cardPositionEvent.getPosition() == 2) {
                                presenter.saveCard(targetCard);

                                if (DeviceUtils.isListEmpty(cards)) {
                                    showEmptyState();
                                }
                            } else {
                                // Any other position means a new or updated card. It is moved to
                                // the top as unread, after any existing entry with the same id is
                                // removed so that it appears once. For example, ids [5, 7] and an
                                // event for 7 remove index 1 and insert at 0, giving [7, 5].
                                // Nothing happens while cards is still null, before the first
                                // query result.
                                if (cards != null) {
                                    trackEvent("receive_new_card_" + targetCard.getSceneName());

                                    // Visibility is switched directly rather than through
                                    // showCardState, which would also rerun onDelete.
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    mEmptyViewContainer.setVisibility(View.GONE);
                                    int index = -1;
                                    for (int i = 0; i < cards.size(); ++i) {
                                        if (cards.get(i).getId().equals(targetCard.getId())) {
                                            index = i;
                                            break;
                                        }
                                    }

                                    if (index >= 0) {
                                        cards.remove(index);
                                        adapter.notifyItemRemoved(index);
                                    }

                                    // Marked unread so that updateUnreadCount counts it.
                                    targetCard.setIsRead(false);

                                    cards.add(0, targetCard);
                                    adapter.notifyItemInserted(0);
                                }
                            }

                            // 更新未读消息
                            updateUnreadCount();
                        }
                    }));
        }
    }

    /**
     * Scrolls to the card whose id arrives as key_float_card_id in the activity's intent; for
     * example, ids [10, 42, 7] with extra 42 scroll to index 1. The extra is removed only once
     * cards exist, which is why both onVisible and showCardState call this: whichever one runs
     * after the list loads consumes it.
     */
    private void onDelete() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            long cardId = intent.getLongExtra("key_float_card_id", -1);
            if (cardId != -1) {
                if (!DeviceUtils.isListEmpty(cards)) {
                    int i = 0;
                    for (Card card : cards) {
                        if (card.getId() == cardId) {
                            break;
                        }
                        ++i;
                    }

                    mRecyclerView.scrollToPosition(i);
                    intent.removeExtra("key_float_card_id");
                }
            }
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        onDelete();
        if (sceneSetting != null) {
            trackPageStart("page_card_type_" + sceneSetting.getSceneName());
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (sceneSetting != null) {
            trackPageEnd("page_card_type_" + sceneSetting.getSceneName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sceneSetting != null) {
            trackPageEnd("page_card_type_" + sceneSetting.getSceneName());
        }
    }

    /**
     * Counts cards whose getIsRead is false, giving 0 when cards is null, and posts the total for
     * this scene; for example, three cards with one unread post 1. It reads sceneSetting without a
     * null check, so callers must only run it with a scene set.
     */
    private void updateUnreadCount() {
        int unreadCount = 0;
        if (cards != null) {
            for (Card card : cards) {
                if (!card.getIsRead()) {
                    ++unreadCount;
                }
            }
        }

        RxEventBus.getInstance()
                .post(new CardCountEvent(sceneSetting.getSceneName(), unreadCount));
    }

    private void setupViews() {
        // show share dialog when click button in empty view
        mEmptyView.setOnShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share2Dialog dialog = Share2Dialog
                        .newInstance(8);
                dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
                trackEvent("click_smart_card_share");
            }
        });

        adapter = new CardListAdapter(getActivity());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new CardItemAnimator());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                // Posts a zero count for this scene on every scroll state change except a change
                // to idle, so one drag followed by settling posts it twice.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && sceneSetting != null) {
                    RxEventBus.getInstance().post(
                            new CardCountEvent(sceneSetting.getSceneName(), 0));
                }
            }
        });

        // Without a scene set before onCreateView, no cards are requested.
        if (sceneSetting != null) {
            presenter.queryCards(sceneSetting.getSceneName());
        }
    }

    private void showEmptyState() {
        // Skips view changes once the fragment is detached or being removed.
        if (isDetached() || isRemoving()) {
            return;
        }

        mRecyclerView.setVisibility(View.GONE);
        mEmptyViewContainer.setVisibility(View.VISIBLE);
    }

    private void showCardState() {
        if (isDetached() || isRemoving()) {
            return;
        }

        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyViewContainer.setVisibility(View.GONE);

        onDelete();
    }

    public void setSceneSetting(SceneSetting sceneSetting) {
        this.sceneSetting = sceneSetting;
    }

    @Override
    public void showCards(List<Card> cards) {
        // Stores the delivered list as the one the bus handler edits and gives it to the adapter.
        // The list shows only when a scene is set and the list is not empty; otherwise the empty
        // state shows. The unread count is posted either way.
        if (isDetached() || isRemoving()) {
            return;
        }

        this.cards = cards;
        adapter.setCards(this.cards);

        if (sceneSetting != null && !DeviceUtils.isListEmpty(this.cards)) {
            showCardState();
        } else {
            showEmptyState();
        }

        updateUnreadCount();
    }

    @Override
    public void showError(Throwable e) {
        Logger.error(e);
    }
}
