/*
 * Holds one gallery comment row as seven com_-prefixed strings plus an int viewType. It is built
 * with the default constructor and filled through setters or public fields.
 */
package cyledex.com.salalahtur;

public class List_item_Gallery_Comments {
    public String com_id;
    public String com_Key_ID;
    public String com_User_key;
    public String com_UserName;
    public String com_Avatar;
    public String com_text;
    public String com_DateTime;

    /**
     * Reads 0 until set; the class puts no limit on the value.
     */
    public int viewType;

    /**
     * Each getter and setter reads or writes its field directly, with no checks or conversion, so
     * a null is stored and returned as is.
     */
    public String getCom_id() {
        return com_id;
    }

    public void setCom_id(String com_id) {
        this.com_id = com_id;
    }

    public String getCom_Key_ID() {
        return com_Key_ID;
    }

    public void setCom_Key_ID(String com_Key_ID) {
        this.com_Key_ID = com_Key_ID;
    }

    public String getCom_User_key() {
        return com_User_key;
    }

    public void setCom_User_key(String com_User_key) {
        this.com_User_key = com_User_key;
    }

    public String getCom_UserName() {
        return com_UserName;
    }

    public void setCom_UserName(String com_UserName) {
        this.com_UserName = com_UserName;
    }

    public String getCom_Avatar() {
        return com_Avatar;
    }

    public void setCom_Avatar(String com_Avatar) {
        this.com_Avatar = com_Avatar;
    }

    public String getCom_text() {
        return com_text;
    }

    public void setCom_text(String com_text) {
        this.com_text = com_text;
    }

    public String getCom_DateTime() {
        return com_DateTime;
    }

    public void setCom_DateTime(String com_DateTime) {
        this.com_DateTime = com_DateTime;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
