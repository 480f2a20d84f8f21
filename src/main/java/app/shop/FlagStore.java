package app.shop;

import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stores flags and manages them.
 */
@Singleton
public class FlagStore
{
  @Inject
  public FlagStore() {
  }

  /**
   * The current states of the flags.
   */
  private final Map<String, Boolean> flags = new HashMap<>();

  /**
   * Sets the flag with the specified key.
   *
   * @param key The key for the flag.
   */
  public void setFlag(final String key)
  {
    // Setting a flag twice has the same effect as setting it once.
    flags.put(key, true);
  }

  /**
   * Gets the value for the specified key, and optionally resets the flag afterwards.
   *
   * @param key The flag which should be checked.
   * @param consume True, if flag should be reset afterwards; otherwise, false.
   *
   * @return Returns true, if flag is set; otherwise, false.
   */
  public boolean consumeFlag(final String key, final boolean consume)
  {
    // Keys that were never set read as false.
    Boolean value = flags.get(key);

    if (value == null)
      return false;

    // Consuming writes false rather than removing the key, so later reads also return false.
    if (consume)
      clearFlag(key);

    return value;
  }

  /**
   * Resets the flag with the specified key to false.
   *
   * @param key The key for the flag.
   */
  public void clearFlag(final String key)
  {
    flags.put(key, false);
  }
}
