/*
 * Shared base for the login screens that tracks the host LoginActivity, the view binder and the Rx
 * subscriptions, and releases them at the matching lifecycle steps. Subclasses set unbinder when
 * their view is created and register work through addSubscription. onDestroyView then unbinds the
 * views and cancels every subscription before the view goes away. It also supplies back
 * navigation, slide animations for transactions, page and event tracking through TrackerImpl, and
 * keyboard hiding.
 */
package com.quarelia.app.yizhi.login;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.inputmethod.InputMethodManager;

import butterknife.Unbinder;

import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.b.TrackerImpl;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public abstract class BaseLoginFragment extends Fragment {
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    protected LoginActivity loginActivity;
    protected Unbinder unbinder;

    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * Pops the top entry from both the platform and the support fragment manager, so either back
     * stack shrinks by one. Does nothing when the fragment has no activity.
     */
    public void navigateBack() {
        if (getActivity() != null) {
            if (getActivity().getFragmentManager() != null) {
                getActivity().getFragmentManager().popBackStack();
            }
            if (getActivity().getSupportFragmentManager() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the fragment is attached to any host other
        // than LoginActivity.
        loginActivity = (LoginActivity) context;
    }

    @Override
    public void onDetach() {
        loginActivity = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // The views are unbound before the subscriptions are cancelled. Any subscription still
        // emitting in between would therefore see null view fields.
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }

        unsubscribeAll();
    }

    /**
     * The four animations cover enter, exit, pop-enter and pop-exit, in that order.
     */
    public void configureTransaction(FragmentTransaction transaction) {
        transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out);
    }

    protected void trackEvent(String event) {
        TrackerImpl.getInstance(getActivity()).trackEvent(event);
    }

    protected void trackPageStart(String pageName) {
        TrackerImpl.getInstance(getActivity()).beginPage(pageName);
    }

    protected void trackPageEnd(String pageName) {
        TrackerImpl.getInstance(getActivity()).endPage(pageName);
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs both an attached activity and a created view; otherwise getActivity() or getView()
        // is null here.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    protected void unsubscribeAll() {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        // The list is emptied after cancelling, so the same subscriptions are never cancelled
        // twice.
        subscriptions.clear();
    }
}
