/*
 * Holds one place record together with its related data: single com_ fields for one comment, lists
 * of comments and slide photos, and the place's own id, title, info, gps, photo and type strings,
 * plus an int viewType. No constructor is declared, so every value starts as null or 0 and is
 * filled through setters or public fields. Getters return exactly what was stored.
 */
package cyledex.com.salalahtur;

import java.util.List;

public class List_item_Info {
    /**
     * User_key and com_User_key are independent fields; setting one never changes the other.
     */
    public String User_key;
    public String com_Key_ID;
    public String com_User_key;
    public String com_UserName;
    public String com_Avatar;
    public String com_text;
    public String com_DateTime;
    /**
     * Both lists are null until assigned, so a caller must check before iterating them or set an
     * empty list first.
     */
    public List<List_Comments> list_Comments;
    public List<List_SlidePhotos> list_slidePhotos;
    public String id;
    public String User_Name;
    public String title;
    public String info;
    /**
     * Kept as raw text; this class does no coordinate parsing.
     */
    public String gps;
    public String photo1;
    public String Key_ID;
    public String LocationType;
    public int viewType;

    public String getUser_key() {
        return User_key;
    }

    public void setUser_key(String user_key) {
        User_key = user_key;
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

    public List<List_Comments> getList_Comments() {
        return list_Comments;
    }

    /**
     * Stores the caller's list object itself, not a copy, so later changes to that list show
     * through getList_Comments.
     */
    public void setList_Comments(List<List_Comments> list_Comments) {
        this.list_Comments = list_Comments;
    }

    public List<List_SlidePhotos> getList_slidePhotos() {
        return list_slidePhotos;
    }

    /**
     * Works like the comments setter: the reference is kept as given, so outside changes to the
     * list stay visible here.
     */
    public void setList_slidePhotos(List<List_SlidePhotos> list_slidePhotos) {
        this.list_slidePhotos = list_slidePhotos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * User_Name is a separate field from com_UserName.
     */
    public String getUser_Name() {
        return User_Name;
    }

    public void setUser_Name(String User_Name) {
        this.User_Name = User_Name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getPhoto1() {
        return photo1;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public String getKey_ID() {
        return Key_ID;
    }

    public void setKey_ID(String Key_ID) {
        this.Key_ID = Key_ID;
    }

    public String getLocationType() {
        return LocationType;
    }

    public void setLocationType(String LocationType) {
        this.LocationType = LocationType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
