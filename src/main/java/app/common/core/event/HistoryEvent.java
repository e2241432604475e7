/*
 * Event payload holding a list of download records; the constructor keeps the given list by
 * reference.
 */
package app.common.core.event;

import com.ys.resemble.entity.table.VideoDownloadEntity;

import java.util.List;

// The downloads as stored after one of them finished.
public class HistoryEvent {
    public List<VideoDownloadEntity> history;

    public HistoryEvent(List<VideoDownloadEntity> history) {
        this.history = history;
    }
}
