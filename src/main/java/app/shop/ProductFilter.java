package app.shop;

import com.torlera.core.models.presenters.FilterValue;
import com.torlera.core.models.views.ModelFilterItem;
import com.torlera.core.models.views.ModelProductItem;

import app.errors.ProductNotFoundException;
import app.errors.PackagingException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static helpers for product error messages, filter value lists, product filtering and apparel
 * size ordering.
 */
public class ProductFilter
{
  /**
   * Computes the error message which should be displayed if product could not be loaded.
   *
   * @param error The error object which causes the failure.
   *
   * @return The error message.
   */
  public static String getErrorMessage(Throwable error)
  {
    // Any other error, including null, falls through to the generic loading message.
    if (error instanceof ProductNotFoundException)
    {
      return Localizer.getString("model_detail_error_product_not_found");
    }
    else if (error instanceof PackagingException)
    {
      return Localizer.getString("model_detail_error_product_not_available");
    }
    else
    {
      return Localizer.getString("model_detail_error_loading_product");
    }
  }

  /**
   * Builds the filter value objects from the specified product list for the specified filter type. Additionally, the
   * filter values are marked as available, if they exist in the filtered product list.
   *
   * @param allProducts The list of all products from which the property value should be used.
   * @param filteredProducts The list of filtered products which contains selected property values.
   * @param filterType The filter type the filter values should be created for.
   *
   * @return The list of filter value objects.
   */
  public static List<FilterValue> buildFilterValues(List<ModelProductItem> allProducts,
                                                    List<ModelProductItem> filteredProducts, String filterType)
  {
    // Values are collected as a set first, so their order is only fixed by the sort.
    List<FilterValue> filterValues = collectFilterValues(allProducts, filteredProducts, filterType);
    return sortFilterValues(filterType, filterValues);
  }

  /**
   * Collects the filter values from the specified lists of all and filtered products for the specified filter type.
   *
   * @param allProducts The list of all products the filter values should be computed for.
   * @param filteredProducts The list of filtered products containing selected property values.
   * @param filterType The filter type the filter values should be computed for.
   *
   * @return The list of collected filter values.
   */
  static List<FilterValue> collectFilterValues(List<ModelProductItem> allProducts,
                                               List<ModelProductItem> filteredProducts,
                                               String filterType)
  {
    // Duplicate values collapse here according to FilterValue equality.
    Set<FilterValue> filterValueSet = new HashSet<>();
    boolean propertyFound = false;

    for (ModelProductItem modelProductItem : allProducts)
    {
      for (ModelProductItem.Property property : modelProductItem.getProperties())
      {
        // Only the first property with the filter's name counts for each product, because both
        // branches end with a break.
        if (property.getPropertyName().equals(filterType))
        {
          // If both lists are the same size, every value is marked available without scanning,
          // since nothing has been filtered out. Only the sizes are compared, not the contents.
          if (filteredProducts.size() == allProducts.size())
          {
            filterValueSet.add(new FilterValue(property.getValue(), true));
            propertyFound = true;

            break;
          }
          else
          {
            propertyFound = false;
          }

          // A value is available when at least one filtered product holds an equal property.
          for (ModelProductItem filteredItem : filteredProducts)
          {
            if (filteredItem.getProperties().contains(property))
            {
              propertyFound = true;

              break;
            }
          }

          filterValueSet.add(new FilterValue(property.getValue(), propertyFound));

          break;
        }
      }
    }

    // The order of the list is unspecified until it is sorted.
    return new ArrayList<>(filterValueSet);
  }

  /**
   * Filters the specified product list using the specified filter items. Only those products will be added to the
   * filtered product list which fulfill the specified filter criterions.
   *
   * @param allProducts The list of all unfiltered products.
   * @param filterItems The list of possible filter items which should be used.
   *
   * @return The list of filtered products.
   */
  public static List<ModelProductItem> filterProducts(List<ModelProductItem> allProducts,
                                                      List<ModelFilterItem> filterItems)
  {
    // A product is kept unless one of its properties names a filter whose selected value is
    // different. Filters with a null selected value are ignored, and products without that
    // property are kept.
    List<ModelProductItem> filteredProducts = new ArrayList<>();

    for (ModelProductItem filterableItem : allProducts)
    {
      boolean skipItem = false;

      for (ModelProductItem.Property modelItem : filterableItem.getProperties())
      {
        // Once a mismatch is found, the remaining properties are skipped.
        if (!skipItem)
        {
          for (ModelFilterItem filter : filterItems)
          {
            if (modelItem.getPropertyName().equals(filter.getFilterName()) && filter.getSelectedValue() != null)
            {
              if (!modelItem.getValue().equals(filter.getSelectedValue()))
              {
                skipItem = true;

                break;
              }
            }
          }
        }
        else
          break;
      }

      if (!skipItem)
        filteredProducts.add(filterableItem);
    }

    return filteredProducts;
  }

  /**
   * Returns the order of the apparel size group
   *
   * @return Size order map
   */
  static Map<String, Integer> getSizeOrder()
  {
    // The list order gives the ranks, 1 to 36: "XXS" is 1, "XS" is 4 and "6XL" is 36.
    List<String> sizeGroup = new ArrayList<>(Arrays.asList(
      "XXS", "XXS-XS", "XXS/XS", "XS", "XS-S", "XS/S", "S", "S-M", "S/M", "M", "M-L", "M/L", "L", "L-XL", "L/XL",
      "XL", "XL-XXL", "XL/XXL", "XL-2XL", "XL/2XL", "XXL", "2XL", "XXL-3XL", "XXL/3XL", "2XL-3XL", "2XL/3XL", "3XL",
      "3XL-4XL", "3XL/4XL", "4XL", "4XL-5XL", "4XL/5XL", "5XL", "5XL-6XL", "5XL/6XL", "6XL"));
    Map<String, Integer> sizeGroupMapping = new HashMap<>();
    int index = 0;

    for (String size : sizeGroup)
    {
      // Pre-increment makes ranks start at 1, which leaves 0 for unknown labels.
      sizeGroupMapping.put(size, ++index);
    }

    return sizeGroupMapping;
  }

  /**
   * Sorts the given filter values using the specified filter type.
   *
   * @param filterType The type of the filter.
   * @param filterValues The values of the filter.
   *
   * @return The sorted list of filter values.
   */
  static List<FilterValue> sortFilterValues(String filterType, List<FilterValue> filterValues)
  {
    if ("AT_Size".equals(filterType))
    {
      // Collections.sort reorders the given list in place, and that same list is returned.
      Collections.sort(filterValues, (f1, f2) -> compareSizes(f1, f2));
    }
    else
    {
      Collections.sort(filterValues, (f1, f2) -> compareValues(f1, f2));
    }

    return filterValues;
  }

  /**
   * Compares two Apparel sizes.
   *
   * @param f1 Size 1
   * @param f2 Size 2
   */
  private static int compareSizes(FilterValue f1, FilterValue f2)
  {
    int s1 = parseSizeRank(f1.getValue());
    int s2 = parseSizeRank(f2.getValue());

    return Integer.compare(s1, s2);
  }

  /**
   * Compares two filter values.
   *
   * @param f1 Value 1
   * @param f2 Value 2
   */
  private static int compareValues(FilterValue f1, FilterValue f2)
  {
    NaturalOrderComparator comparator = new NaturalOrderComparator();

    return comparator.compare(f1.getValue(), f2.getValue());
  }

  /**
   * Parses apparel size to order group rank
   *
   * @param size Size to parse
   * @return Rank in sizeGroupMapping
   */
  static int parseSizeRank(String size)
  {
    // The map is rebuilt on every call, which means twice per comparison.
    Map<String, Integer> sizeGroupMapping = getSizeOrder();
    Integer sizeRank;

    try
    {
      // Numeric sizes rank by their own value and share the scale with letter ranks. For example,
      // "40" ranks 40 and sorts after "6XL", while "10" ties with "M".
      sizeRank = Integer.parseInt(size);
    }
    catch (NumberFormatException e)
    {
      // Unknown labels and null rank 0, so they sort first. Integer.parseInt(null) throws
      // NumberFormatException, and HashMap.get(null) returns null.
      sizeRank = sizeGroupMapping.get(size);
      if (sizeRank == null)
        sizeRank = 0;
    }

    return sizeRank;
  }
}
