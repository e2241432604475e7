/*
 * An immutable pair of ids, vodId and collection, naming the one download that the finished ad
 * unlocks.
 */
package app.player.core.util;

/**
 * Posted on the RxBus when the ad that a download asked for is done: the episode may be downloaded.
 */
public class AdDownloadEvent {
    public final int vodId;
    public final int collection;

    public AdDownloadEvent(int vodId, int collection) {
        this.vodId = vodId;
        this.collection = collection;
    }
}
