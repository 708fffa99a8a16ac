package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase's DataSnapshot: the value at one location when it was read.
 */
public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    /** Whether data exists here. */
    public boolean c() {
        return node != null;
    }

    /** The direct children, in key order. */
    public Iterable<DataSnapshot> d() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /** The key of this location; null at the root. */
    public String f() {
        return key;
    }

    /** The value: a leaf, or a map of the children's values; null where there is no data. */
    public Object h() {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> values = new HashMap<>();
        for (DataSnapshot child : d()) {
            values.put(child.f(), child.h());
        }
        return values;
    }
}
