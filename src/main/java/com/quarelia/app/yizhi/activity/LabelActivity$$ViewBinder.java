/*
 * Binds LabelActivity's views, click handler and string resources, and returns an unbinder that
 * undoes the view part. bind looks up the list and button views in the source through the Finder
 * and casts them into the target's fields. It wires the button's click to target.onClick through a
 * debouncing listener and keeps the button view on the unbinder, so unbind can detach that
 * listener before it clears the view fields.
 */
package com.quarelia.app.yizhi.activity;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class LabelActivity$$ViewBinder<T extends LabelActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the button view can be stored on it while binding goes
        // on.
        LabelActivityUnbinder<T> result = createUnbinder(target);

        target.mRVLabels = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_labels,
                "field 'mRVLabels'"), R.id.rv_labels, "field 'mRVLabels'");
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View temp = finder.findRequiredView(source, R.id.tv_button, "field 'mTVButton' and method 'onClick'");
        target.mTVButton = (TextView) finder.castView(temp, R.id.tv_button, "field 'mTVButton'");
        result.buttonView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        Resources res = finder.getContext(source).getResources();
        target.mStringSkinThisStep = res.getString(R.string.skip_this_step);
        target.mStringEnterMain = res.getString(R.string.enter_main);

        return result;
    }

    /**
     * Being protected lets a subclass binder return its own unbinder type.
     */
    protected LabelActivityUnbinder<T> createUnbinder(T target) {
        return new LabelActivityUnbinder<>(target);
    }

    /** Unbinder that nulls out the bound fields and removes the click listener. */
    protected static class LabelActivityUnbinder<T extends LabelActivity> implements Unbinder {
        private T target;
        View buttonView;

        protected LabelActivityUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind call fails here, because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            target.mRVLabels = null;
            // This uses the button view saved during bind, since mTVButton may already be cleared
            // or reassigned on the target.
            buttonView.setOnClickListener(null);
            target.mTVButton = null;
        }
    }
}
