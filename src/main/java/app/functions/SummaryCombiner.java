package app.functions;

import io.reactivex.rxjava3.functions.Function8;

/**
 * Combines eight values into a summary. As a Function8 it is the combiner of a zip of eight
 * sources, which hands them to combine.
 */
public interface SummaryCombiner<T1, T2, T3, T4, T5, T6, T7, T8, R> extends Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> {

    R combine(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8);

    @Override
    default R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8) {
        return combine(t1, t2, t3, t4, t5, t6, t7, t8);
    }
}
