// Stand-in for an outside library type not served by any registry; not the real library. Holds only what ads.listeners.proxy uses.
package ads.listeners.proxy;

public final class TaskRunners {
    private static final TaskRunner DEFAULT = new TaskRunner() {
    };

    /**
     * The same shared runner on every call.
     */
    public static TaskRunner defaultRunner() {
        return DEFAULT;
    }
}
