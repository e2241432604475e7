package app.common.core.ui.item;

import com.ys.resemble.entity.table.VideoDownloadEntity;

import java.util.ArrayList;
import java.util.List;

// The downloaded videos a single delete removes.
public class PendingDelete {
    public List<VideoDownloadEntity> items = new ArrayList<>();
}
