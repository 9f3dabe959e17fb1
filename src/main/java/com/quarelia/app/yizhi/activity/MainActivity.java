/*
 * Hosts the main screen: a left drawer with a profile header and a menu list, beside a content
 * container whose fragment is swapped by class name through reflection. Menu taps go through
 * switchContent, which either shows the page at once or stores the target in currentFragmentName
 * and sets pendingContentSwitch, so that the drawer's close callback shows it later. One event-bus
 * subscription toggles the drawer while the activity is resumed, and another refreshes the header
 * on user-info changes until destroy. Back presses and permanent-notification intents both close a
 * top-level FragmentCloser first and then the drawer.
 */
package com.quarelia.app.yizhi.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evrivik.rom.RomManager;
import com.evrivik.tools.common.log.core.DrawerHelper;
import com.evrivik.tools.common.log.core.Logger;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.accessibility.AutoSettingActivity;
import com.quarelia.app.yizhi.adapter.BaseItemAdapter;
import com.quarelia.app.yizhi.adapter.SlidingMenuAdapter;
import com.quarelia.app.yizhi.b.TrackerImpl;
import com.quarelia.app.yizhi.clipboard.ClipboardFloatController;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.core.CoreLogic;
import com.quarelia.app.yizhi.dialog.Share2Dialog;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.OpenDrawerMenuEvent;
import com.quarelia.app.yizhi.event.model.LayoutModeEvent;
import com.quarelia.app.yizhi.event.model.PeriodicTaskEvent;
import com.quarelia.app.yizhi.event.model.UserInfoChangedEvent;
import com.quarelia.app.yizhi.fragment.AboutFragment;
import com.quarelia.app.yizhi.fragment.FAQListFragment;
import com.quarelia.app.yizhi.fragment.FragmentCloser;
import com.quarelia.app.yizhi.fragment.MainFragment;
import com.quarelia.app.yizhi.fragment.PermissionSettingFragment;
import com.quarelia.app.yizhi.fragment.PersonalDataSettingFragment;
import com.quarelia.app.yizhi.image.ImageLoader;
import com.quarelia.app.yizhi.login.LoginHelper;
import com.quarelia.app.yizhi.mvp.notification.widget.AppSettingFragment;
import com.quarelia.app.yizhi.notificationbar.NotificationBarManager;
import com.quarelia.app.yizhi.schedule.CalendarReminderManager;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.PermissionGuide;
import com.quarelia.app.yizhi.widget.TopLevelFrame;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import rx.Subscription;

public class MainActivity extends AppCompatActivity {

    private DrawerLayout drawerLayout;
    private TextView nickNameView;
    private TextView signatureView;
    private SimpleDraweeView circleIconView;

    /**
     * Held from initHeaderViews until onDestroy, and replaced whenever subscribeUserChange runs
     * again.
     */
    private Subscription userSubscription;
    /**
     * Non-null only between onResume and onPause, so drawer toggle events are ignored while the
     * activity is in the background.
     */
    private Subscription drawerSubscription;

    /**
     * Set when a menu action must wait for the drawer to finish closing. onDrawerClosed consumes
     * it and always resets it to false. Back presses and notification intents clear it before
     * closing the drawer, so those closes do not also open a page.
     */
    private boolean pendingContentSwitch = false;
    /**
     * Name of the fragment class, or of the share dialog class, most recently requested by
     * switchContent or shown by showFragment. It starts as the main fragment that onCreate shows.
     */
    private String currentFragmentName = MainFragment.class.getName();

    /**
     * Created in onCreate; the public showRequire* methods delegate to it, so they must not run
     * before onCreate.
     */
    PermissionGuide permissionTipHelper;
    private TopLevelFrame topLevelFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().getDecorView().setBackground(null);
        ButterKnife.bind(MainActivity.this);

        enableTranslucentStatus();
        // The top-level frame is set up before the first replaceFragment. The main fragment is
        // passed isTopLevel false, so it always lands in the content container, and it gets a back
        // stack entry because the two-argument overload passes addToBackStack true.
        initTopLevelFrame();
        replaceFragment(MainFragment.class.getName(), false);
        // initMainViews sets drawerLayout, which onPostCreate, onResume and the back handling all
        // dereference, so it has to run here in onCreate.
        initMainViews();
        startCoreService();

        postInitEvent();
        startScheduleIfNeeded();

        NotificationBarManager.getInstance(this).refreshNotification();
        permissionTipHelper = new PermissionGuide(this);
        // The auto-setting check is posted with a 100 ms delay on this thread's looper instead of
        // being called directly. The auto-setting screen therefore starts only after onCreate has
        // returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                launchAutoSettingIfNeeded();
            }
        }, 100);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Tracked on every resume, not only on the first launch.
        TrackerImpl.getInstance(getBaseContext()).trackEvent("open_app");

        // Subscribes again on every resume; the subscription is released in onPause.
        drawerSubscription = RxEventBus.getInstance().observe(OpenDrawerMenuEvent.class).subscribe(new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                toggleDrawer((OpenDrawerMenuEvent) o);
            }

            // Opens the left drawer if it is closed and closes it if it is open. The event's
            // contents are not read.
            public void toggleDrawer(OpenDrawerMenuEvent event) {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        // Handling also runs on resume, so a notification intent that launched the activity is
        // processed. The extra is removed once it has been handled, so later resumes do not replay
        // it.
        handlePermanentNotificationIntent();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate has assigned drawerLayout in initDrawer.
        DrawerHelper.bind(this, drawerLayout);

        // On API 23 and above, the light-status-bar flag is ORed into the existing UI visibility
        // flags, so the other flags are kept. Status bar icons then draw dark over the translucent
        // status bar enabled in onCreate.
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the subscription made in each onResume, so at most one drawer subscriber is
        // active at a time.
        if (drawerSubscription != null) {
            drawerSubscription.unsubscribe();
            drawerSubscription = null;
        }
        ClipboardFloatController.getInstance(this).hideAllFloats();
    }

    @Override
    protected void onDestroy() {
        // Ends the user-change subscription started in initHeaderViews, and releases
        // AppDataManager before the superclass teardown.
        unsubscribeUserChange();
        AppDataManager.getInstance(this).release();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent, so handlePermanentNotificationIntent
        // reads the extras that have just arrived.
        setIntent(intent);
        handlePermanentNotificationIntent();
    }

    /**
     * Reads an int extra; 0, which is also the default when the extra is absent, means there is
     * nothing to do. Any other value closes a live top-level FragmentCloser, closes an open
     * drawer, posts a layout mode for 1003 or 1004, collapses the status bar and removes the
     * extra. Other non-zero values still perform the closing steps and the collapse.
     */
    private void handlePermanentNotificationIntent() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        int action = intent.getIntExtra("key_permanent_notification_intent", 0);
        if (action == 0) {
            return;
        }
        Fragment topFragment = getTopLevelFragment();
        if (topFragment instanceof FragmentCloser && !topFragment.isRemoving() && !topFragment.isDetached()) {
            ((FragmentCloser) topFragment).close();
        }
        if (isMenuOpen()) {
            // Cleared before closing, so onDrawerClosed does not open a page that was still
            // pending.
            pendingContentSwitch = false;
            drawerLayout.closeDrawer(Gravity.START);
        }
        // The permanent notification passes which layout mode to switch to
        if (action == 1003) {
            LayoutModeEvent event = new LayoutModeEvent(LayoutModeEvent.MODE_FOURTH);
            RxEventBus.getInstance().post(event);
        } else if (action == 1004) {
            LayoutModeEvent event = new LayoutModeEvent(LayoutModeEvent.MODE_THIRD);
            RxEventBus.getInstance().post(event);
        }
        NotificationBarManager.collapseStatusBar(this);
        intent.removeExtra("key_permanent_notification_intent");
    }


    /**
     * Opens AutoSettingActivity when either of the two checks in isSetupIncomplete fails.
     */
    private void launchAutoSettingIfNeeded() {
        if (!isSetupIncomplete()) {
            return;
        }
        startActivity(new Intent(this, AutoSettingActivity.class));
    }

    /**
     * Posts one PeriodicTaskEvent to the bus on every creation of the activity.
     */
    private void postInitEvent() {
        RxEventBus.getInstance().post(new PeriodicTaskEvent());
    }

    /**
     * initDrawer runs first so that drawerLayout is set before the header and menu listeners are
     * attached.
     */
    private void initMainViews() {
        initDrawer();
        initHeaderViews();
        initMenuList();
    }

    private void initHeaderViews() {
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
        signatureView = (TextView) findViewById(R.id.tv_signature);
        circleIconView = (SimpleDraweeView) findViewById(R.id.iv_slide_menu_circle_icon);

        RelativeLayout profileView = (RelativeLayout) findViewById(R.id.rl_menu_personal_data);
        profileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MainActivity activity = MainActivity.this;
                // The drawer closes without animation so that the next page appears straight away.
                // The personal data page is shown only when requireLogin returns true.
                drawerLayout.closeDrawer(Gravity.START, false);
                TrackerImpl.getInstance(getBaseContext()).trackEvent("event_click_login");

                if (LoginHelper.requireLogin(activity, "settings")) {
                    showFragment(PersonalDataSettingFragment.class.getName());
                }
            }
        });
        // The subscription is made before the first refresh, so later user changes also update the
        // header.
        subscribeUserChange();
        refreshHeader();
    }

    private void subscribeUserChange() {
        // Any earlier subscription is dropped first, so repeated calls leave a single subscriber.
        unsubscribeUserChange();
        userSubscription = RxEventBus.getInstance().observe(UserInfoChangedEvent.class).subscribe(new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                onUserChanged((UserInfoChangedEvent) o);
            }

            public void onUserChanged(UserInfoChangedEvent event) {
                updateHeaderInfo();
            }
        });
    }

    private void unsubscribeUserChange() {
        if (userSubscription != null) {
            userSubscription.unsubscribe();
        }
    }

    private void refreshHeader() {
        updateHeaderInfo();
    }

    /**
     * When logged in, shows the nickname, or the app name if the nickname is null or empty, then
     * the signature and the icon that DeviceUtils resolves from the stored icon value. When logged
     * out, shows the login prompt, clears the signature and uses the launcher icon.
     */
    private void updateHeaderInfo() {
        AppDataManager appDataManager = AppDataManager.getInstance(this);
        if (LoginHelper.isLoggedIn(this)) {
            String nickName = appDataManager.getNickName();
            nickNameView.setText(TextUtils.isEmpty(nickName) ? getResources().getString(R.string.app_name) : nickName);
            signatureView.setText(appDataManager.getPersonalSign());
            ImageLoader.setResourceImage(DeviceUtils.getPersonalDataIcon(this, appDataManager.getPersonalIcon()), circleIconView);
        } else {
            String defaultName = getResources().getString(R.string.slide_menu_login);
            nickNameView.setText(defaultName);
            signatureView.setText(null);
            ImageLoader.setResourceImage(R.mipmap.ic_launcher, circleIconView);
        }
    }

    private void initDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Clipboard floats are hidden while the drawer is open. The drawer page timing
                // starts here and ends in onDrawerClosed.
                ClipboardFloatController.getInstance(MainActivity.this).hideAllFloats();
                TrackerImpl.getInstance(MainActivity.this.getBaseContext()).beginPage("page_drawer_menu");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                TrackerImpl.getInstance(MainActivity.this.getBaseContext()).endPage("page_drawer_menu");
                // Carries out the switch that switchContent deferred. The share entry is a dialog
                // rather than a fragment, so it is shown through the fragment manager; any other
                // name goes to showFragment.
                if (pendingContentSwitch) {
                    if (currentFragmentName.equalsIgnoreCase(Share2Dialog.class.getName())) {
                        final Share2Dialog share2Dialog = Share2Dialog.newInstance(6);
                        share2Dialog.show(MainActivity.this.getSupportFragmentManager(), share2Dialog.getClass().getSimpleName());
                    } else {
                        showFragment(currentFragmentName);
                    }

                }
                // Reset even when nothing was pending, so a stale flag cannot fire on a later
                // close.
                pendingContentSwitch = false;
            }
        });
    }

    /**
     * Each entry pairs an icon and a label with an action. onItemClick passes the list position to
     * performItemAction, so the order of the addItem calls sets the positions. Only Share passes
     * needClose true and waits for the drawer to close. The other pages are shown at once, and
     * feedback starts a separate activity.
     */
    private void initMenuList() {
        final SlidingMenuAdapter adapter = new SlidingMenuAdapter(this);
        adapter.addItem(R.drawable.left_ic_set_switch, getString(R.string.slide_menu_app_setting), new BaseItemAdapter.ItemActionListener() {
            @Override
            public void onAction() {
                switchContent(AppSettingFragment.class.getName(), false);
                TrackerImpl.getInstance(MainActivity.this.getBaseContext()).trackEvent("enter_app_setting_page");
            }
        });
        adapter.addItem(R.drawable.left_ic_set_jurisdiction, getString(R.string.slide_menu_permission_setup), new BaseItemAdapter.ItemActionListener() {
            @Override
            public void onAction() {
                switchContent(PermissionSettingFragment.class.getName(), false);
                TrackerImpl.getInstance(MainActivity.this.getBaseContext()).trackEvent("enter_permission_setup_page");
            }
        });
        adapter.addItem(R.drawable.left_ic_set_feedback, getString(R.string.slide_menu_feedback), new BaseItemAdapter.ItemActionListener() {
            @Override
            public void onAction() {
                startActivity(new Intent(MainActivity.this, FeedbackActivity.class));
                TrackerImpl.getInstance(MainActivity.this.getBaseContext()).trackEvent("enter_feedback_page");
            }
        });
        adapter.addItem(R.drawable.left_ic_set_question, getString(R.string.slide_menu_common_problem), new BaseItemAdapter.ItemActionListener() {
            @Override
            public void onAction() {
                switchContent(FAQListFragment.class.getName(), false);
                TrackerImpl.getInstance(MainActivity.this.getBaseContext()).trackEvent("enter_faq_page");
            }
        });
        adapter.addItem(R.drawable.left_ic_set_share, getString(R.string.slide_menu_share), new BaseItemAdapter.ItemActionListener() {
            @Override
            public void onAction() {
                switchContent(Share2Dialog.class.getName(), true);
                TrackerImpl.getInstance(MainActivity.this.getBaseContext()).trackEvent("click_drawer_menu_share");
            }
        });

        adapter.addItem(R.drawable.left_ic_set_about, getString(R.string.slide_menu_about), new BaseItemAdapter.ItemActionListener() {
            @Override
            public void onAction() {
                switchContent(AboutFragment.class.getName(), false);
                TrackerImpl.getInstance(MainActivity.this.getBaseContext()).trackEvent("enter_about_page");
            }
        });

        ListView listView = (ListView) findViewById(R.id.lv_menu);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.performItemAction(position);
            }
        });
    }

    /**
     * Example: tapping Share with the drawer open stores the dialog's class name, sets
     * pendingContentSwitch and closes the drawer with animation; onDrawerClosed then shows the
     * dialog. With needClose false, or with the drawer already shut, the named fragment is shown
     * immediately.
     */
    public void switchContent(String fragmentName, boolean needClose) {
        currentFragmentName = fragmentName;
        if (isMenuOpen() && needClose) {
            // The content is shown once the drawer has finished closing
            pendingContentSwitch = true;
            drawerLayout.closeDrawer(Gravity.START, true);
        } else {
            pendingContentSwitch = false;
            showFragment(fragmentName);
        }

    }

    /**
     * Hides clipboard floats and calls onPause on the outgoing content fragment, unless the same
     * class is already visible there. It then instantiates the named class through its no-argument
     * constructor and replaces with a back stack entry. Any reflection or cast failure is logged,
     * no transaction is made, and currentFragmentName changes only on success.
     */
    private void showFragment(final String fragmentName) {
        ClipboardFloatController.getInstance(this).hideAllFloats();
        Fragment fragmentToHide = getContentFragment();
        if (fragmentToHide != null) {
            // Does nothing when the same fragment class is already in the container and isVisible() holds
            // for it.
            if (fragmentToHide.getClass().getName().equals(fragmentName) && fragmentToHide.isVisible()) {
                return; //如果是要显示相同的Fragment，则不做任何操作
            } else {
                fragmentToHide.onPause();
            }
        }

        Fragment fragmenttoReplace;
        try {
            fragmenttoReplace = (Fragment) Class.forName(fragmentName).newInstance();
            replaceFragment(fragmenttoReplace, true, fragmentName);
            // The four-argument replace defaults userTopLevel to true, so while the top-level
            // frame is attached the page goes into the top-level container.
            currentFragmentName = fragmentName;
        } catch (Exception e) {
            Logger.error(e);
        }

    }

    public boolean isMenuOpen() {
        return drawerLayout.isDrawerOpen(Gravity.START);
    }

    /**
     * The frame is attached and then given its container layout. isTopLevelShowing later reads
     * isAttached to route fragments.
     */
    private void initTopLevelFrame() {
        this.topLevelFrame = new TopLevelFrame(this);
        this.topLevelFrame.attach(this, 1);
        this.topLevelFrame.setContainerFrame(R.layout.layout_top_level_frame);
    }

    /**
     * True only while the frame exists and reports that it is attached; replaceFragment uses this
     * to choose the container.
     */
    private boolean isTopLevelShowing() {
        return this.topLevelFrame != null && this.topLevelFrame.isAttached();
    }

    @TargetApi(value = Build.VERSION_CODES.KITKAT)
    private void enableTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * The fragment currently in the main content container, or null when the container is empty.
     */
    private Fragment getContentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
    }

    /**
     * The fragment in the overlay container that replaceFragment uses while the top-level frame is
     * showing.
     */
    private Fragment getTopLevelFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fl_top_level_container);
    }

    /**
     * Defaults isTopLevel to true, so the fragment goes to the top-level container whenever that
     * container is showing.
     */
    public void replaceFragment(String fragmentName) {
        replaceFragment(fragmentName, true);
    }

    /**
     * Skips the work when the same class is already visible in the content container. Otherwise it
     * creates the class by reflection and commits it with a back stack entry named after the
     * class. Failures are logged as warnings.
     */
    public void replaceFragment(String fragmentName, boolean isTopLevel) {
        Fragment fragment = getContentFragment();
        // Builds a new instance unless the same class is already present and isVisible() holds for it.
        if (fragment == null || !fragment.getClass().getName().equals(fragmentName) || !fragment.isVisible()) {
            try {
                Fragment fr = (Fragment) Class.forName(fragmentName).newInstance();
                replaceFragment(fr, true, fragmentName, isTopLevel);
            } catch (Exception e) {
                Logger.warn(e);
            }
        }
    }


    public void replaceFragment(Fragment f, boolean addToBackStack, String name) {
        replaceFragment(f, addToBackStack, name, true);
    }

    /**
     * The fragment goes into the top-level container only when userTopLevel is true and the frame
     * is attached; otherwise it goes into the content container. With addToBackStack set, the
     * entry is tagged with name.
     */
    public void replaceFragment(Fragment f, boolean addToBackStack, String name, boolean userTopLevel) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        boolean topLevelShowing = isTopLevelShowing();
        if (!userTopLevel || !topLevelShowing) {
            transaction.replace(R.id.fl_fragment_container, f);
        } else {
            transaction.replace(R.id.fl_top_level_container, f);
        }
        if (addToBackStack) {
            transaction.addToBackStack(name);
        }

        // Commits allowing state loss, so a call after the activity state is saved does not throw.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Starts the CoreLogic service from onCreate, so the service is started on every creation of
     * the activity.
     */
    private void startCoreService() {
        Intent intent = new Intent(this, CoreLogic.class);
        startService(intent);
    }

    /**
     * Consumes every back key. The video player first gets a chance to leave its full-window mode,
     * and handleBackPress runs only when the player did not handle the key. Other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean handle = StandardGSYVideoPlayer.backFromWindowFull(this);
            if (handle) {
                ;
            } else {
                handleBackPress();
            }
        } else  {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * Back priority: a live top-level FragmentCloser is closed, and one that is being removed or
     * is detached swallows the press. Next, an open drawer is closed. Then a FragmentCloser in the
     * content container is asked to close. Any other content fragment, or an empty container,
     * finishes the activity.
     */
    private void handleBackPress() {
        Fragment topFragment = getTopLevelFragment();
        if (topFragment instanceof FragmentCloser) {
            if (topFragment.isRemoving() || topFragment.isDetached()) {
                return;
            } else {
                ((FragmentCloser) topFragment).close();
                return;
            }
        }

        if (isMenuOpen()) {
            pendingContentSwitch = false;
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        Fragment fragment = getContentFragment();
        if (fragment instanceof FragmentCloser) {
            if (fragment.isRemoving() || fragment.isDetached()) {
                return;
            } else {
                ((FragmentCloser) fragment).close();
            }
        } else {
            finish();
        }
    }

    /**
     * Reminders are synced only when calendar permission is held; without it nothing is scheduled.
     */
    private void startScheduleIfNeeded() {
        final CalendarReminderManager reminderManager = CalendarReminderManager.getInstance(this);
        if (!reminderManager.hasCalendarPermission()) {
            return;
        }

        reminderManager.syncReminders();

    }

    /**
     * Setup counts as incomplete when auto-setting has not been recorded or when the ROM manager
     * reports that special access is not granted.
     */
    private boolean isSetupIncomplete() {
        return !AppDataManager.getInstance(this).hasAutoSetting()
                || !RomManager.getInstance(this).isSpecialAccessGranted();
    }

    /**
     * Public hooks for fragments. Each one needs permissionTipHelper, which is created in
     * onCreate.
     */
    public void showRequireFloatView() {
        permissionTipHelper.requestFloatViewPermission();
    }

    public void showRequireNotificationView() {
        permissionTipHelper.requestNotificationPermission();
    }

    public void showRequireSmsView() {
        permissionTipHelper.requestSmsPermission();
    }
}
