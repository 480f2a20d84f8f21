package app.functions;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Maps two values to one, also as the combiner of a zip of two sources.
 */
public interface BiMapper<T1, T2, R> extends BiFunction<T1, T2, R> {

    @Override
    R apply(T1 first, T2 second);
}
