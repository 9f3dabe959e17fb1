package com.quarelia.app.yizhi.login;

import static com.quarelia.app.yizhi.login.AccountJobs.lastToast;
import static com.quarelia.app.yizhi.login.AccountJobs.runStartedLoginService;
import static com.quarelia.app.yizhi.login.AccountJobs.sendCode;
import static com.quarelia.app.yizhi.login.AccountJobs.shown;
import static com.quarelia.app.yizhi.login.AccountJobs.string;
import static com.quarelia.app.yizhi.login.AccountJobs.tap;
import static com.quarelia.app.yizhi.login.AccountJobs.type;
import static com.quarelia.app.yizhi.login.AccountJobs.view;
import static com.quarelia.app.yizhi.login.AccountJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.quarelia.app.yizhi.activity.MainActivity;
import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.stubserver.StubServer;
import com.quarelia.app.yizhi.utils.Md5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Logging in with an SMS code or a password, setting and resetting the password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private static final String PHONE = "13800005678";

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

    /** Drawer header → login screen → SMS code → LoginService → token stored, header updated. */
    @Test
    public void smsCodeLoginFromTheDrawerHeader() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView nickName = view(main, "tv_nick_name");
        assertEquals(string("slide_menu_login"), nickName.getText().toString());
        tap(main, "rl_menu_personal_data");
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertTrue(shown(activity) instanceof CodeLoginFragment);
        String code = sendCode(server, activity, PHONE);
        final int uploadsBefore = server.profiles().size();
        type(activity, "et_verification_code", code);
        tap(activity, "btn_login_and_register");
        final LoginService service = runStartedLoginService(LoginService.ACTION_CODE_LOGIN);

        waitFor("the user id upload", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.profiles().size() > uploadsBefore;
            }
        });
        final AppDataManager data = AppDataManager.getInstance(app);
        waitFor("the header to show the signed-in user", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return nickName.getText().toString().equals(string("app_name"));
            }
        });
        assertTrue(LoginHelper.isLoggedIn(app));
        // The handled start is ended, so the system neither keeps the service nor redelivers it.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(1, shadowOf(service).getStopSelfId());
        assertEquals(server.sessionToken(PHONE), data.getToken());
        assertTrue(data.getYzid() > 0);
        // A new number has no password yet, so the login screen asks for one.
        assertTrue(shown(activity) instanceof PasswordSettingFragment);
    }

    /** The error paths of the SMS code login: no number, no code, a wrong code. */
    @Test
    public void smsCodeLoginRefusesEmptyInputAndAWrongCode() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(activity, "btn_login_and_register");
        assertEquals(string("input_valid_phone_number"), lastToast());
        tap(activity, "tv_send_verification_code");
        assertEquals(string("input_valid_phone_number"), lastToast());
        type(activity, "et_phone_number", PHONE);
        tap(activity, "btn_login_and_register");
        assertEquals(string("verification_code_can_not_null"), lastToast());

        String code = sendCode(server, activity, PHONE);
        type(activity, "et_verification_code", code.equals("000000") ? "000001" : "000000");
        tap(activity, "btn_login_and_register");
        runStartedLoginService(LoginService.ACTION_CODE_LOGIN);
        waitFor("the wrong-code message", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastToast().equals(string("login_code_error"));
            }
        });
        assertFalse(LoginHelper.isLoggedIn(app));
        assertTrue(shown(activity) instanceof CodeLoginFragment);
    }

    /** Code screen → password login with the MD5 of the password; then its error paths. */
    @Test
    public void passwordLoginSendsTheMd5AndStoresTheToken() throws Exception {
        registerWithPassword(PHONE, "secret-38");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        type(controller.get(), "et_phone_number", PHONE);
        tap(controller.get(), "tv_password_login");
        // Turned, the activity is made again and keeps the screen it showed.
        LoginActivity activity = controller.recreate().get();
        assertTrue(shown(activity) instanceof PasswordLoginFragment);
        assertEquals(PHONE, ((TextView) view(activity, "et_phone_number")).getText().toString());

        type(activity, "et_password", "wrong-one");
        tap(activity, "btn_login");
        runStartedLoginService(LoginService.ACTION_PSWD_LOGIN);
        waitFor("the failure message", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastToast().equals(string("login_failed"));
            }
        });
        assertFalse(LoginHelper.isLoggedIn(app));

        type(activity, "et_password", "secret-38");
        tap(activity, "btn_login");
        Intent started = shadowOf(app).peekNextStartedService();
        assertEquals(LoginService.class.getName(), started.getComponent().getClassName());
        assertEquals(Md5Utils.md5("secret-38"), started.getStringExtra(LoginService.EXTRA_PSWD));
        runStartedLoginService(LoginService.ACTION_PSWD_LOGIN);
        final LoginActivity screen = activity;
        waitFor("the login screen to close", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals(server.sessionToken(PHONE), AppDataManager.getInstance(app).getToken());

        ShadowToast.reset();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(again, "tv_password_login");
        tap(again, "btn_login");
        assertEquals(string("input_valid_phone_number"), lastToast());
        type(again, "et_phone_number", PHONE);
        tap(again, "btn_login");
        assertEquals(string("input_password"), lastToast());
    }

    /**
     * A new number sets its password after the code login (PasswordSettingFragment); later
     * "forgot password" checks the number by code (AccountCheckFragment) and sets a new one
     * (PasswordModifyFragment). Different new passwords are refused on both screens.
     */
    @Test
    public void passwordSettingAndReset() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, "et_verification_code", sendCode(server, activity, PHONE));
        tap(activity, "btn_login_and_register");
        runStartedLoginService(LoginService.ACTION_CODE_LOGIN);
        final LoginActivity first = activity;
        waitFor("the password setting screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(first) instanceof PasswordSettingFragment;
            }
        });
        type(activity, "et_password1", "first-pw");
        type(activity, "et_password2", "first-px");
        tap(activity, "btn_confirm");
        assertEquals(string("password_not_equal"), lastToast());
        type(activity, "et_password2", "first-pw");
        tap(activity, "btn_confirm");
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        runStartedLoginService(LoginService.ACTION_PSWD_SETTING);
        waitFor("the password to be set", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.sessionToken(PHONE) != null && passwordAccepted(PHONE, "first-pw");
            }
        });

        LoginActivity reset = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(reset, "tv_password_login");
        tap(reset, "tv_reset_password");
        assertTrue(shown(reset) instanceof AccountCheckFragment);
        String resetCode = sendCode(server, reset, PHONE);
        // A wrong code is refused here with the check's failure message.
        type(reset, "et_verification_code", resetCode.equals("000000") ? "000001" : "000000");
        tap(reset, "btn_submit");
        runStartedLoginService(LoginService.ACTION_CODE_LOGIN);
        waitFor("the check failure", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastToast().equals(string("check_failed"));
            }
        });
        assertTrue(shown(reset) instanceof AccountCheckFragment);
        type(reset, "et_verification_code", resetCode);
        tap(reset, "btn_submit");
        runStartedLoginService(LoginService.ACTION_CODE_LOGIN);
        final LoginActivity second = reset;
        waitFor("the new password screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(second) instanceof PasswordModifyFragment;
            }
        });
        type(reset, "et_password1", "second-pw");
        type(reset, "et_password2", "second-px");
        tap(reset, "btn_confirm");
        assertEquals(string("password_not_equal"), lastToast());
        type(reset, "et_password2", "second-pw");
        tap(reset, "btn_confirm");
        final LoginService setting = runStartedLoginService(LoginService.ACTION_PSWD_SETTING);
        waitFor("the setting result", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastToast().equals(string("setting_success"));
            }
        });
        assertTrue(shadowOf(setting).isStoppedBySelf());
        assertTrue(passwordAccepted(PHONE, "second-pw"));
        assertFalse(passwordAccepted(PHONE, "first-pw"));
    }

    /** Registers the number by SMS code and gives it a password, straight through the ApiClient. */
    private void registerWithPassword(String phone, String password) {
        ApiClient api = ApiClient.getInstance();
        api.fetchAccountInfo(app, phone).toBlocking().single();
        long yzid = api.bindAccount(phone, server.lastSmsCode(phone)).toBlocking().single().getProfile().getId();
        api.updateAccount(server.sessionToken(phone), yzid, Md5Utils.md5(password)).toBlocking().single();
    }

    private boolean passwordAccepted(String phone, String password) {
        try {
            return ApiClient.getInstance().registerAccount(phone, Md5Utils.md5(password)).toBlocking().single().getCount() == 200;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
