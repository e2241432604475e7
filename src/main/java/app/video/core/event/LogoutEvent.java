package app.video.core.event;

public class LogoutEvent {
}
