/*
 * Shows the list of frequently asked questions fetched from the server and opens an answer screen
 * for the tapped one. onCreateView binds the views, pads the action bar, adds a footer row and
 * starts the fetch. The fetch shows a loading dialog, and its subscriber either fills the ListView
 * from the response or hides the list and shows a reload button. faqs holds the items behind the
 * visible rows, so item clicks index into it by position. The reload button runs the same fetch
 * again.
 */
package com.quarelia.app.yizhi.fragment;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.dialog.LoadingDialog;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.entity.NullSafeProperties;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.proto.FAQProtos;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * function: FAQ frequent asked list fragment
 */
public class FAQListFragment extends BaseFragment {

    @BindView(R.id.action_bar)
    View mActionBar;
    @BindView(R.id.lv_faq_questions)
    ListView mListView;
    @BindView(R.id.btn_reload)
    Button mBtnReload;

    private LoadingDialog loadingDialog;
    /**
     * Each fetch starts this as an empty list, so a click before the response arrives finds no
     * item; a successful response replaces it with its items.
     */
    private List<FAQProtos.FaqItem> faqs;

    @OnClick({R.id.actionbar_back, R.id.btn_reload})
    void onClick(View view) {
        switch (view.getId()) {
            // Handles both the back button and the reload button, which share this handler through
            // the binding.
            case R.id.actionbar_back:
                close();
                break;
            //重新拉取远端的FAQ数据
            case R.id.btn_reload:
                // The button is hidden before the fetch starts so it cannot be tapped again while
                // the request runs; onError shows it again.
                mBtnReload.setVisibility(View.GONE);
                onChooseAll();
                break;
            default:
                break;
        }
    }

    @OnItemClick(R.id.lv_faq_questions)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer row comes after the question rows, so its position equals faqs.size() and is
        // skipped here; the footer has its own listener. With 3 items, positions 0 to 2 open
        // answers and position 3 is the footer.
        if ((position) < faqs.size()) {
            FAQProtos.FaqItem faqItem = faqs.get(position);
            if(faqItem != null) {
                BaseFragment fragment;
                //如果URL不存在，则认为是文本消息。
                if(TextUtils.isEmpty(faqItem.getUrl())) {
                    // setFaqItem must be called before the fragment is shown, because both answer
                    // fragments read the item when their view is created.
                    FAQTextAnswerFragment textAnswerFragment = new FAQTextAnswerFragment();
                    textAnswerFragment.setFaqItem(faqItem);
                    fragment = textAnswerFragment;
                } else {
                    FAQWebAnswerFragment webAnswerFragment = new FAQWebAnswerFragment();
                    webAnswerFragment.setFaqItem(faqItem);
                    fragment = webAnswerFragment;
                }
                activity.replaceFragment(fragment, true, fragment.getClass().getSimpleName());

                //统计点击的是哪一项
                NullSafeProperties properties = new NullSafeProperties();
                properties.setProperty("position", String.valueOf(position - 1));
                trackEventWithProperties("click_faq", properties);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        // The @BindView fields are null until bind returns, so all the view work below has to come
        // after it.
        unbinder = ButterKnife.bind(this, view);

        // A top padding equal to the status bar height keeps the action bar content from sitting
        // under the status bar.
        mActionBar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);
        //设置listView底部的加入QQ群实体
        View footerView = inflater.inflate(R.layout.layout_help_join_qq, mListView, false);
        // Added before any adapter is set, so the footer follows the question rows.
        mListView.addFooterView(footerView);
        footerView.findViewById(R.id.rl_join_qq_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeviceUtils.startQqQrCode(activity, "GNC9X6hMazxjE88dWpfO4nBfOKN53Yu2");
            }
        });
        onChooseAll();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        trackPageStart("page_faq");
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageEnd("page_faq");
    }

    /**
     * 载入FAQ问题详细数据
     */
    private void onChooseAll() {
        // Shows the loading dialog; the subscriber dismisses it through hideLoading on both
        // success and failure.
        onDelete();
        // The list is reset so that items from an earlier fetch are not matched to the new rows.
        faqs = new ArrayList<>();
        String strAppName = activity.getPackageName();
        int nVersionCode = 30000005;
        String strVersionName = "1.0.5";
        String strFlavor = DeviceUtils.getChannelName(activity);
        // Results are delivered on the main thread because the callbacks change views, and the
        // subscription is registered with addSubscription.
        Subscription subscription = ApiClient.getInstance().fetchFaq(strAppName, nVersionCode, strVersionName, strFlavor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<FAQProtos.FaqResponse>() {
                    @Override
                    public void onNext(FAQProtos.FaqResponse response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The binding sets mListView to null on unbind, so a failure that arrives
                        // after that only dismisses the dialog.
                        if (mListView != null) {
                            ToastHelper.getInstance(activity).showToast(R.string.faq_fetch_data_failure);
                            mListView.setVisibility(View.GONE);
                            mBtnReload.setVisibility(View.VISIBLE);
                        }
                        hideLoading();
                    }

                    public void handleResponse(FAQProtos.FaqResponse response) {
                        // A failed, null or empty response leaves the list and the reload button
                        // as they were, but the dialog is still dismissed.
                        if (mListView != null && response != null && response.isSuccess()) {
                            if (!DeviceUtils.isEmpty(response.getItems())) {
                                faqs = response.getItems();
                                showFaqList(faqs);
                                mListView.setVisibility(View.VISIBLE);
                                mBtnReload.setVisibility(View.GONE);
                            }
                        }
                        hideLoading();
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 设置简单的问题列表
     */
    private void showFaqList(List<FAQProtos.FaqItem> faqList) {
        if (!DeviceUtils.isEmpty(faqList)) {
            // strKey and nViewId are parallel arrays, so each map key fills the view at the same
            // index.
            String[] strKey = new String[]{"key_question_num", "key_title"};
            int[] nViewId = new int[]{R.id.tv_faq_question_num, R.id.tv_faq_question};
            ArrayList<ArrayMap<String, String>> data = new ArrayList<ArrayMap<String, String>>();
            for (int i = 0; i < faqList.size(); i++) {
                FAQProtos.FaqItem faqItem = faqList.get(i);
                String title = faqItem.getTitle();
                if(TextUtils.isEmpty(title)) {
                    return;
                }
                ArrayMap<String, String> temp = new ArrayMap<>();
                // Rows are numbered from 1, so the first item gets faq_question_num formatted with
                // 1.
                temp.put("key_question_num", this.getString(R.string.faq_question_num, i + 1));
                temp.put("key_title", title);
                data.add(temp);
            }
            SimpleAdapter simpleAdapter = new SimpleAdapter(getActivity(), data, R.layout.layout_faq_lv_item, strKey, nViewId);
            mListView.setAdapter(simpleAdapter);
        }
    }

    private void onDelete() {
        loadingDialog = LoadingDialog.newInstance(this.getString(R.string.loading), true);
        if (loadingDialog != null) {
            loadingDialog.show(this.getFragmentManager(), LoadingDialog.TAG);
        }
    }

    private void hideLoading() {
        // The field is nulled after dismissing, so any later call does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
