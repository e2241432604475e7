/*
 * A single callback that carries both speed and pitch as floats for the implementer to apply.
 */
package media.player.core.control;

// Takes the playback speed (and pitch) picked in the speed list.
public interface PlaybackSpeedListener {
    void setPlaybackSpeed(float speed, float pitch);
}
