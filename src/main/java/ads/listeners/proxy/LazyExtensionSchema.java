/*
 * Extension schema for generated messages that keep their extensions in a FieldSet on
 * ExtendableMessage. It recognises extendable messages, returns their extension set or the result
 * of mutableExtensions(), freezes that set, and finds registered extensions by containing message
 * and field number. The entry-number, serialization and three parse methods cast their arguments
 * and then throw NoSuchMethodError, so only set access and registry lookup can complete.
 */
package ads.listeners.proxy;

import java.io.IOException;
import java.util.Map;

public final class LazyExtensionSchema extends ExtensionSchemaBase<GeneratedMessageBase.ExtensionDescriptor> {

    @Override
    public final boolean hasExtensions(MessageLite message) {
        // The casts in the methods below assume an object that passes this check; any other object
        // fails there with ClassCastException.
        return message instanceof GeneratedMessageBase.ExtendableMessage;
    }

    @Override
    public final FieldSet<GeneratedMessageBase.ExtensionDescriptor> getExtensions(Object obj) {
        return ((GeneratedMessageBase.ExtendableMessage) obj).extensions;
    }

    @Override
    public final FieldSet<GeneratedMessageBase.ExtensionDescriptor> getMutableExtensions(Object obj) {
        return ((GeneratedMessageBase.ExtendableMessage) obj).mutableExtensions();
    }

    @Override
    public final void makeImmutable(Object obj) {
        // Freezes the same FieldSet instance that getExtensions returns.
        getExtensions(obj).makeImmutable();
    }

    // Operations on individual extensions are not available here and always fail.
    @Override
    public final int extensionNumber(Map.Entry<?, ?> entry) {
        // The cast runs before the throw, so a key of another type fails with ClassCastException
        // instead of NoSuchMethodError.
        GeneratedMessageBase.ExtensionDescriptor descriptor = (GeneratedMessageBase.ExtensionDescriptor) entry.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    public final void serializeExtension(FieldWriter writer, Map.Entry<?, ?> entry) throws IOException {
        GeneratedMessageBase.ExtensionDescriptor descriptor = (GeneratedMessageBase.ExtensionDescriptor) entry.getKey();
        throw new NoSuchMethodError();
    }

    @Override
    public final Object findExtensionByNumber(ExtensionRegistry registry, MessageLite message, int i) {
        // Registry entries are keyed by the containing message together with the field number i.
        return registry.extensionsByKey.get(new ExtensionRegistry.Key(message, i));
    }

    @Override
    public final <UT, UB> UB parseExtension(FieldReader reader, Object obj, ExtensionRegistry registry, FieldSet<GeneratedMessageBase.ExtensionDescriptor> extensions, UB unknownFields, UnknownFieldSchema<UT, UB> unknownFieldSchema) throws IOException {
        // As with the other parse methods, the cast to GeneratedExtension happens first, so a
        // wrong obj type surfaces as ClassCastException.
        GeneratedMessageBase.GeneratedExtension<?, ?> extension = (GeneratedMessageBase.GeneratedExtension<?, ?>) obj;
        throw new NoSuchMethodError();
    }

    @Override
    public final void parseLengthPrefixedMessageSetItem(FieldReader reader, Object obj, ExtensionRegistry registry, FieldSet<GeneratedMessageBase.ExtensionDescriptor> extensions) throws IOException {
        GeneratedMessageBase.GeneratedExtension<?, ?> extension = (GeneratedMessageBase.GeneratedExtension<?, ?>) obj;
        throw new NoSuchMethodError();
    }

    @Override
    public final void parseMessageSetItem(ByteSource source, Object obj, ExtensionRegistry registry, FieldSet<GeneratedMessageBase.ExtensionDescriptor> extensions) throws IOException {
        GeneratedMessageBase.GeneratedExtension<?, ?> extension = (GeneratedMessageBase.GeneratedExtension<?, ?>) obj;
        throw new NoSuchMethodError();
    }
}
