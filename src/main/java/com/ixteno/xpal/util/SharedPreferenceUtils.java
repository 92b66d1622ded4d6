/*
 * Reads and writes Android SharedPreferences files named by the caller, each opened in private
 * mode through the application context from XpalApp. Besides typed getters and setters, it maps
 * objects to preferences by reflection over fields annotated with SharedStore. Plain values are
 * stored under the annotation key, doubles as strings, list elements under key__index, and nested
 * objects in a separate file named sp_prefix_ plus the file name, an underscore and the key.
 * loadPreference reverses savePreference using the same naming, so the two must stay in step, and
 * clearObjectPreference removes the nested files. Every write ends with apply, which updates
 * memory at once and persists to disk asynchronously.
 */
package com.ixteno.xpal.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.annotation.SharedStore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SharedPreferenceUtils {

    public static Map<String, ?> getData(String profile) {
        SharedPreferences sp = XpalApp.getContext().getSharedPreferences(profile, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * Returns null for an absent key, whereas the int and long getters below return 0, so for them
     * a stored 0 and a missing key look the same.
     */
    public static String getStringData(String prof, String attr) {
        SharedPreferences sp = XpalApp.getContext().getSharedPreferences(prof, Context.MODE_PRIVATE);
        return sp.getString(attr, null);
    }

    public static int getIntData(String prof, String attr) {
        SharedPreferences sp = XpalApp.getContext().getSharedPreferences(prof, Context.MODE_PRIVATE);
        return sp.getInt(attr, 0);
    }
    public static long getLongData(String prof, String attr) {
        SharedPreferences sp = XpalApp.getContext().getSharedPreferences(prof, Context.MODE_PRIVATE);
        return sp.getLong(attr, 0l);
    }
    /**
     * Treats a missing key as 0, so the first call stores 1.
     */
    public static void increaseIntValue(String prof, String attr) {
        SharedPreferences sp = XpalApp.getContext().getSharedPreferences(prof, Context.MODE_PRIVATE);
        int val = sp.getInt(attr, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(attr, val + 1);
        editor.apply();
    }
    public static void updatePreference(String prof, String attr, int value){
        SharedPreferences sp = XpalApp.getContext().getSharedPreferences(prof, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(attr, value);
        editor.apply();
    }
    public static void updatePreference(String prof, String attr, long value) {
        SharedPreferences sp = XpalApp.getContext().getSharedPreferences(prof, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(attr, value);
        editor.apply();
    }
    public static void updatePreference(String prof, String attr, String value){
        SharedPreferences sp = XpalApp.getContext().getSharedPreferences(prof, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(attr, value);
        editor.apply();
    }

    /**
     * Writes each entry according to its runtime type. Long and Double values and nulls match no
     * branch and are skipped silently. Keys in the file but not in the map are kept.
     */
    public static void savePreference(String profile, Map<String, ?> profileMap) {
        SharedPreferences sp = XpalApp.getContext().getSharedPreferences(profile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Iterator<String> iterator = profileMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = profileMap.get(key);
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Set<?>) {
                editor.putStringSet(key, (Set<String>) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            }
        }
        editor.apply();
    }

    public static void clearPreferences(String name) {
        SharedPreferences sp = XpalApp.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Removes the key itself and every list slot stored under it, e.g. tags removes tags, tags__0
     * and tags__1. Keys that merely begin with tags without the __ separator are kept.
     */
    public static void removePreference(String profile, String keyName) {
        SharedPreferences sharedPreferences = XpalApp.getContext().getSharedPreferences(profile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Map<String, ?> preferenceMap = sharedPreferences.getAll();
        Iterator iterator = preferenceMap.keySet().iterator();
        String key;
        while (iterator.hasNext()) {
            key = (String)iterator.next();
            if (key.equals(keyName) || key.startsWith(keyName + "__")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /**
     * Removes every key that starts with prefix unless it contains selfVal anywhere; e.g. prefix
     * chat_ with selfVal 42 removes chat_7 but keeps chat_42 and also chat_142.
     */
    public static void removeSimilarPreference(String profile, String prefix, String selfVal) {
        SharedPreferences sharedPreferences = XpalApp.getContext().getSharedPreferences(profile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Map<String, ?> preferenceMap = sharedPreferences.getAll();
        Iterator iterator = preferenceMap.keySet().iterator();
        String key;
        while (iterator.hasNext()) {
            key = (String)iterator.next();
            if (key.startsWith(prefix) && !key.contains(selfVal)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /**
     * Stores the single SharedStore field named keyName, which must be declared on the object's
     * own class. A missing field, a field that cannot be read without setAccessible, or a failed
     * conversion is logged, and nothing is written. A field without the annotation leaves
     * propertyMap empty, so nothing happens.
     */
    public static void savePreference(String profile, Object object, String keyName) {
        if (!Common.empty(object) && !Common.empty(keyName)) {
            try {
                byte annIndex;
                String storeKey;
                Map<String, Object> propertyMap = new HashMap<>();
                Field field = object.getClass().getDeclaredField(keyName);
                SharedStore sharedStore = field.getAnnotation(SharedStore.class);
                if (sharedStore != null) {
                    Object origObject = field.get(object);
                    // 2: nested object, 1: double, 0: list, -1: plain value
                    switch (sharedStore.type()) {
                        case "object":
                            annIndex = 2;
                            break;
                        case "double":
                            annIndex = 1;
                            break;
                        case "list":
                            annIndex = 0;
                            break;
                        default:
                            annIndex = -1;
                            break;
                    }
                    switch (annIndex) {
                        case 2:
                            storeKey = "sp_prefix_" + profile + "_" + sharedStore.key();
                            // The nested object goes to its own file; nothing is added to
                            // propertyMap, so the removal step below is skipped for this key.
                            SharedPreferenceUtils.savePreference(storeKey, origObject);
                            break;
                        case 1:
                            // Doubles are saved as text because the map writer has no double
                            // branch; loadPreference parses them back. A null value throws here
                            // and is logged.
                            propertyMap.put(sharedStore.key(), ((Double) origObject).toString());
                            break;
                        case 0:
                            if (origObject instanceof List) {
                                List list = (List) origObject;
                                for (int i = 0; i < list.size(); i++) {
                                    // Each element goes under key__i; elements of types the map
                                    // writer does not handle are dropped there.
                                    propertyMap.put(sharedStore.key() + "__" + i, list.get(i));
                                }
                            }
                            break;
                        default:
                            if (origObject != null) {
                                propertyMap.put(sharedStore.key(), origObject);
                            }
                            break;
                    }
                }
                // Old entries for the key are removed before new ones are written, so a list
                // shrinking from 3 items to 2 loses its stale key__2. An empty list or a null
                // value writes nothing and leaves the old entries in place.
                if (propertyMap.size() > 0) {
                    SharedPreferenceUtils.removePreference(profile, sharedStore.key());
                    SharedPreferenceUtils.savePreference(profile, propertyMap);
                }
            } catch (Exception ex) {
                Log.e("SharedPref", "Error when store " + keyName, ex);
            }
        }
    }

    /**
     * Saves every SharedStore field at once and replaces the whole file; an empty object clears
     * the file instead. Fields whose read or conversion throws are skipped without logging.
     */
    public static void savePreference(String profile, Object object) {
        if (Common.empty(object)) {
            SharedPreferenceUtils.clearPreferences(profile);
        } else {
            Map<String, Object> propertyMap = new HashMap<>();
            Field[] fields = object.getClass().getDeclaredFields();
            byte annIndex;
            String storeKey;
            for (Field field : fields) {
                SharedStore sharedStore = field.getAnnotation(SharedStore.class);
                if (sharedStore != null) {
                    try {
                        Object origObject = field.get(object);
                        switch (sharedStore.type()) {
                            case "object":
                                annIndex = 2;
                                break;
                            case "double":
                                annIndex = 1;
                                break;
                            case "list":
                                annIndex = 0;
                                break;
                            default:
                                annIndex = -1;
                                break;
                        }
                        switch (annIndex) {
                            case 2:
                                storeKey = "sp_prefix_" + profile + "_" + sharedStore.key();
                                SharedPreferenceUtils.savePreference(storeKey, origObject);
                                break;
                            case 1:
                                propertyMap.put(sharedStore.key(), ((Double) origObject).toString());
                                break;
                            case 0:
                                if (origObject instanceof List) {
                                    List list = (List) origObject;
                                    for (int i = 0; i < list.size(); i++) {
                                        propertyMap.put(sharedStore.key() + "__" + i, list.get(i));
                                    }
                                }
                                break;
                            default:
                                if (origObject != null) {
                                    propertyMap.put(sharedStore.key(), origObject);
                                }
                                break;
                        }
                    } catch (Exception e) {
                    }
                }
            }
            // The file is cleared only when at least one value was collected. If every field was
            // null, empty or nested, the old contents stay; nested files were already rewritten by
            // the recursive calls.
            if (propertyMap.size() > 0) {
                SharedPreferenceUtils.clearPreferences(profile);
                SharedPreferenceUtils.savePreference(profile, propertyMap);
            }
        }
    }

    /**
     * Fills the object's SharedStore fields from the file, mirroring savePreference type by type.
     * Each field is restored on its own; a failure is printed and that field skipped. A plain
     * field keeps its current value when its key is absent.
     */
    public static void loadPreference(String profile, Object object) {
        if (!Common.empty(object)) {
            byte annIndex;
            String storeKey;
            Map<String, ?> storeMap = SharedPreferenceUtils.getData(profile);
            Object origObject;
            Class clazz;
            Field[] fields = object.getClass().getDeclaredFields();
            for (Field field : fields) {
                SharedStore sharedStore = field.getAnnotation(SharedStore.class);
                if (sharedStore != null) {
                    try {
                        switch (sharedStore.type()) {
                            case "object":
                                annIndex = 2;
                                break;
                            case "double":
                                annIndex = 1;
                                break;
                            case "list":
                                annIndex = 0;
                                break;
                            default:
                                annIndex = -1;
                                break;
                        }
                        switch (annIndex) {
                            case 2:
                                clazz = sharedStore.objClass();
                                // Needs objClass to have an accessible no-argument constructor. A
                                // fresh instance is filled from its own file and always replaces
                                // the field, even when that file is empty.
                                origObject = clazz.newInstance();
                                storeKey = "sp_prefix_" + profile + "_" + sharedStore.key();
                                SharedPreferenceUtils.loadPreference(storeKey, origObject);
                                field.set(object, origObject);
                                break;
                            case 1:
                                Object val = storeMap.get(sharedStore.key());
                                // A missing key passes null to parseDouble, which throws, so the
                                // field keeps its current value.
                                field.set(object, Double.parseDouble((String)val));
                                break;
                            case 0:
                                // Rebuilds the list by calling the method named by listAddFunc,
                                // which takes one String, once per stored key__i entry. Entries
                                // arrive in the map's iteration order, not by index, and each
                                // value is converted to text first. The field is not emptied
                                // beforehand, so items are appended to any already present.
                                Method m = object.getClass().getDeclaredMethod(sharedStore.listAddFunc(), String.class);
                                Iterator<String> iterator = storeMap.keySet().iterator();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    if (key.startsWith(sharedStore.key() + "__")) {
                                        m.invoke(object, storeMap.get(key).toString());
                                    }
                                }
                                break;
                            default:
                                if (storeMap.containsKey(sharedStore.key())) {
                                    // The stored type must match the field's type; e.g. an Integer
                                    // stored for a String field throws on set, and the field is
                                    // skipped.
                                    field.set(object, storeMap.get(sharedStore.key()));
                                }
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Clears only the separate files that savePreference created for this class's object-typed
     * fields; the main file and files of objects nested deeper are left as they are.
     */
    public static void clearObjectPreference(String profile, Class clazz) {
        if (!Common.empty(clazz)) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                SharedStore sharedStore = field.getAnnotation(SharedStore.class);
                if (sharedStore != null && "object".equals(sharedStore.type())) {
                    String rmKey = "sp_prefix_" + profile + "_" + sharedStore.key();
                    SharedPreferenceUtils.clearPreferences(rmKey);
                }
            }
        }
    }

}
