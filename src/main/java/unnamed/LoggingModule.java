package unnamed;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Hands out the ExceptionHandler as the app's Kernel.
 */
@ModuleDeclaration
public class LoggingModule {

    @Provides
    @Singleton
    Kernel provideKernel(ExceptionHandler exceptionHandler) {
        return exceptionHandler;
    }
}
