/*
 * Stores favorites as rows of Key_ID text in the All_Sites table of Salalah_data.db. Inserts do
 * not look for an existing Key_ID, so the same key can be saved twice. CheckFAV and GetTotalFAV
 * query the table, and entries are removed either by Key_ID or by row id.
 */
package cyledex.com.salalahtur;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DB_Sqlite_Favorite extends SQLiteOpenHelper {

    public static final String BDname = "Salalah_data.db";


    public DB_Sqlite_Favorite(Context context) {
        // Schema version 1 is passed here, so onUpgrade runs only if this number is raised.
        super(context, BDname, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table All_Sites ( id INTEGER PRIMARY KEY AUTOINCREMENT, Key_ID TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("DROP TABLE IF EXISTS All_Sites");
    }


    //Get Total Favorite:
    public int GetTotalFAV() {

        // Counts the rows by loading them all, and duplicate keys count separately.
        SQLiteDatabase db = this.getReadableDatabase();
        String Q = "select * from All_Sites ";
        Cursor cursor = db.rawQuery(Q, null);
        return cursor.getCount();

    }

    //Check if site be Favorite:
    public boolean CheckFAV(String Key_ID) {

        SQLiteDatabase db = this.getReadableDatabase();
        // LIKE ignores case for ASCII letters and treats % and _ inside Key_ID as wildcards, so
        // "a_1" also matches a stored "ab1". String.valueOf turns a null Key_ID into the text
        // "null".
        String Q = "select * from All_Sites Where Key_ID like ? ";
        Cursor cursor = db.rawQuery(Q, new String[]{String.valueOf(Key_ID)});

        // Returns true when nothing matches, that is, when the key is not stored.
        return cursor.getCount() <= 0;
    }


    //======================================================= ADD Data to SQLite  ðŸ”˜
    public Boolean Insert_Data(String Key_ID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Key_ID", Key_ID);
        // A result of -1 from insert signals failure and yields false.
        long result = db.insert("All_Sites", null, contentValues);

        if (result == -1)
            return false;
        else
            db.close();
        return true;
    }


    //======================================================= Get Data From SQLite  ðŸ”˜
    public ArrayList get_db_List() {

        ArrayList db_list = new ArrayList();

        SQLiteDatabase db = this.getReadableDatabase();
        String Q = "select * from All_Sites ";
        Cursor cursor = db.rawQuery(Q, null);

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            // getString reads the integer id as text, so 5 becomes "5".
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String Key_ID = cursor.getString(cursor.getColumnIndex("Key_ID"));

            List_item_FAV _item = new List_item_FAV(id, Key_ID);

            db_list.add(_item);

            cursor.moveToNext();
        }

        db.close();

        return db_list;

    }


    //======================================================= Delete Data By value (Key_ID)  ðŸ”˜
    public Integer Delete(String Key_ID) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Uses exact equality, unlike the LIKE in CheckFAV. All rows holding that key are deleted,
        // and the count is returned.
        return db.delete("All_Sites", "Key_ID = ?", new String[]{Key_ID});
    }

    //======================================================= Delete Data By value (id)  ðŸ”˜
    public Integer DeleteFAV(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // SQLite applies the column's integer affinity to the bound text, so "5" deletes row 5.
        return db.delete("All_Sites", "id = ?", new String[]{id});
    }


}
