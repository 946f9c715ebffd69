/*
 * Holds one chat-room row: an int id and six strings, set by the constructor and then reached
 * through getters and setters.
 */
package cyledex.com.salalahtur;

public class List_Item_ChatRoom {
    /**
     * The fields have package access, so code outside this package must go through the accessors.
     */
    int id;
    String UserName;
    String Avatar;
    String ChatText;
    String RText;
    String PhotoLink;
    String DateTime;

    /**
     * Six String parameters follow id in a row; a swapped pair compiles without warning, so keep
     * the declared order.
     */
    public List_Item_ChatRoom(int id, String UserName, String Avatar, String ChatText, String RText, String PhotoLink, String DateTime) {
        this.id = id;
        this.UserName = UserName;
        this.Avatar = Avatar;
        this.ChatText = ChatText;
        this.RText = RText;
        this.PhotoLink = PhotoLink;
        this.DateTime = DateTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public String getChatText() {
        return ChatText;
    }

    public void setChatText(String ChatText) {
        this.ChatText = ChatText;
    }

    public String getRText() {
        return RText;
    }

    public void setRText(String RText) {
        this.RText = RText;
    }

    /**
     * PhotoLink is a plain string; nothing here checks that it holds a usable address.
     */
    public String getPhotoLink() {
        return PhotoLink;
    }

    public void setPhotoLink(String PhotoLink) {
        this.PhotoLink = PhotoLink;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }
}
