/*
 * Wires the five reason buttons of an UnlikeDialog layout to the dialog's package-private onClick
 * and returns an Unbinder for removing them. bind finds each button in source by ID, stores it on
 * an UnlikeDialogBindings object, and gives it a DebouncingOnClickListener that forwards the view
 * to target.onClick. The dialog then records the view's ID as the chosen reason. The class sits in
 * the same package as UnlikeDialog, which lets it call that onClick.
 */
package com.quarelia.app.yizhi.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quarelia.app.yizhi.R;

public class UnlikeDialog$$ViewBinder<T extends UnlikeDialog> implements ViewBinder<T> {

    /**
     * Keeps the target as its bound flag and the five reason views for clearClickListeners. unbind
     * throws IllegalStateException on a second call.
     */
    static protected class UnlikeDialogBindings<T extends UnlikeDialog> implements Unbinder {

        private T target;
        View reason1View;
        View reason2View;
        View reason3View;
        View reason4View;
        View reason5View;

        protected UnlikeDialogBindings(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearClickListeners(this.target);
                this.target = null;
            }
        }

        protected void clearClickListeners(T target) {
            this.reason1View.setOnClickListener(null);
            this.reason2View.setOnClickListener(null);
            this.reason3View.setOnClickListener(null);
            this.reason4View.setOnClickListener(null);
            this.reason5View.setOnClickListener(null);
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        UnlikeDialogBindings<T> bindings = this.createBinding(target);
        // A missing ID makes findRequiredView throw at bind time, with the onClick method named in
        // the message.
        bindings.reason1View = (View) finder.findRequiredView(source, R.id.btn_reason_1, "method \'onClick\'");
        // Debouncing drops a click that arrives while an earlier debounced click is pending, so a
        // double tap records one reason.
        bindings.reason1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Forwarding the view itself lets onClick read getId() to tell which reason was
                // picked.
                target.onClick(view);
            }
        });
        bindings.reason2View = (View) finder.findRequiredView(source, R.id.btn_reason_2, "method \'onClick\'");
        bindings.reason2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        bindings.reason3View = (View) finder.findRequiredView(source, R.id.btn_reason_3, "method \'onClick\'");
        bindings.reason3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        bindings.reason4View = (View) finder.findRequiredView(source, R.id.btn_reason_4, "method \'onClick\'");
        bindings.reason4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        bindings.reason5View = (View) finder.findRequiredView(source, R.id.btn_reason_5, "method \'onClick\'");
        bindings.reason5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return bindings;
    }

    /**
     * Overridable hook that supplies the bindings object that bind fills in.
     */
    protected UnlikeDialogBindings<T> createBinding(T target) {
        return new UnlikeDialogBindings<>(target);
    }
}
