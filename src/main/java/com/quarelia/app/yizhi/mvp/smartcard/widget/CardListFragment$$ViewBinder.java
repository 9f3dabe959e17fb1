/*
 * Binds CardListFragment's recycler view, empty-view container and EmptyView from the inflated
 * layout by resource id. It returns an unbinder that nulls those same three fields.
 */
package com.quarelia.app.yizhi.mvp.smartcard.widget;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.widget.EmptyView;

public class CardListFragment$$ViewBinder<T extends CardListFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        CardListViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is missing from the source, and castView fails when
        // the view is not of the field's type. A layout mismatch therefore surfaces at bind time.
        target.mRecyclerView = (RecyclerView) finder.castView(
                finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"),
                R.id.recycler_view, "field 'mRecyclerView'");
        target.mEmptyViewContainer = finder.findRequiredView(source, R.id.empty_view_container, "field 'mEmptyViewContainer'");
        target.mEmptyView = (EmptyView) finder.castView(
                finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'"),
                R.id.empty_view, "field 'mEmptyView'");
        return unbinder;
    }

    /**
     * A protected factory, so a subclass binder can supply an unbinder that clears extra fields.
     */
    protected CardListViewUnbinder<T> createUnbinder(T target) {
        return new CardListViewUnbinder<T>(target);
    }

    /**
     * Holds the fragment only until unbind. Clearing it makes a second unbind throw instead of
     * running twice.
     */
    protected static class CardListViewUnbinder<T extends CardListFragment> implements Unbinder {
        private T target;

        protected CardListViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(this.target);
                this.target = null;
            }
        }

        protected void unbindFields(T target) {
            target.mRecyclerView = null;
            target.mEmptyViewContainer = null;
            target.mEmptyView = null;
        }
    }
}
