/*
 * Holds the same twelve string fields as List_item_db_SaveFavorite plus a private int viewType,
 * but declares no constructor. It starts empty, is filled through setters or public fields, and is
 * read through getters.
 */
package cyledex.com.salalahtur;

public class List_item_mList_SaveFavorite {
    public String id;
    public String SID;
    public String Title_Section;
    public String Title_Book;
    public String BookFileName;
    public String Info;
    public String Link_PDF;
    public String Writer;
    public String Photo_Link;
    public String BookSize;
    public String BookSize_TXT;
    public String DateTime;

    /**
     * Reachable only through its accessors; it reads 0 until setViewType runs.
     */
    private int viewType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public String getTitle_Section() {
        return Title_Section;
    }

    /**
     * These setters take a parameter starting in lower case and assign the upper-case field
     * without this.; renaming a parameter to match its field would make the assignment write the
     * parameter to itself.
     */
    public void setTitle_Section(String title_Section) {
        Title_Section = title_Section;
    }

    public String getTitle_Book() {
        return Title_Book;
    }

    public void setTitle_Book(String title_Book) {
        Title_Book = title_Book;
    }

    public String getBookFileName() {
        return BookFileName;
    }

    public void setBookFileName(String bookFileName) {
        BookFileName = bookFileName;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public String getLink_PDF() {
        return Link_PDF;
    }

    public void setLink_PDF(String link_PDF) {
        Link_PDF = link_PDF;
    }

    public String getWriter() {
        return Writer;
    }

    public void setWriter(String writer) {
        Writer = writer;
    }

    public String getPhoto_Link() {
        return Photo_Link;
    }

    public void setPhoto_Link(String photo_Link) {
        Photo_Link = photo_Link;
    }

    /**
     * The size is kept as text; nothing here parses it as a number.
     */
    public String getBookSize() {
        return BookSize;
    }

    public void setBookSize(String bookSize) {
        BookSize = bookSize;
    }

    public String getBookSize_TXT() {
        return BookSize_TXT;
    }

    public void setBookSize_TXT(String bookSize_TXT) {
        BookSize_TXT = bookSize_TXT;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    /**
     * Returns 0 when setViewType has never been called.
     */
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
