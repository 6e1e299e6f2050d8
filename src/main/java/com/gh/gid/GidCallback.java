package com.gh.gid;

/**
 * Result of a GID request: the id on success, the error message on failure.
 */
public interface GidCallback {
    void onSuccess(String gid);

    void onFailure(String message);
}
