// Stand-in for an outside library type not served by any registry; not the real library. Holds only what ads.listeners.proxy uses.
package ads.wrapping;

/**
 * Wraps an object to hand it to a remote side.
 */
public final class RemoteObjectWrapper<T> {
    private final T wrapped;

    public RemoteObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
