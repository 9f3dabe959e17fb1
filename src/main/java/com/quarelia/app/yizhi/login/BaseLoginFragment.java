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

import rx.k;

public abstract class BaseLoginFragment extends Fragment {
    protected LoginActivity loginActivity;
    protected Unbinder unbinder;

    private List<k> subscriptions = new ArrayList<>();

    public void navigateBack() {
        if (m() != null) {
            if (m().getFragmentManager() != null) {
                m().getFragmentManager().popBackStack();
            }
            if (m().getSupportFragmentManager() != null) {
                m().getSupportFragmentManager().c();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        loginActivity = (LoginActivity) context;
    }

    @Override
    public void j_() {
        loginActivity = null;
        super.j_();
    }

    @Override
    public void g() {
        super.g();

        if (unbinder != null) {
            unbinder.unbind();
        }

        unsubscribeAll();
    }

    public void setSlideAnimation(FragmentTransaction transaction) {
        transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out);
    }

    protected void trackEvent(String event) {
        TrackerImpl.getInstance(m()).beginPage(event);
    }

    protected void trackPageStart(String pageName) {
        TrackerImpl.getInstance(m()).endPage(pageName);
    }

    protected void trackPageEnd(String pageName) {
        TrackerImpl.getInstance(m()).onEvent(pageName);
    }

    protected void addSubscription(k subscription) {
        subscriptions.add(subscription);
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) m().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(x().getWindowToken(), 0);
    }

    protected void unsubscribeAll() {
        for (k subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
    }
}
