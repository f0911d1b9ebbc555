/*
 * Pairs a status with data that may be null. The three static factories fix the status, so callers
 * pass only the data. The fields are final, so a change of state means a new Resource.
 */
package pe.velsatro.android.vo;

/**
 * A value being loaded: its status and the data (when there is some).
 */
public class Resource<T> {
    public final Status status;
    public final T data;

    public Resource(Status status, T data) {
        this.status = status;
        this.data = data;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data);
    }

    public static <T> Resource<T> error(T data) {
        return new Resource<>(Status.ERROR, data);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data);
    }
}
