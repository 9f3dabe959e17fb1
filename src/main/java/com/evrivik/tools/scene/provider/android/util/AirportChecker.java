/*
 * Decides whether two place strings refer to the same airport, using a list of names read from the
 * airport raw resource. getInstance builds one shared checker with double-checked locking, and the
 * constructor starts the load. Each non-blank line not starting with # adds its second
 * comma-separated field to the list. isRelated tries direct containment first and then the list,
 * so while the list is empty only containment can succeed.
 */
package com.evrivik.tools.scene.provider.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.evrivik.tools.common.async.AsyncObservables;
import com.evrivik.tools.common.log.core.Logger;
import com.evrivik.tools.common.text.StreamUtils;
import com.evrivik.tools.scene.provider.android.SceneResources;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * 机场名称关联判断
 */
public class AirportChecker {

    /**
     * volatile so that a thread which sees a non-null instance outside the lock also sees a fully
     * constructed checker.
     */
    private static volatile AirportChecker instance;
    /**
     * Filled by loadAirports; stays empty when the resource cannot be read.
     */
    private List<String> airports;

    private AirportChecker(Context context) {
        loadAirports(context);
    }

    /**
     * The context from the first call is the one used for loading; later calls ignore their
     * argument.
     */
    public static AirportChecker getInstance(Context context) {
        AirportChecker checker = instance;
        if (null == checker) {
            synchronized (DateParser.class) {
                checker = instance;
                if (null == checker) {
                    checker = new AirportChecker(context);
                    instance = checker;
                }
            }
        }
        return checker;
    }

    /**
     * Comparison is case-sensitive. Source "ABC" and target "B" match by containment. Otherwise
     * source "AB" and target "XY" match only if one list entry, such as "ABXY", contains both. A
     * null or empty argument always gives false.
     */
    public boolean isRelated(String source, String target) {
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(target)) {
            return false;
        }
        if (source.contains(target) || target.contains(source)) {
            return true;
        }
        if (!SceneNameExtractor.isEmpty(airports)) {
            for (String airport : airports) {
                if (airport.contains(source)) {
                    if (airport.contains(target)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void loadAirports(final Context context) {
        // The list is created before any reading, so isRelated never sees a null list even if
        // loading fails.
        airports = new CopyOnWriteArrayList<>();
        final Func0<List<String>> loader = new Func0<List<String>>() {

            @Override
            public List<String> call() {
                return readAirports();
            }

            // On any failure it logs and returns an empty list; the stream is closed in every
            // case.
            private List<String> readAirports() {
                final List<String> schemaMapping = new ArrayList<>();
                InputStream stream = null;
                try {
                    stream = context.getResources().openRawResource(SceneResources.RawIds.airport);
                    byte[] result = StreamUtils.readAllBytes(stream);
                    List<String> lines = Arrays.asList(new String(result, "utf-8").split("\n"));
                    schemaMapping.addAll(lines);
                    return schemaMapping;
                } catch (Exception e) {
                    Logger.warn(e);
                    return schemaMapping;
                } finally {
                    SceneNameExtractor.closeQuietly(stream);
                }
            }
        };

        ((Observable<List<String>>) AsyncObservables.runOnNewThread(loader).call())
                 .filter(new Func1<List<String>, Boolean>() {
                     @Override
                     public Boolean call(List<String> strings) {
                         return !SceneNameExtractor.isEmpty(strings);
                     }
                 }).flatMap(new Func1<List<String>, Observable<String>>() {
            @Override
            public Observable<String> call(List<String> strings) {
                return Observable.from(strings);
            }
        }).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String string) {
                return !TextUtils.isEmpty(string) && !string.startsWith("#");
            }
        }).map(new Func1<String, Void>() {
            @Override
            public Void call(String schemaMapping) {
                // A line with no comma throws ArrayIndexOutOfBoundsException at items[1]. That
                // error goes to onError and ends the stream, so lines after it are not added.
                String[] items = schemaMapping.split(",");
                // Written on the loader thread while isRelated reads on callers' threads, on a
                // copy-on-write list.
                airports.add(items[1]);
                return null;
            }
        }).subscribe(new Subscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onCompleted() {
                Logger.debug("SceneSetting has been initialized.");
                Logger.debug("mAirportList:" + airports.toString());
            }
        });
    }


}
