/*
 * Helpers for quotation screens. They narrow quote lists to chosen numbers and count the rest, map
 * exception types to resource keys, build translated PDF names and note texts, and pair the active
 * or inactive state with a ThemeColors colour. Display text comes from Localizer.getString, so it
 * depends on the translator and locale set up there.
 */
package app.shop;

import com.torlera.core.models.services.GetQuotesListResponse;
import com.torlera.core.models.views.Status;

import app.contracts.ThemeColors;
import app.errors.AddQuoteException;
import app.errors.PackageDealFilteredException;
import app.errors.NotLoggedInException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class QuotationHelper
{
  private final ThemeColors repository;

  @Inject
  public QuotationHelper(ThemeColors repository)
  {
    this.repository = repository;
  }

  /**
   * Gets the quote numbers of the response, which are contained in the specified list.
   * @param quoteList The list of all quotations.
   * @param filteredQuotations The quotation numbers to look for.
   * @return The filtered quotation numbers.
   */
  public List<String> filterExisting(GetQuotesListResponse quoteList, List<String> filteredQuotations)
  {
    List<String> filtered = new ArrayList<>();

    // Keeps the order of the response. A quote number that appears twice in the response is added
    // twice.
    for (GetQuotesListResponse.Quote quote : quoteList.getQuotes())
    {
      if (filteredQuotations.contains(quote.getQuoteNo()))
        filtered.add(quote.getQuoteNo());
    }

    return filtered;
  }

  /**
   * Maps the specified error to its error key.
   * @param error The error.
   * @return The resource key.
   */
  public String getErrorKey(Throwable error)
  {
    // Any other type, and a null error, falls through to "error-unknown".
    if (error instanceof AddQuoteException)
    {
      return "error-add-quote";
    }
    else if (error instanceof PackageDealFilteredException)
    {
      return "error-package-deal-filtered";
    }
    else if (error instanceof NotLoggedInException)
    {
      return "error-authentication";
    }
    else
    {
      return "error-unknown";
    }
  }

  public String buildPdfFileName(final String quoteNo)
  {
    // MessageFormat puts quoteNo into the translated title's placeholder, and each space then
    // becomes an underscore. Example: "Quote {0}" with "Q 7" gives "Quote_Q_7.pdf".
    String title = MessageFormat.format(Localizer.getString("quotation_detail_title"), quoteNo);

    return (title + ".pdf").replaceAll(" ", "_");
  }

  public String getNoteText(boolean isFullQuote)
  {
    if (isFullQuote)
    {
      return Localizer.getString("quotation_detail_note_full_quotation");
    }
    else
    {
      return Localizer.getString("quotation_detail_note_not_full_quotation");
    }
  }

  public Status getStatus(boolean active)
  {
    if (active)
    {
      return new Status(Localizer.getString("state_active"), repository.positiveColor());
    }
    else
    {
      return new Status(Localizer.getString("state_inactive"), repository.disabledColor());
    }
  }

  public int countUnmatched(GetQuotesListResponse quoteList, List<String> filteredQuotations)
  {
    int filtered = 0;

    if (quoteList != null && quoteList.getQuotes() != null)
    {
      // Starts from the total and subtracts each quote whose number is listed. With 5 quotes and 2
      // of them listed, the result is 3. A null response or quote list gives 0.
      filtered = quoteList.getQuotes().size();
      for (GetQuotesListResponse.Quote quote : quoteList.getQuotes())
      {
        if (filteredQuotations.contains(quote.getQuoteNo()))
        {
          filtered--;
        }
      }
    }

    return filtered;
  }
}
