// Stand-in for an outside library type not served by any registry; not the real library. Holds only what ads.listeners.proxy uses.
package ads.listeners.proxy;

import java.io.IOException;

/**
 * Source read at a movable position; here only the position is kept.
 */
public class DataSource {
    private long position;

    public long position() throws IOException {
        return position;
    }

    public void seek(long newPosition) throws IOException {
        position = newPosition;
    }
}
