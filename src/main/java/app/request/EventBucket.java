package app.request;

/**
 * The logs CrashReporter.flushLogs finds under one key of LogStats' cached and crash logs. Nothing in
 * the app fills those maps, so no bucket is ever made.
 */
public final class EventBucket {
}
