/*
 * Purchase outcome listener: onSuccess, or onFailure with a billing error code.
 */
package app.billing2;

public interface PurchaseCallback {
    void onSuccess();

    void onFailure(String code);
}
