/*
 * Collects analytics records, encrypts them into a store and uploads them in batches over two
 * upload streams, numbered 0 and 1. All handler work runs on one HandlerThread, so the callbacks
 * run one at a time and the flag and timestamp fields need no locks. create reads the user and
 * device identifiers, loads two RSA public keys and a random AES key, then posts message 0 so
 * stored state loads before any record that is added later. Each upload loop sends up to 50 rows,
 * deletes them on success and asks for the next batch until it is told the stream is finished.
 */
package com.quarelia.app.yizhi.c;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.evrivik.tools.common.log.core.ChannelUtil;
import com.evrivik.tools.common.text.AesEncryptor;
import com.evrivik.tools.common.text.RsaUtils;
import com.evrivik.tools.user.UserManager;
import com.igexin.sdk.PushManager;
import com.quarelia.app.yizhi.c.a.BiRecord;
import com.quarelia.app.yizhi.db.entity.BlobRecord;
import com.quarelia.app.yizhi.device.ApiClient;
import com.quarelia.app.yizhi.entity.DeviceInfo;
import com.quarelia.app.yizhi.event.DefaultSubscriber;
import com.quarelia.app.yizhi.proto.BIProtos;
import com.quarelia.app.yizhi.utils.DeviceUtils;
import com.quarelia.app.yizhi.utils.Logger;

import java.io.InputStream;
import java.security.PublicKey;
import java.util.List;

public class BiReporter {
    private static final String TAG = BiReporter.class.getSimpleName();
    private Context context;
    private BiStore store;
    private Handler handler;
    /**
     * A stream's flag is true from the moment its upload is posted until message 4 clears it, so
     * only one upload loop runs per stream.
     */
    private boolean uploadingFlag0;
    private boolean uploadingFlag1;
    private String userId;
    private String clientId;
    private String channel;
    private String packageName;
    private DeviceInfo deviceInfo;
    /**
     * Times are in milliseconds and are compared against System.currentTimeMillis.
     */
    private long uploadInterval0;
    private long uploadInterval1;
    private long lastUploadTime0;
    private long lastUploadTime1;

    private PublicKey hotPublicKey;
    private PublicKey warmPublicKey;
    /**
     * One random 16-character key serves every record of this instance. Its bytes are RSA-wrapped
     * and stored with each record. If loadKeys throws, the key fields set after the failing step
     * stay null.
     */
    private String aesKey;

    private BiReporter(Context context, BiStore store) {
        this.context = context.getApplicationContext();
        this.store = store;
    }

    public static BiReporter create(Context context, BiStore store) {
        BiReporter reporter = new BiReporter(context, store);
        reporter.init();

        return reporter;
    }

    private void init() {
        // A dedicated looper thread keeps encryption and store access off the caller's thread and
        // handles messages in the order they were posted.
        HandlerThread handlerThread = new HandlerThread("BI_Thread");
        handlerThread.start();

        // These identifiers are read once here, so later changes, such as a different user id, are
        // not seen by this instance.
        userId = UserManager.getInstance(context).getUserId();
        String imei = DeviceUtils.getImei(context);
        String iccId = DeviceUtils.getSubscriberId2(context);
        String macAddress = DeviceUtils.getMacAddress(context);
        deviceInfo = new DeviceInfo(imei, iccId, macAddress);
        clientId = PushManager.getInstance().getClientid(context);
        channel = ChannelUtil.readChannel(context);
        packageName = context.getPackageName();

        // message codes: 0 init, 1 add, 2 upload, 3 upload succeeded, 4 upload finished
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        loadState();
                        break;
                    case 1:
                        onAdd(msg);
                        break;
                    case 2:
                        onUpload(msg);
                        break;
                    case 3:
                        onUploadSucceed(msg);
                        break;
                    case 4:
                        onUploadFinished(msg);
                        break;
                }
                return true;
            }
        });

        // The keys are loaded before create returns, so every add message finds them already set.
        loadKeys();
        scheduleInit();
    }

    private void loadKeys() {
        InputStream hotPublicStream = null;
        InputStream warmPublicStream = null;
        try {
            AssetManager assetManager = context.getAssets();
            hotPublicStream = assetManager.open("rsa_public_key_hot.pem");
            warmPublicStream = assetManager.open("rsa_public_key_warm.pem");

            hotPublicKey = RsaUtils.readPublicKey(hotPublicStream);
            warmPublicKey = RsaUtils.readPublicKey(warmPublicStream);

            aesKey = AesEncryptor.randomString(16);
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            DeviceUtils.closeQuietly(hotPublicStream);
            DeviceUtils.closeQuietly(warmPublicStream);
        }
    }

    private void scheduleInit() {
        // Posted before create returns, so loadState is queued ahead of any add message.
        handler.sendEmptyMessage(0);
    }

    public void addRecord(BiRecord BiRecord) {
        if (BiRecord != null) {
            // Null records are dropped. The record travels in msg.obj and is encrypted later on
            // the BI thread.
            Message.obtain(handler, 1, BiRecord).sendToTarget();
        }
    }

    private void saveRecord(int type, byte[] content, byte[] cryptKey, String hashKey, int keyType) {
        // Saving is skipped when no store was given.
        if (store != null) {
            store.saveRecord(type, content, cryptKey, hashKey, keyType);
        }
    }

    private void scheduleUploadIfDue() {
        // The check is strictly greater than. For example, with a last upload at 1,000,000 and an
        // interval of 60,000, an upload is first due at 1,060,001. The flag is set before posting,
        // so adds that arrive meanwhile post no second upload.
        if (!uploadingFlag0 && System.currentTimeMillis() - lastUploadTime0 > uploadInterval0) {
            uploadingFlag0 = true;
            Message message = Message.obtain(handler, 2);
            message.arg1 = 0;
            message.sendToTarget();
        }

        if (!uploadingFlag1 && System.currentTimeMillis() - lastUploadTime1 > uploadInterval1) {
            uploadingFlag1 = true;
            Message message = Message.obtain(handler, 2);
            message.arg1 = 1;
            message.sendToTarget();
        }
    }

    private void loadState() {
        lastUploadTime0 = store.getLastUploadTime(0);
        lastUploadTime1 = store.getLastUploadTime(1);
        uploadInterval0 = store.getUploadInterval(0);
        uploadInterval1 = store.getUploadInterval(1);

        store.flush();

        scheduleUploadIfDue();
    }

    private void onAdd(Message msg) {
        Log.d(TAG, "BI onAdd.");
        // The intervals are re-read on every add, so a changed store value takes effect without
        // recreating the reporter.
        uploadInterval0 = store.getUploadInterval(0);
        uploadInterval1 = store.getUploadInterval(1);
        BiRecord BiRecord = (BiRecord) msg.obj;
        String hashKey = BiRecord.getHashedKey();

        // skip records whose hash key is already stored
        if (TextUtils.isEmpty(hashKey) || !store.isDuplicate(BiRecord.getType(), hashKey)) {
            byte[] content = null;
            byte[] cryptKey = null;
            try {
                content = AesEncryptor.encrypt(aesKey, BiRecord.serialize());
                // Key type 1 uses the hot key; any other value uses the warm key.
                if (BiRecord.getKeyType() == 1) {
                    cryptKey = RsaUtils.encrypt(aesKey.getBytes(), hotPublicKey);
                } else {
                    cryptKey = RsaUtils.encrypt(aesKey.getBytes(), warmPublicKey);
                }
            } catch (Exception e) {
                Log.w(TAG, "Error getting content", e);
            }
            // content stays null when encryption threw, and then nothing is saved.
            if (content != null && content.length > 0) {
                saveRecord(BiRecord.getType(), content, cryptKey, hashKey, BiRecord.getKeyType());
            }

            scheduleUploadIfDue();
        } else {
            // Duplicates are not stored, but they still trigger the upload-due check.
            scheduleUploadIfDue();
        }
    }

    private void onUploadFinished(Message msg) {
        Log.d(TAG, "BI onUploadFinished.");
        // Values other than 0 or 1 match neither case and change nothing.
        int type = msg.arg1;
        switch (type) {
            case 0:
                // The value the store returns becomes the new baseline for the due check.
                lastUploadTime0 = store.updateLastUploadTime(System.currentTimeMillis(), type);
                uploadingFlag0 = false;
                break;
            case 1:
                lastUploadTime1 = store.updateLastUploadTime(System.currentTimeMillis(), type);
                uploadingFlag1 = false;
                break;
        }
    }

    private void onUpload(Message msg) {
        Log.d(TAG, "BI onUpload.");
        final int type = msg.arg1;
        List<BlobRecord> records = store.loadRecords(50, type);
        if (DeviceUtils.isNotEmpty(records)) {
            // The id of the final row in the batch is carried to deleteUploaded when the upload
            // succeeds.
            final Long lastRowId = records.get(records.size() - 1).getRowId();
            // For example, 30 rows gives true and exactly 50 rows gives false.
            final boolean isLastBatch = records.size() < 50;
            ApiClient.getInstance().uploadEvents(channel
                    , userId, clientId, deviceInfo, records, packageName)
                    .subscribe(new DefaultSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            onUploadSuccess((BIProtos.BIToggle) o);
                        }

                        public void onUploadSuccess(BIProtos.BIToggle toggle) {
                            Log.d(TAG, "uploadBIData success");
                            Message message = Message.obtain();
                            message.obj = lastRowId;
                            message.arg1 = type;
                            // Finished is 0 only when the toggle is enabled and the batch was
                            // short. For example, a full batch of 50 gives 1, so another batch is
                            // requested.
                            message.arg2 = toggle.getEnabled() && isLastBatch ? 0 : 1; // 0 finished, 1 not finished
                            message.what = 3;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d(TAG, "uploadBIData failed", e);
                            Message message = Message.obtain(handler, 4);
                            message.arg1 = type;
                            message.sendToTarget();
                        }
                    });
        } else {
            // With no rows the stream ends at once, and its last upload time is stamped as well.
            Message message = Message.obtain(handler, 4);
            message.arg1 = type;
            message.sendToTarget();
        }
    }

    private void onUploadSucceed(Message msg) {
        Log.d(TAG, "BI onUploadSucceed.");
        boolean finished = msg.arg2 == 0;
        Long rowId = (Long) msg.obj;
        // The delete runs before message 2 is posted, so the next load runs after it.
        store.deleteUploaded(rowId, msg.arg1);
        // Message 4 stamps the time and clears the flag, while message 2 loads the next batch; the
        // flag stays true across the whole loop.
        Message message = Message.obtain(handler, finished ? 4 : 2);
        message.arg1 = msg.arg1;
        message.sendToTarget();
    }

    /**
     * In this class, the type argument of isDuplicate and saveRecord is the record's own type. The
     * upload methods receive stream number 0 or 1 instead.
     */
    public interface BiStore {
        boolean isDuplicate(int type, String hashKey);

        void saveRecord(int type, byte[] content, byte[] cryptKey, String hashKey, int keyType);

        void deleteUploaded(long rowId, int type);

        long getLastUploadTime(int type);

        long getUploadInterval(int type);

        long updateLastUploadTime(long now, int type);

        List<BlobRecord> loadRecords(int limit, int type);

        void flush();
    }
}
