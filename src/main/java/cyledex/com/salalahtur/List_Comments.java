/*
 * Holds one comment as seven strings, id included. The constructor sets them together, and they
 * are reachable both as public fields and through getters and setters on the same storage.
 */
package cyledex.com.salalahtur;

public class List_Comments {
    public String id;
    public String Key_ID;
    public String User_key;
    public String UserName;
    public String Avatar;
    public String text;
    public String DateTime;

    /**
     * All seven parameters are Strings, so the compiler cannot catch a swapped argument; keep the
     * order id, Key_ID, User_key, UserName, Avatar, text, DateTime.
     */
    public List_Comments(String id, String Key_ID, String User_key, String UserName, String Avatar, String text, String DateTime) {
        this.id = id;
        this.Key_ID = Key_ID;
        this.User_key = User_key;
        this.UserName = UserName;
        this.Avatar = Avatar;
        this.text = text;
        this.DateTime = DateTime;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey_ID() {
        return Key_ID;
    }

    public void setKey_ID(String Key_ID) {
        this.Key_ID = Key_ID;
    }

    public String getUser_key() {
        return User_key;
    }

    public void setUser_key(String user_key) {
        User_key = user_key;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * DateTime comes back exactly as stored; no parsing or formatting happens here.
     */
    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }
}
