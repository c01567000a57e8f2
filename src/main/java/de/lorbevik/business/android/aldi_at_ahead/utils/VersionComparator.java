/*
 * Orders version strings such as '1.10.2-beta.1' numerically rather than as text. compareVersions
 * splits off a pre-release part after the first hyphen and strips '+' metadata from it. It
 * compares the cores with compareSegments and, on a tie, ranks a plain release above a pre-release
 * or compares two pre-releases by the same segment rules.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VersionComparator {

    private static int compareSegments(String version1, String version2) {
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");


        version1Array = trimTrailingZeros(version1Array);
        version2Array = trimTrailingZeros(version2Array);

        int i = 0;

        while (i < version1Array.length && i < version2Array.length &&
               version1Array[i].equals(version2Array[i])) {
            i++;
        }

        if (i < version1Array.length && i < version2Array.length) {
            try {
                // An empty or blank segment, as in '1..2', counts as 0.
                if (version1Array[i] == null || version1Array[i].trim().length() == 0) {
                    version1Array[i] = "0";

                }

                if (version2Array[i] == null || version2Array[i].trim().length() == 0) {
                    version2Array[i] = "0";

                }

                int diff = Integer.valueOf(version1Array[i]).compareTo(Integer.valueOf(version2Array[i]));
                return Integer.signum(diff);

            } catch (NumberFormatException ex) {
                // Non-numeric segments fall back to plain string order, which is not numeric:
                // 'rc10' sorts before 'rc9'.
                int diff = version1Array[i].compareTo(version2Array[i]);
                return Integer.signum(diff);
            } finally {
                Integer.signum(0);
            }

        } else {
            // Here one array is a prefix of the other, so the longer one is greater: '1.2.1'
            // against '1.2' gives 1.
            return Integer.signum(version1Array.length - version2Array.length);
        }

    }

    /**
     * Walks from the end and drops exact '0' entries until the first other entry, so ['1','0','0']
     * becomes ['1'] and ['0','1','0'] becomes ['0','1']; this makes '1.0' equal '1'. '00' is not
     * dropped.
     */
    private static String[] trimTrailingZeros(String[] version) {
        List<String> tempList = new ArrayList<>();
        boolean isFirst = false;

        for (int i = version.length - 1; i >= 0; i--) {
            if (!version[i].equals("0") || isFirst) {
                tempList.add(version[i]);
                isFirst = true;
            }
        }

        Collections.reverse(tempList);

        return tempList.toArray(new String[tempList.size()]);
    }

    private static String extractVersionCore(String version) {
        if (version == null) {
            return null;
        }
        // Cuts off everything from the first '+': 'beta+exp' gives 'beta'. A value made only of
        // '+' signs splits into an empty array, so null is returned and it counts as having no
        // pre-release.
        final String[] segments = version.split("\\+");

        if (segments.length > 0) {
            return segments[0];
        }
        return null;
    }

    /**
     * Compares two version strings.
     * <p>
     * Use this instead of String.compareTo() for a non-lexicographical comparison that works for version strings. e.g.
     * "1.10".compareTo("1.6").
     *
     * @param version1 the first version string
     * @param version2 the second version string
     * @return -1, 0 or 1
     */
    public static int compareVersions(String version1, String version2) {
        // Both arguments must be non-null. Only the text between the first and second hyphen is
        // kept as the pre-release, so '1.0-beta-2' compares as '1.0-beta'.
        String[] segments1 = version1.split("-");
        String[] segments2 = version2.split("-");

        String preRelease1 = null;
        String preRelease2 = null;
        int result = 0;

        if (segments1.length > 1) {
            preRelease1 = extractVersionCore(segments1[1]);
        }

        if (segments2.length > 1) {
            preRelease2 = extractVersionCore(segments2[1]);
        }

        int versionSegmentComparisonResult = compareSegments(segments1[0], segments2[0]);
        if (versionSegmentComparisonResult == 0) {
            if (preRelease1 == null && preRelease2 == null) {
                result = 0;
            } else if (preRelease1 != null || preRelease2 == null) {
                if (preRelease1 != null && preRelease2 == null) {
                    result = -1;
                } else {
                    result = compareSegments(preRelease1, preRelease2);
                }
            } else {
                // Only version2 has a pre-release, so version1 is the newer version.
                result = 1;
            }
        } else {
            result = versionSegmentComparisonResult;
        }

        return result;

    }

}
