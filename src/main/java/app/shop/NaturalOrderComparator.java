/*
 * Orders strings so that runs of digits compare by numeric value and all other text compares
 * case-insensitively, e.g. "a2" before "a10". Two markers walk both strings at once, and each pass
 * of the outer loop takes either a digit run, when both current characters are digits, or a text
 * run up to the next digit. Equal digit values are ordered by their count of leading zeros. A
 * shorter string runs out first and sorts lower.
 */
package app.shop;

import java.util.Comparator;

// comparator for Strings (not Object)
public class NaturalOrderComparator implements Comparator {

    // compare and sort to natural number string order
    @Override
    public int compare(Object o1, Object o2) {
        // Arguments that are not Strings throw ClassCastException.
        String s1 = (String) o1;
        String s2 = (String) o2;

        int s1Length = s1.length();
        int s2Length = s2.length();
        int thisMarker = 0;
        int thatMarker = 0;

        outer:
        while (thisMarker != s1Length || thatMarker != s2Length) {
            // Only s1 has run out while s2 still has characters, e.g. "0" against "0a" after both
            // zero runs are skipped.
            if (thisMarker == s1Length) {
                return -1; // s1 < s2 as there are no more characters
            } else if (thatMarker == s2Length) {
                return 1; // s1 > s2 as there is any character
            }

            char thisChar = s1.charAt(thisMarker);
            char thatChar = s2.charAt(thatMarker);

            boolean thisChunkDigit = Character.isDigit(thisChar);
            boolean thatChunkDigit = Character.isDigit(thatChar);
            // Numeric mode begins only when both current characters are digits; a digit against a
            // letter is handled in the text loop below by character code.
            if (thisChunkDigit && thatChunkDigit) {
                // both are digits: skip and count the leading zeros
                int thisChunkLeading = 0;
                while (thisChar == '0') {
                    thisChunkLeading++;
                    if ((++thisMarker) == s1Length) {
                        break;
                    }
                    thisChar = s1.charAt(thisMarker);
                }
                int thatChunkLeading = 0;
                while (thatChar == '0') {
                    thatChunkLeading++;
                    if ((++thatMarker) == s2Length) {
                        break;
                    }
                    thatChar = s2.charAt(thatMarker);
                }

                // a number made of zeros only is smaller than any other number
                boolean thisZerosOnly = thisMarker == s1Length || !Character.isDigit(thisChar);
                boolean thatZerosOnly = thatMarker == s2Length || !Character.isDigit(thatChar);
                // Two zero-only runs are treated as equal, and no leading-zero tie-break is
                // applied, so "a00b" and "a0b" compare as 0.
                if (thisZerosOnly && thatZerosOnly) {
                    continue;
                }
                if (thisZerosOnly) {
                    return -1;
                }
                if (thatZerosOnly) {
                    return 1;
                }

                // the first differing digit decides, unless one number has more digits
                int result = 0;
                boolean nextThatDigit;
                // Steps through both digit runs together and keeps the first digit difference in
                // result; a longer run wins whatever that difference is. For "12" against "9",
                // result is '1'-'9' = -8, then s2 ends while s1 still has the digit '2', so 1 is
                // returned and 12 sorts after 9.
                do {
                    if (result == 0) {
                        result = thisChar - thatChar;
                    }

                    // next character
                    thisMarker++;
                    thatMarker++;

                    if (thisMarker == s1Length && thatMarker == s2Length) {
                        // equal numbers: fewer leading zeros come first
                        return result == 0 ? thisChunkLeading - thatChunkLeading : result;
                    }
                    if (thisMarker == s1Length) {
                        if (result == 0) {
                            return -1;
                        }
                        boolean nextDigit = Character.isDigit(s2.charAt(thatMarker));
                        return nextDigit ? -1 : result;
                    }
                    if (thatMarker == s2Length) {
                        if (result == 0) {
                            return 1;
                        }
                        boolean nextDigit = Character.isDigit(s1.charAt(thisMarker));
                        return nextDigit ? 1 : result;
                    }

                    thisChar = s1.charAt(thisMarker);
                    thatChar = s2.charAt(thatMarker);
                    boolean nextThisDigit = Character.isDigit(thisChar);
                    nextThatDigit = Character.isDigit(thatChar);
                    // Both runs end at the same length here, so the first differing digit decides;
                    // if they are equal, comparison resumes with the text that follows.
                    if (!nextThisDigit && !nextThatDigit) {
                        // both numbers ended at the same length
                        if (result != 0) {
                            return result;
                        }
                        continue outer;
                    }
                    // The s1 number has ended while the s2 number goes on, so s1 has fewer
                    // significant digits and is smaller; the loop exit below covers the reverse
                    // case.
                    if (!nextThisDigit) {
                        return -1;
                    }
                } while (nextThatDigit);
                return 1;
            }

            boolean nextThisDigit;
            boolean nextThatDigit;
            // Compares characters case-insensitively until either side reaches a digit. A digit on
            // only one side is still compared here by lowercase character code, e.g. "a1" against
            // "ab" returns '1' - 'b', a negative value.
            do {
                // Comparing both the upper-case and the lower-case forms is the same check that
                // String.CASE_INSENSITIVE_ORDER uses, so letters that differ only in case are
                // equal.
                if (thisChar != thatChar) {
                    // compare upper case
                    char thisUpper = Character.toUpperCase(thisChar);
                    char thatUpper = Character.toUpperCase(thatChar);
                    if (thisUpper != thatUpper) {
                        // and also check for lower case
                        char thisLower = Character.toLowerCase(thisUpper);
                        char thatLower = Character.toLowerCase(thatUpper);
                        if (thisLower != thatLower) {
                            return thisLower - thatLower;
                        }
                    }
                }
                // read a character advance
                thisMarker++;
                thatMarker++;

                // Strings that differ only in case end here as equal, e.g. "ABC" and "abc" give 0.
                if (thisMarker == s1Length && thatMarker == s2Length) {
                    return 0;
                }
                if (thisMarker == s1Length) {
                    return -1; // s1 is smaller
                }
                if (thatMarker == s2Length) {
                    return 1; // s1 is bigger
                }
                thisChar = s1.charAt(thisMarker);
                thatChar = s2.charAt(thatMarker);
                nextThisDigit = Character.isDigit(thisChar);
                nextThatDigit = Character.isDigit(thatChar);
            } while (!nextThisDigit && !nextThatDigit);
        }
        // Reached when both strings end right after skipped zero-only runs, e.g. "a0" against
        // "a00" gives 0.
        return 0;
    }
}
