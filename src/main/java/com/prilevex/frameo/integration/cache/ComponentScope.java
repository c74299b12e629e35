package com.prilevex.frameo.integration.cache;

/**
 * 缓存的用途, 决定缓存的容量
 */
public enum ComponentScope {
    ACTIVITY_CACHE(80), FRAGMENT_CACHE(80), EXTRAS(500);

    public final int size;

    ComponentScope(int size) {
        this.size = size;
    }
}
