package unnamed;

import dagger.internal.Factory;

/**
 * Factory for a new DataManager on each get. It caches nothing; the app component wraps it in
 * DoubleCheck so the value is made once.
 */
public final class DataManagerFactory implements Factory<DataManager> {
  public DataManagerFactory() {
  }

  @Override
  public DataManager get() {
    return new DataManager();
  }

  public static Factory<DataManager> create() {
    return new DataManagerFactory();
  }
}
