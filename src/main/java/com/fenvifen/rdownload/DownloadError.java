package com.fenvifen.rdownload;

public enum DownloadError {
    /**
     * url is empty
     */
    EMPTY_URL,

    /**
     * server responded with 404
     */
    HTTP_NOT_FOUND,

    /**
     * content length is zero
     */
    CONTENT_LENGTH_IS_ZERO,

    HIJACKED,

    /**
     * download size not match with content-length
     */
    DOWNLOAD_SIZE_NOT_MATCH_CONTENT_LENGTH,

    /**
     * local file  is deleted
     */
    PREVIOUS_DOWNLOAD_IS_DELETED,

    /**
     * local file is corrupted
     */
    FILE_CORRUPTED,

    /**
     * connection error
     */
    CONNECTION_ERROR,

    /**
     * the probe before downloading could not connect, or failed inside
     */
    PRE_DOWNLOAD_CONNECTION_ERROR,
    PRE_DOWNLOAD_INTERNAL_ERROR,

    /**
     * server responded with 403
     */
    RESOURCE_IS_FORBIDDEN,

    /**
     * a block could not connect or answered with an error
     */
    DOWNLOAD_CONNECTION_ERROR,

    /**
     * the download state could not be saved
     */
    DISK_IS_FULL,
    DISK_IO_ERROR
}
