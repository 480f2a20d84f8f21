package app.util;

import io.reactivex.rxjava3.functions.Function6;

/**
 * Maps six values to one, also as the combiner of a zip of six sources.
 */
public interface SixArgMapper<T1, T2, T3, T4, T5, T6, R> extends Function6<T1, T2, T3, T4, T5, T6, R> {

    @Override
    R apply(T1 first, T2 second, T3 third, T4 fourth, T5 fifth, T6 sixth);
}
