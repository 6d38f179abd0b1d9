/*
 * Checks CharacterUtil's conversions of an Object to String, Integer, Long, Double, Float and
 * Character. Text is trimmed first, null gives an empty string or zero, and text that does not
 * parse gives zero instead of throwing. The two-argument double form returns the value formatted
 * with the given pattern instead of a Double.
 */
package slime.util.character;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CharacterUtilTest {

    @Test
    public void convertsTrimmedText() {
        assertEquals("42", CharacterUtil.convertObjectToString("  42 "));
        // " 3.9 " gives 3 and "-12.7 " gives -12: the fraction is dropped toward zero, not
        // rounded.
        assertEquals(Integer.valueOf(3), CharacterUtil.convertObjectToInteger(" 3.9 "));
        assertEquals(Long.valueOf(-12), CharacterUtil.convertObjectToLong("-12.7 "));
        assertEquals(Double.valueOf(2.5), CharacterUtil.convertObjectToDouble(" 2.5"));
        assertEquals("2.50", CharacterUtil.convertObjectToDouble(" 2.5", "0.00"));
        assertEquals(Float.valueOf(1.5f), CharacterUtil.convertObjectToFloat(" 1.5 "));
        // The text is read as a character code, so " 65 " gives 'A'.
        assertEquals(Character.valueOf('A'), CharacterUtil.converObjectToCharacter(" 65 "));
    }

    @Test
    public void convertsNull() {
        assertEquals("", CharacterUtil.convertObjectToString(null));
        assertEquals(Integer.valueOf(0), CharacterUtil.convertObjectToInteger(null));
        assertEquals(Long.valueOf(0), CharacterUtil.convertObjectToLong(null));
        assertEquals(Double.valueOf(0), CharacterUtil.convertObjectToDouble(null));
        assertEquals("0.00", CharacterUtil.convertObjectToDouble(null, "0.00"));
        assertEquals(Float.valueOf(0), CharacterUtil.convertObjectToFloat(null));
        // Null gives the digit character '0', whereas unparseable text gives the character with
        // code 0.
        assertEquals(Character.valueOf('0'), CharacterUtil.converObjectToCharacter(null));
    }

    @Test
    public void textThatDoesNotParseGivesZero() {
        assertEquals(Integer.valueOf(0), CharacterUtil.convertObjectToInteger("abc"));
        assertEquals(Long.valueOf(0), CharacterUtil.convertObjectToLong("abc"));
        assertEquals(Double.valueOf(0), CharacterUtil.convertObjectToDouble("abc"));
        assertEquals("0.00", CharacterUtil.convertObjectToDouble("abc", "0.00"));
        assertEquals(Float.valueOf(0), CharacterUtil.convertObjectToFloat("abc"));
        // "A" is not a number, so the result is code 0 and not 'A' itself.
        assertEquals(Character.valueOf((char) 0), CharacterUtil.converObjectToCharacter("A"));
    }
}
