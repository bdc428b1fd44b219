package unnamed;

import javax.inject.Inject;

/**
 * The Kernel the app component builds without any module.
 */
public class ExceptionHandler implements Kernel {
    @Inject
    public ExceptionHandler() {
    }
}
