package app.functions;

import io.reactivex.rxjava3.functions.Function5;

/**
 * Combines five values into the branch list result, also as the combiner of a zip of five sources.
 */
public interface BranchListFunction<T1, T2, T3, T4, T5, R> extends Function5<T1, T2, T3, T4, T5, R> {

    @Override
    R apply(T1 first, T2 second, T3 third, T4 fourth, T5 fifth);
}
