package app.core.common.ui.channel;

// A row of the channel screen's filter list; the screen's view model keeps the list but fills it nowhere.
public class FilterItemViewModel {
}
