package callbacks;

import handlers.ResultHandler;

/**
 *
 * A {@link ResultHandler} that can also accept data of type {@code S}.
 * 
 *
 * @param <T> the type handled by the {@link ResultHandler}
 * @param <S> The type of the data
 */
public interface ResultCallback<T, S> extends ResultHandler<T> {

  /**
   * Called with data to handle.
   * @param result the data to handle
   */
  void accept(S result);
}
