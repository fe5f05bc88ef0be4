// Stand-in for an outside library type not served by any registry; not the real library. Holds only what ads.listeners.proxy uses.
package ads.listeners.proxy;

import java.io.IOException;
import java.util.Map;

public abstract class ExtensionSchemaBase<T> {
    public abstract boolean hasExtensions(MessageLite message);

    public abstract FieldSet<T> getExtensions(Object obj);

    public abstract FieldSet<T> getMutableExtensions(Object obj);

    public abstract void makeImmutable(Object obj);

    public abstract int extensionNumber(Map.Entry<?, ?> entry);

    public abstract void serializeExtension(FieldWriter writer, Map.Entry<?, ?> entry) throws IOException;

    public abstract Object findExtensionByNumber(ExtensionRegistry registry, MessageLite message, int i);

    public abstract <UT, UB> UB parseExtension(FieldReader reader, Object obj, ExtensionRegistry registry, FieldSet<T> extensions, UB unknownFields, UnknownFieldSchema<UT, UB> unknownFieldSchema) throws IOException;

    public abstract void parseLengthPrefixedMessageSetItem(FieldReader reader, Object obj, ExtensionRegistry registry, FieldSet<T> extensions) throws IOException;

    public abstract void parseMessageSetItem(ByteSource source, Object obj, ExtensionRegistry registry, FieldSet<T> extensions) throws IOException;
}
