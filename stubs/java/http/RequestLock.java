package http;

/**
 * Stands in for the log SDK's request lock, which LogTracker holds as a shared instance. Nothing in
 * the app locks on it.
 */
public final class RequestLock {
}
