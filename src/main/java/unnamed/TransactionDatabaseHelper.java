/*
 * SQLite helper that opens a writable database, starts a transaction on it with retries while the
 * database is locked, and ends it later. onCreate and onUpgrade are empty, so the schema comes
 * from elsewhere. beginTransactionWithTimeout keeps the opened database in a field that
 * endTransaction uses and then clears, so the two calls pair up on one instance.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite 帮助类；可以显式开启和结束事务
 */
public class TransactionDatabaseHelper extends SQLiteOpenHelper {

    public TransactionDatabaseHelper(Context context, String dbName) {
        super(context, dbName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i2) {
    }

    /**
     * Holds the database from the last beginTransactionWithTimeout attempt; endTransaction resets
     * it to null.
     */
    private SQLiteDatabase database;

    /**
     * 开始事务
     * 如果数据库被锁定，则将持续尝试开启事务直到超过 timeoutLimit 毫秒
     * @param timeoutLimit 超时毫秒数
     * @return 是否成功打开事务
     */
    @TargetApi(11)
    public boolean beginTransactionWithTimeout(int timeoutLimit) {
        long time = System.currentTimeMillis();
        while (true) {
            try {
                database = getWritableDatabase();
                database.beginTransaction();
                return true;
            } catch (SQLiteDatabaseLockedException ignored) {
                // 防止线程卡死
                if (System.currentTimeMillis() - time >= timeoutLimit) return false;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the caller can still see the interruption.
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }
    }

    /**
     * 结束事务
     */
    public void endTransaction() {
        if (database != null) {
            try {
                database.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even if ending fails, so a repeated endTransaction does nothing.
            database = null;
        }
    }
}
