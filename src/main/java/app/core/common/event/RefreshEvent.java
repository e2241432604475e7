/*
 * Empty event class with no fields; only its type carries meaning.
 */
package app.core.common.event;

public class RefreshEvent {
}
