/*
 * One page of a three-page guide. A factory stores the page index in the arguments, onCreate reads
 * it back, and the view shows that index's background and word images. The last page also shows an
 * enter button wired to a listener supplied by the host. Visibility hints open and close a tracked
 * page named after the index.
 */
package com.quarelia.app.yizhi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.b.TrackerImpl;

/**
 * A fragment used as a guide page that contains
 * guide words and enter button.
 */

public class GuideFragment extends Fragment {
    /**
     * Parallel tables: the same index picks the page background here and the matching word image
     * in wordImages, so both must stay the same length.
     */
    private static final int[] pageImages = new int[]{
            R.drawable.bg_guide_page_0, R.drawable.bg_guide_page_1, R.drawable.bg_guide_page_2};
    private static final int[] wordImages = new int[]{
            R.drawable.ic_guide_word_0, R.drawable.ic_guide_word_1, R.drawable.ic_guide_word_2};

    private int position = 0;
    private View.OnClickListener enterListener;

    public static GuideFragment newInstance(int position) {
        GuideFragment fragment = new GuideFragment();
        Bundle b = new Bundle();
        b.putInt("bundle_arg_position", position);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The modulo keeps the index inside the tables; for example, an argument of 4 gives 4
            // % 3 = 1, the second page. Without arguments the index stays 0.
            position = bundle.getInt("bundle_arg_position") % pageImages.length;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        ImageView ivPage = (ImageView) view.findViewById(R.id.iv_guide_page);
        ImageView ivWord = (ImageView) view.findViewById(R.id.iv_guide_word);
        View btnEnter = view.findViewById(R.id.btn_guide_enter);
        ivPage.setImageResource(pageImages[position]);
        ivWord.setImageResource(wordImages[position]);
        // Only the last index (2 with three pages) shows the button. The listener is read at this
        // moment, so setEnterClickListener must be called before the view is created or the button
        // gets a null listener.
        if (position == pageImages.length - 1) {
            btnEnter.setOnClickListener(enterListener);
            btnEnter.setVisibility(View.VISIBLE);
        }
    }

    public void setEnterClickListener(View.OnClickListener enterClickListener) {
        this.enterListener = enterClickListener;
    }

    @Override
    public void setUserVisibleHint(boolean b) {
        super.setUserVisibleHint(b);
        // Each hint starts or ends tracking of "page_guide_" plus the index, so visible and hidden
        // hints pair up per page.
        if (b) {
            onPageVisible();
        } else {
            onPageHidden();
        }
    }

    protected void onPageVisible() {
        TrackerImpl.getInstance(getActivity()).beginPage("page_guide_" + position);
    }

    protected void onPageHidden() {
        TrackerImpl.getInstance(getActivity()).endPage("page_guide_" + position);
    }
}
