/*
 * Maps an integer code to a connection return code by its position in declaration order.
 */
package mqtt.codes;

public enum ConnectReturnCode {

	SUCCESS,
	UNSUPPORTED_PROTOCOL_VERSION,
	IDENTIFIER_REJECTED,
	SERVER_UNAVAILABLE,
	BAD_USER_NAME_OR_PASSWORD,
	NOT_AUTHORIZED;

	/**
	 * values returns a new array on each call, so one array is cached here and reused.
	 */
	private static final ConnectReturnCode[] VALUES = ConnectReturnCode.values();


	public static ConnectReturnCode fromCode(final int code) {
		// For example, code 5 gives NOT_AUTHORIZED, while 6 or -1 gives null.
		if (code < 0 || code >= VALUES.length) {
			return null;
		}
		return VALUES[code];
	}
}
