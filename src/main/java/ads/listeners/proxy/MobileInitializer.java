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
            AdapterHolder holder2 = this.holder;
            ((AdapterWrapper) holder2.adapter).setEnabled(enabled);
            AdapterWrapper adapter = (AdapterWrapper) holder2.adapter;
            adapter.getClass();
            try {
                adapter.remote.initializeWith(new RemoteObjectWrapper<>(context));
            } catch (Throwable th) {
                throw new AdapterException(th);
            }
        } catch (AdapterException e) {
            // The wrapper is dropped; only its cause is kept.
            throw new InitializationException(e.getCause());
        }
    }
}
