/*
 * Builds a_2 values from a source's id, starting with status a_2.f and d set to i_2.c.
 */
package u6;

import l5.i_2;
import l5.k_2;

import l8.c_2;

public class b_2
{
	private final int a;

	private c_2 b;

	private k_2 c;

	private i_2 d;

	public b_2(s6.a_2 source)
	{
		this.b = a_2.f;
		this.d = i_2.c;
		this.a = source.a();
	}

	public a_2 a()
	{
		return new a_2(
				a,
				b,
				c,
				d
		);
	}
}
