package de.lorbevik.business.android.aldi_at_ahead.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The in-app update check: the splash screen starts the update flow only when the installed
 * version compares older than or equal to the configured update version.
 */
public class VersionComparatorTest {

    @Test
    public void installedVersionIsComparedSegmentBySegment() {
        assertEquals(-1, VersionComparator.compareVersions("4.3.8.1", "4.3.10"));
        assertEquals(1, VersionComparator.compareVersions("4.10", "4.9.9"));
        assertEquals(0, VersionComparator.compareVersions("4.3.8.1", "4.3.8.1.0"));
        assertEquals(1, VersionComparator.compareVersions("4.3.8.1", "4.3.8"));
    }

    @Test
    public void preReleaseComesBeforeItsReleaseAndBuildMetadataIsIgnored() {
        assertEquals(-1, VersionComparator.compareVersions("4.4-rc1", "4.4"));
        assertEquals(1, VersionComparator.compareVersions("4.4", "4.4-rc2"));
        assertEquals(-1, VersionComparator.compareVersions("4.4-rc1+7", "4.4-rc2+1"));
        // Segments that are not numbers are compared as text.
        assertEquals(1, VersionComparator.compareVersions("4.4-beta", "4.4-alpha"));
    }
}
