/*
 * Pairs the comment being answered with its list position, as CommentItem's reply tap posts it.
 * getComment returns that same public field.
 */
package app.codec.xorpad;

import com.ys.resemble.entity.CommentListVideoEntry;

// The comment a reply answers, and its row in the list.
public class CommentReplyTarget {
    public CommentListVideoEntry comment;
    public int position;

    public CommentReplyTarget(CommentListVideoEntry comment, int position) {
        this.comment = comment;
        this.position = position;
    }

    public CommentListVideoEntry getComment() {
        return comment;
    }
}
