package unnamed;

/**
 * How an upload went: the HTTP status (-1 when no answer came) and the error, if any.
 */
public class UploadInfo {
    public final int statusCode;
    public final String error;

    public UploadInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOk() {
        return statusCode == 200 && error == null;
    }
}
