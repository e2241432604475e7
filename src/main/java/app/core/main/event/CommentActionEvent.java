/*
 * Immutable event that pairs a comment row with an action code; both fields are final and set
 * once.
 */
package app.core.main.event;

import app.base.core.ui.home.item.CommentItem;

// An action picked in a comment's menu: 1 on one's own comment, 2 on another's.
public class CommentActionEvent {
    public final CommentItem item;
    public final int action;

    public CommentActionEvent(CommentItem item, int action) {
        this.item = item;
        this.action = action;
    }
}
