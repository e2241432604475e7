/*
 * Carries the task type as a public int set by its constructor.
 */
package app.codec.xorpad;

// A task is done: the main screen asks for VIP with this type (11 also opens the task popup).
public class TaskEvent {
    public int type;

    public TaskEvent(int type) {
        this.type = type;
    }
}
