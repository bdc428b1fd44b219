package unnamed;

/**
 * Posted on EventBus when the user's membership may have changed, so the "mine" page reloads the
 * member info. Carries nothing.
 */
public class MaxHaoRefreshEvent {
}
