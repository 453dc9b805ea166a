/*
 * Stand-in for Play Core's task: b holds its listeners; d() delivers them once the task is complete.
 */
package y4;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public final Listeners b = new Listeners();
    private boolean complete;
    private Object result;
    private Exception exception;

    public void succeed(Object result) {
        this.result = result;
        complete = true;
    }

    public void fail(Exception exception) {
        this.exception = exception;
        complete = true;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Object getResult() {
        return result;
    }

    /** Delivers the task to each listener once, when it is complete. */
    public void d() {
        if (!complete) {
            return;
        }
        for (f_2<j_2> listener : b.list) {
            listener.deliver(this);
        }
        b.list.clear();
    }

    /** The listeners waiting for the task. */
    public static final class Listeners {
        private final List<f_2<j_2>> list = new ArrayList<>();

        public void a(f_2<j_2> listener) {
            list.add(listener);
        }
    }
}
