/*
 * Holds one listing entry for a location or service: identifiers, titles, phone numbers, text,
 * distance, photo, counters and status, plus three nested lists of menus, sections and index
 * items. No constructor is declared, so every field starts as null, 0 or 0L and is filled through
 * setters or public fields. Each accessor reads or writes its field with no checks.
 */
package cyledex.com.salalahtur;

import java.util.List;

public class List_item_Services {
    public String User_key;
    /**
     * A plain counter; nothing here increments or bounds it.
     */
    public int total_show;
    public String PayType;
    /**
     * The three lists are null until set, and each setter keeps the caller's list object rather
     * than a copy.
     */
    public List<List_location_menu> list_location_menu;
    public List<List_All_Section> list_All_Section;
    public List<List_item_Index> list_item_index;
    /**
     * A raw long with no unit conversion in this class; to compare it against a time value, use
     * the same unit that was passed to the setter.
     */
    public long ExpiryDate;
    public String LocORServ;  //Location  Or  Service
    /**
     * An int with no fixed set of values enforced here.
     */
    public int status;
    public String id;
    public String User_Name;
    public String ServiceType;
    public String Title;
    /**
     * tel and tel2 are free text with no format check.
     */
    public String tel;
    public String tel2;
    public String text;
    public String Info; // the description as the backend holds it; text is what the card shows
    /**
     * dis_KM holds the text form and dis_KM_Sort the number; setting one does not update the
     * other, so set both to keep them in step.
     */
    public String dis_KM;
    public String loc;
    public String photo1;
    public String Key_ID;
    /**
     * comments and likes are plain int counts that start at 0.
     */
    public int comments;
    public int likes;
    /**
     * A boxed Double, so it can be null; unboxing a null, as in a numeric comparison during
     * sorting, throws NullPointerException. For example, sorting with Double.compare on
     * getDis_KM_Sort fails at the first entry that was never given a distance.
     */
    public Double dis_KM_Sort;
    public int viewType;

    public List<List_location_menu> getList_location_menu() {
        return list_location_menu;
    }

    public void setList_location_menu(List<List_location_menu> list_location_menu) {
        this.list_location_menu = list_location_menu;
    }

    public List<List_All_Section> getList_All_Section() {
        return list_All_Section;
    }

    public void setList_All_Section(List<List_All_Section> list_All_Section) {
        this.list_All_Section = list_All_Section;
    }

    public List<List_item_Index> getList_item_index() {
        return list_item_index;
    }

    public void setList_item_index(List<List_item_Index> list_item_index) {
        this.list_item_index = list_item_index;
    }

    public long getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(long ExpiryDate) {
        this.ExpiryDate = ExpiryDate;
    }

    public String getLocORServ() {
        return LocORServ;
    }

    public void setLocORServ(String LocORServ) {
        this.LocORServ = LocORServ;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUser_key() {
        return User_key;
    }

    public void setUser_key(String user_key) {
        User_key = user_key;
    }

    public int getTotal_show() {
        return total_show;
    }

    public void setTotal_show(int total_show) {
        this.total_show = total_show;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String PayType) {
        this.PayType = PayType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_Name() {
        return User_Name;
    }

    public void setUser_Name(String User_Name) {
        this.User_Name = User_Name;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String ServiceType) {
        this.ServiceType = ServiceType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTel2() {
        return tel2;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

    public String getDis_KM() {
        return dis_KM;
    }

    public void setDis_KM(String dis_KM) {
        this.dis_KM = dis_KM;
    }

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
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

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Double getDis_KM_Sort() {
        return dis_KM_Sort;
    }

    public void setDis_KM_Sort(Double dis_KM_Sort) {
        this.dis_KM_Sort = dis_KM_Sort;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
