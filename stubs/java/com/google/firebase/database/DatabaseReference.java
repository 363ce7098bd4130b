package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import stubs.LocalRemote;

/**
 * Stand-in for a Realtime Database location. Values are read from database.json and converted as
 * Firebase does: objects to Map, arrays to List, whole numbers to Long, other numbers to Double.
 * Listeners are called on the main thread.
 */
public class DatabaseReference {
    private static final Set<ValueEventListener> REMOVED = Collections.newSetFromMap(new WeakHashMap<>());
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(path.isEmpty() ? child : path + "/" + child);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // Delivers once; later edits to database.json reach no listener, unlike Firebase, which
        // calls again on each change.
        REMOVED.remove(listener);
        deliver(listener);
        return listener;
    }

    /** A removed listener gets no further value, including one still waiting to be delivered. */
    public void removeEventListener(ValueEventListener listener) {
        // Removal is by listener alone and holds across every location, not per reference as in
        // Firebase.
        REMOVED.add(listener);
    }

    private void deliver(ValueEventListener listener) {
        File root = LocalRemote.root();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (REMOVED.contains(listener)) {
                return;
            }
            if (path.equals(".info/connected")) {
                listener.onDataChange(new DataSnapshot(root != null));
                return;
            }
            File file = root == null ? null : new File(root, "database.json");
            if (file == null || !file.isFile()) {
                // Without the file the read is cancelled at once, where Firebase would wait for a
                // connection or use its cache.
                listener.onCancelled(new DatabaseError("Client is offline"));
                return;
            }
            try {
                String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                Object value = convert(new JSONTokener(json).nextValue());
                for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
                    if (value instanceof Map) {
                        value = ((Map<?, ?>) value).get(key);
                    } else if (value instanceof List && key.matches("\\d+") && Integer.parseInt(key) < ((List<?>) value).size()) {
                        value = ((List<?>) value).get(Integer.parseInt(key));
                    } else {
                        value = null;
                    }
                }
                listener.onDataChange(new DataSnapshot(value));
            } catch (IOException | JSONException e) {
                listener.onCancelled(new DatabaseError(e.getMessage()));
            }
        });
    }

    private static Object convert(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, convert(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i)));
            }
            return list;
        }
        if (json instanceof Number) {
            Number number = (Number) json;
            double d = number.doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) number.longValue() : (Object) d;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
