/*
 * Unchecked exception thrown by FileUtils when the chmod process for the internal download
 * directory cannot be started.
 */
package com.fenvifen.download;

public class ChmodException extends RuntimeException {
    public ChmodException(String message){
        super(message);
    }
}
