// Stand-in for an outside library type not served by any registry; not the real library. Holds only what ads.listeners.proxy uses.
package ads.listeners.proxy;

import ads.wrapping.RemoteObjectWrapper;

public class AdapterWrapper {
    public boolean enabled;
    public Remote remote;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The adapter on the far side, which receives the wrapped context.
     */
    public interface Remote {
        void initializeWith(RemoteObjectWrapper<?> context) throws Exception;
    }
}
