/*
 * Keeps Serializable objects in a FileCache under the app's files directory. Each object is keyed
 * either by an explicit string or by the simple name of its class. An object saved through put
 * without a key is read back through get with the same class. The remaining methods are aliases of
 * these four operations.
 */
package com.melvarex.base.util;

import com.melvarex.base.AbsApp;
import com.melvarex.base.cache.FileCache;

import java.io.Serializable;

public class SerializableCache {

    private FileCache store;


    public SerializableCache(AbsApp app) {
        store = FileCache.open(app.getFilesDir());
    }

    //按照类名读取
    public <T extends Serializable> T get(Class<? extends T> type) {
        return (T) store.getObject(type.getSimpleName());
    }

    /**
     * type plays no part in the lookup, and the stored object is cast unchecked.
     */
    public <T extends Serializable> T getByKey(Class<? extends T> type, String key) {
        return (T) store.getObject(key);
    }

    public <T extends Serializable> void put(T obj) {
        // A null object is skipped, and any stored entry is left as it was.
        if (obj != null) {
            // This uses the runtime class. Saving a subclass instance and then calling get with
            // its parent type therefore reads a different key.
            String key = obj.getClass().getSimpleName();
            store.putObject(key, obj);
        }
    }

    public <T extends Serializable> void putByKey(T obj, String key) {
        if (obj != null)
            store.putObject(key, obj);
    }

    public void clear() {
        store.clear();
    }

    // The names the app's screens call the same operations by.
    public <T extends Serializable> T getObject(Class<? extends T> type) {
        return get(type);
    }

    public <T extends Serializable> T getModel(Class<? extends T> type) {
        return get(type);
    }

    public <T extends Serializable> T getCache(Class<? extends T> type) {
        return get(type);
    }

    public <T extends Serializable> T getData(Class<? extends T> type) {
        return get(type);
    }

    public <T extends Serializable> T getDoctorInfo(Class<? extends T> type) {
        return get(type);
    }

    public <T extends Serializable> T get(Class<? extends T> type, String key) {
        return getByKey(type, key);
    }

    public <T extends Serializable> void saveObject(T obj) {
        put(obj);
    }

    public <T extends Serializable> void save(T obj) {
        put(obj);
    }

    public <T extends Serializable> void saveModel(T obj) {
        put(obj);
    }

    public <T extends Serializable> void put(T obj, String key) {
        putByKey(obj, key);
    }

    public <T extends Serializable> void putCache(T obj, String key) {
        putByKey(obj, key);
    }
}
