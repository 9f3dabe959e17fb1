package com.quarelia.app.yizhi.fragment;

import static com.quarelia.app.yizhi.login.AccountJobs.find;
import static com.quarelia.app.yizhi.login.AccountJobs.idle;
import static com.quarelia.app.yizhi.login.AccountJobs.string;
import static com.quarelia.app.yizhi.login.AccountJobs.tap;
import static com.quarelia.app.yizhi.login.AccountJobs.type;
import static com.quarelia.app.yizhi.login.AccountJobs.view;
import static com.quarelia.app.yizhi.login.AccountJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.dialog.ConfirmDialog;
import com.quarelia.app.yizhi.event.model.LogoutEvent;
import com.quarelia.app.yizhi.login.AccountJobs;
import com.quarelia.app.yizhi.login.LoginHelper;
import com.quarelia.app.yizhi.proto.UserProtos;
import com.quarelia.app.yizhi.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;


/** Editing the profile from the drawer header, and logging out from About. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndLogoutTest {

    private static final String PHONE = "13800004141";

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AccountJobs.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Header → PersonalDataSettingFragment; an icon from the popup, a nickname and a
     * signature reach the server and the drawer header (UserInfoChangedEvent).
     */
    @Test
    public void profileEditUpdatesServerAndDrawerHeader() throws Exception {
        AccountJobs.logInBySmsCode(server, PHONE);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView nickName = view(main, "tv_nick_name");
        final TextView signature = view(main, "tv_signature");
        tap(main, "rl_menu_personal_data");
        PersonalDataSettingFragment settings = find(main, PersonalDataSettingFragment.class);
        assertNotNull(settings);
        final AppDataManager data = AppDataManager.getInstance(app);

        // The icon row's picture opens the icon popup.
        tap(main, "iv_setting_icon");
        java.lang.reflect.Field popupField = PersonalDataSettingFragment.class.getDeclaredField("genderPopup");
        popupField.setAccessible(true);
        PopupWindow popup = (PopupWindow) popupField.get(settings);
        assertTrue(popup.isShowing());
        GridView icons = popup.getContentView().findViewById(
                app.getResources().getIdentifier("gv_personal_icon", "id", app.getPackageName()));
        icons.performItemClick(icons.getChildAt(3), 3, 3);
        assertEquals(3, data.getPersonalIcon());
        assertFalse(popup.isShowing());

        ListView rows = view(main, "lv_personal_data");
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        assertNotNull(find(main, NickNameSettingFragment.class));
        type(main, "et_nick_name_edit", "Reader");
        tap(main, "btn_nick_name_save");
        waitFor("the nickname in the header", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return nickName.getText().toString().equals("Reader");
            }
        });

        rows = view(main, "lv_personal_data");
        rows.performItemClick(rows.getChildAt(4), 4, 4);
        assertNotNull(find(main, PersonalSignSettingFragment.class));
        type(main, "et_nick_name_edit", "Reading daily");
        tap(main, "btn_personal_sign_save");
        waitFor("the signature in the header", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return signature.getText().toString().equals("Reading daily");
            }
        });

        UserProtos.UserInfoResponse onServer = ApiClient.getInstance()
                .fetchUserInfo(app, data.getYzid(), data.getToken()).toBlocking().single();
        assertEquals("Reader", onServer.getNickname());
        assertEquals("Reading daily", onServer.getPersonalSign());
        assertEquals(3, onServer.getPersonalIcon());
    }

    /** About's logout row → confirm → the server forgets the token, the app its account. */
    @Test
    public void logoutFromAboutClearsTokenAndProfile() throws Exception {
        AccountJobs.logInBySmsCode(server, PHONE);
        final AppDataManager data = AppDataManager.getInstance(app);
        data.setNickName("Reader");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = view(main, "lv_menu");
        int about = menu.getAdapter().getCount() - 1;
        menu.performItemClick(menu.getChildAt(about), about, about);
        assertNotNull(find(main, AboutFragment.class));
        View logoutRow = view(main, "rl_logout");
        assertEquals(View.VISIBLE, logoutRow.getVisibility());

        tap(main, "btn_logout");
        ConfirmDialog confirm = find(main, ConfirmDialog.class);
        assertNotNull(confirm);
        confirm.getDialog().findViewById(
                app.getResources().getIdentifier("btn_ok2", "id", app.getPackageName())).performClick();
        idle();

        assertFalse(LoginHelper.isLoggedIn(app));
        assertEquals(0L, data.getYzid());
        assertEquals(string("app_name"), data.getNickName());
        assertEquals(View.INVISIBLE, logoutRow.getVisibility());
        // The drawer header shows the logged-out state (LogoutEvent is a UserInfoChangedEvent).
        TextView header = view(main, "tv_nick_name");
        assertEquals(string("slide_menu_login"), header.getText().toString());
        waitFor("the server to drop the token", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.sessionToken(PHONE) == null;
            }
        });
    }
}
