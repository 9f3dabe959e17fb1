/*
 * Shows the schedule cards in a vertical list, or an empty state with a share action when there
 * are none. onCreate creates the presenter, and onCreateView builds the list through onDelete,
 * which starts the presenter loading. The presenter answers through showSchedules and can check
 * isViewActive. The viewReady flag and targetPosition, the index last scrolled to, are shared
 * between these callbacks.
 */
package com.quarelia.app.yizhi.mvp.smartcard.widget;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.db.entity.ReportEvent;
import com.quarelia.app.yizhi.dialog.Share2Dialog;
import com.quarelia.app.yizhi.entity.RecordWrapper;
import com.quarelia.app.yizhi.fragment.BaseFragment;
import com.quarelia.app.yizhi.mvp.smartcard.adapter.CardScheduleAdapter;
import com.quarelia.app.yizhi.mvp.smartcard.presenter.CardSchedulePresenter;
import com.quarelia.app.yizhi.mvp.smartcard.presenter.CardSchedulePresenterImpl;
import com.quarelia.app.yizhi.mvp.smartcard.view.ScheduleView;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.widget.EmptyView;

import java.util.List;

public class CardScheduleFragment extends BaseFragment implements ScheduleView {

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.empty_view) EmptyView mEmptyView;
    @BindView(R.id.empty_view_container) View mEmptyViewContainer;

    private CardScheduleAdapter adapter;
    private LinearLayoutManager layoutManager;
    private CardSchedulePresenter presenter;
    /**
     * Reports whether views exist, so the presenter can avoid touching views before onCreateView
     * or after onDestroyView().
     */
    private boolean viewReady = false;

    /**
     * Index from presenter.findLastCachedIndex for the last list shown; it stays 0 until showCards
     * runs.
     */
    private int targetPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CardSchedulePresenterImpl(activity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Loads cards before viewReady is set, so results delivered synchronously by the presenter
        // would see isViewActive false.
        onDelete();
        viewReady = true;
        return view;
    }

    @Override
    public void onVisible() {
        trackEvent("event_enter_card_schedule");
        trackPageStart("page_card_type_schedule");
        // Restores the scroll to the saved card each time the page becomes visible; index 0 is
        // skipped.
        if (targetPosition > 0) {
            layoutManager.scrollToPositionWithOffset(targetPosition, 0);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        trackPageEnd("page_card_type_schedule");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end is tracked in both onInvisible and onPause(), so one visit may end twice.
        trackPageEnd("page_card_type_schedule");
    }

    private void onDelete() {
        // The adapter reports each deletion with isEmpty; the presenter removes the record, and
        // the empty state is shown once the last card is gone.
        adapter = new CardScheduleAdapter(activity, new CardScheduleAdapter.ScheduleDeleteListener() {
            @Override
            public void onScheduleDeleted(ReportEvent event, boolean isEmpty) {
                presenter.deleteSchedule(event);
                trackEvent("event_delete_schedule_card");
                if (isEmpty) {
                    showEmptyState();
                }
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mEmptyView.setOnShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share dialog is shown through the fragment manager that hosts this fragment.
                Share2Dialog dialog = Share2Dialog.newInstance(8);
                dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());

                trackEvent("click_smart_card_share");
            }
        });
        // Event observation starts before loading, and both run after the adapter and layout
        // manager exist, since results go to showSchedules, which uses them.
        presenter.observeEvents();
        presenter.loadSchedules();
    }

    private void showEmptyState() {
        // Only visibility is switched; the adapter keeps its old items.
        mRecyclerView.setVisibility(View.GONE);
        mEmptyViewContainer.setVisibility(View.VISIBLE);
    }

    private void showCards(List<RecordWrapper> schedules) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyViewContainer.setVisibility(View.GONE);
        // Display schedule record
        adapter.setScheduleItems(schedules);
        targetPosition = presenter.findLastCachedIndex(schedules);
        layoutManager.scrollToPositionWithOffset(targetPosition, 0);
    }

    @Override
    public void showSchedules(List<RecordWrapper> schedules) {
        if (DeviceUtils.isEmpty(schedules)) {
            showEmptyState();
        } else {
            showCards(schedules);
        }
    }

    @Override
    public boolean isViewActive() {
        return viewReady;
    }

    @Override
    public void onDestroyView() {
        // Cleared first so isViewActive is false for the rest of teardown; the presenter is
        // released after the base teardown.
        viewReady = false;
        super.onDestroyView();
        presenter.release();
    }
}
