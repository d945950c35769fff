/*
 * Same shape as ValueCallback2: one abstract method taking a T, so lambdas fit.
 */
package callbacks;

public interface ValueListener<T> {

    public void accept(T value);
}
