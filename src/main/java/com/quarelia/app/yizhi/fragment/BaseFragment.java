/*
 * Base for the app's fragments. It keeps the host activity cast to MainActivity and turns
 * user-visible hints plus resume state into onFirstVisible, onVisible and onInvisible callbacks.
 * It collects RxJava subscriptions so they are all released when the view is destroyed. It offers
 * page and event tracking helpers and closes itself by popping the back stack.
 */
package com.quarelia.app.yizhi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Unbinder;

import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.entity.NullSafeProperties;
import com.quarelia.app.yizhi.b.TrackerImpl;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public abstract class BaseFragment extends Fragment implements FragmentCloser {
	/**
	 * Assigned in onAttach by a direct cast, so a host that is not a MainActivity throws
	 * ClassCastException there; it is null again after onDetach.
	 */
	protected MainActivity activity;
    protected Unbinder unbinder;
	/**
	 * Filled by addSubscription and emptied by unsubscribeAll, which onDestroyView calls.
	 */
	private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Mirrors the last hint passed to setUserVisibleHint; combined with isResumed it decides
     * whether onVisible fires.
     */
    private boolean visibleToUser;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
	}

    @Override
    public void close() {
		// Pops both the framework and the support back stack, so whichever manager holds the
		// transaction removes it.
		if (getActivity() != null) {
			if (getActivity().getFragmentManager() != null)
				getActivity().getFragmentManager().popBackStack();
			if (getActivity().getSupportFragmentManager() != null)
				getActivity().getSupportFragmentManager().popBackStack();
		}
    }

	/**
	 * Runs each time the hint changes from hidden to visible, before onVisible, not just on the
	 * first change.
	 */
	protected void onFirstVisible() {
	}

	public void onVisible() {
	}

	protected void onInvisible() {
	}

    public boolean isShowing2() {
        return isResumed() && visibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the case where the hint arrived before the fragment was resumed, so
        // dispatchVisible could not fire onVisible then.
        if (isResumed() && visibleToUser)
            onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses each currently resumed child fragment directly, in list order; null entries in
        // the list are skipped.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isResumed()) {
                    fragment.onPause();
                }
            }
        }
    }

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.activity = (MainActivity) context;
	}

	@Override
	public void onDetach() {
		this.activity = null;
		super.onDetach();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null)
			unbinder.unbind();
		unsubscribeAll();
	}

	@Override
	public void setUserVisibleHint(boolean hide) {
		super.setUserVisibleHint(hide);
		if (hide) dispatchVisible(); else dispatchInvisible();

	}

    private void dispatchVisible() {
        // The guard turns a repeated true hint into a no-op, so the callbacks fire only when
        // visibility actually changes.
        if (!visibleToUser) {
            onFirstVisible();
            visibleToUser = true;
            // When not yet resumed, onVisible is left for onResume to fire.
            if (isResumed())
                onVisible();
        }
    }

    private void dispatchInvisible() {
        if (visibleToUser) {
            onInvisible();
            visibleToUser = false;
        }
    }

    // Track
	protected void trackPageStart(final String pageName) {
		TrackerImpl.getInstance(getActivity()).beginPage(pageName);
	}

	protected void trackPageEnd(final String pageName) {
		TrackerImpl.getInstance(getActivity()).endPage(pageName);
	}

	protected void trackEvent(final String eventName) {
		TrackerImpl.getInstance(getActivity()).trackEvent(eventName);
	}

	protected void trackEventWithProperties(final String eventName,
                                            NullSafeProperties nullSafeProperties) {
		TrackerImpl.getInstance(getActivity()).trackKVEvent(eventName, nullSafeProperties);
	}

	protected void addSubscription(Subscription subscription) {
		subscriptions.add(subscription);
    }

	protected void unsubscribeAll() {
		// Null and already-unsubscribed entries are skipped; clearing afterwards lets the fragment
		// collect new subscriptions when a new view is created.
		for (Subscription subscription : subscriptions) {
			if (subscription != null && !subscription.isUnsubscribed()) {
				subscription.unsubscribe();
			}
		}
		subscriptions.clear();
	}
}
