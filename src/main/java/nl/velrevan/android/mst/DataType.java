package nl.velrevan.android.mst;

// Which set of tips is shown: all tips, search results or favorites.
public enum DataType {
    BROWSE,
    SEARCH,
    FAVORITES
}
