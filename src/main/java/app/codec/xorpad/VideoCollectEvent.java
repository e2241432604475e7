/*
 * Carries a video's integer id, set by its only constructor.
 */
package app.codec.xorpad;

public class VideoCollectEvent {
    public int id;

    public VideoCollectEvent(int id) {
        this.id = id;
    }
}
