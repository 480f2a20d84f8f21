/*
 * Value type built from an id, an l8.c_2 status, k_2 properties and i_2 qos, all handed to its
 * generic superclass; equals, hashCode and toString rely on inherited helpers.
 */
package u6;

import c6.c_2;

import l5.i_2;
import l5.k_2;

public class a_2
		extends c_2.a_2.a_3.a_4<l8.c_2>
		implements l8.b_2
{
	/**
	 * Default status that b_2 starts from.
	 */
	public static final l8.c_2 f = l8.c_2.SUCCESS;

	public a_2(
			int messageId,
			l8.c_2 status,
			k_2 properties,
			i_2 qos
	)
	{
		super(
				messageId,
				status,
				properties,
				qos
		);
	}

	@Override
	public boolean equals(Object object)
	{
		if (this == object)
		{
			return true;
		}

		if (!(object instanceof a_2))
		{
			return false;
		}

		return i((a_2) object);
	}

	@Override
	public int hashCode()
	{
		return d();
	}

	@Override
	public String toString()
	{
		return "MqttPubRel{" + e() + "}";
	}

	@Override
	public b8.b_2 getType()
	{
		return l8.a_2.a(this);
	}

}
