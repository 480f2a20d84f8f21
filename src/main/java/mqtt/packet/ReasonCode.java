package mqtt.packet;

/**
 * Interface representing an mqtt reason code.
 */
public interface ReasonCode
{
    /**
     * Errors are codes of 0x80 or more, as in ReasonCodes.isErrorCode.
     */
    boolean isError();
    int getCode();
}
