/*
 * Small helpers over org.json that turn absent, null or mistyped values into Java nulls and
 * collect an array's objects, plus a join for string lists.
 */
package app.common.core.platform.helpers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * An empty list gives an empty string, and ["a", "b"] with ", " gives "a, b".
     */
    public static String join(List<String> values, String separator) {
        return android.text.TextUtils.join(separator, values);
    }

    /** The array's objects; entries that are not objects are skipped. */
    public static ArrayList<JSONObject> toObjectList(JSONArray array) {
        ArrayList<JSONObject> objects = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                objects.add(object);
            }
        }
        return objects;
    }

    public static Integer optInt(JSONObject object, String key) {
        // A missing key and a JSON null both give null, and so does a non-number such as the
        // string "5"; a number is narrowed, so 2.7 gives 2.
        return object.isNull(key) || !(object.opt(key) instanceof Number) ? null : object.optInt(key);
    }

    public static Long optLong(JSONObject object, String key) {
        return object.isNull(key) || !(object.opt(key) instanceof Number) ? null : object.optLong(key);
    }

    public static String optString(JSONObject object, String key) {
        // A present value that is not a string comes back as its text, so 5 gives "5".
        return object.isNull(key) ? null : object.optString(key, null);
    }
}
