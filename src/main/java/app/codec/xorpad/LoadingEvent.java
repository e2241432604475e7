/*
 * Carries one boolean flag, set at construction and publicly mutable.
 */
package app.codec.xorpad;

public class LoadingEvent {
    public boolean flag;

    public LoadingEvent(boolean flag) {
        this.flag = flag;
    }
}
