package app.functions;

import io.reactivex.rxjava3.functions.Function3;

/**
 * Maps three values to a fourth, also as the combiner of a zip of three sources.
 */
public interface FourArgMapper<T1, T2, T3, R> extends Function3<T1, T2, T3, R> {

    @Override
    R apply(T1 first, T2 second, T3 third);
}
