package unnamed;

/**
 * The version name of the latest release, as the last version check reported it. The update
 * package is saved under it: 98Number/98version/&lt;version&gt;.temp while it downloads,
 * &lt;version&gt;.apk once done.
 */
public class VersionInfo {
    public static String version;

    private VersionInfo() {
    }
}
