/*
 * A process-wide cache that builds each class once through its no-argument constructor and then
 * returns that same object for later requests of the class.
 */
package com.weldemex.kuozhi.v3.factory;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one instance of each provider class.
 */
public class FactoryManager {
    private static final FactoryManager INSTANCE = new FactoryManager();
    private final Map<Class<?>, Object> mProviders = new HashMap<>();

    public static FactoryManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two threads can't both build the same class. A failing constructor throws
     * and leaves nothing cached.
     */
    public synchronized Object create(Class<?> cls) {
        Object provider = mProviders.get(cls);
        if (provider == null) {
            try {
                provider = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(cls.getName(), e);
            }
            mProviders.put(cls, provider);
        }
        return provider;
    }
}
