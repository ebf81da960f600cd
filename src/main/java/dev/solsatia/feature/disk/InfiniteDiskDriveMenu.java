package dev.solsatia.feature.disk;

/** Exposes the disk drive sources of a menu. */
public interface InfiniteDiskDriveMenu {
    /**
     * Implementers return the disk drive sources behind this menu.
     */
    DiskDriveSources solsatia$getSources();
}
