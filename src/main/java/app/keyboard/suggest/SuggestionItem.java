/*
 * One list entry, holding a drawable resource id and a view type. ThemeAdapter treats type 1 as a
 * theme and type 2 as an ad.
 */
package app.keyboard.suggest;

public class SuggestionItem {
    public int resourceId;
    public int viewType;




    public SuggestionItem() {
        // Default constructor
    }

    public SuggestionItem(int resourceId) {
        this.resourceId = resourceId;

    }
}
