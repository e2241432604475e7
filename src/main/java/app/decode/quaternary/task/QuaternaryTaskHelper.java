/*
 * One stateless static method, taskState, always returns the constant 1.
 */
package app.decode.quaternary.task;

public class QuaternaryTaskHelper {

    public static int taskState() {
        return 1;
    }
}
