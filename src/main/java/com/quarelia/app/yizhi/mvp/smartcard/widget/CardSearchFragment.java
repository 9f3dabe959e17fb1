/*
 * Card search screen. onCreateView binds the layout, creates the presenter, then sets up the
 * result list, the debounced search box and an event-bus subscription for card removal. Typed text
 * goes through a 600 ms debounce into presenter.search, and the presenter answers through the
 * CardView callbacks showCards and showError. Three panels (search tips, result list and empty
 * result) are switched so that exactly one is visible at a time. The bound views and the presenter
 * must exist before onDelete and onChooseAll run, which is why those two are called last.
 */
package com.quarelia.app.yizhi.mvp.smartcard.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrivik.tools.scene.provider.android.db.Card;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.CardPositionEvent;
import com.quarelia.app.yizhi.fragment.BaseFragment;
import com.quarelia.app.yizhi.mvp.smartcard.adapter.CardListAdapter;
import com.quarelia.app.yizhi.mvp.smartcard.presenter.CardPresenter;
import com.quarelia.app.yizhi.mvp.smartcard.presenter.CardPresenterImpl;
import com.quarelia.app.yizhi.mvp.smartcard.view.CardView;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.Logger;
import com.quarelia.app.yizhi.widget.ClearEditText;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CardSearchFragment extends BaseFragment implements CardView {

    @BindView(R.id.et_search_bar)
    ClearEditText mETSearchBar;

    @BindView(R.id.action_bar)
    FrameLayout mActionBar;

    @BindView(R.id.ll_search_result_empty)
    LinearLayout mLLSearchResultEmpty;

    @BindView(R.id.rcv_result)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_search_tips)
    LinearLayout mLLSearchTips;

    private CardPresenter presenter;
    private CardListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smart_card_search, container, false);
        // Must come before onDelete, which uses the bound RecyclerView, action bar and search
        // field.
        unbinder = ButterKnife.bind(this, view);
        presenter = new CardPresenterImpl(getActivity(), this);
        onDelete();
        onChooseAll();
        return view;
    }

    /**
     * Only btn_cancel is bound to this handler, so the default branch is not reached through the
     * binder.
     */
    @OnClick(R.id.btn_cancel)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                close();
                break;
            default:
                break;

        }
    }

    /**
     * Listens on the shared event bus for card events with a non-null card and position 2. It
     * removes that card through the presenter and shows the empty panel once the adapter reports
     * zero items. Events are delivered on the main thread because the handler changes views.
     */
    private void onChooseAll() {
        addSubscription(RxEventBus.getInstance().observe(CardPositionEvent.class)
            .filter(new Func1<CardPositionEvent, Boolean>() {
                @Override
                public Boolean call(CardPositionEvent eventModel) {
                    return eventModel.getCard() != null && eventModel.getPosition() == 2;
                }
            }).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DefaultSubscriber<CardPositionEvent>() {
                @Override
                public void onNext(CardPositionEvent event) {
                    presenter.removeCard(event.getCard());
                    if (adapter.getItemCount() == 0) {
                        showEmptyResult();
                    }
                }
            })
        );
    }

    /**
     * Sets up the list with a linear layout manager and pads the action bar down by the status bar
     * height so it sits below the status bar. It also starts the search-text pipeline, then
     * focuses the field and raises the soft keyboard.
     */
    private void onDelete() {
        adapter = new CardListAdapter(getActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mActionBar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);

        // RxTextView emits the current text on subscription and on each later change. debounce
        // passes a value only after 600 ms with no newer one, so typing "abc" quickly triggers a
        // single search for "abc", and the empty field at start shows the tips panel. Debounce
        // emits on a background scheduler, so observeOn moves delivery to the main thread before
        // any view is touched.
        RxTextView.textChanges(mETSearchBar)
            .debounce(600L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DefaultSubscriber<CharSequence>() {
                @Override
                public void onNext(CharSequence text) {
                    // A cleared field returns to the tips panel instead of searching for an empty
                    // string.
                    if (TextUtils.isEmpty(text)) {
                        showSearchTips();
                    } else {
                        presenter.search(String.valueOf(text));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    CardSearchFragment.this.showError(e);
                }
            });

        mETSearchBar.setFocusable(true);
        mETSearchBar.setFocusableInTouchMode(true);
        mETSearchBar.requestFocus();
        // Posted so the keyboard request runs after the field has been attached and focused, not
        // during view creation.
        mETSearchBar.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mETSearchBar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mETSearchBar, 0);
            }
        });
    }

    private void showSearchTips() {
        mRecyclerView.setVisibility(View.GONE);
        mLLSearchResultEmpty.setVisibility(View.GONE);
        mLLSearchTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void close() {
        super.close();
        // Skipped when getActivity() returns null, since hideKeyboard needs a Context.
        if (getActivity() != null) {
            hideKeyboard(getActivity());
        }
    }

    public void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm.isActive()) {
            // The field is null once the bindings are cleared, so this check lets close run after
            // the view is gone.
            if (mETSearchBar != null) {
                imm.hideSoftInputFromWindow(mETSearchBar.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void showCards(List<Card> cards) {
        // An empty result only switches panels; the adapter keeps its previous cards, hidden with
        // the list.
        if (DeviceUtils.isEmpty(cards)) {
            showEmptyResult();
        } else {
            showResultList();
            adapter.setCards(cards);
            adapter.notifyDataSetChanged();
        }
    }

    private void showResultList() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mLLSearchTips.setVisibility(View.GONE);
        mLLSearchResultEmpty.setVisibility(View.GONE);
    }

    private void showEmptyResult() {
        mRecyclerView.setVisibility(View.GONE);
        mLLSearchResultEmpty.setVisibility(View.VISIBLE);
        mLLSearchTips.setVisibility(View.GONE);
    }

    /**
     * Errors, including a failure of the search-text stream, are only logged and leave the panels
     * unchanged.
     */
    @Override
    public void showError(Throwable t) {
        Logger.error(t);
    }

}
