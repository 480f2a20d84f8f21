/*
 * Builds the sections of a category screen from a category response, the company config, a
 * category ID and a colour key. When the config lists applications, the first section becomes a
 * finder header, chosen by the ID's length and by which finder list contains the ID. That first
 * section carries every category result as a display item. A second header section of numbered
 * recommendation items follows only when recommended models exist, and all labels come from
 * Localizer.
 */
package app.mapping;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetCategoryResponse;
import com.torlera.core.models.views.CategorySectionDisplayItem;

import app.functions.Function4;
import app.shop.Localizer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class CategorySectionMapper implements Function4<GetCategoryResponse, ConfigResponse.CompanyConfig, String, String, List<CategorySectionDisplayItem>> {
    @Inject
    public CategorySectionMapper() {
    }


    @Override
    public List<CategorySectionDisplayItem> apply(GetCategoryResponse source, ConfigResponse.CompanyConfig config, String categoryID, String vwrEleKey) {
        List<CategorySectionDisplayItem> result = new ArrayList();
        // Starts as a bare item, so the category list still has a section to hang on when the
        // config has no applications or no finder list contains the ID.
        CategorySectionDisplayItem subCategory = new CategorySectionDisplayItem();
        if (config.getApplications().size() > 0) {
            // IDs of up to four characters get the header for all finders; longer IDs are matched
            // against the finder lists. Example: "1234" gives the ALL header, while "123456" is
            // looked up in the lists.
            if (categoryID.length() > 4) {
                // All finder lists are checked; a match in a later list replaces an earlier one
                for (String s : config.getInAppItemDowel().getCategoryIDs()) {
                    if (s.equals(categoryID)) {
                        subCategory = new CategorySectionDisplayItem()
                                .setType(CategorySectionDisplayItem.TYPE.FINDERHEADER)
                                .setFindertype(CategorySectionDisplayItem.FINDERTYPE.DOWEL)
                                .setTitle(Localizer.getString("applications_zentera_title"))
                                .setDescription(Localizer.getString("applications_finder_dowel_message"))
                                .setButtonTitle(Localizer.getString("applications_finder_header_button_title"));
                        // Stops scanning this list only; the lists below are still searched.
                        break;
                    }
                }
                for (String s : config.getInAppItemWiper().getCategoryIDs()) {
                    if (s.equals(categoryID)) {
                        subCategory = new CategorySectionDisplayItem()
                                .setType(CategorySectionDisplayItem.TYPE.FINDERHEADER)
                                .setFindertype(CategorySectionDisplayItem.FINDERTYPE.WIPER)
                                .setTitle(Localizer.getString("applications_wiperfinder_title"))
                                .setDescription(Localizer.getString("applications_finder_wiper_message"))
                                .setButtonTitle(Localizer.getString("applications_finder_header_button_title"));
                        break;
                    }
                }
                for (String s : config.getInAppitemEarprotection().getCategoryIDs()) {
                    if (s.equals(categoryID)) {
                        subCategory = new CategorySectionDisplayItem()
                                .setType(CategorySectionDisplayItem.TYPE.FINDERHEADER)
                                .setFindertype(CategorySectionDisplayItem.FINDERTYPE.EAR)
                                .setTitle(Localizer.getString("applications_earprotection_title"))
                                .setDescription(Localizer.getString("applications_finder_ear_message"))
                                .setButtonTitle(Localizer.getString("applications_finder_header_button_title"));
                        break;
                    }
                }
                for (String s : config.getInAppItemGlue().getCategoryIDs()) {
                    if (s.equals(categoryID)) {
                        subCategory = new CategorySectionDisplayItem()
                                .setType(CategorySectionDisplayItem.TYPE.FINDERHEADER)
                                .setFindertype(CategorySectionDisplayItem.FINDERTYPE.GLUE)
                                .setTitle(Localizer.getString("applications_garneto_title"))
                                .setDescription(Localizer.getString("applications_finder_glue_message"))
                                .setButtonTitle(Localizer.getString("applications_finder_header_button_title"));
                        break;
                    }
                }
            } else {
                subCategory = new CategorySectionDisplayItem()
                        .setType(CategorySectionDisplayItem.TYPE.FINDERHEADER)
                        .setFindertype(CategorySectionDisplayItem.FINDERTYPE.ALL)
                        .setTitle(Localizer.getString("applications_finder_header_title"))
                        .setDescription(Localizer.getString("applications_finder_header_message"))
                        .setButtonTitle(Localizer.getString("applications_finder_all_header_button_title"));
            }
        }
        // Each category result maps to one item in response order, and all of them attach to the
        // first section.
        List<CategorySectionDisplayItem.CategoryDisplayItem> categoryDisplayItemList = new ArrayList();
        for (GetCategoryResponse.CategoryResult categoryResult : source.getCategoryResult()) {
            CategorySectionDisplayItem.CategoryDisplayItem categoryDisplayItem = new CategorySectionDisplayItem.CategoryDisplayItem();
            categoryDisplayItem.setTitle(categoryResult.getLabel());
            // Only six-character values with icons enabled use the generated icon: "cyid" plus the
            // characters from index 4, so "123456" becomes "cyid56", tinted with vwrEleKey.
            // Otherwise the result's own URL is used with "123px" swapped for "800px", and with no
            // URL the image stays unset.
            if (config.isShowBudicons() && categoryResult.getValue().length() == 6) {
                categoryDisplayItem.setImageUrl("cyid" + categoryResult.getValue().substring(4));
                categoryDisplayItem.setIconColor(vwrEleKey);
            } else if(categoryResult.getImageUrl() != null){
                categoryDisplayItem.setImageUrl(categoryResult.getImageUrl().replace("123px","800px"));
            }
            categoryDisplayItem.setCategoryId(categoryResult.getValue());
            // Result types map to CATEGORY 1, MODEL 2 and anything else 3; type 4 is used for
            // recommendations below.
            switch (categoryResult.getResultType()) {
                case "CATEGORY":
                    categoryDisplayItem.setCategoryType(1);
                    break;
                case "MODEL":
                    categoryDisplayItem.setCategoryType(2);
                    break;
                default:
                    categoryDisplayItem.setCategoryType(3);
                    break;
            }
            // MessageFormat fills the localized "category_versions" pattern with the product
            // count.
            categoryDisplayItem.setNumberOfProducts(MessageFormat.format(Localizer.getString("category_versions"), categoryResult.getNumberOfProducts()));
            categoryDisplayItemList.add(categoryDisplayItem);
        }
        subCategory.setCategoryModelDisplayItems(categoryDisplayItemList);
        result.add(subCategory);
        // The recommendation section is added only when the list is non-null and non-empty.
        if(source.getRecommendedModels() != null && source.getRecommendedModels().size() > 0){
            subCategory = new CategorySectionDisplayItem();
            subCategory
                    .setTitle(Localizer.getString("category_recommendations"))
                    .setType(CategorySectionDisplayItem.TYPE.HEADER);
            // Counter gives each recommendation its 1-based position, stored as identifier2.
            int i = 1;
            List<CategorySectionDisplayItem.CategoryDisplayItem> recommendations = new ArrayList<>();
            for(GetCategoryResponse.Recommendation r: source.getRecommendedModels()){
                CategorySectionDisplayItem.CategoryDisplayItem recommendationDisplayItem = new CategorySectionDisplayItem.CategoryDisplayItem();
                // The image URL has "78px" swapped for "800px" when present. recoID is split at
                // "@" for each item: the part after the first "@" becomes identifier3 and the part
                // before it becomes identifier4, so "a@b" gives "b" and "a". A recoID without "@"
                // makes index 1 throw ArrayIndexOutOfBoundsException.
                recommendationDisplayItem
                        .setTitle(r.getLabel())
                        .setImageUrl(r.getImageUrl() != null ? r.getImageUrl().replace("78px", "800px") : null)
                        .setCategoryType(4)
                        .setIdentifier1(r.getValue())
                        .setIdentifier2(String.valueOf(i))
                        .setIdentifier3(source.getRecoID().split("@")[1])
                        .setIdentifier4(source.getRecoID().split("@")[0]);
                recommendations.add(recommendationDisplayItem);
                i++;
            }
            subCategory.setCategoryModelDisplayItems(recommendations);
            result.add(subCategory);
        }
        return result;
    }
}
