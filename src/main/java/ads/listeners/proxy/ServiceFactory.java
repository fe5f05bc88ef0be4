/*
 * Dagger factory that builds a new CompositeService on each get() call, requesting values from the
 * primary, secondary and list providers and using the default task runner.
 */
package ads.listeners.proxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<CompositeService> {
    public final Provider<PrimarySource> primaryProvider;
    public final Provider<ItemList<ListItem>> listProvider;

    public final Provider<SecondarySource> secondaryProvider;

    // The runner provider is not kept; get() uses the default runner instead.
    public ServiceFactory(Provider<PrimarySource> primary, Provider<TaskRunner> ignoredRunnerProvider, Provider<SecondarySource> secondary, Provider<ItemList<ListItem>> list) {
        this.primaryProvider = primary;
        this.secondaryProvider = secondary;
        this.listProvider = list;
    }

    @Override
    public final CompositeService get() {
        // Arguments follow the constructor order of primary, runner, secondary, list, which
        // differs from the order in which the fields are declared.
        return new CompositeService(this.primaryProvider.get(), TaskRunners.defaultRunner(), this.secondaryProvider.get(), this.listProvider.get());
    }
}
