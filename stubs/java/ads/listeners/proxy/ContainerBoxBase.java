// Stand-in for an outside library type not served by any registry; not the real library. Holds only what ads.listeners.proxy uses.
package ads.listeners.proxy;

import java.io.IOException;

/**
 * Box that records the source and byte range of its content.
 */
public abstract class ContainerBoxBase {
    public DataSource dataSource;
    public long startPosition;
    public long endPosition;
    public BoxParser parser;

    public abstract void initBox(DataSource source, long size, BoxParser boxParser) throws IOException;
}
