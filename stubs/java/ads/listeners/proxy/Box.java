// Stand-in for an outside library type not served by any registry; not the real library. Holds only what ads.listeners.proxy uses.
package ads.listeners.proxy;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface Box {
    String getType();

    void parse(DataSource source, ByteBuffer header, long size, BoxParser boxParser) throws IOException;

    void writeTo(ByteSink sink);
}
