package unnamed;

import java.io.File;

/**
 * File system helpers.
 */
public class FileHelper {

    private FileHelper() {
    }

    /**
     * Deletes the folder at path with everything in it; false when it is missing or something in
     * it could not be removed.
     */
    public static boolean deleteDirectory(String path) {
        return deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return false;
        }
        boolean ok = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= deleteRecursively(child);
            }
        }
        return file.delete() && ok;
    }
}
