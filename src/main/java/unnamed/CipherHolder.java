/*
 * Lazily creates one shared AesCipher with double-checked locking on a volatile field, so the
 * PBKDF2 work in its constructor runs once.
 */
package unnamed;

public class CipherHolder {
    private static volatile AesCipher instance = null;
    public static AesCipher getInstance(){
        if(instance == null){
            synchronized (AesCipher.class){
                if(instance == null){
                    instance = new AesCipher();
                }
            }
        }
        return instance;
    }
}
