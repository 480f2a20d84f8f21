/*
 * Base for operators that wrap one upstream Flowable, rejecting a null source when constructed.
 */
package reactive.ops;

import io.reactivex.Flowable;

import io.reactivex.internal.functions.ObjectHelper;

abstract class UpstreamObservable<T, R> extends Flowable<R> {

  protected final Flowable<T> source;

  UpstreamObservable(Flowable<T> source) {
    this.source = ObjectHelper.requireNonNull(source, "source is null");
  }

}
