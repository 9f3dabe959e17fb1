package com.quarelia.app.yizhi.sms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;

import com.android.internal.telephony.ISms;
import com.quarelia.app.yizhi.R;
import com.quarelia.app.yizhi.SingletonReset;
import com.quarelia.app.yizhi.utils.ToastHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/**
 * SmsService started with action_do_send_sms sends the text, writes it to the sent box and
 * toasts what the radio reports through the sent intent. Nothing in the app sends that intent
 * (README), so the test starts the service with it as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsSendTest {

    @Test
    public void sendSmsStoresItInSentBoxAndToastsTheResult() throws Exception {
        SingletonReset.reset(ToastHelper.class);
        // The phone's SMS service, which Robolectric lacks: SmsManager asks it for the subscription.
        ShadowServiceManager.addBinderService("isms", ISms.class, (ISms) Proxy.newProxyInstance(
                ISms.class.getClassLoader(), new Class<?>[] {ISms.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if ("asBinder".equals(method.getName())) {
                            return new Binder();
                        }
                        return method.getReturnType() == int.class ? 1
                                : method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                }));
        Application context = RuntimeEnvironment.getApplication();
        Intent send = new Intent(context, SmsService.class).setAction(SmsService.ACTION_DO_SEND_SMS)
                .putExtra(SmsService.EXTRA_SMS_RECIPIENT, "10086")
                .putExtra(SmsService.EXTRA_SMS_CONTENT, "CXLL");
        Robolectric.buildService(SmsService.class, send).create().startCommand(0, 1);

        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        assertEquals("10086", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("CXLL", sms.getLastSentTextMessageParams().getText());
        List<ShadowContentResolver.InsertStatement> inserts =
                shadowOf(context.getContentResolver()).getInsertStatements();
        assertEquals(Telephony.Sms.Sent.CONTENT_URI, inserts.get(0).getUri());
        ContentValues values = inserts.get(0).getContentValues();
        assertEquals("10086", values.getAsString("address"));
        assertEquals("CXLL", values.getAsString("body"));

        // The radio answers through the sent intent: OK toasts success, anything else failure.
        sms.getLastSentTextMessageParams().getSentIntent().send(context, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.sms_reply_success), ShadowToast.getTextOfLatestToast());
        sms.getLastSentTextMessageParams().getSentIntent().send(context, SmsManager.RESULT_ERROR_NO_SERVICE, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.sms_reply_failed), ShadowToast.getTextOfLatestToast());
    }
}
