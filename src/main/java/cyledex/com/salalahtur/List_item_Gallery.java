/*
 * Holds one gallery entry as public fields with getters and setters, storing each value exactly as
 * passed, without checks or copies.
 */
package cyledex.com.salalahtur;

import java.util.List;

/**
 * No constructor. One gallery photo row; the header row sets only ViewType.
 */
public class List_item_Gallery {
    public String id;
    public String Key_ID;
    public String User_key;
    public String User_Name;
    public String Avatar;
    public String Photo_link;
    public String Title;
    public String Text;
    /**
     * Comments is a count set on its own. Nothing here keeps it in step with the size of
     * list_gallery_comments.
     */
    public int Comments;
    /**
     * Kept as text; nothing here parses or formats it.
     */
    public String DateTime;
    public int Likes;
    /**
     * The setter stores the given list itself, so later changes to that list show through this
     * field. It stays null until set.
     */
    public List<List_gallery_comments> list_gallery_comments;
    /**
     * Defaults to 0 until setViewType is called.
     */
    public int ViewType;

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

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public String getPhoto_link() {
        return Photo_link;
    }

    public void setPhoto_link(String Photo_link) {
        this.Photo_link = Photo_link;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public int getComments() {
        return Comments;
    }

    public void setComments(int Comments) {
        this.Comments = Comments;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public int getLikes() {
        return Likes;
    }

    public void setLikes(int Likes) {
        this.Likes = Likes;
    }

    public void setList_gallery_comments(List<List_gallery_comments> list_gallery_comments) {
        this.list_gallery_comments = list_gallery_comments;
    }

    public int getViewType() {
        return ViewType;
    }

    public void setViewType(int ViewType) {
        this.ViewType = ViewType;
    }
}
