/*
 * Carries the saved profile object by reference; it is set once, when the event is built.
 */
package app.codec.xorpad;

import com.ys.resemble.entity.MineUserInfo;

// The user's profile after an edit was saved.
public class UserInfoChangedEvent {
    public MineUserInfo userInfo;

    public UserInfoChangedEvent(MineUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
