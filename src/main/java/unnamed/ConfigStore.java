package unnamed;

/**
 * Retrofit service of the "NoEncrypt" Retrofit (ApiModule.provideNoEncryptApi); no caller requests
 * anything through it yet.
 */
public interface ConfigStore {
}
