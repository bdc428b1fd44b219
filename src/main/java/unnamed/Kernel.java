package unnamed;

/**
 * What AccountManager is built on; LoggingModule hands out the ExceptionHandler as it.
 */
public interface Kernel {
}
