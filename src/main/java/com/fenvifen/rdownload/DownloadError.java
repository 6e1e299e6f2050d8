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
    CONNECTION_ERROR
}
