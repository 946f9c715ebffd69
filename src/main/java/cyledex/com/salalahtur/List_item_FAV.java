/*
 * Pairs an id with a Key_ID; only Key_ID has accessors, so id is read through the public field.
 */
package cyledex.com.salalahtur;

public class List_item_FAV {
    public String id;
    public String Key_ID;

    public List_item_FAV(String id, String Key_ID) {
        this.id = id;
        this.Key_ID = Key_ID;
    }

    public String getKey_ID() {
        return Key_ID;
    }

    public void setKey_ID(String Key_ID) {
        this.Key_ID = Key_ID;
    }
}
