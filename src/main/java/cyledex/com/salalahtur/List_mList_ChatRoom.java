/*
 * Holds one chat-room row as seven public String fields and an int view type, each with a plain
 * getter and setter. The fields are public, so reading or writing them directly has the same
 * effect as going through the accessors. No method checks or changes a value.
 */
package cyledex.com.salalahtur;

public class List_mList_ChatRoom {
    public String Key_ID;

    public String getKey_ID() {
        return Key_ID;
    }

    public void setKey_ID(String key_ID) {
        Key_ID = key_ID;
    }

    /**
     * These strings stay null until set, since no constructor fills them.
     */
    public String id;
    public String UserName;
    public String Avatar;
    public String ChatText;
    public String RText;
    public String PhotoLink;
    public String DateTime;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Defaults to 0 until setViewType is called; the accessors above read and write this same
     * field.
     */
    public int viewType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getChatText() {
        return ChatText;
    }

    public void setChatText(String chatText) {
        ChatText = chatText;
    }

    public String getRText() {
        return RText;
    }

    public void setRText(String RText) {
        this.RText = RText;
    }

    public String getPhotoLink() {
        return PhotoLink;
    }

    public void setPhotoLink(String photoLink) {
        PhotoLink = photoLink;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }
}
