/*
 * Keeps quotation filter settings as JSON in secure storage, restores them, and tests quotes
 * against them. saveFilter writes only the period type and the active and inactive switches, so
 * the search term and the period dates are never stored. loadFilter decodes that JSON and passes
 * it through applyPeriod, which recomputes the from and to dates relative to today. describeFilter
 * and matchesFilter only read a settings object.
 */
package app.shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.torlera.core.models.presenters.QuotationFilterEvent;
import com.torlera.core.models.services.GetQuotesListResponse;

import app.contracts.SecureStorage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import javax.inject.Inject;

public class QuotationFilterStore
{
  private final SecureStorage preferences;

  @Inject
  public QuotationFilterStore(SecureStorage preferences)
  {
    this.preferences = preferences;
  }

  /**
   * Turns the two switches into a label; with both switches off the label is "none".
   * filterSettings must not be null.
   */
  public String describeFilter(QuotationFilterEvent filterSettings)
  {
    if (filterSettings.isShowActive() && filterSettings.isShowInactive())
    {
      return "both";
    }
    else if (filterSettings.isShowActive())
    {
      return "valid";
    }
    else if (filterSettings.isShowInactive())
    {
      return "expired";
    }
    else
    {
      return "none";
    }
  }

  public QuotationFilterEvent loadFilter()
  {
    // A missing entry is read as null, and saveFilter(null) stores an empty string. Gson returns
    // null for both, so either case loads as no filter.
    String quotationFilterEvent = preferences.get("preferences_quotation_filter_settings", null);
    QuotationFilterEvent filterSettings = null;

    try
    {
      Gson gson = new GsonBuilder().create();
      filterSettings = gson.fromJson(quotationFilterEvent, QuotationFilterEvent.class);
      filterSettings = applyPeriod(filterSettings);
    }
    catch (JsonSyntaxException exc)
    {
      // Malformed stored JSON is treated the same as having no saved filter.
      filterSettings = null;
    }

    return filterSettings;
  }

  public String extractSearchTerm(QuotationFilterEvent filterSettings)
  {
    if (filterSettings.getSearchTerm() != null && filterSettings.getSearchTerm().length() > 0)
    {
      return filterSettings.getSearchTerm();
    }
    else
    {
      return null;
    }
  }

  public boolean matchesFilter(GetQuotesListResponse.Quote quote, QuotationFilterEvent filterSettings)
  {
    boolean matches = true;
    // A term made only of spaces passes this length check but trims to an empty string, which
    // every quote number contains, so only the type test decides.
    boolean search = filterSettings != null && filterSettings.getSearchTerm() != null && filterSettings.getSearchTerm().length() > 0;
    boolean searchFound = search && quote.getQuoteNo().contains(filterSettings.getSearchTerm().trim());
    boolean typeFound = filterSettings != null && ((filterSettings.isShowActive() && quote.isActive()) || (filterSettings.isShowInactive() && !quote.isActive()));

    // With no settings, every quote matches. Without a search term, a quote fails only when its
    // active state is not shown. With a term, it must also contain the trimmed term. Example: only
    // active quotes are shown and the term is "12"; "Q-123" passes when active and fails when
    // inactive.
    if (filterSettings != null && (!searchFound || !typeFound) && (search || !typeFound))
    {
      matches = false;
    }

    return matches;
  }

  public void saveFilter(QuotationFilterEvent filterSettings)
  {
    if (filterSettings == null)
    {
      preferences.put("preferences_quotation_filter_settings", "");
    }
    else
    {
      // Copies only three fields, so the search term and the period dates are left out of what is
      // stored.
      QuotationFilterEvent saveSettings = new QuotationFilterEvent();
      saveSettings.setPeriodType(filterSettings.getPeriodType());
      saveSettings.setShowActive(filterSettings.isShowActive());
      saveSettings.setShowInactive(filterSettings.isShowInactive());

      Gson gson = new GsonBuilder().create();
      String stored = gson.toJson(saveSettings, QuotationFilterEvent.class);
      preferences.put("preferences_quotation_filter_settings", stored);
    }
  }

  /**
   * Computes the period range of the filter settings. A custom period which shows only active quotations results in
   * no filter settings.
   *
   * @param filterSettings The settings the period should be applied to.
   *
   * @return The filter settings with the period range, or null.
   */
  public QuotationFilterEvent applyPeriod(QuotationFilterEvent filterSettings)
  {
    // Null input stays null, and a custom period that shows only active quotes returns no
    // settings. Any other custom period falls through to the default branch.
    if (filterSettings == null)
    {
      return null;
    }
    else if ("PERIOD_OPTION_CUSTOM".equals(filterSettings.getPeriodType()))
    {
      if (filterSettings.isShowActive() && !filterSettings.isShowInactive())
      {
        return null;
      }
    }

    // endTime is today. For PERIOD_OPTION_3M the from date is three months before today, and both
    // dates are written as yyyy-MM-dd.
    org.joda.time.DateTime nowTime = new org.joda.time.DateTime();
    org.joda.time.DateTime endTime = new org.joda.time.DateTime();
    org.joda.time.DateTime beforeTime;

    switch (filterSettings.getPeriodType())
    {
      case "PERIOD_OPTION_1M":
      {
        beforeTime = nowTime.minusMonths(1);

        break;
      }
      case "PERIOD_OPTION_3M":
      {
        beforeTime = nowTime.minusMonths(3);

        break;
      }
      case "PERIOD_OPTION_6M":
      {
        beforeTime = nowTime.minusMonths(6);

        break;
      }
      default:
      {
        // Every unrecognised period type, custom included, is rewritten to twelve months before
        // the range is computed.
        filterSettings.setPeriodType("PERIOD_OPTION_12M");

        beforeTime = nowTime.minusMonths(12);
      }
    }

    // Formats the dates in the default locale and time zone, so the day boundaries follow the
    // device settings.
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    filterSettings.setPeriodFrom(df.format(beforeTime.toDate()));
    filterSettings.setPeriodTo(df.format(endTime.toDate()));

    return filterSettings;
  }
}
