/*
 * Holds one saved-favorite record as twelve public strings, all set at once by the constructor.
 */
package cyledex.com.salalahtur;

///حفظ الصفحات المفضلة لدى المستخدم
public class List_item_db_SaveFavorite {
    public String id;
    public String SID;
    public String Title_Section;
    public String Title_Book;
    public String BookFileName;
    public String Info;
    public String Link_PDF;
    public String Writer;
    public String Photo_Link;
    /**
     * BookSize and BookSize_TXT are both strings; no conversion between them happens here.
     */
    public String BookSize;
    public String BookSize_TXT;
    public String DateTime;

    /**
     * Twelve String parameters in a row mean a swapped pair compiles unnoticed; keep the declared
     * order from id through DateTime.
     */
    public List_item_db_SaveFavorite(String id, String SID, String Title_Section, String Title_Book, String BookFileName, String Info, String Link_PDF, String Writer, String Photo_Link, String BookSize, String BookSize_TXT, String DateTime) {
        this.id = id;
        this.SID = SID;
        this.Title_Section = Title_Section;
        this.Title_Book = Title_Book;
        this.BookFileName = BookFileName;
        this.Info = Info;
        this.Link_PDF = Link_PDF;
        this.Writer = Writer;
        this.Photo_Link = Photo_Link;
        this.BookSize = BookSize;
        this.BookSize_TXT = BookSize_TXT;
        this.DateTime = DateTime;
    }
}
