/*
 * Wraps a map entry whose values are lazy fields, exposing the same key while presenting the value
 * as a plain object. Reading a non-null value throws. Writing accepts only a MessageLite, which
 * replaces the message stored in the lazy field and returns the one it held before.
 */
package ads.listeners.proxy;

import java.util.Map;

public final class LazyMapEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, LazyField> entry;

    /**
     * The tag is not stored; only the wrapped entry is kept.
     */
    public LazyMapEntry(Map.Entry<K, LazyField> entry, AccessTag unusedTag) {
        this.entry = entry;
    }

    @Override
    public final Object getValue() {
        LazyField value = this.entry.getValue();
        // An absent lazy field reads as null without failing.
        if (value == null) {
            return null;
        }
        // Reading a present lazy value is not available here and always fails.
        throw new NoSuchMethodError();
    }

    @Override
    public final K getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object setValue(Object obj) {
        if (obj instanceof MessageLite) {
            LazyFieldLite field = this.entry.getValue();
            MessageLite message = (MessageLite) obj;
            MessageLite previous = field.value;
            // Cached bytes are cleared so a stale serialized form is not reused for the new
            // message.
            field.memoizedBytes = null;
            field.value = message;
            return previous;
        }
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    }
}
