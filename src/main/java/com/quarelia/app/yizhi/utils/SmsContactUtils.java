/*
 * Resolves a phone number or email sender to the first matching contact in the Contacts provider,
 * and decodes the PDUs of an incoming SMS broadcast into SmsMessage objects. It also answers
 * whether RECEIVE_SMS is granted and whether AppDataManager accepts a sender. Lookups return a
 * ContactInfo built from the first row, or null on null input, a query exception or no match, and
 * close any cursor they open.
 */
package com.quarelia.app.yizhi.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.SmsMessage;
import android.util.Log;

import com.quarelia.app.yizhi.config.AppDataManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsContactUtils {

    private static final String TAG = SmsContactUtils.class.getSimpleName();
    /**
     * Matches a name followed by an angle-bracketed part; group 1 is a quoted name or text without
     * <, > or quotes, and group 2 is what sits inside the brackets.
     */
    private static final Pattern NAME_ADDR_PATTERN = Pattern.compile(
            "\\s*(\"[^\"]*\"|[^<>\"]+)\\s*<([^<>]+)>\\s*");
    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );

    // Keywords that mark verification-code messages
    private static final String[] smsCodeKeywords = {
            "激活码","动态码","校验码","验证码",
            "确认码","检验码","验证代码","激活代码",
            "校验代码","动态代码","检验代码","确认代码",
            "短信口令","动态密码","交易码","驗證碼",
            "激活碼","動態碼","校驗碼","檢驗碼",
            "驗證代碼","激活代碼","校驗代碼","確認代碼",
            "動態代碼","檢驗代碼","上网密码"
    };

    /**
     * Holder of a contact's id, lookup key and display name; only the last two have getters.
     */
    public static class ContactInfo {

        private String contactId = null;
        private String displayName = null;
        private String lookupKey = null;

        ContactInfo(String contactId, String lookupKey, String displayName) {
            this.contactId = contactId;
            this.lookupKey = lookupKey;
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getLookupKey() {
            return lookupKey;
        }
    }

    public static ContactInfo getContactByPhone(Context context, String phone) {
        if (phone == null) {
            return null;
        }
        Cursor numberCursor;
        try {
            // The phone is URI-encoded into the PhoneLookup filter URI, and the projection fixes
            // the column order read below: 0 id, 1 name, 2 lookup key.
            numberCursor = context.getContentResolver().query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                            Uri.encode(phone)),
                    new String[] {
                            ContactsContract.Contacts._ID,
                            ContactsContract.Contacts.DISPLAY_NAME,
                            ContactsContract.Contacts.LOOKUP_KEY
                    }, null, null, null);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return null;
        }

        if (numberCursor != null) {
            try {
                if (numberCursor.getCount() > 0) {
                    numberCursor.moveToFirst();
                    // The constructor takes id, lookup key, then name, which differs from the
                    // column order, so the indexes must follow the projection.
                    String contactId = String.valueOf(numberCursor.getLong(0));
                    String displayName = numberCursor.getString(1);
                    String lookupKey = numberCursor.getString(2);
                    return new ContactInfo(contactId, lookupKey, displayName);
                }
            } finally {
                numberCursor.close();
            }
        }
        return null;
    }

    public static ContactInfo getContactByEmail(Context context, String email) {
        if (email == null) {
            return null;
        }
        Cursor cursor;
        try {
            // The bare address is extracted first so that a sender written with a name in front
            // still matches the stored email.
            cursor = context.getContentResolver().query(
                    Uri.withAppendedPath(ContactsContract.CommonDataKinds.Email.CONTENT_LOOKUP_URI,
                            Uri.encode(extractEmailAddress(email))),
                    new String[] {
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Email.LOOKUP_KEY
                    }, null, null, null);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return null;
        }

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String contactId = String.valueOf(cursor.getLong(0));
                    String displayName = cursor.getString(1);
                    String lookupKey = cursor.getString(2);
                    return new ContactInfo(contactId, lookupKey, displayName);
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    // Returns the address part of a "Name <address>" string, or the input unchanged
    private static String extractEmailAddress(String frmString) {
        Matcher match = NAME_ADDR_PATTERN.matcher(frmString);
        // For example, Sales <desk> matches and yields desk, while an input without angle brackets
        // does not match and is returned as is.
        return match.matches() ? match.group(2) : frmString;
    }

    private static final String CODE_KEYS[] = {"CODE","code"};

    private static final SmsMessage[] EMPTY_MESSAGES = new SmsMessage[0];

    public static SmsMessage[] getSmsMessagesFromIntent(Intent intent) {
        // Each pdus entry is the raw bytes of one message part; a missing or empty extra returns
        // the shared empty array rather than null.
        Object[] messages = (Object[]) intent.getSerializableExtra("pdus");
        if (messages == null || messages.length == 0) {
            return EMPTY_MESSAGES;
        }
        byte[][] pduObjs = new byte[messages.length][];

        for (int i = 0; i < messages.length; i++) {
            pduObjs[i] = (byte[]) messages[i];
        }
        byte[][] pdus = new byte[pduObjs.length][];
        int pduCount = pdus.length;
        SmsMessage[] msgs = new SmsMessage[pduCount];

        // Each part becomes one SmsMessage in broadcast order, so a message split into three parts
        // yields three entries.
        for (int i = 0; i < pduCount; i++) {
            pdus[i] = pduObjs[i];
            msgs[i] = SmsMessage.createFromPdu(pdus[i]);
        }
        return msgs;
    }

    public static boolean isSenderAllowed(Context context, String sender) {
        return AppDataManager.getInstance(context).isDefaultSmsApp(sender);
    }

    public static boolean hasReceiveSmsPermission(Context context) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS) == 0;
    }
}
