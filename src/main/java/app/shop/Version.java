/*
 * Immutable dotted numeric version that is checked when created. Versions are compared part by
 * part as integers, with missing parts counted as zero, so 1.2 equals 1.2.0. equals and hashCode
 * follow the same rule.
 */
package app.shop;

public class Version  implements Comparable<Version>
{

    private final String version;

    public final String getVersion() {
        return version;
    }

    public Version(final String version) {
        if (version == null) {
            throw new IllegalArgumentException("Version can not be null");
        }
        // Accepts digit groups joined by single dots and rejects "", "1." and "v1". A part beyond
        // the int range makes compareTo throw NumberFormatException.
        if (!version.matches("[0-9]+(\\.[0-9]+)*")) {
            throw new IllegalArgumentException("Invalid version format");
        }
        this.version = version;
    }

    @Override
    public int compareTo(final Version that) {
        if (that == null) {
            // Null sorts below every version.
            return 1;
        }
        final String[] thisParts = this.getVersion().split("\\.");
        final String[] thatParts = that.getVersion().split("\\.");
        final int length = Math.max(thisParts.length, thatParts.length);
        for (int i = 0; i < length; i++) {
            final int thisPart = i < thisParts.length
                    ? Integer.parseInt(thisParts[i]) : 0;
            final int thatPart = i < thatParts.length
                    ? Integer.parseInt(thatParts[i]) : 0;
            // Parts compare as numbers, not text: 1.10 versus 1.9 compares 10 with 9 and returns
            // 1.
            if (thisPart < thatPart) {
                return -1;
            }
            if (thisPart > thatPart) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (this.getClass() != that.getClass()) {
            return false;
        }
        // Equality means comparing as zero, so "1.02" equals "1.2".
        return this.compareTo((Version) that) == 0;
    }

    @Override
    public int hashCode() {
        // Trailing zero parts and leading zeros are ignored, matching equals.
        final String[] parts = this.getVersion().split("\\.");
        int end = parts.length;
        while (end > 0 && parts[end - 1].matches("0+")) {
            end--;
        }
        int hash = 1;
        for (int i = 0; i < end; i++) {
            // Example: "1.02.0" drops its last part and strips "02" to "2", hashing the same as
            // "1.2". A version made only of zeros, such as "0.0", hashes to 1.
            hash = 31 * hash + parts[i].replaceFirst("^0+", "").hashCode();
        }
        return hash;
    }

}
