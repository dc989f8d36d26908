package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in (test scope): the one generic in-memory store. Records are
 * fastjson JSONObjects in named tables, keyed by their "id" (given, or numbered from 1 per
 * table). Records are live: change one with put() and it is changed in the store.
 */
public class Store {

    private final Map<String, Map<String, JSONObject>> tables = new LinkedHashMap<>();
    private final Map<String, Long> nextIds = new LinkedHashMap<>();

    /** Adds a record, giving it the next id of its table unless it has one; returns it. */
    public synchronized JSONObject insert(String table, JSONObject record) {
        long next = nextIds.getOrDefault(table, 1L);
        Object id = record.get("id");
        if (id == null) {
            id = next;
            record.put("id", id);
        }
        try {
            nextIds.put(table, Math.max(next, Long.parseLong(id.toString()) + 1));
        } catch (NumberFormatException e) {
            nextIds.put(table, next);
        }
        tables.computeIfAbsent(table, k -> new LinkedHashMap<>()).put(id.toString(), record);
        return record;
    }

    public synchronized JSONObject get(String table, Object id) {
        Map<String, JSONObject> rows = tables.get(table);
        return rows == null || id == null ? null : rows.get(id.toString());
    }

    /** All records of a table, in insertion order. */
    public synchronized List<JSONObject> list(String table) {
        Map<String, JSONObject> rows = tables.get(table);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows.values());
    }

    public synchronized List<JSONObject> query(String table, Predicate<JSONObject> filter) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject record : list(table)) {
            if (filter.test(record)) {
                result.add(record);
            }
        }
        return result;
    }

    /** Records whose field equals the value (compared as text, so 7 matches "7"). */
    public synchronized List<JSONObject> find(String table, String field, Object value) {
        return query(table, r -> r.get(field) != null && value != null
                && r.get(field).toString().equals(value.toString()));
    }

    public synchronized JSONObject first(String table, String field, Object value) {
        List<JSONObject> found = find(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized JSONObject delete(String table, Object id) {
        Map<String, JSONObject> rows = tables.get(table);
        return rows == null || id == null ? null : rows.remove(id.toString());
    }

    public synchronized void clear() {
        tables.clear();
        nextIds.clear();
    }
}
