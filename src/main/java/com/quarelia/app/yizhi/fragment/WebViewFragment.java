/*
 * Sliding web panel over a dimmed background. It loads a URL taken from the arguments into a
 * bridge web view. Dragging the web view or header moves the panel's top margin and background
 * alpha. On release it either snaps the panel to the top of the screen or dismisses the fragment.
 * Header buttons close, reload, open, share or scroll to top. The web view is paused and resumed
 * by reflection with the lifecycle. onChooseAll exposes the open button as an Observable.
 */
package com.quarelia.app.yizhi.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.dialog.ArticleShareDialog;
import com.quarelia.app.yizhi.entity.Article;
import com.quarelia.app.yizhi.entity.NullSafeProperties;
import com.quarelia.app.yizhi.utils.Logger;
import com.quarelia.app.yizhi.utils.ToastHelper;
import com.quarelia.app.yizhi.utils.DeviceUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import rx.Observable;
import rx.Subscriber;

public class WebViewFragment extends BaseFragment {

	@BindView(R.id.rl_web_view_parent)
	RelativeLayout mRLWebViewParent;
	@BindView(R.id.view_background)
	View mViewBackground;
	@BindView(R.id.web_view)
	BridgeWebView mWebView;

	/**
	 * Set in onPause and consumed in onResume, so the web view's onResume is invoked only after a
	 * matching pause.
	 */
	private boolean pendingResume = false;
	private enum ScrollState {
		STATE_IDLE,					// 闲置状态
		STATE_UP_TO_TOP,			// 上滑至顶部
		STATE_POP_OUT_TO_BOTTOM		// 弹出至底部
	}

	/**
	 * Milliseconds for every panel and background animation; close also waits this long before
	 * popping the back stack.
	 */
	private long animDuration = 400;
	/**
	 * Drag state is captured on ACTION_DOWN and read on each ACTION_MOVE; initialTop is filled by
	 * the post in initLayout after the first layout.
	 */
	private int touchStartTop;			// 一次完整滑动过程的 top margin
	private float touchStartY;			// 一次完整滑动过程的初始 Raw Y 坐标
	private int initialTop;				// web view 初始 top margin
	private int screenHeight;
	private ScrollState scrollState = ScrollState.STATE_IDLE;

	/**
	 * Reused for every drag update; only topMargin changes, and it resets to 0 in onDelete.
	 */
	private RelativeLayout.LayoutParams layoutParams;

	private String title;
	private String content;
	private String url;
	private String packageName;
    private OpenListener openListener;

	@OnClick({R.id.ibtn_close, R.id.ibtn_refresh,
            R.id.ibtn_open, R.id.ibtn_share, R.id.ibtn_scroll_to_top})
	void onClick(View v) {
		switch (v.getId()) {
			case R.id.ibtn_close:
				close();
				break;
			case R.id.ibtn_refresh:
				// Reload always uses the URL from the arguments, not the page currently shown.
				mWebView.loadUrl(url);
				NullSafeProperties nullSafeProps = new NullSafeProperties();
				nullSafeProps.setProperty("packageName", packageName);
				break;
            case R.id.ibtn_open:
                // Without a listener the open button does nothing, not even close.
                if (openListener != null) {
                    openListener.onOpen();
					close();
                }
                break;
			case R.id.ibtn_share:
				// Sharing needs title, content and URL all non-empty; otherwise only an error
				// toast is shown.
				if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)
						|| TextUtils.isEmpty(url)) {
					ToastHelper.getInstance(getContext()).showToast(R.string.share_error);
				} else {
					Article defaultArticle = new Article(title, content, url);
					ArticleShareDialog articleShareDialog = ArticleShareDialog.newInstance();
					articleShareDialog.setArticle(defaultArticle);
					articleShareDialog.show(activity.getSupportFragmentManager(),
							articleShareDialog.getClass().getSimpleName());
				}
				break;
			case R.id.ibtn_scroll_to_top:
				// Jumps straight to the top without animation, and only when already scrolled
				// down.
				int top = mWebView.getScrollY();
				if (top > 0)
					mWebView.setScrollY(0);
				break;
		}
	}

	@OnTouch({R.id.web_view, R.id.view_background, R.id.rl_web_view_header})
	boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
			case R.id.web_view:
			case R.id.rl_web_view_header:
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						touchStartTop = mRLWebViewParent.getTop();
						touchStartY = event.getRawY();
						break;
					case MotionEvent.ACTION_MOVE:
						float offset = event.getRawY() - touchStartY;
						int newTop = touchStartTop + (int) offset;
						// From the starting position, upward drags clamp at initialTop but still
						// mark the panel for snapping up. With initialTop 600, a 300 px drag down
						// gives 900 < 1200, so it snaps up; a 700 px drag gives 1300, which
						// dismisses.
						if (touchStartTop == initialTop) {
							if (offset < 0) {
								scrollState = ScrollState.STATE_UP_TO_TOP;
								if (newTop < initialTop)
									newTop = initialTop;
							} else if (offset > 0) {
								if (newTop < initialTop * 2)
									scrollState = ScrollState.STATE_UP_TO_TOP;
								else
									scrollState = ScrollState.STATE_POP_OUT_TO_BOTTOM;
							}
						} else if (touchStartTop == 0) {
							if (offset < 0) {
								if (newTop < 0)
									newTop = 0;
							} else if (offset > 0) {
								if (offset < initialTop)
									scrollState = ScrollState.STATE_UP_TO_TOP;
								else
									scrollState = ScrollState.STATE_POP_OUT_TO_BOTTOM;
							}
						}
						layoutParams.topMargin = newTop;
						mRLWebViewParent.setLayoutParams(layoutParams);
						// Background fades as the panel moves down; for example, newTop 960 on a
						// 1920 px screen gives alpha 0.5.
						float alpha = 1 - (float) newTop / screenHeight;
						mViewBackground.setAlpha(alpha);
						break;
					case MotionEvent.ACTION_UP:
						switch (scrollState) {
							case STATE_UP_TO_TOP:
								// Removing this listener after snapping up hands later touches to
								// the web view's own scrolling, while the header stays draggable.
								mWebView.setOnTouchListener(null);
								scrollState = ScrollState.STATE_IDLE;
								onDelete();
								break;
							case STATE_POP_OUT_TO_BOTTOM:
								scrollState = ScrollState.STATE_IDLE;
								close();
								break;
							default:
								scrollState = ScrollState.STATE_IDLE;
								break;
						}
						break;
				}
				break;
			case R.id.view_background:
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// A press on the dim area above the panel's initial top snaps the panel up
						// on release.
						if (event.getRawY() < initialTop)
							scrollState = ScrollState.STATE_UP_TO_TOP;
						break;
					case MotionEvent.ACTION_UP:
						switch (scrollState) {
							case STATE_UP_TO_TOP:
								mWebView.setOnTouchListener(null);
								scrollState = ScrollState.STATE_IDLE;
								onDelete();
								break;
							default:
								scrollState = ScrollState.STATE_IDLE;
								break;
						}
						break;
				}
				break;
		}
		// Returning true consumes every event, so the web view does not scroll by itself while
		// this listener is attached.
		return true;
	}

	/**
	 * The margin is set to 0 first, but getTop still reports the old position until the next
	 * layout, so the slide animates from where the panel was.
	 */
	private void onDelete() {
		layoutParams.topMargin = 0;
		mRLWebViewParent.setLayoutParams(layoutParams);
		mViewBackground.setAlpha(1f);
		mRLWebViewParent.startAnimation(createSlideUpAnimation(mRLWebViewParent.getTop(), animDuration));
		mViewBackground.startAnimation(createFadeInAnimation(mViewBackground.getAlpha(), animDuration));
	}

	@Override
	public void close() {
		// Both views are hidden and animated out at once; the back stack is popped one animation
		// length later, unless the fragment is already being removed or detached.
		mRLWebViewParent.setVisibility(View.GONE);
		mViewBackground.setVisibility(View.GONE);
		mRLWebViewParent.startAnimation(createSlideOutAnimation(animDuration));
		mViewBackground.startAnimation(createFadeOutAnimation(mViewBackground.getAlpha(), animDuration));
		mRLWebViewParent.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isRemoving() && !isDetached())
					WebViewFragment.super.close();
			}
		}, animDuration);
		NullSafeProperties nullSafeProps = new NullSafeProperties();
		nullSafeProps.setProperty("packageName", packageName);
	}

	@Override
	public void onAttach(Context context) {
		// Missing keys default to empty strings; with no arguments bundle at all, the fields stay
		// null.
		super.onAttach(context); Bundle arguments = getArguments();
		if (arguments != null) {
			title = arguments.getString("key_intent_title", "");
			content = arguments.getString("key_intent_content", "");
			url = arguments.getString("key_intent_url", "");
			packageName = arguments.getString("key_intent_package_name", "");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        // Top padding equal to the status bar height keeps the panel below the status bar.
        view.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);
		// Stored in the base class field, which onDestroyView unbinds.
		unbinder = ButterKnife.bind(this, view);
		initLayout();
		setupWebView();
		return view;
	}

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (pendingResume) {
                if (mWebView != null) {
                    // The web view's onResume and onPause are called by reflection; any failure is
                    // logged and the lifecycle call continues.
                    Method onResumeMethod = mWebView.getClass().getMethod("onResume");
                    onResumeMethod.invoke(mWebView, (Object[]) null);
                }
                pendingResume = false;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mWebView != null) {
                Method onPauseMethod = mWebView.getClass().getMethod("onPause");
                onPauseMethod.invoke(mWebView, (Object[]) null);
                pendingResume = true;
            }
        } catch (Exception e) {
			Logger.error(e);
        }
    }

	@Override
	public void onDestroyView() {
		// Animations are cleared and the web view reference kept before super.onDestroyView,
		// because unbinding there nulls these fields.
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mViewBackground.clearAnimation();
		mRLWebViewParent.clearAnimation();
		WebView webView = mWebView;
		super.onDestroyView();
		try {
			// Held before unbinding in super.onDestroyView(), which clears mWebView.
			if (webView != null) {
				webView.removeAllViews();
				webView.destroy();
				mWebView = null;
			}
		} catch (Exception e) {
            Logger.debug("WebView Exception: " + e.toString());
		}
        // Reset so a recreated view does not replay a resume for the destroyed web view.
        pendingResume = false;
	}

	private void initLayout() {
		layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		screenHeight = DeviceUtils.getScreenHeight(getActivity());
		// Posted so it runs after layout, when getTop and getHeight hold real values; the initial
		// alpha is the panel height divided by the screen height.
		mRLWebViewParent.post(new Runnable() {
			@Override
			public void run() {
				initialTop = mRLWebViewParent.getTop();
				float alpha = (float) mRLWebViewParent.getHeight() / (float) screenHeight;
				mViewBackground.setAlpha(alpha);
			}
		});
	}

	private void setupWebView() {
		// The panel slides in from one full own-height below its place.
		mRLWebViewParent.startAnimation(createSlideInAnimation(animDuration));
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		String userAgent = "Mozilla/5.0 (Custom Browser app.example)"
				+ " AppleWebKit/537.36 (KHTML, like Gecko) Chrome/54.0.2824.0 Safari/537.36";
		settings.setUserAgentString(userAgent);
		settings.setBuiltInZoomControls(true);
		mWebView.setDefaultHandler(new DefaultHandler());
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
			}

			@Override
			public void onPageFinished(WebView view, String url) {
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Any load error shows a toast and hides the web view, but leaves the panel open.
				ToastHelper.getInstance(activity).showToast(R.string.web_view_load_failure);
				hideWebView();
			}
		});
		mWebView.loadUrl(url);
	}

	private void hideWebView() {
		// Hides only a visible web view, and runs the change on the UI thread.
		if (mWebView != null && mWebView.getVisibility() == View.VISIBLE)
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mWebView.setVisibility(View.INVISIBLE);
				}
			});
	}

	private Animation createFadeInAnimation(float startAlpha, long duration) {
		Animation anim = new AlphaAnimation(startAlpha, 1f);
		anim.setInterpolator(new LinearInterpolator());
		anim.setDuration(duration);
		return anim;
	}

	private Animation createFadeOutAnimation(float startAlpha, long duration) {
		Animation anim = new AlphaAnimation(startAlpha, 0f);
		anim.setInterpolator(new LinearInterpolator());
		anim.setDuration(duration);
		return anim;
	}

	/**
	 * Moves from startY pixels below the final position back to 0, slowing down near the end.
	 */
	private Animation createSlideUpAnimation(float startY, long duration) {
		Animation anim = new TranslateAnimation(0f, 0f, startY, 0f);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.setDuration(duration);
		return anim;
	}

	private Animation createSlideInAnimation(long duration) {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.setDuration(duration);
		return anim;
	}

	/**
	 * Mirror of slide-in: from the panel's own place down by one full own-height.
	 */
	private Animation createSlideOutAnimation(long duration) {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.setDuration(duration);
		return anim;
	}

    public enum FragmentState {
        STATE_OPEN_APP
    }

    public interface OpenListener {
        void onOpen();
    }

    public void setOpenListener(OpenListener openListener) {
        this.openListener = openListener;
    }

    /**
     * The Observable emits STATE_OPEN_APP once when the open button is tapped, then completes.
     * Subscription runs on the main thread, which the subscribe step checks, and unsubscribing
     * removes the listener.
     */
    public Observable<FragmentState> onChooseAll() {
        return Observable.create(new FragmentSubscriber(this))
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    private static final class FragmentSubscriber implements Observable.OnSubscribe<FragmentState> {

        /**
         * A weak reference, so a pending Observable does not keep the fragment reachable; if it
         * has been collected, subscribers never receive an event.
         */
        private final WeakReference<WebViewFragment> fragmentRef;

        FragmentSubscriber(WebViewFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void call(final Subscriber<? super FragmentState> subscriber) {
            com.jakewharton.rxbinding.internal.Preconditions.checkUiThread();

            final WebViewFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Replaces any existing open listener, so only the latest subscriber is notified.
                fragment.setOpenListener(new OpenListener() {
                    @Override
                    public void onOpen() {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(FragmentState.STATE_OPEN_APP);
                            subscriber.onCompleted();
                        }
                    }
                });
                // Unsubscribing clears the listener on the main thread, so a later open tap
                // neither notifies this subscriber nor closes the fragment.
                subscriber.add(new rx.android.MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        fragment.setOpenListener(null);
                    }
                });
            }
        }
    }
}
