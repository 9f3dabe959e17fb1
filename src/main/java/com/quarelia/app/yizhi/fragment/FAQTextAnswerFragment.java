/*
 * Shows one FAQ entry as a title bar plus a single list row holding its question and answer. The
 * item comes from setFaqItem or, when the system recreates the screen, from the protobuf bytes
 * saved under "faq_item". onCreateView binds the views and then fills them through onChooseAll,
 * which reads faqItem directly, so an item must be present by then. onDestroyView clears the item
 * again.
 */
package com.quarelia.app.yizhi.fragment;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrivik.tools.common.log.core.Logger;
import com.google.protobuf.InvalidProtocolBufferException;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.proto.FAQProtos;
import com.quarelia.app.yizhi.utils.DeviceUtils;

import java.util.ArrayList;

public class FAQTextAnswerFragment extends BaseFragment {

    @BindView(R.id.actionbar_title)
    TextView mTVTitle;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.action_bar)
    View mActionBar;

    /**
     * Serialized to bytes in onSaveInstanceState and parsed back in onCreate, so it survives the
     * fragment being recreated.
     */
    protected FAQProtos.FaqItem faqItem;

    @OnClick(R.id.actionbar_back)
    public void onClick(View view) {
        // Only the back button is routed here, and it closes the screen through the base class's
        // close.
        switch (view.getId()) {
            case R.id.actionbar_back:
                close();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen the system recreates gets its item back from the state saved below.
        if (savedInstanceState != null && savedInstanceState.containsKey("faq_item")) {
            try {
                faqItem = FAQProtos.FaqItem.parseFrom(savedInstanceState.getByteArray("faq_item"));
            } catch (InvalidProtocolBufferException e) {
                // On bad bytes faqItem keeps whatever setFaqItem gave it, possibly null.
                Logger.warn(e);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no item no key is written, so onCreate's containsKey check later leaves faqItem
        // untouched.
        if (faqItem != null) {
            outState.putByteArray("faq_item", faqItem.toByteArray());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_faq_answer_text, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Runs after binding because it writes to the bound views.
        onChooseAll();

        return view;
    }

    @Override
    public void onDestroyView() {
        // After this a new view needs the item set again or restored from saved state.
        this.setFaqItem(null);
        super.onDestroyView();
    }


    private void onChooseAll() {
        mTVTitle.setText(faqItem.getTitle());
        // Top padding equal to the status bar height keeps the action bar below the status bar.
        mActionBar.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);
        String[] strKey = new String[]{"key_question", "key_answer"};
        // The list always holds exactly one row built from the single item.
        ArrayList<ArrayMap<String, String>>  data = new ArrayList<ArrayMap<String, String>>();
        ArrayMap<String, String> temp = new ArrayMap<>();
        temp.put("key_question", faqItem.getQuestion());
        temp.put("key_answer", faqItem.getAnswer());
        data.add(temp);

        // SimpleAdapter pairs keys and view ids by index, so key_question fills tv_faq_question
        // and key_answer fills tv_faq_answer.
        SimpleAdapter adapter =
                new SimpleAdapter(getActivity(), data, R.layout.layout_faq_question_lv_item,
                        strKey, new int[]{R.id.tv_faq_question, R.id.tv_faq_answer});
        mListView.setAdapter(adapter);
    }

    public void setFaqItem(FAQProtos.FaqItem faqItem) {
        this.faqItem = faqItem;
    }
}
