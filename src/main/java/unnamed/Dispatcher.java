package unnamed;

/**
 * Passed on to DataRepository by the app component; StorageModule2 makes the one instance.
 */
public class Dispatcher {
}
