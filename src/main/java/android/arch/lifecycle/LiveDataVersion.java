package android.arch.lifecycle;

/**
 * Hands out LiveData's version, which only this package can read, to unnamed.MediatorLiveData: its
 * sources tell a new value from one the source delivers again when it is observed anew.
 */
public final class LiveDataVersion {
    private LiveDataVersion() {
    }

    public static int of(LiveData<?> liveData) {
        return liveData.getVersion();
    }
}
