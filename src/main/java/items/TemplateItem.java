package items;

import android.graphics.drawable.Drawable;

/** One entry of a tool list: its icon and title. */
public class TemplateItem {
    private final Drawable icon;
    private final String title;

    public TemplateItem(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
