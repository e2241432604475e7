package app.base.common.ui.item;

// A row of VideoAdapter: one small video.
public class VideoItem {
}
