/*
 * Runs account requests for the login screens as a started service: code login, password login and
 * password setting, each picked by the intent action. Each handler reads its extras and returns
 * early if any required one is empty. Otherwise it calls ApiClient, handles the reply on the main
 * thread, saves the profile when the returned count is 200, and posts an AccountEvent: position 1
 * when a reply came back, 2 when the request failed. A successful login also posts login status,
 * fetches the user info into AppDataManager and uploads the user id.
 */
package com.quarelia.app.yizhi.login;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.AccountEvent;
import com.quarelia.app.yizhi.event.model.UserInfoChangedEvent;
import com.quarelia.app.yizhi.proto.AccountProtos;
import com.quarelia.app.yizhi.proto.UserProtos;
import com.quarelia.app.yizhi.utils.Logger;
import com.quarelia.app.yizhi.utils.UserInfoUploader;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class LoginService extends Service {
    public static final String ACTION_PSWD_LOGIN = "action_pswd_login";
    public static final String ACTION_CODE_LOGIN = "action_code_login";
    public static final String ACTION_PSWD_SETTING = "action_pswd_setting";
    public static final String EXTRA_PHONE_NUMBER = "extra_phone_number";
    public static final String EXTRA_PSWD = "extra_pswd";
    public static final String EXTRA_CODE = "extra_code";
    public static final String EXTRA_TOKEN = "extra_token";

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an action matching none of the three constants does nothing. Matching
        // ignores case, so "ACTION_CODE_LOGIN" in capitals is routed the same as the constant.
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_CODE_LOGIN.equalsIgnoreCase(action)) {
                handleCodeLogin(intent, startId);
            } else if (ACTION_PSWD_LOGIN.equalsIgnoreCase(action)) {
                handlePasswordLogin(intent, startId);
            } else if (ACTION_PSWD_SETTING.equalsIgnoreCase(action)) {
                handlePasswordSetting(intent, startId);
            }
        }
        // If the process dies after this returns but before stopSelf(startId), Android restarts
        // the service and delivers the same intent again, so the request is retried.
        return START_REDELIVER_INTENT;
    }

    /**
     * Requires both phone number and code. The pair is sent through ApiClient.bindAccount.
     */
    private void handleCodeLogin(Intent intent, final int startId) {
        String phoneNumber = intent.getStringExtra(EXTRA_PHONE_NUMBER);
        String code = intent.getStringExtra(EXTRA_CODE);
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(code)){
            return;
        }
        ApiClient.getInstance().bindAccount(phoneNumber, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleLoginResult((AccountProtos.UserAccount) o);
                    }

                    public void handleLoginResult(AccountProtos.UserAccount account) {
                        // A count of 200 is the only value treated as success; any other count,
                        // such as 401, goes to onLoginFailed.
                        if (account.getCount() == 200) {
                            AccountProtos.UserProfile profile = account.getProfile();
                            AppDataManager.getInstance(getApplicationContext()).saveUserProfile(profile);
                            // Runs after saveUserProfile, so loadUserInfo reads yzid and token
                            // from AppDataManager after this save.
                            onLoginSuccess(profile);
                        } else {
                            onLoginFailed();
                        }
                        // 1: a response was received, 2: the request failed
                        AccountEvent accountEvent = new AccountEvent(account, 1);
                        RxEventBus.getInstance().post(accountEvent);
                        // Stops the service only if startId is the latest start. With starts 1 and
                        // 2 pending, finishing request 1 calls stopSelf(1), which is ignored;
                        // stopSelf(2) stops it.
                        stopSelf(startId);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.logExceptionWithMessage("login failed", throwable);
                        // No account exists on failure, so the event carries null with position 2;
                        // subscribers must check the position before reading the account.
                        AccountEvent accountEvent = new AccountEvent(null, 2);
                        RxEventBus.getInstance().post(accountEvent);
                        onLoginFailed();
                        stopSelf(startId);
                    }
                });
    }

    /**
     * Same flow as code login, but the phone number and password are sent through
     * ApiClient.registerAccount. PasswordLoginFragment passes an MD5 digest of the typed password,
     * not the raw text.
     */
    private void handlePasswordLogin(Intent intent, final int startId) {
        String phoneNumber = intent.getStringExtra(EXTRA_PHONE_NUMBER);
        String pswd = intent.getStringExtra(EXTRA_PSWD);

        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(pswd)) {
            return;
        }

        ApiClient.getInstance().registerAccount(phoneNumber, pswd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleLoginResult((AccountProtos.UserAccount) o);
                    }

                    public void handleLoginResult(AccountProtos.UserAccount account) {
                        if (account.getCount() == 200) {
                            AccountProtos.UserProfile profile = account.getProfile();
                            AppDataManager.getInstance(getApplicationContext()).saveUserProfile(profile);
                            onLoginSuccess(profile);
                        } else {
                            onLoginFailed();
                        }
                        AccountEvent accountEvent = new AccountEvent(account, 1);
                        RxEventBus.getInstance().post(accountEvent);
                        stopSelf(startId);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.logExceptionWithMessage("login failed", throwable);
                        AccountEvent accountEvent = new AccountEvent(null, 2);
                        RxEventBus.getInstance().post(accountEvent);
                        onLoginFailed();
                        stopSelf(startId);
                    }
                });
    }

    /**
     * Needs a token and a new password; yzid comes from AppDataManager and is not checked. Unlike
     * the login handlers, neither branch posts login status.
     */
    private void handlePasswordSetting(Intent intent, final int startId) {
        String token = intent.getStringExtra(EXTRA_TOKEN);
        String pswd = intent.getStringExtra(EXTRA_PSWD);
        long yzid = AppDataManager.getInstance(getApplicationContext()).getYzid();

        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(pswd)) {
            return;
        }

        ApiClient.getInstance().updateAccount(token, yzid, pswd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleLoginResult((AccountProtos.UserAccount) o);
                    }

                    public void handleLoginResult(AccountProtos.UserAccount account) {
                        if (account.getCount() == 200) {
                            AccountProtos.UserProfile profile = account.getProfile();
                            AppDataManager.getInstance(getApplicationContext()).saveUserProfile(profile);
                        }
                        // Logged and followed by a position 1 event whatever the count, so
                        // subscribers must read the account count to know the outcome.
                        Logger.debug("password setting success");
                        AccountEvent accountEvent = new AccountEvent(account, 1);
                        RxEventBus.getInstance().post(accountEvent);
                        stopSelf(startId);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.logExceptionWithMessage("password setting failed", throwable);
                        AccountEvent accountEvent = new AccountEvent(null, 2);
                        RxEventBus.getInstance().post(accountEvent);
                        stopSelf(startId);
                    }
                });
    }

    /**
     * Login status is posted first, then the user info fetch and the id upload start. Both of
     * those run on their own, and this method does not wait for either.
     */
    private void onLoginSuccess(AccountProtos.UserProfile profile) {
        LoginHelper.postLoginStatus(true, true);

        // Load user profile info
        loadUserInfo();

        // Upload User id
        UserInfoUploader.uploadUserId(this, profile.getId());
    }

    private void onLoginFailed() {
        LoginHelper.postLoginStatus(true, false);
    }

    private void loadUserInfo() {
        // Both values are read from AppDataManager at call time, after the login handler has saved
        // the new profile.
        long yzid = AppDataManager.getInstance(this).getYzid();
        String token = AppDataManager.getInstance(this).getToken();
        ApiClient.getInstance().fetchUserInfo(this, yzid, token)
                .filter(new Func1<UserProtos.UserInfoResponse, Boolean>() {
                    @Override
                    public Boolean call(UserProtos.UserInfoResponse httpResult) {
                        // Null responses are dropped here, so onNext never receives null.
                        return httpResult != null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleUserInfo((UserProtos.UserInfoResponse) o);
                    }

                    public void handleUserInfo(UserProtos.UserInfoResponse result) {
                        // Only status 200 updates the stored sign, nickname and icon and posts
                        // UserInfoChangedEvent; any other status is silently ignored.
                        if (result.getStatusCode() == 200) {
                            String personalSign = result.getPersonalSign();
                            String nickname = result.getNickname();
                            int personalIcon = result.getPersonalIcon();

                            AppDataManager.getInstance(LoginService.this).setPersonalSign(personalSign);
                            AppDataManager.getInstance(LoginService.this).setNickName(nickname);
                            AppDataManager.getInstance(LoginService.this).setPersonalIcon(personalIcon);
                            RxEventBus.getInstance().post(new UserInfoChangedEvent());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed fetch is only logged; no event is posted, so listeners keep
                        // showing the old user info.
                        Logger.logException(throwable);
                    }
                });
    }
}
