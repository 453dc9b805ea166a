/*
 * Stand-in for Play Core's task factory.
 */
package w0;

import y4.j_2;

public final class a_2 {

    private a_2() {
    }

    /** A task already failed with exception. */
    public static j_2 b(Exception exception) {
        j_2 task = new j_2();
        task.fail(exception);
        return task;
    }
}
