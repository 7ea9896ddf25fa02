package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Small helpers over Gson's tree: the state is kept as JsonObjects whose keys are the JSON names
 * the app's models read, so an answer is a filtered copy of the rows.
 */
final class Json {

    private Json() {
    }

    /** Builds an object from key, value pairs; values are String, Number, Boolean, JsonElement or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    /** The value as text, "" when absent or null. */
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static boolean b(JsonObject o, String k) {
        return "true".equals(s(o, k)) || "1".equals(s(o, k));
    }

    static JsonArray a(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject o(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonObject() ? null : e.getAsJsonObject();
    }

    static List<JsonObject> list(JsonArray arr) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr) l.add(e.getAsJsonObject());
        return l;
    }

    static List<JsonObject> filter(JsonArray arr, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list(arr)) if (p.test(o)) l.add(o);
        return l;
    }

    static JsonObject find(JsonArray arr, String k, String v) {
        for (JsonObject o : list(arr)) if (s(o, k).equals(v)) return o;
        return null;
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) a.add(e);
        return a;
    }

    /** One page (pageNum from 1) of the rows. */
    static JsonArray page(List<? extends JsonElement> l, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        return arr(l.subList(Math.min(from, l.size()), Math.min(from + pageSize, l.size())));
    }

    static Comparator<JsonObject> by(String k) {
        return Comparator.comparing(o -> s(o, k));
    }

    /** Money as the app shows it, two decimals. */
    static String money(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A decimal without trailing zeros, e.g. 2.50 becomes 2.5 and 3.0 becomes 3. */
    static String num(double v) {
        BigDecimal b = new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return b.scale() < 0 ? b.setScale(0).toPlainString() : b.toPlainString();
    }
}
