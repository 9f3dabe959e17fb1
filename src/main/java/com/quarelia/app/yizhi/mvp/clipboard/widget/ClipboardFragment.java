/*
 * Shows the clipboard history as a list and lets the user copy, delete, label and filter entries.
 * The presenter loads records into the records list that was handed to ClipboardAdapter, and
 * event-bus events and presenter callbacks then insert, move or remove entries in that same list
 * before refreshing the adapter and the empty view. In manage mode, held in manageMode, a floating
 * delete bar appears, and its callbacks act on records marked dirty. Labels come from
 * AppDataManager and feed two menus: the top menu picks labels to filter the list by, and the
 * right-side popup edits the labels on a single record.
 */
package com.quarelia.app.yizhi.mvp.clipboard.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.adapter.ClipboardRightSideLabelMenuAdapter;
import com.quarelia.app.yizhi.adapter.ClipboardTopLabelMenuAdapter;
import com.quarelia.app.yizhi.clipboard.ClipboardDeleteFloatView;
import com.quarelia.app.yizhi.clipboard.ClipboardFileUtil;
import com.quarelia.app.yizhi.clipboard.ClipboardFloatController;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.db.entity.ItemState;
import com.quarelia.app.yizhi.db.entity.KeyTimestamp;
import com.quarelia.app.yizhi.dialog.ConfirmDialog;
import com.quarelia.app.yizhi.dialog.CreateNewLabelDialog;
import com.quarelia.app.yizhi.dialog.Share2Dialog;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.ItemSetEvent;
import com.quarelia.app.yizhi.event.model.OpenDrawerMenuEvent;
import com.quarelia.app.yizhi.event.model.PositionItemEvent;
import com.quarelia.app.yizhi.fragment.BaseFragment;
import com.quarelia.app.yizhi.mvp.clipboard.adapter.ClipboardAdapter;
import com.quarelia.app.yizhi.mvp.clipboard.presenter.ClipboardPresenter;
import com.quarelia.app.yizhi.mvp.clipboard.presenter.ClipboardPresenterImpl;
import com.quarelia.app.yizhi.mvp.clipboard.view.ClipboardView;
import com.quarelia.app.yizhi.utils.DensityUtils;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;
import com.quarelia.app.yizhi.widget.EmptyView;
import com.quarelia.app.yizhi.widget.NewbieGuidePopupWindow;
import com.quarelia.app.yizhi.widget.RightSideLabelMenuPopupWindow;
import com.quarelia.app.yizhi.widget.TopCustomLabelMenuView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ClipboardFragment extends BaseFragment implements ClipboardDeleteFloatView.DeleteActionListener,
    ClipboardAdapter.OnItemActionListener, ClipboardView {

  @BindView(android.R.id.list) RecyclerView mListView;
  @BindView(R.id.empty_view) EmptyView mEmptyView;
  @BindView(R.id.rl_main_title) RelativeLayout mRLTitle;
  @BindView(R.id.ib_label_menu) ImageButton mIBLabelMenu;
  @BindView(R.id.ll_label_menu_layout) LinearLayout mLabelMenuLayout;
  @BindView(R.id.iv_manage) ImageButton mIBtnManage;

  private ClipboardAdapter adapter;
  private List<ItemState> records;
  private Context context;
  private LinearLayoutManager layoutManager;
  /**
   * True while the list shows selection controls; the adapter reads it through isDeleteMode, so
   * each change here is followed by notifyDataSetChanged.
   */
  private boolean manageMode;
  /**
   * Floating delete bar shown during manage mode; stopMonitor drops the reference, so the next
   * startMonitor builds a new one.
   */
  private ClipboardDeleteFloatView monitor;
  private NewbieGuidePopupWindow newbieGuide;
  private RightSideLabelMenuPopupWindow rightSideMenu;
  private TopCustomLabelMenuView topMenu;
  private ClipboardRightSideLabelMenuAdapter rightSideMenuAdapter;
  private ClipboardTopLabelMenuAdapter topMenuAdapter;
  /**
   * All known labels, replaced as a whole when loadLabels receives them; its size caps label
   * creation at 30.
   */
  private List<KeyTimestamp> labels;
  private CreateNewLabelDialog createLabelDialog;
  private ClipboardPresenter presenter;
  /**
   * Labels ticked in the top menu, null until the first selection; when non-empty, closing that
   * menu reloads only the records carrying them.
   */
  private List<KeyTimestamp> selectedLabels;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = getContext();
    records = new ArrayList<>();
    // The presenter is built once per fragment instance, before any view exists, and reports back
    // through the ClipboardView methods below.
    presenter = new ClipboardPresenterImpl(getContext(), this);
    labels = new ArrayList<>();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_clipboard, container, false);
    // unbinder is inherited from BaseFragment; binding has to come before initViews, which uses
    // the bound views at once.
    unbinder = ButterKnife.bind(this, view);
    initViews();
    registerEventBus();
    return view;
  }

  @Override
  protected void onInvisible() {
    super.onInvisible();
    trackPageEnd("page_clipboard");
    if (newbieGuide != null) {
      newbieGuide.dismiss();
    }
  }

  @Override
  public void onVisible() {
    trackEvent("enter_clipboard_page");
    trackPageStart("page_clipboard");
    // The item count is read now, but the guide is only shown after the list has laid out, because
    // showNewbieGuide anchors the popup to the list's first child.
    final boolean showNewbieGuide = adapter.getItemCount() > 0;
    mListView.post(new Runnable() {
      @Override
      public void run() {
        showNewbieGuide(showNewbieGuide);
      }
    });
  }

  @Override
  public void onPause() {
    super.onPause();
    // Leaving the page always drops manage mode, which also dismisses the floating delete bar.
    exitManageMode();
    trackPageEnd("page_clipboard");
  }

  private void initViews() {
    // Top padding equal to the status-bar height keeps the title row clear of the status bar.
    mRLTitle.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);
    layoutManager = new LinearLayoutManager(context);
    mListView.setLayoutManager(layoutManager);
    // Holders for view types 0 and 1 are each pooled up to 20, so scrolling can reuse more rows
    // before inflating new ones.
    mListView.getRecycledViewPool().setMaxRecycledViews(0, 20);
    mListView.getRecycledViewPool().setMaxRecycledViews(1, 20);

    mEmptyView.setOnShareClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Share2Dialog share2Dialog = Share2Dialog.newInstance(7);
        share2Dialog.show(getFragmentManager(), share2Dialog.getClass().getSimpleName());
        trackEvent("click_clipboard_empty_view_share");
      }
    });

    // records is already created in onCreate(), but views can be created again on the same fragment.
    // Clearing avoids showing stale rows before loadRecords answers.
    if (records == null) {
      records = new ArrayList<>();
    } else {
      records.clear();
    }

    adapter = new ClipboardAdapter(context, records, this);
    mListView.setAdapter(adapter);
    // Records arrive later through showRecords or showEmpty; until then the list stays empty.
    presenter.loadRecords();
    // Both menu adapters must exist before loadLabels, whose completion callback writes the labels
    // into them.
    setupTopMenu();
    setupRightSideMenu();
    loadLabels();
    setupCreateLabelDialog();
  }

  /**
   * One handler serves all four clickable ids bound by the view binder; any other id falls through
   * the switch and does nothing.
   */
  @OnClick void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_setting:
        RxEventBus.getInstance().post(new OpenDrawerMenuEvent());
        trackEvent("click_open_drawer_menu");
        break;
      case R.id.iv_search:
        activity.switchContent(ClipboardRecordsSearchFragment.class.getName(), true);
        trackEvent("enter_clipboard_search_page");
        break;
      case R.id.iv_manage:
        toggleManageMode();
        break;
      case R.id.ib_label_menu:
        toggleTopMenu();
        break;
    }
  }

  private ClipboardTopLabelMenuAdapter.LabelActionListener createTopMenuListener() {
    return new ClipboardTopLabelMenuAdapter.LabelActionListener() {
      @Override public void onSelectionChanged(List<KeyTimestamp> checkedLabels) {
        // Keeps the menu's list as given; it is only acted on when the top menu finishes closing
        // and syncSelectedLabels runs.
        selectedLabels = checkedLabels;
      }

      @Override public void onLabelDeleteRequested(final KeyTimestamp label) {
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(
            activity.getString(R.string.confirm_dialog_title),
            activity.getString(R.string.label_delete_confirm_text),
            activity.getString(R.string.confirm_dialog_btn_ok),
            activity.getString(R.string.confirm_dialog_btn_cancel)
        );

        Action1<ConfirmDialog.DialogState> onDialogResult = new Action1<ConfirmDialog.DialogState>() {

          @Override
          public void call(ConfirmDialog.DialogState dialogState) {
            onDialogResult(dialogState);
          }

          public void onDialogResult(ConfirmDialog.DialogState dialogResult) {
            if (ConfirmDialog.DialogState.DIALOG_OK == dialogResult) {
              // Deletion goes through the presenter; the menus and the list are only updated when
              // it reports back through onItemDeleted.
              presenter.deleteItem(label);
            }
          }
        };

        confirmDialog.observeResult().subscribe(onDialogResult);
        confirmDialog.show(getFragmentManager(), ConfirmDialog.TAG);
      }
    };
  }

  private void setupRightSideMenu() {
    rightSideMenuAdapter = new ClipboardRightSideLabelMenuAdapter(getContext());
    rightSideMenu = new RightSideLabelMenuPopupWindow(getContext(), rightSideMenuAdapter, new RightSideLabelMenuPopupWindow.OnAddLabelClickListener() {
      @Override public void onAddLabelClick() {
        // At 30 or more labels the create dialog is not opened; for example, with exactly 30
        // labels a toast is shown instead.
        if (labels.size() >= 30) {
          ToastHelper.getInstance(getContext()).showToast(getString(R.string.create_too_many_labels_tip));
        } else {
          createLabelDialog.show(getChildFragmentManager(), createLabelDialog.getTag());
        }
      }
    });

    rightSideMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        // Closing the popup writes its current selection back onto the record: the label keys are
        // stored as JSON in the record's token, the row is redrawn, and the presenter persists the
        // record.
        List<KeyTimestamp> curLabels = rightSideMenuAdapter.getSelectedLabels();
        ItemState curRecord = rightSideMenuAdapter.getItem();
        int position = records.indexOf(curRecord);

        List<String> labels = new ArrayList<>();
        for (KeyTimestamp keyTimestamp : curLabels) {
          labels.add(keyTimestamp.getKey());
        }
        curRecord.setToken(DeviceUtils.listToJson(labels));

        adapter.notifyItemChanged(position);
        presenter.updateRecord(curRecord);
      }
    });
  }

  private void setupTopMenu() {
    topMenuAdapter = new ClipboardTopLabelMenuAdapter(getContext(), createTopMenuListener());
    topMenu = new TopCustomLabelMenuView(getContext(), topMenuAdapter, new TopCustomLabelMenuView.OnEditModeListener() {
      @Override public void onEditModeChanged(boolean enabled) {
        topMenuAdapter.setEditMode(enabled);
      }
    });

    TopCustomLabelMenuView.OnDismissListener listener = new TopCustomLabelMenuView.OnDismissListener() {
      @Override
      public void onDismissStart() {
        // Closing rotates the arrow from 0 to 180 degrees; toggleTopMenu runs the reverse rotation
        // when opening.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mIBLabelMenu, "rotation", 0f, 180f);
        animator.setDuration(300).start();
      }

      @Override
      public void onDismissEnd() {
        // Edit mode is switched off in both the view and the adapter, so the menu opens in normal
        // mode next time.
        if (topMenuAdapter.isEditMode()) {
          topMenu.toggleEditMode();
          topMenuAdapter.setEditMode(false);
        }
        mLabelMenuLayout.setVisibility(View.INVISIBLE);

        // The list is emptied before reloading, so rows from the previous filter are not shown
        // while syncSelectedLabels waits for the presenter.
        if (records != null) {
          records.clear();
          adapter.notifyDataSetChanged();
        }
        syncSelectedLabels();
      }
    };

    topMenu.setOnDismissListener(listener);
    mLabelMenuLayout.addView(topMenu);
  }

  private void loadLabels() {
    // Results are delivered on the main thread, so the callbacks can update the menu adapters
    // directly.
    AppDataManager.getInstance(getContext()).getClipboardLabels()
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultSubscriber<List<KeyTimestamp>>() {
      @Override
      public void onCompleted() {
        // labels is set in onNext and only handed to the adapters here, on completion; if no
        // onNext arrives, the adapters get the empty list made in onCreate.
        rightSideMenuAdapter.setLabels(labels);
        topMenuAdapter.setLabels(labels);
        topMenuAdapter.notifyDataSetChanged();
      }

      @Override
      public void onNext(List<KeyTimestamp> tags) {
        onLabelsLoaded(tags);
      }

      public void onLabelsLoaded(List<KeyTimestamp> keyTimestamps) {
        labels = keyTimestamps;
      }
    });
  }

  private void setupCreateLabelDialog() {
    createLabelDialog = new CreateNewLabelDialog();
    createLabelDialog.setCancelable(false);
    createLabelDialog.setListener(new CreateNewLabelDialog.CreateLabelListener() {
      @Override
      public void onLabelCreated(String value) {
        // The duplicate check uses KeyTimestamp.equals against the loaded labels. A duplicate
        // keeps the dialog open and shows a toast; otherwise the dialog is closed and the
        // presenter inserts the label, which comes back through onItemInserted.
        KeyTimestamp keyTimestamp = new KeyTimestamp(value, 0L);

        if (labels.contains(keyTimestamp)) {
          ToastHelper.getInstance(getContext()).showToast(R.string.toast_the_label_has_already_create);
        } else {
          DeviceUtils.hideKeyboard(createLabelDialog.getView());
          createLabelDialog.clearInput();
          createLabelDialog.dismiss();
          presenter.insertItem(keyTimestamp);
        }
      }
    });
  }

  private void toggleTopMenu() {
    if (topMenu != null) {
      // Opening makes the container visible before sliding the menu in; closing only slides the
      // menu out, and onDismissEnd then hides the container.
      if (topMenu.getShown()) {
        topMenu.slideOut();
      } else {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mIBLabelMenu, "rotation", 180f, 0f);
        animator.setDuration(300).start();
        mLabelMenuLayout.setVisibility(View.VISIBLE);
        topMenu.slideIn(0);
      }
    }
  }

  @Override
  public void onItemClick(ItemState item) {
    // In manage mode the floating preview is skipped, but the text is still copied, and the toast
    // appears whenever copying succeeds.
    if (!manageMode) {
      ClipboardFloatController.getInstance(context).showInternalFloat(item);
    }
    trackEvent("click_clipboard_show_preview");
    if (ClipboardFileUtil.copyToClipboard(context, item.getTitle())) {
      Toast toast = Toast.makeText(activity, R.string.clipboard_copy_success, Toast.LENGTH_SHORT);
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
    }
  }

  private void toggleManageMode() {
    // With no records, manage mode is neither entered nor left.
    if (DeviceUtils.isEmpty(records)) {
      return;
    }
    if (!manageMode) {
      enterManageMode();
      // enterManageMode has already started the monitor, so this call reuses the same float view
      // and calls show on it again.
      startMonitor();
      trackEvent("event_click_clipboard_manage");
    } else {
      exitManageMode();
      stopMonitor();
      // After leaving manage mode, each dirty mark is cleared and only the rows that were marked
      // are notified; for example, with rows 1 and 3 dirty, only positions 1 and 3 are redrawn.
      for (int i = 0; i < records.size(); i++) {
        ItemState item = records.get(i);
        if (item.isDirty()) {
          item.setDirty(false);
          adapter.notifyItemChanged(i);
        }
      }
    }
  }

  private void enterManageMode() {
    if (DeviceUtils.isEmpty(records)) {
      return;
    }
    // The layoutManager check keeps this from running before initViews, and the manageMode check
    // makes repeated calls do nothing.
    if (layoutManager == null || manageMode) {
      return;
    }
    manageMode = true;
    adapter.notifyDataSetChanged();
    startMonitor();
  }

  private void exitManageMode() {
    if (manageMode) {
      manageMode = false;
      stopMonitor();
      adapter.notifyDataSetChanged();
    }
  }

  private void startMonitor() {
    if (monitor == null) {
      monitor = new ClipboardDeleteFloatView(context, this);
    }
    monitor.show();
  }

  private void stopMonitor() {
    if (monitor != null) {
      monitor.dismiss();
      // Dropping the reference makes the next startMonitor create a fresh float view.
      monitor = null;
    }
  }

  /**
   * Both subscriptions deliver on the main thread, so the handlers can change records and views
   * directly; they are handed to the inherited addSubscription.
   */
  private void registerEventBus() {

    Subscription positionSubscription = RxEventBus.getInstance()
        .observe(PositionItemEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(            new DefaultSubscriber<PositionItemEvent>() {
              @Override public void onNext(PositionItemEvent event) {
                handlePositionEvent(event);
              }

              public void handlePositionEvent(PositionItemEvent event) {
                if (event == null) {
                  return;
                }
                // Position codes: 0 adds the item to the top (moving any existing copy), 1 removes
                // it, and 2 moves an updated record to the top; any other value is ignored.
                switch (event.getPosition()) {
                  case 0:
                    onRecordAdded(event.getItem());
                    trackEvent("clipboard_data_add");
                    break;
                  case 1:
                    onRecordRemoved(event.getItem());
                    break;
                  case 2:
                    onRecordUpdated(event.getItem());
                }
              }
            }
        );

    Subscription itemSubscription = RxEventBus.getInstance()
        .observe(ItemSetEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(            new DefaultSubscriber<ItemSetEvent>() {
              @Override public void onNext(ItemSetEvent event) {
                handleItemSetEvent(event);
              }

              public void handleItemSetEvent(ItemSetEvent event) {
                final ItemState item = event.getItem();
                if(item != null) {
                  // An ItemSetEvent that carries an item is handled the same way as an add.
                  onRecordAdded(item);
                }
              }
            }
        );

    addSubscription(positionSubscription);
    addSubscription(itemSubscription);
  }

  @Override public void onItemInserted(KeyTimestamp item) {
      if (rightSideMenuAdapter != null) {
          rightSideMenuAdapter.addLabel(item);
          rightSideMenuAdapter.notifyDataSetChanged();
      }
      
      if (topMenuAdapter != null) {
          topMenuAdapter.addLabel(item);
          topMenuAdapter.notifyDataSetChanged();
      }
  }

  @Override public void onItemDeleted(KeyTimestamp item) {
    // Nothing changes unless both menu adapters exist. The label is removed from both menus and
    // from the list rows, and it is dropped from selectedLabels so the next filter no longer asks
    // for it.
    if (item != null && topMenuAdapter != null && rightSideMenuAdapter != null) {
      rightSideMenuAdapter.removeLabel(item);
      rightSideMenuAdapter.notifyDataSetChanged();

      topMenuAdapter.removeLabel(item);
      topMenuAdapter.notifyDataSetChanged();

      adapter.removeLabel(item);

      if (DeviceUtils.isNotEmpty(selectedLabels)) {
        selectedLabels.remove(item);
      }
    }
  }

  public void onRecordAdded(ItemState item) {
    // Removing and then inserting at index 0 keeps one copy of the record and puts it first; for
    // example, [A, B, C] receiving B becomes [B, A, C]. topMenuAdapter is required, so events that
    // arrive before setupTopMenu are dropped.
    if (item != null && adapter != null && topMenuAdapter != null) {
      records.remove(item);
      records.add(0, item);
      refreshEmptyState();
      adapter.notifyDataSetChanged();
    }
  }

  public void onRecordUpdated(ItemState item) {
    if (item != null && adapter != null) {
      records.remove(item);
      records.add(0, item);
      refreshEmptyState();
      adapter.notifyDataSetChanged();
    }
  }

  public void onRecordRemoved(ItemState item) {
    if (item != null && adapter != null) {
      records.remove(item);
      refreshEmptyState();
      adapter.notifyDataSetChanged();
    }
  }

  public void onRecordsRemoved(List<ItemState> items) {
    if (DeviceUtils.isEmpty(items)) {
      return;
    }
    // The removal is matched by ItemState equality; when it leaves the list empty,
    // refreshEmptyState swaps in the empty view.
    if (adapter != null && topMenuAdapter != null) {
      records.removeAll(items);
      refreshEmptyState();
      adapter.notifyDataSetChanged();
    }
  }

  private void refreshEmptyState() {
    // Switches between the list and the empty view based only on records; unlike showEmpty, it
    // leaves the manage button as it is.
    if (DeviceUtils.isEmpty(records)) {
      mListView.setVisibility(View.GONE);
      mEmptyView.setVisibility(View.VISIBLE);
    } else {
      mListView.setVisibility(View.VISIBLE);
      mEmptyView.setVisibility(View.GONE);
    }
  }

  @Override
  public void showRecords(List<ItemState> records) {
    // The field keeps pointing at the list given to ClipboardAdapter in initViews, so its contents
    // are replaced in place rather than the field being reassigned.
    mListView.setVisibility(View.VISIBLE);
    mEmptyView.setVisibility(View.GONE);
    this.records.clear();
    this.records.addAll(records);
    adapter.notifyDataSetChanged();
    mIBtnManage.setVisibility(View.VISIBLE);
  }

  @Override
  public void showEmpty() {
    mIBtnManage.setVisibility(View.INVISIBLE);
    mListView.setVisibility(View.GONE);
    mEmptyView.setVisibility(View.VISIBLE);
  }

  @Override
  public boolean isActive() {
    // isActive is given by isAdded().
    return isAdded();
  }

  @Override
  public void hideProgress() {
    // The guide is only offered while the page is showing, and the flag is true only when there is
    // at least one row to anchor it to.
    if (isShowing2()) {
      final boolean showNewbieGuide = adapter.getItemCount() > 0;
      mListView.post(new Runnable() {
        @Override
        public void run() {
          showNewbieGuide(showNewbieGuide);
        }
      });
    }
  }

  @Override public void onItemLongClick(final ItemState item) {
    trackEvent("long_click_clipboard_show_delete_dialog");
    ConfirmDialog dialog = ConfirmDialog.newInstance(activity.getString(R.string.confirm_dialog_title),
        activity.getString(R.string.clipboard_record_delete_confirm_text),
        activity.getString(R.string.confirm_dialog_btn_ok),
        activity.getString(R.string.confirm_dialog_btn_cancel));

    Action1<ConfirmDialog.DialogState> onDialogResult = new Action1<ConfirmDialog.DialogState>() {

      @Override
      public void call(ConfirmDialog.DialogState dialogState) {
        onDialogResult(dialogState);
      }

      public void onDialogResult(ConfirmDialog.DialogState dialogResult) {
        // Only DIALOG_OK deletes the record; DIALOG_CANCEL is just logged, and any other result
        // does nothing.
        if (ConfirmDialog.DialogState.DIALOG_OK == dialogResult) {
          trackEvent("click_clipboard_delete_dialog_sure");
          deleteRecord(item);
        }
        if (ConfirmDialog.DialogState.DIALOG_CANCEL == dialogResult) {
          trackEvent("click_clipboard_delete_dialog_cancel");
        }
      }
    };


    dialog
        .observeResult().subscribe(onDialogResult);
    dialog.show(getFragmentManager(), ConfirmDialog.TAG);
  }

  private void syncSelectedLabels() {
    // With labels selected, only records matching them are loaded; with none, or with null, every
    // record is loaded.
    if (!DeviceUtils.isEmpty(selectedLabels)) {
      presenter.loadRecordsByItems(selectedLabels);
    } else {
      presenter.loadRecords();
    }
  }

  @Override public boolean isDeleteMode() {
    return manageMode;
  }

  @Override public void onCategoryClick(ItemState item) {
    // Opening the label popup leaves manage mode first, but unlike toggleManageMode it does not
    // clear the dirty marks.
    if (manageMode) {
      manageMode = false;
      adapter.notifyDataSetChanged();
      stopMonitor();
    }

    rightSideMenuAdapter.setItem(item);
    rightSideMenuAdapter.notifyDataSetChanged();
    // The popup is shown at the window's end edge, using the title bar as the anchor view.
    rightSideMenu.showAtLocation(mRLTitle, Gravity.END, 0, 0);
  }

  @Override public void onDeleteClick(ItemState myItem) {
    deleteRecord(myItem);
  }

  // 业务逻辑：删除剪切板粘贴项
  private void deleteRecord(ItemState item) {
    // The row is removed locally before the presenter deletes it, so the list updates without
    // waiting; when the last row goes, showEmpty also hides the manage button.
    records.remove(item);

    presenter.removeRecord(item);

    if (DeviceUtils.isEmpty(records)) {
      showEmpty();
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  @Override public void onChooseAll() {
    if (!DeviceUtils.isEmpty(records)) {
      for (ItemState item : records) {
        // Every record is marked, so a following onDelete removes them all.
        item.setDirty(true);
      }
      adapter.notifyDataSetChanged();
    }
    trackEvent("event_click_clipboard_choose_all");
  }

  @Override public void onDelete() {
    if (!DeviceUtils.isEmpty(records)) {
      List<ItemState> deleteList = new ArrayList<>();
      for (ItemState item : records) {
        if (item.isDirty()) {
          // Each marked record is deleted from storage by its row id, with a subscriber that
          // ignores the result, while the list itself is updated at once through onRecordsRemoved.
          AppDataManager.getInstance(context).deleteClipboard(item.getRowId()).subscribe(new DefaultSubscriber<Void>(){});
          deleteList.add(item);
        }
      }
      // Manage mode is left before the rows are removed, so the delete bar closes even when no row
      // was marked and deleteList is empty.
      exitManageMode();
      onRecordsRemoved(deleteList);
    }
    trackEvent("event_click_clipboard_delete");
  }

  @Override public void onCancel() {
    if (!DeviceUtils.isEmpty(records)) {
      for (ItemState item : records) {
        item.setDirty(false);
      }
      adapter.notifyDataSetChanged();
    }
    exitManageMode();
    trackEvent("event_click_clipboard_cancel");
  }

  // 新手指导
  private void showNewbieGuide(boolean force) {
    // The guide is shown only when it has not been seen before and force is true; the seen flag is
    // set when the popup is dismissed, not when it opens.
    if (!AppDataManager.getInstance(activity).isClipboardGuideShown() && force) {
      DisplayMetrics metrics = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
      // x places the popup a third of the way across the width left after 27dp; for example, on a
      // 1080-pixel-wide screen where 27dp converts to 81px, x is (1080 - 81) / 3 = 333.
      int x = (metrics.widthPixels - DensityUtils.dp2px(getContext(), 27f)) / 3;
      newbieGuide = new NewbieGuidePopupWindow(activity, R.drawable.ic_newbie_guide_clipboard);
      newbieGuide.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
          AppDataManager.getInstance(activity).setClipboardGuideShown(true);
        }
      });
      // The popup hangs below the first visible row, which is why callers post this call until
      // after layout and pass true only when the list has items.
      newbieGuide.showAsDropDown(mListView.getChildAt(0), x, 0);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The presenter is detached when the views it updates are torn down; it was created in
    // onCreate, not in onCreateView.
    presenter.detach();
  }
}
