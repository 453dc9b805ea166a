/*
 * Stand-in for Play Core's completion listener holder: runs the listener on its executor.
 */
package y4;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class f_2<T> {
    private final Executor executor;
    private final Consumer<T> listener;

    public f_2(Executor executor, Consumer<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void deliver(T task) {
        executor.execute(() -> listener.accept(task));
    }
}
