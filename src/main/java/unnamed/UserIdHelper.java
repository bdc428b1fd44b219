/*
 * Keeps a device identifier as the name of an empty marker file that begins with "98-".
 * IdFileBuilder.createIdFile writes the marker into the app's external cache directory and puts a
 * second copy in the shared Downloads area: a MediaStore Downloads row on Android Q and later, a
 * file in the public Downloads directory before that. resetIdFile first removes old markers from
 * both places. getUserId reads them back in the same order, cache first and Downloads second, and
 * strips the prefix. The builder's context must be set before any of these calls.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import android.support.annotation.NonNull;

public class UserIdHelper {

    /**
     * Every marker name, whether a file name or a MediaStore title, starts with this prefix;
     * lookup and deletion match it with startsWith.
     */
    private static final String ID_PREFIX = "98-";
    private static final String TAG = "UserIdUtils";

    private IdFileBuilder config;

    private Context context;


    public UserIdHelper(IdFileBuilder builder){
        config = builder;
        context = builder.context;
    }

    /**
     * 查找 ID 文件并返回 ID，找不到时返回 "unkown"
     */
    public String getUserId() {

        String fpName="";
        File[] list_files = context.getExternalCacheDir().listFiles();
        // The cache directory is checked first; the lookup falls back to Downloads only when the
        // cache holds no marker.
        fpName = findIdFile(list_files);
        if (!fpName.isEmpty()) {
            // replace drops every occurrence of the prefix, so a marker named "98-X" yields the id
            // "X".
            if (fpName.indexOf(ID_PREFIX)!=-1) {
                fpName = fpName.replace(ID_PREFIX, "");
            }
            if (fpName.indexOf("")!=-1) {
                fpName=fpName.replace("","");
            }
            return fpName;
        }else {
            // From Q on, the shared copy is a MediaStore row rather than a plain file, so it is
            // found by title. A miss there yields findDownloadsTitle's own "unkown", which passes
            // through the prefix strip unchanged.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                 fpName = findDownloadsTitle(context);
                LogUtils.log(TAG, "getFp: " + fpName);
            }else {
                list_files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
                fpName = findIdFile(list_files);
            }

            if (!fpName.isEmpty()) {
                if (fpName.indexOf(ID_PREFIX)!=-1) {
                    fpName = fpName.replace(ID_PREFIX, "");
                }
                if (fpName.indexOf("")!=-1) {
                    fpName =fpName.replace("","");
                }


                return fpName;
            }else {
                // Reached only before Q, when neither location has a marker.
                return "unkown";
            }


        }



    }

    @NonNull
    private String findIdFile(File[] list_files) {

        // A null listing (directory missing or unreadable) is treated like an empty one.
        if (list_files == null) return "";

        String fpName = "";


        int i = 0;
        // Stops at the first regular file whose name has the prefix, in whatever order listFiles
        // returned. Later matches are ignored, which is why resetIdFile clears old markers before
        // it writes a new one.
        while (i < list_files.length) {

            LogUtils.log(TAG, "judgeFileList: " + list_files[i].getName());

            if (list_files[i].exists() && !list_files[i].isDirectory() && list_files[i].getName().startsWith(ID_PREFIX)) {
                fpName = list_files[i].getName();

                break;
            }

            i += 1;
        }
        return fpName;
    }



    /**
     * 创建文件，文件已存在时返回true
     */
    public static boolean createFile(String filePath, String fileName) {

        boolean flag = false;

        // Path and name are joined as given, with no separator added, so callers pass names that
        // begin with "/", e.g. the cache dir plus "/98-X".
        String fp = filePath + fileName;

        try {
            File piclist = new File(filePath);
            // The mkdirs result is not checked; if the directory is still absent, createNewFile
            // below throws IOException, which is logged and turns into false.
            if (!piclist.exists())
                piclist.mkdirs();

            File myFile = new File(fp);
            // An existing file counts as success, so repeated calls with the same path all return
            // true.
            if (!myFile.exists()) {
                flag = myFile.createNewFile();
            } else {
                flag = true;
            }
        } catch (IOException e) {
            LogUtils.log(TAG, "createFile: " + e.toString());
        }

        return flag;
    }



    // 删除以 ID 前缀开头的文件
    public static boolean deleteIdFiles(File[] list_files) {
        // A null listing counts as success. The method returns false only when delete() throws,
        // stopping at that file and leaving the later ones in place.
        if (list_files == null) return true;
        int i = 0;
        while (i < list_files.length) {
            if (list_files[i].exists() && !list_files[i].isDirectory()  && list_files[i].getName().startsWith(ID_PREFIX)) {
                try {
                    list_files[i].delete();
                }catch(Exception e){
                    return false;
                }
            }

            i += 1;
        }
        return true;
    }

    /**
     * Registers a new entry named newName under Download/ in the MediaStore Downloads collection,
     * using the same string as display name and title; a non-null insert result makes the method
     * return true at once.
     */
    public static boolean copyToDownloads(Context context, String oldPath, String newName) {
        //设置保存参数到ContentValues中
        ContentValues contentValues = new ContentValues();
        //设置文件名
        contentValues.put(MediaStore.Downloads.DISPLAY_NAME, newName);
        // 设置文件类型
        contentValues.put(MediaStore.Downloads.MIME_TYPE, "*/*");
        contentValues.put(MediaStore.Downloads.TITLE, newName);
        //设置文件存放路径
        contentValues.put(MediaStore.Downloads.RELATIVE_PATH, "Download/");
        ContentResolver localContentResolver = context.getContentResolver();
        //插入新文件信息，返回该URI
        Uri localContentResolver1 = localContentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
         LogUtils.log(TAG, "" + localContentResolver1);
        //插入成功则返回
        if (localContentResolver1 != null) return true;
        FileInputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(new File(oldPath));
            if (localContentResolver1 != null) {
                //插入输出流
                output = localContentResolver.openOutputStream(localContentResolver1);
            }
            if (output != null) {
                byte[] buffer = new byte[4096];
                int length;
                while ((length = input.read(buffer)) != -1) {
                    output.write(buffer, 0, length);
                }
            }
        } catch (IOException e) {
            LogUtils.log("copyPrivateToDownload--", "fail: " + e.getCause());
            return false;
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                LogUtils.log("copyPrivateToDownload--", "fail: " + e.getCause());
                return false;
            }
        }
        return true;
    }


    /*
     * 返回以 ID 前缀开头的 title，找不到时返回 "unkown"
     */
    public static String findDownloadsTitle(Context context) {
        // Returned when the cursor is null or when no row's title carries the prefix.
        String emptyTitle="unkown";
        Uri localContentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Downloads.DISPLAY_NAME
                , MediaStore.Downloads.TITLE
        };
        // No selection is passed, so every Downloads row visible to the app is read.
        Cursor cursor = context.getContentResolver().query(localContentUri, projection,
                null, null, null);
        String title;
        if (cursor != null) {
            // The first matching title is returned with its "98-" prefix still on; getUserId
            // removes it.
            while (cursor.moveToNext()) {
                int noteColumn = cursor.getColumnIndex(MediaStore.Downloads.TITLE);
                title = cursor.getString(noteColumn);
                if (!TextUtils.isEmpty(title) && title.startsWith(ID_PREFIX)) {
                    emptyTitle=title;
                    break;
                }
            }
            cursor.close();

        }
        return emptyTitle;
    }
    /*
     * 删除公共目录文件
     */
    public static boolean deleteDownloadsEntries(Context context) {
        boolean filePath=false;
        Uri localContentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Downloads.DISPLAY_NAME
                , MediaStore.Downloads.TITLE
                , ""
        };
        Cursor cursor = context.getContentResolver().query(localContentUri, projection,
                null, null, null);
        String title;
        if (cursor != null) {
            // Every row is examined; for each whose title has the prefix, the entry at the
            // Downloads URI with the row's id appended is deleted through the content resolver.
            while (cursor.moveToNext()) {
                int noteColumn = cursor.getColumnIndex("");
                long id = cursor.getInt(noteColumn);

                Uri uri = Uri.withAppendedPath(localContentUri, "" + id);
                Uri uri1 = ContentUris.withAppendedId(localContentUri, id);
                int noteColumn1 = cursor.getColumnIndex(MediaStore.Downloads.TITLE);
                 title = cursor.getString(noteColumn1);
                LogUtils.log(TAG, title);
                if (!TextUtils.isEmpty(title) && title.startsWith(ID_PREFIX)) {
                    LogUtils.log(TAG, "getFp: " + uri1 + "   " + title);
                    int delete = context.getContentResolver().delete(uri1, null, null);
                    LogUtils.log(TAG, "deletPrivateToDownload: " + delete);
                }
            }
            cursor.close();
        }

        return filePath;
    }

    /**
     * Hashes the string's bytes in the platform default charset and renders the digest as a
     * positive BigInteger in base 16; null input is returned unchanged.
     */
    public static String digestHex(String string) {
        if (string != null) {
            byte[] hash = null;
            try {
                hash = MessageDigest.getInstance("").digest(string.getBytes());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            // BigInteger drops leading zeros, so the text can have an odd length: digest bytes
            // 0x0A, 0xBC give 2748, rendered as "abc".
            StringBuilder hex = new StringBuilder(new BigInteger(1, hash).toString(16));
            if (hex.length() % 2 != 0) {
                hex.insert(0, "");
            }
            return hex.toString();
        }
        return string;
    }

    /**
     * Holds the context that every UserIdHelper operation uses; setContext must be called before
     * createIdFile, resetIdFile or build, since all of them dereference it.
     */
    public static class IdFileBuilder {

        public String[] fileNames;

        public Context context;

        public IdFileBuilder setContext(Context context){

            this.context = context;

            return this;
        }

        public boolean createIdFile(String android_id){
            // The marker name is the prefix plus DeviceIdProvider.xorString of the given id;
            // getUserId later returns the part after the prefix.
            String fileName = ID_PREFIX + DeviceIdProvider.xorString(android_id);
            // The result of the cache copy is not returned; the method's return value comes only
            // from the shared copy below.
            createFile(context.getExternalCacheDir().toString(), "/" + fileName + "");
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                 return copyToDownloads(context, context.getExternalCacheDir().toString() + "/" + fileName + "", fileName + "");
            }else {
                return createFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "", "/" + fileName + "");
            }
        }


        public UserIdHelper build(){
            return new UserIdHelper(this);
        }

        /**
         * Deletion comes first, so no older marker is left for findIdFile or findDownloadsTitle to
         * hit ahead of the new one; the results of the delete steps are not checked.
         */
        public boolean resetIdFile(String android_id){
            File[] list_files = context.getExternalCacheDir().listFiles();
            deleteIdFiles(list_files);

            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                 deleteDownloadsEntries(context);
            }else {
                list_files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
                deleteIdFiles(list_files);
            }
            return createIdFile(android_id);
        }
    }
}
