package app.shop;

import com.torlera.core.models.services.LoginResponse;

import java.util.HashSet;
import java.util.Set;

/**
 * The session state of the active user.
 */
public class SessionState
{
  /**
   * The current customer id which is used in requests.
   */
  private static String customerId;

  /**
   * The current company code which is used in requests.
   */
  private static String companyCode;

  /**
   * The current subsidiary id which is used in requests.
   */
  private static String subsidiaryId;

  /**
   * The current access token which is used in requests.
   */
  private static String accessToken;

  /**
   * The user name which is displayed on UI.
   */
  private static String userName;

  /**
   * The list of listeners that will be notified of cart changes.
   */
  private static final Set<CartListener> listeners = new HashSet<>();

  /**
   * Contains data from the login and session init call like delivery address or credit info.
   */
  private static LoginResponse loginResponse;

  /**
   * Returns the current customer id which is used in requests.
   *
   * @return The current customer id which is used in requests.
   */
  public static String getCustomerId()
  {
    // This is null before the first setSession and an empty string after clearSession.
    return customerId;
  }

  /**
   * Returns the current subsidiary id which is used in requests.
   *
   * @return The current subsidiary id which is used in requests.
   */
  public static String getSubsidiaryId()
  {
    return subsidiaryId;
  }

  /**
   * Returns the stored login response, which has been loaded on the login.
   *
   * @return The stored login response, which has been loaded on the login.
   */
  public static LoginResponse getLoginResponse()
  {
    return loginResponse;
  }

  /**
   * Returns the user name which is displayed on UI.
   *
   * @return The user name which is displayed on UI.
   */
  public static String getUserName()
  {
    return userName;
  }

  /**
   * Returns the current plant id which is stored in the userdata.
   *
   * @return The current plant id. Or null, if the login response does not contain it.
   */
  public static String getPlantId2()
  {
    // Any missing link in the chain, including a null login response after clearSession, yields
    // null.
    try
    {
      return loginResponse.getSubsidiary().getAddress().getPlantId();
    }
    catch (NullPointerException e)
    {
      return null;
    }
  }

  /**
   * Returns the current company code which is used in requests.
   *
   * @return The current company code which is used in requests.
   */
  public static String getCompanyCode()
  {
    return companyCode;
  }

  /**
   * Returns the current access token which is used in requests.
   *
   * @return The current access token which is used in requests.
   */
  public static String getAccessToken()
  {
    return accessToken;
  }

  /**
   * Registers a new cart listener.
   *
   * @param listener The listener to be registered.
   */
  public static void addListener(CartListener listener)
  {
    // Adding an equal listener again keeps a single entry.
    listeners.add(listener);
  }

  /**
   * Unregisters a cart listener.
   *
   * @param listener The listener to be unregistered.
   */
  public static void removeListener(CartListener listener)
  {
    listeners.remove(listener);
  }

  /**
   * Checks if the session data is available.
   *
   * @return True, if data is available; otherwise, false.
   */
  public static boolean hasSession()
  {
    // Any one non-empty id or token counts as a session. The company code and user name are
    // ignored, so both before login and after clearSession this returns false.
    return (customerId != null && customerId.length() > 0) || (subsidiaryId != null && subsidiaryId.length() > 0) ||
      (accessToken != null && accessToken.length() > 0);
  }

  /**
   * Sets the current session informations with specified values.
   *
   * @param customerId The new customer which should be set.
   * @param companyCode The new company code which should be set.
   * @param subsidiaryId The new subsidiary id which should be set.
   * @param accessToken The new access token which should be set.
   * @param userName The new user name which should be set.
   * @param loginResponse The new login response entity which should be set.
   */
  public static void setSession(String customerId, String companyCode, String subsidiaryId, String accessToken,
                                String userName, LoginResponse loginResponse)
  {
    // Every field is replaced, including with nulls; nothing is merged with the previous session.
    SessionState.customerId = customerId;
    SessionState.companyCode = companyCode;
    SessionState.subsidiaryId = subsidiaryId;
    SessionState.accessToken = accessToken;
    SessionState.userName = userName;
    SessionState.loginResponse = loginResponse;
  }

  /**
   * Gets the returned set of listeners.
   *
   * @return Returns the set of cart listeners.
   */
  public static Set<CartListener> getListeners()
  {
    // This returns the live set, so changes to it affect which listeners are registered. Adding or
    // removing a listener while the set is being iterated throws ConcurrentModificationException.
    return listeners;
  }

  /**
   * Clears the current session informations.
   */
  public static void clearSession()
  {
    // Fields become empty strings, not null, and the listeners stay registered.
    customerId = "";
    companyCode = "";
    subsidiaryId = "";
    accessToken = "";
    userName = "";
    loginResponse = null;
  }

}
