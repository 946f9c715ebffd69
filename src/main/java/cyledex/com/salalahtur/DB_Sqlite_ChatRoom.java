/*
 * Keeps chat messages in a local SQLite table, ChatRoom, inside D_ChatRoom.db at schema version 1.
 * Each row gets an autoincrement id and also stores the msql_id string, which Delete uses to
 * remove a message. get_db_List turns rows into List_Item_ChatRoom objects, and DeleteAll empties
 * the table.
 */
package cyledex.com.salalahtur;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DB_Sqlite_ChatRoom extends SQLiteOpenHelper {

    public static final String BDnameChatRoom = "D_ChatRoom.db";


    public DB_Sqlite_ChatRoom(Context context) {
        // Version 1 is passed here, so onUpgrade runs only if this number is raised above the one
        // stored on the device.
        super(context, BDnameChatRoom, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table ChatRoom ( id INTEGER PRIMARY KEY AUTOINCREMENT, msql_id TEXT, UserName TEXT, Avatar TEXT,ChatText TEXT, RText TEXT, PhotoLink TEXT, DateTime TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Drops the table without looking at the old or new version numbers in i and i1.
        db.execSQL("DROP TABLE IF EXISTS ChatRoom");
    }


    //Check if empty:
    public boolean CheckFAV() {

        // Returns true when the table has no rows; a single stored message gives false.
        SQLiteDatabase db = this.getReadableDatabase();
        String Q = "select * from ChatRoom ";
        Cursor cursor = db.rawQuery(Q, null);

        return cursor.getCount() <= 0;
    }


    //======================================================= ADD Data to SQLite  üîò
    public Boolean Insert_Data(String msql_id, String UserName, String Avatar, String ChatText, String RText, String PhotoLink, String DateTime) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("msql_id", msql_id);
        contentValues.put("UserName", UserName);
        contentValues.put("Avatar", Avatar);
        contentValues.put("ChatText", ChatText);
        contentValues.put("RText", RText);
        contentValues.put("PhotoLink", PhotoLink);
        contentValues.put("DateTime", DateTime);

        // SQLiteDatabase.insert returns the new row id, or -1 on failure, which this method maps
        // to false.
        long result = db.insert("ChatRoom", null, contentValues);

        if (result == -1)
            return false;
        else
            db.close();
        return true;

    }

    //======================================================= Get Data From SQLite  üîò
    public ArrayList get_db_List() {

        ArrayList db_list = new ArrayList();

        SQLiteDatabase db = this.getReadableDatabase();
        String Q = "select * from ChatRoom ";
        Cursor cursor = db.rawQuery(Q, null);

        // On an empty table, moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String UserName = cursor.getString(cursor.getColumnIndex("UserName"));
            String Avatar = cursor.getString(cursor.getColumnIndex("Avatar"));
            String ChatText = cursor.getString(cursor.getColumnIndex("ChatText"));
            String RText = cursor.getString(cursor.getColumnIndex("RText"));
            String PhotoLink = cursor.getString(cursor.getColumnIndex("PhotoLink"));
            String DateTime = cursor.getString(cursor.getColumnIndex("DateTime"));


            // msql_id is not passed to the item; each entry carries the local autoincrement id
            // instead.
            List_Item_ChatRoom _item_ChatRoom = new List_Item_ChatRoom(id, UserName, Avatar, ChatText, RText, PhotoLink, DateTime);

            db_list.add(_item_ChatRoom);

            cursor.moveToNext();
        }

        db.close();

        return db_list;

    }


    //======================================================= Delete Data By value (msql_id)  üîò
    public Integer Delete(String msql_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row whose msql_id equals the argument and returns how many were removed,
        // so 0 means none matched.
        return db.delete("ChatRoom", "msql_id = ?", new String[]{msql_id});
    }

    //======================================================= Delete All Data in DB  üîò
    public Integer DeleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause removes all rows, and the number deleted is returned.
        return db.delete("ChatRoom", null, null);
    }

}
