/*
 * Reads the scene_setting raw resource on each load call, turns each usable line into a
 * SceneSetting and passes each one to SceneCardManager.deleteSceneSetting. The resource bytes come
 * from Encrypt.decryptAndInflate and are split on newlines. An empty result, blank lines and lines
 * starting with # are dropped, and a line that cannot be parsed is dropped silently. load
 * subscribes the chain itself and returns nothing; completion is only logged.
 */
package com.evrivik.tools.scene.provider.android;

import android.content.Context;
import android.text.TextUtils;

import com.evrivik.tools.common.async.AsyncObservables;
import com.evrivik.tools.common.log.core.Logger;
import com.evrivik.tools.scene.provider.android.util.SceneNameExtractor;
import com.evrivik.tools.scene.provider.android.db.SceneSetting;
import com.evrivik.tools.security.android.jnis.Encrypt;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.functions.Func1;

class SceneSettingLoader {

    public SceneSettingLoader() {}

    public void load(final Context context) {
        ((Observable<List<String>>) AsyncObservables.runOnNewThread(new Func0<List<String>>() {

            @Override
            public List<String> call() {
                return readSettings();
            }

            // Never throws and never returns null. On any failure it logs and returns the list,
            // which is still empty because addAll runs only after decoding succeeds; the
            // empty-list filter below then ends the chain without items.
            private List<String> readSettings() {
                final List<String> schemaMapping = new ArrayList<>();
                InputStream stream = null;
                try {
                    stream = context.getResources().openRawResource(SceneResources.RawIds.scene_setting);

                    byte[] result = Encrypt.decryptAndInflate(context, stream);
                    // Splitting only on \n leaves a trailing \r on each line of a CRLF file; the
                    // last field is trimmed before parsing, which absorbs it. String.split also
                    // drops trailing empty strings.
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
        }).call()).filter(new Func1<List<String>, Boolean>() {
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
        }).map(new Func1<String, SceneSetting>() {
            @Override
            public SceneSetting call(String schemaMapping) {
                // Field positions are not passed in order: the line "a,b,true,1,2,3" becomes new
                // SceneSetting("a", "b", 1, 2, true, 3). Fewer than six fields or a non-numeric
                // field 3, 4 or 5 throws, which is caught here and leaves null. parseBoolean never
                // throws and reads anything other than "true" (ignoring case) as false.
                String[] items = schemaMapping.split(",");
                SceneSetting setting = null;
                try {
                    setting = new SceneSetting(items[0], items[1],
                            Integer.parseInt(items[3]), Integer.parseInt(items[4]),
                            Boolean.parseBoolean(items[2]), Integer.parseInt(items[5].trim()));
                } catch (Exception e) {
                }
                return setting;
            }
        }).filter(new Func1<SceneSetting, Boolean>() {
            // Removes the nulls left by lines that failed to parse.
            @Override
            public Boolean call(SceneSetting schemaMapping) {
                return schemaMapping != null ? true : false;
            }
        }).flatMap(new Func1<SceneSetting, Observable<Void>>() {
            @Override
            public Observable<Void> call(SceneSetting sceneSetting) {
            // Each setting maps to the Observable from deleteSceneSetting, and these are merged;
            // onCompleted fires only after all of them complete.
            return SceneCardManager.getInstance(context).deleteSceneSetting(sceneSetting);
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
            }
        }
        );

    }
}
