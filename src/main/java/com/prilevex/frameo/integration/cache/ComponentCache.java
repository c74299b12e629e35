package com.prilevex.frameo.integration.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 组件使用的键值缓存
 */
public interface ComponentCache<K, V> {
    V get(K key);

    V put(K key, V value);

    interface Factory {
        ComponentCache<String, Object> build(ComponentScope scope);
    }

    /** 超过容量时移除最久未使用的条目 */
    final class Lru<K, V> implements ComponentCache<K, V> {
        private final Map<K, V> map;

        public Lru(final int maxSize) {
            map = new LinkedHashMap<K, V>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    return size() > maxSize;
                }
            };
        }

        @Override
        public synchronized V get(K key) {
            return map.get(key);
        }

        @Override
        public synchronized V put(K key, V value) {
            return map.put(key, value);
        }
    }
}
