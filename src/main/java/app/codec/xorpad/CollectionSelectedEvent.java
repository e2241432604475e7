/*
 * Carries the picked episode's position in a public, mutable int field.
 */
package app.codec.xorpad;

// The episode picked in an episode list.
public class CollectionSelectedEvent {
    public int position;

    public CollectionSelectedEvent(int position) {
        this.position = position;
    }
}
