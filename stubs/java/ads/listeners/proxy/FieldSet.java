// Stand-in for an outside library type not served by any registry; not the real library. Holds only what ads.listeners.proxy uses.
package ads.listeners.proxy;

/**
 * Set of extension fields; it holds no entries here, only whether it has been frozen.
 */
public final class FieldSet<T> {
    public boolean immutable;

    public void makeImmutable() {
        immutable = true;
    }
}
