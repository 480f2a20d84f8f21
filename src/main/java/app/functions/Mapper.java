package app.functions;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps one value to another. Being a Function, a mapper can be handed to map and flatMap as is.
 */
public interface Mapper<T, R> extends Function<T, R> {

    @Override
    R apply(T input);
}
