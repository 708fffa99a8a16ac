package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database: one tree kept in memory. A node is a leaf value
 * (String, Boolean, Long or Double) or a map of children sorted as the real service sorts keys:
 * integer keys first by value, then the rest as strings. Writes replace nodes, copying the maps on
 * their path so that snapshots never change; a null or empty value removes one. After each write
 * the lasting listeners whose data changed hear of it.
 */
public class FirebaseDatabase {
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer first = asInt(a);
        Integer second = asInt(b);
        if (first != null && second != null) {
            return first.compareTo(second);
        }
        if (first != null || second != null) {
            return first != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private Object root;
    private final List<Query.Registration> registrations = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    void set(List<String> path, Object value) {
        root = replace(root, path, 0, node(value));
        notifyListeners();
    }

    /** Sets each path below the location to its value, together, then notifies once. */
    void update(List<String> path, Map<List<String>, Object> values) {
        Object newRoot = root;
        for (Map.Entry<List<String>, Object> entry : values.entrySet()) {
            List<String> childPath = new ArrayList<>(path);
            childPath.addAll(entry.getKey());
            newRoot = replace(newRoot, childPath, 0, node(entry.getValue()));
        }
        root = newRoot;
        notifyListeners();
    }

    void register(Query.Registration registration) {
        registrations.add(registration);
        registration.changed(null, get(registration.path()));
    }

    void unregister(Object listener) {
        registrations.removeIf(registration -> registration.listener() == listener);
    }

    private void notifyListeners() {
        for (Query.Registration registration : new ArrayList<>(registrations)) {
            Object node = get(registration.path());
            if (registrations.contains(registration) && !java.util.Objects.equals(node, registration.seen())) {
                registration.changed(registration.seen(), node);
            }
        }
    }

    private static Object replace(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            children.putAll((Map<String, Object>) node);
        }
        Object child = replace(children.get(path.get(depth)), path, depth + 1, value);
        if (child == null) {
            children.remove(path.get(depth));
        } else {
            children.put(path.get(depth), child);
        }
        return children.isEmpty() ? null : children;
    }

    /** The stored form of a value, as the real client converts it. */
    static Object node(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Double
                || value instanceof Long) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        Map<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putChild(children, checkKey(String.valueOf(entry.getKey())), entry.getValue());
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<?>) value) {
                putChild(children, String.valueOf(index++), item);
            }
        } else {
            throw new DatabaseException("Failed to parse node with class " + value.getClass());
        }
        return children.isEmpty() ? null : children;
    }

    private static void putChild(Map<String, Object> children, String key, Object value) {
        Object child = node(value);
        if (child != null) {
            children.put(key, child);
        }
    }

    /** Refuses a key as the real service does. */
    static String checkKey(String key) {
        if (key.isEmpty() || key.matches(".*[/.#$\\[\\]].*")) {
            throw new DatabaseException("Invalid key: " + key
                    + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
        }
        return key;
    }

    private static Integer asInt(String key) {
        try {
            int value = Integer.parseInt(key);
            return String.valueOf(value).equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
