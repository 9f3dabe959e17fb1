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

import rx.c.e;
import rx.c.f;
import rx.d_2;
import rx.j;

/**
 * Reads the encrypted scene_setting resource on a new thread and passes each valid entry to
 * SceneCardManager.deleteSceneSetting.
 */
class SceneSettingLoader {

    public SceneSettingLoader() {}

    public void load(final Context context) {
        ((d_2<List<String>>) AsyncObservables.runOnNewThread(new e<List<String>>() {

            @Override
            public List<String> call() {
                return readSettings();
            }

            // Any failure in opening, decrypting or decoding yields an empty list, which the next
            // filter drops, so load then does no work.
            private List<String> readSettings() {
                final List<String> schemaMapping = new ArrayList<>();
                InputStream stream = null;
                try {
                    stream = context.getResources().openRawResource(SceneResources.RawIds.scene_setting);

                    byte[] result = Encrypt.decryptAndInflate(context, stream);
                    // One setting per line; a file written with CRLF keeps a trailing carriage
                    // return on the last field of each line.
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
        }).call()).b(new f<List<String>, Boolean>() {
            @Override
            public Boolean a(List<String> strings) {
                // Stops an empty read here, before it is flattened into single lines.
                return !SceneNameExtractor.isEmpty(strings);
            }
        }).c(new f<List<String>, d_2<String>>() {
            @Override
            public d_2<String> a(List<String> strings) {
                return d_2.a(strings);
            }
        }).b(new f<String, Boolean>() {
            @Override
            public Boolean a(String string) {
                // Blank lines and lines starting with '#' are comments in the settings file.
                return !TextUtils.isEmpty(string) && !string.startsWith("#");
            }
        }).d(new f<String, SceneSetting>() {
            @Override
            public SceneSetting a(String schemaMapping) {
                // Columns are 0 and 1 as strings, 2 as boolean, 3, 4 and 5 as ints; the
                // constructor takes them in the order 0, 1, 3, 4, 2, 5. A line with fewer than six
                // columns or a bad number gives null.
                String[] items = schemaMapping.split(",");
                SceneSetting setting = null;
                try {
                    setting = new SceneSetting(items[0], items[1],
                            Integer.parseInt(items[3]), Integer.parseInt(items[4]),
                            Boolean.parseBoolean(items[2]), Integer.parseInt(items[5]));
                } catch (Exception e) {
                }
                return setting;
            }
        }).b(new f<SceneSetting, Boolean>() {
            @Override
            public Boolean a(SceneSetting schemaMapping) {
                // Drops lines that failed to parse so one bad line does not end the stream.
                return schemaMapping != null ? true : false;
            }
        }).c(new f<SceneSetting, d_2<Void>>() {
            @Override
            public d_2<Void> a(SceneSetting sceneSetting) {
            return SceneCardManager.getInstance(context).deleteSceneSetting(sceneSetting);
            }
        }).b(new j<Void>() {
            @Override
            public void a_(Void aVoid) {
            }

            @Override
            public void a(Throwable throwable) {

            }

            @Override
            public void p_() {
                Logger.debug("SceneSetting has been initialized.");
            }
        }
        );

    }
}
