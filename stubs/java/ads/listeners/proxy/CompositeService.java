// Stand-in for an outside library type not served by any registry; not the real library. Holds only what ads.listeners.proxy uses.
package ads.listeners.proxy;

public final class CompositeService {
    public final PrimarySource primary;
    public final TaskRunner runner;
    public final SecondarySource secondary;
    public final ItemList<ListItem> list;

    public CompositeService(PrimarySource primary, TaskRunner runner, SecondarySource secondary, ItemList<ListItem> list) {
        this.primary = primary;
        this.runner = runner;
        this.secondary = secondary;
        this.list = list;
    }
}
