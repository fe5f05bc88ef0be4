package ads.listeners.proxy;

/**
 * Builds a new CompositeService on every get(), pulling a fresh value from each provider.
 */
public final class ServiceFactory implements InstanceFactory {
    public final InstanceProvider<PrimarySource> primaryProvider;
    public final InstanceProvider<ItemList<ListItem>> listProvider;

    public final InstanceProvider<SecondarySource> secondaryProvider;

    // The runner provider is not kept; get() uses the default runner instead.
    public ServiceFactory(InstanceProvider<PrimarySource> primary, InstanceProvider<TaskRunner> ignoredRunnerProvider, InstanceProvider<SecondarySource> secondary, InstanceProvider<ItemList<ListItem>> list) {
        this.primaryProvider = primary;
        this.secondaryProvider = secondary;
        this.listProvider = list;
    }

    @Override
    public final Object get() {
        // Providers are queried in argument order: primary, secondary, then list.
        return new CompositeService(this.primaryProvider.get(), TaskRunners.defaultRunner(), this.secondaryProvider.get(), this.listProvider.get());
    }
}
