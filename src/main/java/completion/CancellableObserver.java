/*
 * Combines DualFlow<F, S> and ItemConsumer<F> into one type and adds no members of its own.
 */
package completion;

import app.consumers.ItemConsumer;
import app.flows.DualFlow;

public interface CancellableObserver<F,S> extends DualFlow<F, S>, ItemConsumer<F>
{

}
