/*
 * Holds one gallery comment with the same fields as List_Comments, except that id is an int rather
 * than a String. The constructor sets every field, which public fields and accessors then expose.
 */
package cyledex.com.salalahtur;

public class List_gallery_comments {
    public int id;
    public String Key_ID;
    public String User_key;
    public String UserName;
    public String Avatar;
    public String text;
    public String DateTime;

    /**
     * Only id is an int; the six Strings after it share one type, so callers must keep their order
     * or text lands in the wrong field.
     */
    public List_gallery_comments(int id, String Key_ID, String User_key, String UserName, String Avatar, String text, String DateTime) {
        this.id = id;
        this.Key_ID = Key_ID;
        this.User_key = User_key;
        this.UserName = UserName;
        this.Avatar = Avatar;
        this.text = text;
        this.DateTime = DateTime;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey_ID() {
        return Key_ID;
    }

    /**
     * The parameter name differs from the field only by case, which is why the assignment reaches
     * the field without this.
     */
    public void setKey_ID(String key_ID) {
        Key_ID = key_ID;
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

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }
}
