/*
 * Unit tests, run under Robolectric, for AdListenerProxy's forwarding and load tracking,
 * LazyMapEntry, LazyExtensionSchema, MovieBox.parse, ServiceFactory and MobileInitializer. Each
 * test builds its objects directly, drives one sequence of calls and then checks the fields or the
 * recorded calls that result. The tests share no state, so they can run in any order.
 */
package ads.listeners.proxy;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzatc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.AbstractMap.SimpleEntry;

import ads.listeners.proxy.GeneratedMessageBase.ExtendableMessage;
import ads.listeners.proxy.GeneratedMessageBase.GeneratedExtension;
import ads.wrapping.RemoteObjectWrapper;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ProxyTest {

    /** Every event reaches the delegate with its arguments; with no delegate it is dropped. */
    @Test
    public void proxyForwards() throws Exception {
        // Maps each parameter type to one sample argument, so that any RemoteAdListener method can
        // be invoked through reflection; a type missing from this map would be passed as null.
        Map<Class<?>, Object> values = new HashMap<>();
        values.put(String.class, "text");
        values.put(int.class, 7);
        values.put(Bundle.class, new Bundle());
        values.put(AdContent.class, new AdContent() { });
        values.put(AdDetails.class, new AdDetails() { });
        values.put(AdEventListener.class, new AdEventListener() { });
        values.put(zzatc.class, new zzatc());
        List<Object> calls = new ArrayList<>();
        // The delegate is a dynamic proxy that appends the method name and then its arguments to
        // calls, so a forwarded event shows up as [name, arg1, ...] and a call with no arguments
        // records only its name.
        RemoteAdListener delegate = (RemoteAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RemoteAdListener.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    calls.addAll(a == null ? Collections.emptyList() : Arrays.asList(a));
                    return null;
                });
        AdListenerProxy proxy = new AdListenerProxy();
        // Round 0 runs before any delegate is set and expects calls to stay empty; setDelegate at
        // the end of round 0 makes round 1 expect each event to be recorded exactly as expected
        // was built.
        for (int round = 0; round < 2; round++) {
            for (Method method : RemoteAdListener.class.getMethods()) {
                // expected starts with the method name, followed by the sample arguments in
                // parameter order; subList(1, ...) strips the name to form the invoke arguments.
                // For example, a method taking (int, String) gives ["name", 7, "text"] and is
                // invoked with [7, "text"].
                List<Object> expected = new ArrayList<>(Collections.singletonList(method.getName()));
                for (Class<?> type : method.getParameterTypes()) {
                    expected.add(values.get(type));
                }
                calls.clear();
                method.invoke(proxy, expected.subList(1, expected.size()).toArray());
                assertEquals(round == 0 ? Collections.emptyList() : expected, calls);
            }
            proxy.setDelegate(delegate);
        }
    }

    /** A load sets the tracker's result to null; a failure sets failed, then calls onFailure. */
    @Test
    public void proxyTracker() throws Exception {
        List<String> failures = new ArrayList<>();
        // onFailure formats failed before the code, so each recorded string shows whether failed
        // was already true when onFailure ran.
        LoadTracker tracker = new LoadTracker() {
            @Override
            public void onFailure(int code, String message) {
                failures.add(failed + ":" + code + ":" + message);
            }
        };
        // The result starts out non-null, so reading null after onLoaded proves that the load
        // cleared it.
        tracker.result.set("pending");
        AdListenerProxy proxy = new AdListenerProxy();
        proxy.setTracker(tracker);
        proxy.onLoaded();
        assertNull(tracker.result.get());
        assertFalse(tracker.failed);
        proxy.onFailed(3);
        proxy.onFailedWithMessage(4, "no fill");
        // "true:3:null" shows that onFailed passes a null message. Both entries begin with true,
        // so failed is set before onFailure is called for each failure.
        assertEquals(Arrays.asList("true:3:null", "true:4:no fill"), failures);
    }

    /** A missing lazy value reads as null; setValue takes messages only, clearing the cached bytes. */
    @Test
    public void lazyMapEntry() {
        // The raw entry starts with a null value, so getValue must read null instead of throwing.
        Map.Entry<String, LazyField> raw = new SimpleEntry<>("k", null);
        LazyMapEntry<String> entry = new LazyMapEntry<>(raw, new AccessTag());
        assertNull(entry.getValue());
        LazyField field = new LazyField();
        MessageLite old = new MessageLite() { };
        MessageLite message = new MessageLite() { };
        field.value = old;
        field.memoizedBytes = new byte[]{1};
        // The field is set on raw after entry was built, so entry has to read through raw's
        // current value.
        raw.setValue(field);
        // setValue returns the previous value, stores the new message in field.value and clears
        // memoizedBytes.
        assertSame(old, entry.setValue(message));
        assertSame(message, field.value);
        assertNull(field.memoizedBytes);
        // A value that is not a MessageLite is rejected with IllegalArgumentException, and
        // field.value keeps the message set before, as the next assert checks.
        assertThrows(IllegalArgumentException.class, () -> entry.setValue("text"));
        assertSame(message, field.value);
    }

    /** Extensions freeze; lookup is by message and number; per-extension calls throw. */
    @Test
    public void extensionSchema() {
        LazyExtensionSchema schema = new LazyExtensionSchema();
        ExtendableMessage message = new ExtendableMessage() { };
        assertTrue(schema.hasExtensions(message));
        assertFalse(schema.hasExtensions(new MessageLite() { }));
        schema.makeImmutable(message);
        assertTrue(message.extensions.immutable);
        ExtensionRegistry registry = new ExtensionRegistry();
        GeneratedExtension<?, ?> extension = new GeneratedExtension<>();
        // A Key pairs the containing message with a field number, and a lookup must match both:
        // number 6 on the same message, or number 5 on a different message instance, gives null.
        registry.extensionsByKey.put(new ExtensionRegistry.Key(message, 5), extension);
        assertSame(extension, schema.findExtensionByNumber(registry, message, 5));
        assertNull(schema.findExtensionByNumber(registry, message, 6));
        assertNull(schema.findExtensionByNumber(registry, new ExtendableMessage() { }, 5));
        Map.Entry<?, ?> entry = new SimpleEntry<>(new GeneratedMessageBase.ExtensionDescriptor(), 1);
        // All five per-extension operations throw NoSuchMethodError, even when they are given null
        // arguments.
        assertThrows(NoSuchMethodError.class, () -> schema.extensionNumber(entry));
        assertThrows(NoSuchMethodError.class, () -> schema.serializeExtension(null, entry));
        assertThrows(NoSuchMethodError.class, () -> schema.parseExtension(null, extension, null, null, null, null));
        assertThrows(NoSuchMethodError.class, () -> schema.parseLengthPrefixedMessageSetItem(null, extension, null, null));
        assertThrows(NoSuchMethodError.class, () -> schema.parseMessageSetItem(null, extension, null, null));
    }

    /** parse records and skips the byte range from the position; a 16-byte header is flagged. */
    @Test
    public void movieBox() throws Exception {
        // The source is moved to 100 first, so the recorded range is an absolute position and not
        // one starting from zero.
        DataSource source = new DataSource();
        source.seek(100);
        MovieBox box = new MovieBox();
        // With a 16-byte header and a size of 40, startPosition is 100 and endPosition is 100 + 40
        // = 140. The source is moved to 140, and hasLargeSizeHeader is set because the header is
        // 16 bytes long.
        box.parse(source, ByteBuffer.allocate(16), 40, null);
        assertEquals(100, box.startPosition);
        assertEquals(140, box.endPosition);
        assertEquals(140, source.position());
        assertTrue(box.hasLargeSizeHeader);
        // The second parse starts from 140, so endPosition is 140 + 10 = 150; the 8-byte header
        // clears hasLargeSizeHeader.
        box.parse(source, ByteBuffer.allocate(8), 10, null);
        assertEquals(150, box.endPosition);
        assertFalse(box.hasLargeSizeHeader);
    }

    /** Each get() builds a new service from the providers in order, with the default runner. */
    @Test
    public void serviceFactory() {
        List<String> order = new ArrayList<>();
        PrimarySource primary = new PrimarySource() { };
        ItemList<ListItem> list = new ItemList<ListItem>() { };
        // Each supplier logs its name when it is called, so order records which suppliers each
        // get() uses, and in what order.
        ServiceFactory factory = new ServiceFactory(() -> { order.add("primary"); return primary; },
                () -> { order.add("runner"); return null; },
                () -> { order.add("secondary"); return null; },
                () -> { order.add("list"); return list; });
        CompositeService first = factory.get();
        assertNotSame(first, factory.get());
        // "runner" never appears: get() skips that supplier and uses TaskRunners.defaultRunner()
        // instead. The three other suppliers are called once per get(), so two calls give the
        // sequence twice.
        assertEquals(Arrays.asList("primary", "secondary", "list", "primary", "secondary", "list"), order);
        assertSame(primary, first.primary);
        assertSame(list, first.list);
        assertSame(TaskRunners.defaultRunner(), first.runner);
    }

    /** initialize hands enabled and the wrapped context on; a failure keeps its cause. */
    @Test
    public void mobileInitializer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Reflection opens RemoteObjectWrapper's private wrapped field so the test can see which
        // object was handed over inside each wrapper.
        Field wrapped = RemoteObjectWrapper.class.getDeclaredField("wrapped");
        wrapped.setAccessible(true);
        List<Object> handed = new ArrayList<>();
        AdapterWrapper adapter = new AdapterWrapper();
        adapter.remote = wrapper -> handed.add(wrapped.get(wrapper));
        AdapterHolder holder = new AdapterHolder();
        holder.adapter = adapter;
        // initialize(true, context) must set adapter.enabled to true and pass remote a wrapper
        // around this same context.
        new MobileInitializer(holder).initialize(true, context);
        assertTrue(adapter.enabled);
        assertEquals(Collections.singletonList(context), handed);
        IllegalStateException cause = new IllegalStateException();
        // When remote throws, initialize throws InitializationException with the thrown exception
        // as its cause. enabled still ends up false, so the flag is set before remote is called.
        adapter.remote = wrapper -> { throw cause; };
        InitializationException e = assertThrows(InitializationException.class,
                () -> new MobileInitializer(holder).initialize(false, context));
        assertSame(cause, e.getCause());
        assertFalse(adapter.enabled);
    }
}
