/*
 * A one-method consumer of a T value, so a lambda can implement it.
 */
package callbacks;

public interface ValueCallback2<T> {

    public void accept(T value);
}
