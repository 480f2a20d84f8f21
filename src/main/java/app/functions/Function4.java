package app.functions;

/**
 * Maps four values to one, also as the combiner of a zip of four sources.
 */
public interface Function4<T1, T2, T3, T4, R> extends io.reactivex.rxjava3.functions.Function4<T1, T2, T3, T4, R> {

    @Override
    R apply(T1 first, T2 second, T3 third, T4 fourth);
}
