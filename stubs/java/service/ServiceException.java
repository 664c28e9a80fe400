package service;

/**
 * Stands in for the ServiceException of a service SDK that is not in the tree (its package and
 * members are unknown): app.language.ToolKit.failFutureWithError completes a future with one.
 * Nothing in the app creates it.
 */
public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }
}
