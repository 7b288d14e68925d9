// Stands in for the Tasks API's task: one small non-generic task.
package m3;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import tasks.SuccessStep;

/**
 * Unlike the Tasks API's Task, this one has no type parameter, no cancellation and no getResult,
 * so a result is read only through the e and j chains.
 */
public class n_2 {
    public final Queue b = new Queue();
    private boolean complete;
    private Object result;
    private Exception exception;

    public static final class Queue {
        private final ArrayDeque<l_2> entries = new ArrayDeque<>();

        public synchronized void h(l_2 entry) {
            entries.add(entry);
        }

        synchronized l_2 take() {
            return entries.poll();
        }
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        complete(value, null);
    }

    public void setException(Exception e) {
        complete(null, e);
    }

    public void finish() {
        setResult(null);
    }

    private void complete(Object value, Exception e) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
        }
        p();
    }

    public void p() {
        for (l_2 entry; isComplete() && (entry = b.take()) != null; ) entry.a(this);
    }

    public n_2 addOnCompleteListener(Executor executor, c_2 listener) {
        b.h(new l_2(executor, listener));
        p();
        return this;
    }

    public n_2 e(Executor executor, Continuation continuation) {
        n_2 next = new n_2();
        addOnCompleteListener(executor, done -> {
            try {
                continuation.then(done).addOnCompleteListener(Runnable::run, r -> next.complete(r.result, r.exception));
            } catch (Exception ex) {
                next.setException(ex);
            }
        });
        return next;
    }

    public n_2 j(Executor executor, SuccessStep step) {
        return e(executor, done -> {
            if (done.exception != null) throw done.exception;
            return step.then(done.result);
        });
    }
}
