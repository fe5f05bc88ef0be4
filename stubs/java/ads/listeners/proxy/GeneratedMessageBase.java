// Stand-in for an outside library type not served by any registry; not the real library. Holds only what ads.listeners.proxy uses.
package ads.listeners.proxy;

public abstract class GeneratedMessageBase implements MessageLite {

    public abstract static class ExtendableMessage extends GeneratedMessageBase {
        public FieldSet<ExtensionDescriptor> extensions = new FieldSet<>();

        /**
         * Returns a set that may be changed: a frozen set is first replaced by a new one (a set
         * holds no entries here, so the new one is an exact copy).
         */
        public FieldSet<ExtensionDescriptor> mutableExtensions() {
            if (extensions.immutable) {
                extensions = new FieldSet<>();
            }
            return extensions;
        }
    }

    public static final class ExtensionDescriptor {
    }

    public static final class GeneratedExtension<C, T> {
    }
}
