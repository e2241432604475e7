/*
 * Carries a tab position together with that tab's edit flag. The receiver gets the same
 * ObservableBoolean instance, so flipping it changes the sender's state too.
 */
package app.common.base.event;

import androidx.databinding.ObservableBoolean;

// The edit toggle of the collection page's tab at position.
public class CollectionEditEvent {
    public int position;
    public ObservableBoolean editMode;

    public CollectionEditEvent(int position, ObservableBoolean editMode) {
        this.position = position;
        this.editMode = editMode;
    }
}
