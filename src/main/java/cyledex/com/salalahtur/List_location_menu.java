/*
 * Holds one location menu entry: four ints (id, Total_Location, total_show, ViewType) and six
 * strings. The ten-argument constructor fills them all; afterwards they are available through
 * public fields or through matching accessors on the same storage.
 */
package cyledex.com.salalahtur;

/**
 * Suppresses unused-member warnings for this class.
 */
@SuppressWarnings("unused")
public class List_location_menu {
    public int id;
    public String LocationType;
    public String Title;
    public String Title_e;
    public String info;
    public String info_e;
    public int Total_Location;    //عدد القوائب
    public String photo_icon;  //لينك الصورة
    /**
     * Stored as given; nothing in this class counts up or resets the value.
     */
    public int total_show;  //عدد مرات ظهور القائمة
    public int ViewType;
    /**
     * The argument order is int, five Strings, int, String, int, int. total_show and ViewType are
     * adjacent ints, so passing the view type first stores it in total_show with no compile error.
     */
    public List_location_menu(int id, String LocationType, String Title, String Title_e, String info, String info_e, int Total_Location, String photo_icon, int total_show, int ViewType) {
        this.id = id;
        this.LocationType = LocationType;
        this.Title = Title;
        this.Title_e = Title_e;
        this.info = info;
        this.info_e = info_e;
        this.Total_Location = Total_Location;
        this.photo_icon = photo_icon;
        this.total_show = total_show;
        this.ViewType = ViewType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getTitle_e() {
        return Title_e;
    }

    public void setTitle_e(String Title_e) {
        this.Title_e = Title_e;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo_e() {
        return info_e;
    }

    public void setInfo_e(String info_e) {
        this.info_e = info_e;
    }

    public int getTotal_Location() {
        return Total_Location;
    }

    public void setTotal_Location(int Total_Location) {
        this.Total_Location = Total_Location;
    }

    public String getPhoto_icon() {
        return photo_icon;
    }

    public void setPhoto_icon(String photo_icon) {
        this.photo_icon = photo_icon;
    }

    public int getTotal_show() {
        return total_show;
    }

    /**
     * No bounds are checked: zero and negative counts are stored as given.
     */
    public void setTotal_show(int total_show) {
        this.total_show = total_show;
    }

    public int getViewType() {
        return ViewType;
    }

    /**
     * The parameter differs from the field only by case, so the bare assignment writes the field;
     * a parameter named ViewType would need this.
     */
    public void setViewType(int viewType) {
        ViewType = viewType;
    }

}
