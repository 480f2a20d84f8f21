/*
 * Builds SearchFragment instances and reads their arguments back. The with methods store each
 * non-null string in one Bundle under its own key, build attaches that Bundle to a new fragment,
 * and bindArguments, called from the fragment's setupViews, copies each present key into the
 * matching package-private field. The key strings must match between the writing and reading
 * methods.
 */
package app.search;

import android.os.Bundle;

public final class SearchFragmentBuilder {
    /**
     * Collects values from the with methods until build attaches it to the new fragment.
     */
    private final Bundle arguments = new Bundle();

    public static final void bindArguments(SearchFragment fragment) {
        Bundle args = fragment.getArguments();
        // A fragment built with no with calls still has an empty Bundle and passes this check.
        // Only a fragment whose arguments were never set fails it.
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // Each field is assigned only when its key is present, so a value skipped by the builder
        // leaves the field null.
        if (args.containsKey("catalogId")) {
            fragment.catalogId = args.getString("catalogId");
        }
        if (args.containsKey("searchTerm")) {
            fragment.searchTerm = args.getString("searchTerm");
        }
        if (args.containsKey("searchBarText")) {
            fragment.searchBarText = args.getString("searchBarText");
        }
        if (args.containsKey("title")) {
            fragment.title = args.getString("title");
        }
        if (args.containsKey("mediaCode")) {
            fragment.mediaCode = args.getString("mediaCode");
        }
        if (args.containsKey("categoryId")) {
            fragment.categoryId = args.getString("categoryId");
        }
    }

    public SearchFragment build() {
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(this.arguments);
        return fragment;
    }

    public SearchFragmentBuilder withCatalogId(String catalogId) {
        // Null values are never stored, so the key stays absent and bindArguments leaves catalogId
        // null. The other with methods behave the same way.
        if (catalogId != null) {
            this.arguments.putString("catalogId", catalogId);
        }
        return this;
    }

    public SearchFragmentBuilder withCategoryId(String categoryId) {
        if (categoryId != null) {
            this.arguments.putString("categoryId", categoryId);
        }
        return this;
    }

    public SearchFragmentBuilder withMediaCode(String mediaCode) {
        if (mediaCode != null) {
            this.arguments.putString("mediaCode", mediaCode);
        }
        return this;
    }

    public SearchFragmentBuilder withSearchBarText(String searchBarText) {
        if (searchBarText != null) {
            this.arguments.putString("searchBarText", searchBarText);
        }
        return this;
    }

    public SearchFragmentBuilder withSearchTerm(String searchTerm) {
        if (searchTerm != null) {
            this.arguments.putString("searchTerm", searchTerm);
        }
        return this;
    }

    public SearchFragmentBuilder withTitle(String title) {
        if (title != null) {
            this.arguments.putString("title", title);
        }
        return this;
    }
}
