// Stands in for the Tasks API's Continuation.
package m3;

public interface Continuation {
    n_2 then(n_2 task) throws Exception;
}
