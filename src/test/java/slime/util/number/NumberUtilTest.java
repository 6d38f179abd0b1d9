/*
 * Checks NumberUtil.numberFormat for Double, Float, Integer and Long with a decimal pattern, where
 * a null of any of these types is formatted as zero.
 */
package slime.util.number;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilTest {

	@Test
	public void formatsEachNumberType() {
		// 3.456 with "0.00" rounds to 3.46, and 42L with "0.0" gains a decimal place, giving 42.0.
		assertEquals("3.46", NumberUtil.numberFormat(3.456, "0.00"));
		assertEquals("3.50", NumberUtil.numberFormat(3.5f, "0.00"));
		assertEquals("1,234", NumberUtil.numberFormat(1234, "#,##0"));
		assertEquals("42.0", NumberUtil.numberFormat(42L, "0.0"));
	}

	@Test
	public void formatsNullAsZero() {
		// The casts choose the overload; a bare null would fit all four.
		assertEquals("0.00", NumberUtil.numberFormat((Double) null, "0.00"));
		assertEquals("0.00", NumberUtil.numberFormat((Float) null, "0.00"));
		assertEquals("0", NumberUtil.numberFormat((Integer) null, "#,##0"));
		assertEquals("0.0", NumberUtil.numberFormat((Long) null, "0.0"));
	}
}
