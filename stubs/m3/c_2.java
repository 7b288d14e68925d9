// Stands in for the Tasks API's OnCompleteListener.
package m3;

public interface c_2 {
    void onComplete(n_2 task);
}
