/*
 * Initializes the adapter held by an AdapterHolder by setting its enabled flag and then passing
 * the context, wrapped in a RemoteObjectWrapper, to its remote object. Any throwable from the
 * remote call becomes an InitializationException carrying the original cause.
 */
package ads.listeners.proxy;

import android.content.Context;

import ads.wrapping.RemoteObjectWrapper;

public final class MobileInitializer implements AdapterInitializer {
    public final AdapterHolder holder;

    public MobileInitializer(AdapterHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void initialize(boolean enabled, Context context) throws InitializationException {
        try {
            AdapterWrapper adapter = (AdapterWrapper) this.holder.adapter;
            // Set before the remote call, so the flag stays applied even when initialization
            // fails.
            adapter.setEnabled(enabled);
            try {
                adapter.remote.initializeWith(new RemoteObjectWrapper<>(context));
            } catch (Throwable th) {
                throw new AdapterException(th);
            }
        } catch (AdapterException e) {
            throw new InitializationException(e.getCause());
        }
    }
}
