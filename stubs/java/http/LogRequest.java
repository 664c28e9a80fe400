package http;

import java.util.Map;

/**
 * Stands in for the log SDK's request base class: what HttpSender sends (headers, form params,
 * priority and the server path).
 */
public abstract class LogRequest {
    public abstract Map getHeaders();

    public abstract Map getParams();

    public abstract int getPriority();

    public abstract String getPath();
}
