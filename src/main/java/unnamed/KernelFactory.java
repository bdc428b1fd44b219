package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link LoggingModule#provideKernel}. It caches nothing; the app component wraps it in
 * DoubleCheck so the value is made once.
 */
public final class KernelFactory implements Factory<Kernel> {
  private final LoggingModule module;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  public KernelFactory(LoggingModule module, Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.module = module;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public Kernel get() {
    return Preconditions.checkNotNull(
        module.provideKernel(exceptionHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Kernel> create(LoggingModule module, Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new KernelFactory(module, exceptionHandlerProvider);
  }
}
