package app.mapping;

import dagger.internal.Factory;

/**
 * The provider itself is a single shared instance, but get() returns a new CartMapper2 on every
 * call.
 */
public final class CartMapperProvider2 implements Factory<CartMapper2> {

	public static CartMapperProvider2 getInstance() {
		return SingletonHolder.getInstance();
	}

	public static CartMapper2 create() {
		return new CartMapper2();
	}

	/**
	 * JVM class initialization creates the instance once, on the first getInstance() call, even
	 * across threads.
	 */
	private static final class SingletonHolder {

		private static final CartMapperProvider2 instance = new CartMapperProvider2();

		static CartMapperProvider2 getInstance() {
			return instance;
		}
	}

	@Override
	public CartMapper2 get() {
		return create();
	}
}
