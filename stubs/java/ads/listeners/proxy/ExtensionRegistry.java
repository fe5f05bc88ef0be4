// Stand-in for an outside library type not served by any registry; not the real library. Holds only what ads.listeners.proxy uses.
package ads.listeners.proxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Extensions registered by containing message and field number.
 */
public final class ExtensionRegistry {
    public final Map<Key, GeneratedMessageBase.GeneratedExtension<?, ?>> extensionsByKey = new HashMap<>();

    /**
     * Equal when both name the same message object and the same number.
     */
    public static final class Key {
        private final Object message;
        private final int number;

        public Key(Object message, int number) {
            this.message = message;
            this.number = number;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Key && ((Key) obj).message == message && ((Key) obj).number == number;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(message) * 65535 + number;
        }
    }
}
