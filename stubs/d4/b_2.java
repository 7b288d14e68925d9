// Stands in for the Tasks API's Tasks.call (f) and forResult (v).
package d4;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import m3.n_2;

/**
 * An Error thrown by the callable escapes here, unlike Tasks.call, which wraps it in a
 * RuntimeException.
 */
public final class b_2 {
    public static n_2 f(Executor executor, Callable<?> callable) {
        n_2 task = new n_2();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public static n_2 v(Object result) {
        n_2 task = new n_2();
        task.setResult(result);
        return task;
    }
}
