/*
 * Upload progress callback: both body classes pass the cumulative bytes written and the total
 * length.
 */
package app.payment;

public interface ProgressListener {
    void onProgress(long uploaded, long total);
}
