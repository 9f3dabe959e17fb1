/*
 * Converts an Android Intent to a flat, JSON-friendly form and back. buildFromIntent copies
 * action, categories, component, data, package, type and the toUri(0) string. It also flattens the
 * extras Bundle through parseExtras into String values keyed "<type letter>.<key>". translateExtra
 * then strips that prefix from the keys in extras and records each letter in extraMap. Gson writes
 * and reads the non-static fields via toJsonString and buildFromJsonString. obtainIntent rebuilds
 * an Intent from intentUri and re-adds the stored extras with their recorded types. It uses
 * parseByMap when extraMap is filled and parseByOldLogic, which reads prefixes still on the keys,
 * when it is not.
 */
package com.quarelia.app.yizhi.notification.entity;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.quarelia.app.yizhi.notification.IntentUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class InnerIntent {

    private static final String TAG = InnerIntent.class.getSimpleName();

    /**
     * Shared by all instances, created on first use in getGson and reused. Because it is static,
     * Gson leaves it out of the JSON.
     */
    private static Gson gson;

    /**
     * The ACTION for the intent, or null if none.
     */
    private String action;

    /**
     * The set of all the categories specified in this intent, or null if none are specified.
     */
    private Set<String> categories;

    private ComponentPackage component;

    private String data;

    /**
     * String forms of the supported Intent extras. Straight after parseExtras a key looks like
     * "i.count"; after translateExtra it is plain "count", with the letter kept in extraMap.
     */
    private HashMap<String, String> extras;

    /**
     * The value of key is extra if exist in extras
     * The value of value is extra's deserialize method like as "S", "B"
     */
    private HashMap<String, String> extraMap;

    private String packageName;

    private String type;

    /**
     * intent toUri
     */
    private String intentUri;

    /**
     * Splits each key at fixed positions: character 0 is the type letter and index 2 onward is the
     * new key, so "S.title" becomes key "title" with type "S". The rebuilt map replaces extras
     * only once the loop completes. If a key throws, for example one shorter than two characters,
     * extras keeps its prefixed keys and extraMap holds only the entries added before the failure.
     */
    public void translateExtra() {
        // 去掉key的"类型."前缀，并把类型标记记录到extraMap中
        if (extras != null) {
            try {
                extraMap = new HashMap<String, String>(extras.size());
                Iterator<Entry<String, String>> iterator = extras.entrySet().iterator();
                HashMap<String, String> hashMap = new HashMap<String, String>(extras.size());
                while (iterator.hasNext()) {
                    Entry<String, String> entry = iterator.next();
                    String key = entry.getKey();
                    char type = key.charAt(0);
                    String newKey = key.substring(2);
                    // Keys differing only in their letter, such as "i.x" and "S.x", strip to the
                    // same key. The one met first in HashMap iteration order is kept, and the
                    // other is dropped.
                    if (!hashMap.containsKey(newKey)) {
                        hashMap.put(newKey, entry.getValue());
                        extraMap.put(newKey, String.valueOf(type));
                    }
                }
                extras = hashMap;
            } catch (Exception e) {
                Log.w(TAG, e);
            }
        }
    }

    /**
     * 从pendingIntent中提取intent，并转换成内部 intent
     *
     * @param pendingIntent notification's pendingIntent
     * @return convert from {@link Intent} to {@link InnerIntent}
     */
    public static InnerIntent buildFromPendingIntent(PendingIntent pendingIntent) {
        // IntentUtils.getIntentFromPending may return null; buildFromIntent then returns null as well.
        return pendingIntent == null ? null : buildFromIntent(IntentUtils.getIntentFromPending(pendingIntent));
    }

    /**
     * 将 intent 转换成内部 intent
     *
     * @param intent 要被转换的 Android 原生 Intent
     * @return 返回自定义的 Intent 对象
     */
    public static InnerIntent buildFromIntent(Intent intent) {
        // Returns null only for a null intent. If a later step throws, the partly filled
        // InnerIntent is still returned.
        InnerIntent innerIntent = null;
        if (intent == null) {
            return innerIntent;
        }
        try {
            innerIntent = new InnerIntent();

            // URI and extras are each captured in their own try block, so a failure in either
            // still lets the plain fields below be copied.
            trySetIntentUri(innerIntent, intent);
            trySetExtras(innerIntent, intent);

            innerIntent.setAction(intent.getAction());
            innerIntent.setCategories(intent.getCategories());
            if (intent.getComponent() != null) {
                innerIntent.setComponent(new ComponentPackage(intent.getComponent().getClassName(), intent.getComponent().getPackageName()));
            }
            innerIntent.setData(intent.getDataString());
            innerIntent.setPackageName(intent.getPackage());
            innerIntent.setType(intent.getType());
        } catch (Throwable t) {
            Log.w(TAG, "buildFromIntent failed", t);
        }
        return innerIntent;
    }

    private static void trySetIntentUri(InnerIntent innerIntent, Intent intent) {
        try {
            innerIntent.setIntentUri(intent.toUri(0));
        } catch (Exception e) {
            Log.w(TAG, "intent toUri exception", e);
        }
    }

    private static void trySetExtras(InnerIntent innerIntent, Intent intent) {
        try {
            innerIntent.setExtras(parseExtras(intent.getExtras()));
            innerIntent.translateExtra();
        } catch (Exception e) {
            Log.w(TAG, "intent parseExtras exception", e);
        }
    }

    /**
     * 将给定的json String 转换成 InnerIntent对象
     *
     * @param jsonString json String
     * @return jsonString的转换
     */
    public static InnerIntent buildFromJsonString(String jsonString) {
        InnerIntent innerIntent = null;
        // Null or empty input returns null without calling Gson. Malformed JSON is logged and also
        // gives null.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                innerIntent = getGson().fromJson(jsonString, InnerIntent.class);
            } catch (Exception e) {
                Log.w(TAG, "buildFromJsonString failed", e);
            }
        }
        return innerIntent;
    }

    /**
     * 将当前Intent转换成json串
     *
     * @return 当前Intent转换成的json串
     */
    public String toJsonString() {
        String result = null;
        try {
            // Gives null if Gson throws. The JSON includes intentUri, extras and extraMap as well
            // as the plain fields.
            result = getGson().toJson(this);
        } catch (Exception e) {
            Log.w(TAG, "Exception", e);
        }
        return result;
    }

    /**
     * 从{@link InnerIntent} 中恢复出{@link Intent}对象
     *
     * @return 当前Intent转换成的Intent对象
     */
    public Intent obtainIntent() {
        // Only intentUri, extras and extraMap are read here. The action, category, component,
        // data, package and type fields are not used, so an instance without intentUri yields
        // null.
        Intent intent = null;
        if (!TextUtils.isEmpty(this.intentUri)) {
            // The "intent:" prefix selects URI_INTENT_SCHEME parsing. Any other string, such as
            // the form toUri(0) produces, is parsed with flags 0.
            boolean isSmartIntent = intentUri.startsWith("intent:");
            try {
                intent = Intent.parseUri(intentUri, isSmartIntent ? Intent.URI_INTENT_SCHEME : 0);
                if (extras != null) {
                    // Saved extras are added unless the parsed URI already carries an extra with
                    // the same key; an intent whose URI has no extras gets all stored ones back.
                    Bundle bundle = intent.getExtras();
                    Set<String> exintent = bundle != null ? bundle.keySet() : new HashSet<String>();
                    Iterator<Entry<String, String>> iterator = this.extras.entrySet().iterator();
                    if (iterator != null) {
                        while (iterator.hasNext()) {
                            Entry<String, String> entry = iterator.next();
                            // The test depends only on extraMap, so every entry takes the same
                            // path. Stripped keys use the types in extraMap; otherwise, as in an
                            // object read from JSON lacking extraMap, keys still carry their
                            // prefix.
                            if (extraMap == null || extraMap.isEmpty()) {
                                parseByOldLogic(intent, exintent, entry);
                            } else {
                                parseByMap(intent, exintent, entry);
                            }
                        }// end while
                    }// end if
                }
            } catch (Exception e) {
                // Any failure, including a stored number that no longer parses, discards the whole
                // Intent instead of returning it half filled.
                intent = null;
            }
        }
        return intent;
    }

    /**
     * extraMap为空时，按key的类型前缀还原extra
     *
     * @param oldIntent 要补充extra的intent
     * @param exintent  intent中已有的extra key
     * @param entry     带类型前缀的extra
     */
    private void parseByOldLogic(Intent oldIntent, Set<String> exintent, Entry<String, String> entry) {
        // Keys here still carry the prefix. For example, entry "l.ts" → "42" adds long extra "ts"
        // = 42 unless the parsed URI already has an extra "ts". Unknown letters are skipped.
        String key = entry.getKey();
        char type = key.charAt(0);
        String value = key.substring(2);
        if (!exintent.contains(value)) {
            String values = entry.getValue();
            if (type == 'e') {
                oldIntent.putExtra(value, IntentUtils.stringToBundle(values));
            } else if (type == 'S') {
                oldIntent.putExtra(value, values);
            } else if (type == 'B') {
                oldIntent.putExtra(value, Boolean.parseBoolean(values));
            } else if (type == 'b') {
                oldIntent.putExtra(value, Byte.parseByte(values));
            } else if (type == 'c') {
                oldIntent.putExtra(value, values.charAt(0));
            } else if (type == 'd') {
                oldIntent.putExtra(value, Double.parseDouble(values));
            } else if (type == 'f') {
                oldIntent.putExtra(value, Float.parseFloat(values));
            } else if (type == 'i') {
                oldIntent.putExtra(value, Integer.parseInt(values));
            } else if (type == 'l') {
                oldIntent.putExtra(value, Long.parseLong(values));
            } else if (type == 's') {
                oldIntent.putExtra(value, Short.parseShort(values));
            }
        }
    }

    /**
     * 按extraMap中记录的类型还原extra
     *
     * @param oldIntent 要补充extra的intent
     * @param exintent  intent中已有的extra key
     * @param entry     extra
     */
    private void parseByMap(Intent oldIntent, Set<String> exintent, Entry<String, String> entry) {
        String key = entry.getKey();
        // The type is looked up by the already stripped key. For example, extras "count" → "3"
        // with extraMap "count" → "i" adds int extra 3. A letter outside the ten cases falls to
        // default, and the entry is skipped.
        String type = extraMap.get(key);
        if (!exintent.contains(key)) {
            String values = entry.getValue();
            switch (type) {
                case "e":
                    oldIntent.putExtra(key, IntentUtils.stringToBundle(values));
                    break;
                case "S":
                    oldIntent.putExtra(key, values);
                    break;
                case "B":
                    oldIntent.putExtra(key, Boolean.parseBoolean(values));
                    break;
                case "b":
                    oldIntent.putExtra(key, Byte.parseByte(values));
                    break;
                case "c":
                    oldIntent.putExtra(key, values.charAt(0));
                    break;
                case "d":
                    oldIntent.putExtra(key, Double.parseDouble(values));
                    break;
                case "f":
                    oldIntent.putExtra(key, Float.parseFloat(values));
                    break;
                case "i":
                    oldIntent.putExtra(key, Integer.parseInt(values));
                    break;
                case "l":
                    oldIntent.putExtra(key, Long.parseLong(values));
                    break;
                case "s":
                    oldIntent.putExtra(key, Short.parseShort(values));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns null for a null Bundle; otherwise it maps "<letter>.<key>" to the value's string
     * form. Only Bundle, String and the eight boxed primitive types get a letter. Other values,
     * such as arrays or Parcelables, keep typeInt 0 and are left out.
     */
    private static HashMap<String, String> parseExtras(Bundle extras) {
        HashMap<String, String> hashMap = null;
        if (extras != null) {
            Iterator<String> iterator = extras.keySet().iterator();
            if (iterator != null) {
                hashMap = new HashMap<String, String>();
                while (iterator.hasNext()) {
                    // A failure on one key is swallowed, so the remaining keys are still
                    // converted.
                    try {
                        String oldKey = iterator.next();
                        Object oldValue = extras.get(oldKey);
                        // 0 marks an unsupported type, since no letter has character code 0.
                        int typeInt = 0;
                        if (oldValue instanceof Bundle) {
                            typeInt = (int) 'e';
                        } else if (oldValue instanceof String) {
                            typeInt = (int) 'S';
                        } else if (oldValue instanceof Boolean) {
                            typeInt = (int) 'B';
                        } else if (oldValue instanceof Byte) {
                            typeInt = (int) 'b';
                        } else if (oldValue instanceof Character) {
                            typeInt = (int) 'c';
                        } else if (oldValue instanceof Double) {
                            typeInt = (int) 'd';
                        } else if (oldValue instanceof Float) {
                            typeInt = (int) 'f';
                        } else if (oldValue instanceof Integer) {
                            typeInt = (int) 'i';
                        } else if (oldValue instanceof Long) {
                            typeInt = (int) 'l';
                        } else if (oldValue instanceof Short) {
                            typeInt = (int) 's';
                        }
                        if (typeInt != 0) {
                            String oldValueString;
                            // oldValue is a Bundle
                            if (typeInt == (int) 'e') {
                                // Nested Bundles become strings through IntentUtils; obtainIntent
                                // turns them back with IntentUtils.stringToBundle.
                                oldValueString = IntentUtils.bundleToString((Bundle) oldValue);
                            } else {
                                oldValueString = oldValue.toString();
                            }
                            String type = Character.toString((char) typeInt);
                            oldKey = type + "." + oldKey;
                            // Values whose string form is empty are dropped, so an empty String
                            // extra is not carried over.
                            if (!TextUtils.isEmpty(oldValueString)) {
                                hashMap.put(oldKey, oldValueString);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        return hashMap;
    }

    public String getAction() {
        return action;
    }

    public Set<String> getCategories() {
        return categories;
    }

    public ComponentPackage getComponent() {
        return component;
    }

    public String getData() {
        return data;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCategories(Set<String> categories) {
        this.categories = categories;
    }

    public void setComponent(ComponentPackage component) {
        this.component = component;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The Map is cast to HashMap, so passing any other Map type throws ClassCastException. The
     * same holds for setExtraMap.
     */
    public void setExtras(Map<String, String> extras) {
        this.extras = (HashMap<String, String>) extras;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIntentUri() {
        return intentUri;
    }

    public void setIntentUri(String intentUri) {
        this.intentUri = intentUri;
    }

    public Map<String, String> getExtraMap() {
        return extraMap;
    }

    public void setExtraMap(Map<String, String> extraMap) {
        this.extraMap = (HashMap<String, String>) extraMap;
    }

    /**
     * Lazy creation: the first call builds the instance, and later calls return the same one.
     */
    private static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static class ComponentPackage {
        private String className;
        private String packageName;

        public ComponentPackage() {
        }

        public ComponentPackage(String className, String packageName) {
            this.className = className;
            this.packageName = packageName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }
}
