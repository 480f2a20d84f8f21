package app.functions;

import io.reactivex.rxjava3.functions.Function7;

/**
 * Combines seven values into a cart item. As a Function7 it is the combiner of a zip of seven
 * sources, which hands them to combine.
 */
public interface CartItemCombiner<T1, T2, T3, T4, T5, T6, T7, R> extends Function7<T1, T2, T3, T4, T5, T6, T7, R> {

    R combine(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7);

    @Override
    default R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7) {
        return combine(t1, t2, t3, t4, t5, t6, t7);
    }
}
