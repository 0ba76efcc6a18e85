// Stand-in for WorkManager's Data (obfuscated b.F.e_2): the key/value input of a work request.
package b.F;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public final class e_2 {
    public static final int MAX_DATA_BYTES = 10 * 1024;

    private final HashMap<String, Object> values;

    public e_2(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    /** toByteArray: throws IllegalStateException when the data is larger than MAX_DATA_BYTES. */
    public static byte[] a(e_2 data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Writes the whole map as one object, unlike WorkManager, which writes a count and
            // each key and value, so sizes checked against the limit differ.
            out.writeObject(data.values);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (bytes.size() > MAX_DATA_BYTES) {
            throw new IllegalStateException("Data cannot occupy more than " + MAX_DATA_BYTES + " bytes when serialized");
        }
        return bytes.toByteArray();
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
}
