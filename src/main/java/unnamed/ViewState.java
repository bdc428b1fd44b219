/*
 * Mutable set of three flags and a position with no rule linking them; setting error, for
 * instance, leaves loading and empty as they were.
 */
package unnamed;

/**
 * Holds loading, empty, error and position for a view. position is -1 unless a constructor or
 * setter sets it.
 */
public class ViewState {

    private boolean loading;
    private boolean empty;
    private boolean error;
    private int position = -1;

    public ViewState() {

    }

    public ViewState(int position) {
        this.position = position;
    }

    /**
     * Only loading is set here; empty and error keep Java's default false, so new ViewState(true)
     * is loading, not empty, not in error, at position -1.
     */
    public ViewState(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return this.loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isEmpty() {
        return this.empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public boolean isError() {
        return this.error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
