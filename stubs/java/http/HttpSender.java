package http;

import java.io.IOException;

/**
 * Stands in for the log SDK's HTTP sender (logstats uploads go through it). This build has no log
 * server, so every send fails as an offline send does, and LogUploadTask keeps the log for a retry.
 */
public final class HttpSender {
    public Object send(LogRequest request) throws IOException {
        throw new IOException("no log server: " + request.getPath());
    }
}
