package com.quarelia.app.yizhi.device;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import com.evrivik.tools.net.error.ApiException;
import com.quarelia.app.yizhi.proto.AccountProtos;
import com.quarelia.app.yizhi.stubserver.StubServer;
import com.quarelia.app.yizhi.utils.Md5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's ApiClient registers an account and logs in against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientServerTest {

    private static final String PHONE = "13800001234";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        server.start(0);
        System.setProperty("server.base.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("server.base.url");
    }

    @Test
    public void registersWithSmsCodeSetsPasswordAndLogsIn() {
        Application context = RuntimeEnvironment.getApplication();
        ApiClient api = newClient();

        AccountProtos.ActionStatus sent = api.fetchAccountInfo(context, PHONE).toBlocking().single();
        assertEquals(200, sent.getCode());
        String code = server.lastSmsCode(PHONE);
        assertNotNull(code);

        // A wrong code is answered in the reply (CHECK_CODE_ERROR), and the right one still works.
        String wrongCode = code.equals("000000") ? "000001" : "000000";
        assertEquals(40001, api.bindAccount(PHONE, wrongCode).toBlocking().single().getCount());

        AccountProtos.UserAccount registered = api.bindAccount(PHONE, code).toBlocking().single();
        assertEquals(200, registered.getCount());
        assertFalse(registered.getActive());
        long yzid = registered.getProfile().getId();
        assertTrue(yzid > 0);
        // The profile carries the session token the app stores (AppDataManager.saveUserProfile).
        assertEquals(server.sessionToken(PHONE), registered.getProfile().getName());

        String password = Md5Utils.md5("secret-1");
        AccountProtos.UserAccount withPassword =
                api.updateAccount(server.sessionToken(PHONE), yzid, password).toBlocking().single();
        assertTrue(withPassword.getActive());

        AccountProtos.UserAccount loggedIn = api.registerAccount(PHONE, password).toBlocking().single();
        assertEquals(200, loggedIn.getCount());
        assertEquals(yzid, loggedIn.getProfile().getId());
        assertTrue(loggedIn.getActive());
        assertEquals(server.sessionToken(PHONE), loggedIn.getProfile().getName());

        try {
            api.registerAccount(PHONE, Md5Utils.md5("wrong")).toBlocking().single();
            fail("a wrong password was accepted");
        } catch (ApiException e) {
            assertEquals("wrong password", e.getMessage());
        }
    }

    /** A client built for this test's server, not the instance another test may have made. */
    private static ApiClient newClient() {
        try {
            java.lang.reflect.Constructor<ApiClient> constructor = ApiClient.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
