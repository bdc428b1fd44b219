package unnamed;

/**
 * The model side of a screen's contract. release drops what the model holds once its screen is
 * gone.
 */
public interface BaseModel {
    void release();
}
