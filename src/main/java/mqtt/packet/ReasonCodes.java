package mqtt.packet;

/**
 * Final class containing helpers for mqtt reason codes.
 */
final public class ReasonCodes
{
    /**
     * Codes 0x80 and above count as errors, 0x00 to 0x7F do not; a null argument throws.
     */
    public static boolean isErrorCode(final ReasonCode reasonCode)
    {
        return reasonCode.getCode() >= 0x80;
    }
}
