package unnamed;

import dagger.internal.Factory;

/**
 * Factory for a new ExceptionHandler on each get. It caches nothing; the app component wraps it in
 * DoubleCheck so the value is made once.
 */
public final class ExceptionHandlerFactory implements Factory<ExceptionHandler> {
  public ExceptionHandlerFactory() {
  }

  @Override
  public ExceptionHandler get() {
    return new ExceptionHandler();
  }

  public static Factory<ExceptionHandler> create() {
    return new ExceptionHandlerFactory();
  }
}
