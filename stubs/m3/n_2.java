// Stands in for the Tasks API's task (play-services-tasks): one small non-generic task.
package m3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import tasks.SuccessListener;
import tasks.SuccessStep;

public class n_2 {
    public final Queue b = new Queue();
    private boolean complete;
    private Object result;
    private Exception exception;

    public static final class Queue {
        private final List<l_2> entries = new ArrayList<>();

        public synchronized void h(l_2 entry) {
            entries.add(entry);
        }

        synchronized List<l_2> drain() {
            List<l_2> out = new ArrayList<>(entries);
            entries.clear();
            return out;
        }
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        return result;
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
        if (isComplete()) {
            for (l_2 entry : b.drain()) entry.a(this);
        }
    }

    public n_2 addOnCompleteListener(Executor executor, c_2 listener) {
        b.h(new l_2(executor, listener));
        p();
        return this;
    }

    public n_2 addOnSuccessListener(Executor executor, SuccessListener listener) {
        return addOnCompleteListener(executor, done -> {
            if (done.getException() == null) listener.onSuccess(done.getResult());
        });
    }

    public n_2 e(Executor executor, Continuation continuation) {
        n_2 next = new n_2();
        addOnCompleteListener(executor, done -> {
            try {
                next.follow(continuation.then(done));
            } catch (Exception ex) {
                next.setException(ex);
            }
        });
        return next;
    }

    public n_2 j(Executor executor, SuccessStep step) {
        return e(executor, done -> {
            if (done.getException() != null) throw done.getException();
            return step.then(done.getResult());
        });
    }

    private void follow(n_2 source) {
        source.addOnCompleteListener(Runnable::run, done -> complete(done.getResult(), done.getException()));
    }
}
