/*
 * Immutable major.minor.patch version with an optional description, parsed from text such as
 * "1.4.0-beta" and ordered by the three numbers alone. Equality, hashing and compareTo all ignore
 * the description, so "1.3.0" and "1.3.0-rc" are equal and compare as 0.
 */
package app.version;

import android.text.TextUtils;

import java.math.BigInteger;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Version implements Comparable {
    public static final Version VERSION_1_3_0;
    public static final Pattern VERSION_PATTERN;
    public final int major;
    public final int minor;
    public final int patch;

    public final String description;

    static {
        new Version(1, 0, 0, "");
        new Version(1, 1, 0, "");
        new Version(1, 2, 0, "");
        VERSION_1_3_0 = new Version(1, 3, 0, "");
        new Version(1, 4, 0, "");
        // Minor and patch are required, so "1.3" does not match; anything after a hyphen becomes
        // the description.
        VERSION_PATTERN = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:\\-(.+))?");
    }

    public Version(int major, int minor, int patch, String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // A null description is rejected; parse supplies "" when none is present.
        if (description == null) {
            throw new NullPointerException("Null description");
        } else {
            this.description = description;
        }
    }

    // Packs major, minor and patch into one number so that versions can be ordered.
    public static BigInteger toBigInteger(Version version) {
        // The result is major·2^64 + minor·2^32 + patch, so each part outranks the next. For
        // example, 1.3.0 gives 2^64 + 3·2^32, which is above any 1.2.x.
        return BigInteger.valueOf(version.major)
                .shiftLeft(32)
                .or(BigInteger.valueOf(version.minor))
                .shiftLeft(32)
                .or(BigInteger.valueOf(version.patch));
    }

    public static Version parse(String str) {
        // Null or empty input returns null instead of throwing.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Matcher matcher = VERSION_PATTERN.matcher(str);
        if (!matcher.matches()) {
            return null;
        }
        // A run of digits too long for an int makes parseInt throw NumberFormatException.
        int major = Integer.parseInt(matcher.group(1));
        int minor = Integer.parseInt(matcher.group(2));
        int patch = Integer.parseInt(matcher.group(3));
        String desc = matcher.group(4) != null ? matcher.group(4) : "";
        return new Version(major, minor, patch, desc);
    }

    public final int getMajor() {
        return major;
    }

    @Override
    public final int compareTo(Object obj) {
        Version that = (Version) obj;
        return toBigInteger(this).compareTo(toBigInteger(that));
    }

    // The description does not take part in equality.
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Version)) {
            return false;
        }
        Version that = (Version) obj;
        return Integer.valueOf(major).equals(that.major) && Integer.valueOf(minor).equals(that.minor) && Integer.valueOf(patch).equals(that.patch);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(major, minor, patch);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Example: 1.4.0 with description "beta" prints "1.4.0-beta"; an empty description adds
        // nothing.
        sb.append(major + "." + minor + "." + patch);
        String desc = description;
        if (!TextUtils.isEmpty(desc)) {
            sb.append("-" + desc);
        }
        return sb.toString();
    }
}
