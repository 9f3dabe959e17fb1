/*
 * Static helpers for login state, all resting on the token that AppDataManager stores. A non-empty
 * token means the user is logged in. Logout sends the token and yzid to the server, then clears
 * local data without waiting for the reply. Every login or account change is announced on
 * RxEventBus as a LoginStateEvent. requireLogin opens LoginActivity when no token is stored, and
 * getErrorMessage turns a numeric status into a localized string.
 */
package com.quarelia.app.yizhi.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quarelia.app.yizhi.config.AppDataManager;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.event.RxEventBus;
import com.quarelia.app.yizhi.event.model.LoginStateEvent;
import com.quarelia.app.yizhi.proto.AccountProtos;
import com.quarelia.app.yizhi.utils.Logger;

public class LoginHelper {

    /**
     * Encodes each flag as 1 for true and 2 for false. For example, logout posts (false, true),
     * which becomes LoginStateEvent(2, 1).
     */
    public static void postLoginStatus(boolean loginStatus, boolean accountChangeStatus) {
        int login = loginStatus ? 1 : 2;
        int accountChange = accountChangeStatus ? 1 : 2;
        LoginStateEvent statusEvent = new LoginStateEvent(login, accountChange);
        RxEventBus.getInstance().post(statusEvent);
    }

    public static boolean isLoggedIn(Context context) {
        String yizhiToken = AppDataManager.getInstance(context).getToken();
        return !TextUtils.isEmpty(yizhiToken);
    }

    public static void logout(Context context) {
        String token = AppDataManager.getInstance(context).getToken();
        long yzid = AppDataManager.getInstance(context).getYzid();
        // The reply is only logged. The local data below is cleared right away, whatever the
        // server answers or even if the request fails.
        ApiClient.getInstance().fetchAccount(token, yzid).subscribe(new DefaultSubscriber() {
            @Override
            public void onNext(Object result) {
                onLogoutSuccess((AccountProtos.ResponseStatus) result);
            }

            public void onLogoutSuccess(AccountProtos.ResponseStatus status) {
                Logger.debug("tokenLogout success");
            }
        });
        AppDataManager.getInstance(context).clearUserData();
        AppDataManager.getInstance(context).clearPreferences();
        // Subscribers on the event bus learn of the logout only after the stored data is already
        // gone.
        postLoginStatus(false, true);
    }

    /**
     * Returns true if a token exists. Otherwise it starts LoginActivity, passing the caller's tag
     * under "input_arg_where_from", and returns false, so callers should stop their current
     * action.
     */
    public static boolean requireLogin(Context context, String inputArgWhereFrom) {
        if (!isLoggedIn(context)) {
            Bundle args = new Bundle();
            args.putString("input_arg_where_from", inputArgWhereFrom);
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtras(args);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    public static String getErrorMessage(Context context, int status) {
        String tip = "";
        // For example, status 1001 looks up the string resource named "code_1001".
        String key = "code_" + status;
        try {
            // getIdentifier returns 0 when no such resource exists. getString(0) then throws, and
            // the catch below turns that into an empty result.
            int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
            tip = context.getResources().getString(id);
        } catch (Exception e) {
        }
        return tip;
    }
}
