package unnamed;

/**
 * Tells the host of an issue page that the page is done; flag says which page the host goes to
 * next.
 */
public interface OnPageDoneListener {
    void onDone(int flag);
}
