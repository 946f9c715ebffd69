/*
 * Holds one location entry as public fields paired with getters and setters. Each setter stores
 * its argument as given, with no validation, parsing or copying.
 */
package cyledex.com.salalahtur;

/**
 * No constructor. One location row; unset Strings stay null and the ints stay 0.
 */
public class List_item_Index {
    public String id;
    public String Key_ID;
    public String User_key;
    public String User_Name;
    public String LocationType;
    public String Title;
    public String Info;
    /**
     * Title_e and Info_e are a second title and info pair, set independently of Title and Info;
     * nothing here chooses between them.
     */
    public String Title_e;
    public String Info_e;
    /**
     * Kept as a raw string; nothing here parses it.
     */
    public String Gps;
    /**
     * Stored as text, so any number formatting happens before setDis_KM is called.
     */
    public String Dis_KM;
    public String Photo1;
    /**
     * Comments, Likes, Total_show and ViewType default to 0 until set.
     */
    public int Comments;
    public int Likes;
    public int Total_show;
    public int ViewType;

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

    public void setUser_key(String User_key) {
        this.User_key = User_key;
    }

    public String getUser_Name() {
        return User_Name;
    }

    public void setUser_Name(String User_Name) {
        this.User_Name = User_Name;
    }

    public String getLocationType() {
        return LocationType;
    }

    public void setLocationType(String LocationType) {
        this.LocationType = LocationType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

    public String getTitle_e() {
        return Title_e;
    }

    public void setTitle_e(String Title_e) {
        this.Title_e = Title_e;
    }

    public String getInfo_e() {
        return Info_e;
    }

    public void setInfo_e(String Info_e) {
        this.Info_e = Info_e;
    }

    public String getGps() {
        return Gps;
    }

    public void setGps(String Gps) {
        this.Gps = Gps;
    }

    public void setDis_KM(String Dis_KM) {
        this.Dis_KM = Dis_KM;
    }

    public String getPhoto1() {
        return Photo1;
    }

    public void setPhoto1(String Photo1) {
        this.Photo1 = Photo1;
    }

    public int getComments() {
        return Comments;
    }

    public void setComments(int Comments) {
        this.Comments = Comments;
    }

    public int getLikes() {
        return Likes;
    }

    public void setLikes(int Likes) {
        this.Likes = Likes;
    }

    public int getTotal_show() {
        return Total_show;
    }

    public void setTotal_show(int Total_show) {
        this.Total_show = Total_show;
    }

    public int getViewType() {
        return ViewType;
    }

    public void setViewType(int ViewType) {
        this.ViewType = ViewType;
    }
}
