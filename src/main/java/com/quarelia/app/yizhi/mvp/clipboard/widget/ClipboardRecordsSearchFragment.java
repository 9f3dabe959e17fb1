/*
 * Provides a search screen over stored clipboard records. Text typed in the search box is
 * debounced, queried through AppDataManager, and the results are shown in a RecyclerView backed by
 * ClipboardAdapter, with separate tip and empty-result views. onCreateView binds the views first
 * and then calls initViews, which wires all the listeners and the search pipeline. The fragment is
 * also the adapter's item listener: a click opens a record in the float controller, and a long
 * click deletes it after confirmation. A deletion removes the item from the adapter at once, then
 * deletes it from storage, and posts a PositionItemEvent only when that succeeds.
 */
package com.quarelia.app.yizhi.mvp.clipboard.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrivik.tools.common.log.core.Logger;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.clipboard.ClipboardFloatController;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.dialog.ConfirmDialog;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.PositionItemEvent;
import com.quarelia.app.yizhi.fragment.BaseFragment;
import com.quarelia.app.yizhi.mvp.clipboard.adapter.ClipboardAdapter;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.widget.ClearEditText;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ClipboardRecordsSearchFragment extends BaseFragment implements ClipboardAdapter.OnItemActionListener{

    @BindView(R.id.action_bar)
    View mActionBar;
    @BindView(R.id.et_search_bar)
    ClearEditText mETSearch;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.ll_search_result_empty)
    LinearLayout mLLEmptyView;
    @BindView(R.id.fl_search_container)
    FrameLayout mFLSearchContainer;
    @BindView(R.id.rcv_result)
    RecyclerView mRCVSearchResult;
    @BindView(R.id.ll_search_tips)
    LinearLayout mLLSearchTips;

    /**
     * Created in initViews, so it is null until onCreateView has run.
     */
    private ClipboardAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
            com.quarelia.app.yizhi.R.layout.fragment_clipboard_records_search, container, false);
        // The result goes into the inherited unbinder field. Binding must come before initViews,
        // because initViews reads every bound view.
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageStart("page_clipboard_records_search");
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageEnd("page_clipboard_records_search");
    }

    private void initViews(final View view) {
        // Pads the top by the status bar height so the action bar content starts below the status
        // bar.
        mActionBar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);

        mETSearch.setFocusable(true);
        mETSearch.setFocusableInTouchMode(true);
        mETSearch.requestFocus();
        // The keyboard request is posted so that it runs after the current layout pass, once the
        // field is attached and holds the focus requested just above.
        mETSearch.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mETSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mETSearch, 0);
            }
        });
        RxView.clicks(mBtnCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void view) {
                close();
            }
        });
        // Passes every focus change of the search box on to the ClearEditText through setOnFocus.
        addSubscription(RxView.focusChanges(mETSearch).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean hasFocus) {
                mETSearch.setOnFocus(hasFocus);
            }
        }));

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        mRCVSearchResult.setLayoutManager(manager);
        adapter = new ClipboardAdapter(activity, this);
        mRCVSearchResult.setAdapter(adapter);

        // Runs on the main thread after the debounce, so it can touch views. Every query, empty or
        // not, clears the old results first. Empty text shows the tips, hides the empty view and
        // returns false, so no search starts for it.
        final Func1<CharSequence, Boolean> filterFunc = new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                adapter.clear();
                boolean searchValid = charSequence.length() > 0;
                if (searchValid) {
                    mLLSearchTips.setVisibility(View.GONE);
                } else {
                    mLLSearchTips.setVisibility(View.VISIBLE);
                    mLLEmptyView.setVisibility(View.GONE);
                }
                return searchValid;
            }
        };

        // Used inside switchMap. When a newer query passes the filter, the previous search is
        // unsubscribed and its late results are dropped. For example, typing "a" and then "ab"
        // within 600 ms emits only "ab", 600 ms after the last keystroke.
        final Func1<CharSequence, Observable<List<ItemState>>> searchFunc = new Func1<CharSequence, Observable<List<ItemState>>>() {
            @Override
            public Observable<List<ItemState>> call(CharSequence s) {
                return AppDataManager.getInstance(activity).searchClipboardRecords(s.toString());
            }
        };

        // Skips the update once the activity is gone or finishing. A null or empty result hides
        // the list container and shows the empty view. Otherwise the list is filled and shown.
        final Action1<List<ItemState>> resultAction = new Action1<List<ItemState>>() {
            @Override
            public void call(List<ItemState> searchResults) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (searchResults == null || searchResults.isEmpty()) {
                    mFLSearchContainer.setVisibility(View.GONE);
                    mLLEmptyView.setVisibility(View.VISIBLE);
                } else {
                    adapter.setItems(searchResults);
                    mFLSearchContainer.setVisibility(View.VISIBLE);
                    mLLEmptyView.setVisibility(View.GONE);
                }
            }
        };

        // Debounced text input; empty queries are dropped, the search runs on the io scheduler.
        addSubscription(
            RxTextView.textChanges(mETSearch)
                .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(filterFunc)
                .observeOn(Schedulers.io()).switchMap(searchFunc)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(resultAction)
        );
    }

    /**
     * Hides the keyboard only while the input method is active and the search field is still
     * bound, using the field's window token.
     */
    public void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive() && mETSearch != null){
            imm.hideSoftInputFromWindow(mETSearch.getWindowToken(), 0);
        }
    }

    /**
     * Closes first and then hides the keyboard; the keyboard is hidden only while getActivity() still
     * returns a context.
     */
    @Override
    public void close() {
        super.close();
        if (getActivity() != null) {
            hideKeyboard(getActivity());
        }
    }

    @Override
    public void onItemClick(ItemState record) {
        // Shows the record in the float first, then hides the keyboard.
        ClipboardFloatController.getInstance(activity).showInternalFloat(record);
        hideKeyboard(activity);
    }

    @Override
    public boolean isDeleteMode() {
        return false;
    }

    @Override
    public void onItemLongClick(final ItemState record) {
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(
            activity.getString(com.quarelia.app.yizhi.R.string.confirm_dialog_title),
            activity.getString(com.quarelia.app.yizhi.R.string.clipboard_record_delete_confirm_text),
            activity.getString(com.quarelia.app.yizhi.R.string.confirm_dialog_btn_ok),
            activity.getString(com.quarelia.app.yizhi.R.string.confirm_dialog_btn_cancel)
        );
        // Only DIALOG_OK deletes the record. Any other dialog state leaves it untouched.
        final Action1<ConfirmDialog.DialogState> callback = new Action1<ConfirmDialog.DialogState>() {
            @Override
            public void call(ConfirmDialog.DialogState state) {
                if (ConfirmDialog.DialogState.DIALOG_OK == state) {
                    removeRecord(record);
                }
            }
        };
        // Subscribes before show, so that a result the dialog emits is not missed.
        confirmDialog.observeResult().subscribe(callback);
        confirmDialog.show(getFragmentManager(), ConfirmDialog.TAG);
    }

    @Override
    public void onCategoryClick(ItemState record) {
    }

    @Override
    public void onDeleteClick(ItemState record) {
        // Deletes at once, without the confirmation dialog used by a long click.
        removeRecord(record);
    }

    private void removeRecord(final ItemState record) {
        // The list updates immediately, before the storage delete finishes, whatever its outcome.
        adapter.remove(record);
        AppDataManager.getInstance(activity).deleteClipboard(record.getRowId())
            .subscribe(new DefaultSubscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    Logger.debug("removeClipboardRecord success");
                    // Posted only from onNext, so other listeners hear of the removal only after
                    // the storage delete reports success.
                    RxEventBus.getInstance().post(new PositionItemEvent(1, record));
                }
            });
    }

}
