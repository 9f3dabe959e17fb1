package com.evrivik.tools.scene.provider.android;

import android.content.Context;
import android.util.Base64;

import com.evrivik.tools.common.log.core.Logger;
import com.evrivik.tools.common.text.CommonUtils;
import com.evrivik.tools.scene.SceneMatcher;
import com.evrivik.tools.scene.cache.SceneCache;
import com.evrivik.tools.scene.cache.SceneRecord;
import com.evrivik.tools.scene.provider.android.db.Scene;
import com.evrivik.tools.security.android.jnis.Encrypt;
import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads scene records for one target, preferring the stored copy and falling back to the bundled
 * raw resource, then hands them to the matcher.
 */
abstract class BaseSceneProvider<T> extends SceneMatcher<T> {

    private Context context;
    private Scheduler scheduler;

    protected BaseSceneProvider(Context context) {
        // Keeps the application context so the provider does not hold on to an activity.
        this.context = context.getApplicationContext();
        getVersion();
    }

    protected BaseSceneProvider(Context context, Scheduler scheduler) {
        this(context);
        this.scheduler = scheduler;
    }

    abstract long getKey();

    abstract int getScenes();

    abstract String getSceneTarget();

    private boolean needsReload;

    /**
     * Returns null rather than an empty list when nothing is stored, which the caller treats the
     * same as empty. Each row is Base64-decoded, then decoded through Encrypt, the reverse of
     * saveRecords.
     */
    private List<SceneRecord> loadCachedRecords() {
        final List<com.evrivik.tools.scene.provider.android.db.Scene> records = SceneStore.getInstance(
                context).querySceneByTarget(getSceneTarget());
        if (records != null && !records.isEmpty()) {
            List<SceneRecord> results = new ArrayList<>(records.size());
            for (Scene r : records) {
                final byte[] encoded = Base64.decode(r.getContent(), 0);
                byte[] decoded = Encrypt.decode(BaseSceneProvider.this.context, encoded);
                results.add(new SceneRecord(r.getId(),
                        r.getKey(),
                        new String(decoded),
                        r.getTarget(), r.getVersion()));
            }
            return results;
        }
        return null;
    }

    @Override
    public Observable<SceneCache<T>> match(String timestamp, T data) {
        // The flag is reset only after getVersion has run, so a failure there leaves it set for
        // the next call.
        if (needsReload) {
            getVersion();
            needsReload = false;
        }
        Logger.debug("Apply card:" + timestamp + " of " + data.getClass().getName());
        return super.match(timestamp, data).subscribeOn(getScheduler());
    }

    private Scheduler getScheduler() {
        // Created lazily so one single-thread executor serialises all loads when no scheduler was
        // passed in.
        if (scheduler == null) {
            scheduler = Schedulers.from(Executors.newSingleThreadExecutor());
        }
        return scheduler;
    }

    @Override
    protected Observable<SceneRecord> getData() {
        return Observable.create(new Observable.OnSubscribe<List<SceneRecord>>() {
            @Override
            public void call(Subscriber<? super List<SceneRecord>> subscriber) {
                try {
                    List<SceneRecord> records;
                    // A newer bundled version drops the stored scenes so the bundled ones are reloaded
                    if (getKey() > getStoredVersion()) {
                        SceneStore.getInstance(context)
                                .deleteScenesByTarget(getSceneTarget());
                        records = null;
                    } else {
                        records = loadCachedRecords();
                    }
                    // readBundleFromRaw returns null on any read or parse error, so the next line
                    // throws and the error goes to the subscriber.
                    if (CommonUtils.isEmpty(records)) {
                        final SceneBundle bundle = readBundleFromRaw();
                        saveRecords(bundle.scenes);
                        saveVersion(bundle.version);
                        records = bundle.scenes;
                    }
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(records);
                    }
                } catch (Throwable t) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(t);
                    }
                    return;
                }
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(getScheduler())
                .filter(new Func1<List<SceneRecord>, Boolean>() {
                    @Override
                    public Boolean call(List<SceneRecord> records) {
                        // Null or empty lists are filtered out, so an empty load finishes without
                        // emitting any record.
                        return CommonUtils.isNotEmpty(records);
                    }
                })
                .flatMap(new Func1<List<SceneRecord>, Observable<SceneRecord>>() {
                    @Override
                    public Observable<SceneRecord> call(List<SceneRecord> records) {
                        return Observable.from(records);
                    }
                }).doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        checkExpiry();
                    }
                });
    }

    /**
     * Reads the last update time stored for the target; when it is under 24 hours (86,400,000 ms)
     * old nothing is done.
     */
    private void checkExpiry() {
        final long lastUpdate = SceneStore.getInstance(context).getUpdatedTimestamp(getSceneTarget());
        final long elapsed = System.currentTimeMillis() - lastUpdate;
        if (elapsed < 1000 * 60 * 60 * 24) {
            // No action is taken for an update within the last day.
        }
    }

    /**
     * The raw resource is encrypted and compressed; it is decrypted, inflated and then parsed as
     * UTF-8 JSON. Returns null on failure after logging it.
     */
    private SceneBundle readBundleFromRaw() {
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(getScenes());
            final byte[] decrypt = Encrypt.decryptAndInflate(context, inputStream);
            return gson
                    .fromJson(new String(decrypt, "utf-8"), SceneBundle.class);
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            CommonUtils.closeQuietly(inputStream);
        }
        return null;
    }

    private void saveRecords(List<SceneRecord> records) {
        if (records != null && !records.isEmpty()) {
            List<Scene> scenes = new ArrayList<>();
            for (SceneRecord r : records) {
                final byte[] src = r.getContent().getBytes();
                byte[] encoded = Encrypt.encode(context, src);
                // The row id is replaced by the entity's hash code, so equal content can give
                // equal ids.
                Scene scene = new Scene(0L, r.getId(), r.getKey(), Base64.encodeToString(encoded, 0),
                        r.getTarget(), r.getVersion());
                scene.setId(scene.hashCode());
                scenes.add(scene);
                Logger.debug("save scene to database:" + r.getKey() + ", " + r.getId());
            }
            SceneStore.getInstance(context).saveScenes(scenes);
        }
    }

    private void saveVersion(long version) {
        SceneStore.getInstance(context).saveVersion(getSceneTarget(), version);
    }

    private long getStoredVersion() {
        return SceneStore.getInstance(context).getVersion(getSceneTarget());
    }

    static class SceneBundle {
        @SerializedName("version")
        public long version;
        @SerializedName("scenes")
        public List<SceneRecord> scenes;
    }
}
