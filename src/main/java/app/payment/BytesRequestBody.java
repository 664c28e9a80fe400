package app.payment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.logging.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Timeout;

import okio.Okio;
import okio.Source;

public final class BytesRequestBody extends RequestBody {

    static {
        // Creates one marker when the class loads and then discards it.
        new BytesBodyMarker(null);
    }

    public final byte[] bytes;
    /**
     * May be null, in which case bytes are written with no progress reports.
     */
    public final ProgressListener listener;

    public BytesRequestBody(byte[] bytes, ProgressListener listener) {
        this.bytes = bytes;
        this.listener = listener;
    }

    // Bit 2 of the mask means the listener argument was left out.
    public BytesRequestBody(byte[] bytes, ProgressListener listener, int mask, DefaultConstructorMarker marker) {
        this(bytes, (mask & 2) != 0 ? null : listener);
    }

    @Override
    public final long contentLength() {
        return this.bytes.length;
    }

    @Override
    public final MediaType contentType() {
        // MediaType.get throws IllegalArgumentException on a malformed string; the catch then
        // returns null, which OkHttp takes to mean no Content-Type header.
        MediaType type = null;
        try {
            type = MediaType.get("audio/*");
        } catch (IllegalArgumentException ignored) {
        }
        return type;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        byte[] data = this.bytes;
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        Source inputStreamSource = Okio.source(inputStream);
        Buffer buffer = new Buffer();
        // A new stream is opened on every writeTo call, so a retried request restarts progress
        // from zero.
        long length = data.length;
        long totalRead = 0;
        while (true) {
            // Reads at most 8192 bytes per pass; 20000 bytes typically report 8192, 16384 and
            // 20000 out of 20000. An empty array returns -1 at once, so no progress is reported.
            long read = inputStreamSource.read(buffer, 8192L);
            if (read == -1) {
                return;
            }
            // Moves the chunk out of the buffer, leaving it empty for the next read.
            bufferedSink.write(buffer, read);
            totalRead += read;
            ProgressListener listener = this.listener;
            if (listener != null) {
                listener.onProgress(totalRead, length);
            }
        }
    }
}
