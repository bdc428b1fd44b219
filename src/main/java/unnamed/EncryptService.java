package unnamed;

/**
 * Retrofit service of the "Encrypt" Retrofit (ApiModule.provideEncryptService); no caller requests
 * anything through it yet.
 */
public interface EncryptService {
}
