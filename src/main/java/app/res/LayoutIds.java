package app.res;

public final class LayoutIds
{
	//region Properties
	public static final int contentLayout = 2131296798;
	//endregion
}
