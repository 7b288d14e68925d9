// Stands in for the Tasks API's listener entry.
package m3;

import java.util.concurrent.Executor;

public class l_2 {
    private final Executor executor;
    private final c_2 listener;

    public l_2(Executor executor, c_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(n_2 task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
