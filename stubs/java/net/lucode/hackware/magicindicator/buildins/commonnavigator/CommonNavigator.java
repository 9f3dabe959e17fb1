// Stand-in for MagicIndicator's ...buildins.commonnavigator.CommonNavigator (the library is not
// served): a horizontally scrolling row of the adapter's title views with an optional indicator.
// Titles are told when they are selected or deselected and, while the pager scrolls, how far the
// current title is left and the next one entered (with skim-over, also for pages passed over).
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private boolean mSkimOver;
    private boolean mAttached;
    private int mCurrentIndex;
    private float mLastPosition = -1;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    /** With skim-over, titles of pages scrolled past also get enter/leave callbacks. */
    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public boolean isSkimOver() {
        return mSkimOver;
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        if (mAttached) {
            build();
        }
    }

    public IPagerTitleView getPagerTitleView(int index) {
        return index >= 0 && index < mTitles.size() ? mTitles.get(index) : null;
    }

    private void build() {
        removeAllViews();
        mTitles.clear();
        mIndicator = null;
        mScrollView = new HorizontalScrollView(getContext());
        mScrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer = new FrameLayout(getContext());
        content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            mTitles.add(title);
            if (title instanceof View) {
                mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mCurrentIndex >= count) {
            mCurrentIndex = Math.max(0, count - 1);
        }
        for (int i = 0; i < mTitles.size(); i++) {
            if (i == mCurrentIndex) {
                mTitles.get(i).onSelected(i, count);
            } else {
                mTitles.get(i).onDeselected(i, count);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitles.size();
        if (count == 0 || position < 0 || position >= count) {
            return;
        }
        float current = position + positionOffset;
        boolean leftToRight = mLastPosition < 0 || current >= mLastPosition;
        mLastPosition = current;
        int next = position + 1;
        if (positionOffset == 0f || next >= count) {
            return;
        }
        // Page "position" is (1 - offset) selected and page "next" offset selected.
        if (mSkimOver || position == mCurrentIndex || next == mCurrentIndex) {
            mTitles.get(position).onLeave(position, count, positionOffset, leftToRight);
            mTitles.get(next).onEnter(next, count, positionOffset, leftToRight);
        }
        if (mSkimOver) {
            for (int i = 0; i < count; i++) {
                if (i != position && i != next && i != mCurrentIndex) {
                    mTitles.get(i).onLeave(i, count, 1f, leftToRight);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        int count = mTitles.size();
        if (position < 0 || position >= Math.max(count, 1)) {
            return;
        }
        int old = mCurrentIndex;
        mCurrentIndex = position;
        if (count == 0) {
            return;
        }
        if (old != position && old < count) {
            mTitles.get(old).onDeselected(old, count);
        }
        mTitles.get(position).onSelected(position, count);
        scrollToTitle(position);
    }

    private void scrollToTitle(int index) {
        if (mScrollView == null || index >= mTitleContainer.getChildCount()) {
            return;
        }
        View title = mTitleContainer.getChildAt(index);
        int target = title.getLeft() + title.getWidth() / 2 - getWidth() / 2;
        mScrollView.smoothScrollTo(Math.max(0, target), 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAttached) {
            build();
        }
    }
}
