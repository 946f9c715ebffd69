/*
 * Holds one section entry: an int id, four text fields, an int count, an icon link and an int view
 * type. The constructor fills them all at once; afterwards they are read or changed either through
 * the public fields or through the matching getters and setters, which use the same storage.
 */
package cyledex.com.salalahtur;

/**
 * Silences unused-member warnings from lint and the IDE for this class.
 */
@SuppressWarnings("unused")
public class List_All_Section {
    public int id;
    public String ServiceType;
    public String Section;
    public String info;
    public String info_e;
    public int Total_ServicesType;    //عدد القوائب
    public String photo_icon;  //لينك الصورة
    /**
     * A plain integer chosen by whoever builds the object; nothing here limits its range.
     */
    public int ViewType;
    /**
     * Argument order matters: the four String parameters after id sit side by side, so swapping
     * two of them still compiles and silently stores text in the wrong field.
     */
    public List_All_Section(int id, String ServiceType, String Section, String info, String info_e, int Total_ServicesType, String photo_icon, int ViewType) {
        this.id = id;
        this.ServiceType = ServiceType;
        this.Section = Section;
        this.info = info;
        this.info_e = info_e;
        this.Total_ServicesType = Total_ServicesType;
        this.photo_icon = photo_icon;
        this.ViewType = ViewType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String ServiceType) {
        this.ServiceType = ServiceType;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String Section) {
        this.Section = Section;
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

    public int getTotal_ServicesType() {
        return Total_ServicesType;
    }

    public void setTotal_ServicesType(int Total_ServicesType) {
        this.Total_ServicesType = Total_ServicesType;
    }

    public String getPhoto_icon() {
        return photo_icon;
    }

    public void setPhoto_icon(String photo_icon) {
        this.photo_icon = photo_icon;
    }

    public int getViewType() {
        return ViewType;
    }

    /**
     * The parameter differs from the field only by case, so the bare assignment writes the field;
     * a parameter named ViewType would need this. or it would assign to itself.
     */
    public void setViewType(int viewType) {
        ViewType = viewType;
    }

}
