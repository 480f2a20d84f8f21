package app.payload;

public interface Payload
{
	//region <<Abstract>>
	byte[] toBytes();
	//endregion
}
