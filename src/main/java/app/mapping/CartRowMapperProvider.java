package app.mapping;

import dagger.internal.Factory;

/**
 * The provider itself is a single shared instance, but get() returns a new CartRowMapper on every
 * call.
 */
public final class CartRowMapperProvider implements Factory<CartRowMapper> {

	public static CartRowMapperProvider getInstance() {
		return SingletonHolder.getInstance();
	}

	public static CartRowMapper create() {
		return new CartRowMapper();
	}

	/**
	 * JVM class initialization creates the instance once, on the first getInstance() call, even
	 * across threads.
	 */
	private static final class SingletonHolder {

		private static final CartRowMapperProvider instance = new CartRowMapperProvider();

		static CartRowMapperProvider getInstance() {
			return instance;
		}
	}

	@Override
	public CartRowMapper get() {
		return create();
	}
}
