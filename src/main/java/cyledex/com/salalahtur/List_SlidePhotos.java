/*
 * Holds one slide photo with its owner details. No constructor is declared, so it is created empty
 * and every value is filled in through setters or public fields.
 */
package cyledex.com.salalahtur;

public class List_SlidePhotos {

    public String User_key;
    public String UserName;
    public String avatar;
    public String SiteTitle;
    /**
     * The only private field, so it is reachable only through getViewType and setViewType; it
     * reads 0 until set, while the String fields read null.
     */
    private int viewType;
    public String id;
    public String Photo_link;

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
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSiteTitle() {
        return SiteTitle;
    }

    public void setSiteTitle(String siteTitle) {
        SiteTitle = siteTitle;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoto_link() {
        return Photo_link;
    }

    public void setPhoto_link(String photo_link) {
        Photo_link = photo_link;
    }
}
