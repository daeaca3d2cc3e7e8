package app.model;

/** An icon of the player's icon strip: drawable and label. */
public class IconItem {
    public int iconRes;
    public String title;

    public IconItem(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
