/*
 * Container box of type moov that records where its content lies in the data source without
 * reading it. Parsing notes whether the header used the extended size form, skips size bytes, and
 * keeps the start and end positions and the parser. Writing outputs nothing.
 */
package ads.listeners.proxy;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MovieBox extends ContainerBoxBase implements Box {
    public boolean hasLargeSizeHeader;
    public String type = "moov";

    @Override
    public final void initBox(DataSource source, long size, BoxParser boxParser) throws IOException {
        this.dataSource = source;
        // The start is read before the seek and the end after it, so the recorded range spans
        // exactly size bytes.
        startPosition = source.position();
        source.seek(source.position() + size);
        endPosition = source.position();
        this.parser = boxParser;
    }

    @Override
    public final String getType() {
        return type;
    }

    @Override
    public final void parse(DataSource source, ByteBuffer header, long size, BoxParser boxParser) throws IOException {
        // A 16-byte header carries the extended size field.
        hasLargeSizeHeader = header.remaining() == 16;
        initBox(source, size, boxParser);
    }

    @Override
    public final void writeTo(ByteSink sink) {
    }
}
