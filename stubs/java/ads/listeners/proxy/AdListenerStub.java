// Stand-in for an outside library type not served by any registry; not the real library. Holds only what ads.listeners.proxy uses.
package ads.listeners.proxy;

/**
 * Base of a listener that receives every RemoteAdListener event.
 */
public abstract class AdListenerStub implements RemoteAdListener {
}
