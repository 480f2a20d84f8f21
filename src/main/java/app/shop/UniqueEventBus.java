package app.shop;

import com.google.common.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

/**
 * Custom EventBus implementation which ensures that an specified listener would not be registered twice at the same
 * time.
 */
public class UniqueEventBus extends EventBus
{
  /**
   * The helper set to verify that listener objects are registered separately.
   */
  private final Set<Object> registered = new HashSet<>();

  @Override
  public void register(Object object)
  {
    // Registration is tracked by the listener's equals and hashCode. A repeated register is
    // ignored, so a single unregister fully removes the listener.
    if (!registered.contains(object))
    {
      registered.add(object);

      super.register(object);
    }
  }

  @Override
  public void unregister(Object object)
  {
    // Unknown listeners are ignored here instead of reaching EventBus.unregister, which throws
    // IllegalArgumentException for them.
    if (registered.contains(object))
    {
      registered.remove(object);

      super.unregister(object);
    }
  }
}
