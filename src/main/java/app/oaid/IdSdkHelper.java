/*
 * Reads and stores two device ids, gid and oaid, through a content provider from one shared
 * instance. Each id has its own path under the provider URI, and the column read back has the same
 * name as that path. Reads fall back to an empty string and writes give up quietly, so provider
 * failures stay inside this class.
 */
package app.oaid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads and writes the device ids shared through the GID provider (com.gh.gid.provider.GidProvider),
 * so the GID and OAID found once are found again. A missing provider or row reads as "".
 */
public class IdSdkHelper {

    private static final String AUTHORITY = "content://com.beieryouxi.zqyxh.gid.provider/";

    private static final IdSdkHelper INSTANCE = new IdSdkHelper();

    public static IdSdkHelper getInstance() {
        return INSTANCE;
    }

    public String getShareGid(Context context) {
        return read(context, "gid");
    }

    public void setShareGid(Context context, String gid) {
        write(context, "gid", gid);
    }

    public String getShareOaid(Context context) {
        return read(context, "oaid");
    }

    public void setShareOaid(Context context, String oaid) {
        write(context, "oaid", oaid);
    }

    private String read(Context context, String table) {
        // The URI is AUTHORITY plus the id name, such as AUTHORITY + "gid". try-with-resources
        // closes the cursor even when a read throws, and a null cursor is skipped.
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(AUTHORITY + table), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read. If the column is missing, getColumnIndexOrThrow
                // throws inside the try and the result is "".
                String value = cursor.getString(cursor.getColumnIndexOrThrow(table));
                return value == null ? "" : value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void write(Context context, String table, String value) {
        // A null or empty value returns before insert, so this call never replaces a stored id
        // with a blank one.
        if (TextUtils.isEmpty(value)) return;
        try {
            ContentValues values = new ContentValues();
            values.put(table, value);
            context.getContentResolver().insert(Uri.parse(AUTHORITY + table), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
