package app.payment;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;

import okio.Okio;
import okio.Source;

public final class FileRequestBody extends RequestBody {

    static {
        new FileBodyMarker(null);
    }

    public final File file;
    public final ProgressListener listener;

    public FileRequestBody(File file, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    // Bit 2 of the mask means the listener argument was left out.
    public FileRequestBody(File file, ProgressListener listener, int mask, DefaultConstructorMarker marker) {
        this(file, (mask & 2) != 0 ? null : listener);
    }

    @Override
    public final long contentLength() {
        // File.length returns 0 for a missing file, while writeTo would then fail when opening it.
        return this.file.length();
    }

    @Override
    public final MediaType contentType() {
        MediaType type = null;
        try {
            type = MediaType.get("audio/*");
        } catch (IllegalArgumentException ignored) {
        }
        return type;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        File file = this.file;
        Source source = Okio.source(file);
        Buffer buffer = new Buffer();
        // The size is read again here, so the reported total reflects the file at write time, not
        // when contentLength was called.
        long length = file.length();
        long totalRead = 0;
        // Closes the file on normal end and on any failure, including a failed write to the sink.
        try (source) {
            while (true) {
                // For example, a 10000-byte file usually reports 8192 and then 10000, both out of
                // 10000.
                long read = source.read(buffer, 8192L);
                if (read == -1) {
                    return;
                }
                bufferedSink.write(buffer, read);
                totalRead += read;
                ProgressListener listener = this.listener;
                if (listener != null) {
                    listener.onProgress(totalRead, length);
                }
            }
        }
    }
}
