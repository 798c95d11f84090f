package data;

/**
 * The template categories: each card's name, colour and picture, and the category key the online
 * template list is opened with.
 */
public enum ColorItem {
    CAKE("Cake", "#F8BBD0", "cake"),
    BALLOONS("Balloons", "#BBDEFB", "balloons"),
    FLOWERS("Flowers", "#C8E6C9", "flowers");

    private final String title;
    private final String color;
    /**
     * This key goes to the template API and into getImageUrl, so changing it affects both.
     */
    private final String category;

    ColorItem(String title, String color, String category) {
        this.title = title;
        this.color = color;
        this.category = category;
    }

    public String getName() {
        return title;
    }

    /**
     * A "#RRGGBB" string, in the form Color.parseColor accepts.
     */
    public String getColor() {
        return color;
    }

    public String getCategory() {
        return category;
    }

    public String getImageUrl() {
        // Built from the category key; CAKE ends in category/cake.png.
        return "http://media.example/category/" + category + ".png";
    }
}
