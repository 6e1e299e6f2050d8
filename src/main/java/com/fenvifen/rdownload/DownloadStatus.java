package com.fenvifen.rdownload;

public enum DownloadStatus {
    /**
     * request completed
     */
    COMPLETED,

    /**
     * request cancelled
     */
    CANCELLED,

    /**
     * request paused
     */
    PAUSED,

    /**
     * request paused due to some errors
     */
    AUTOPAUSED,

    /**
     * request paused for waiting some conditions(like wifi) to continue
     */
    WAITINGWIFI,

    /**
     * request started and downloading
     */
    DOWNLOADING,

    /**
     * request added to queue
     */
    QUEUED,

    /**
     * request unknown
     */
    UNKNOWN;
}
