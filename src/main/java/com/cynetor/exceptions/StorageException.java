package com.cynetor.exceptions;

/**
 * Unchecked exception for storage failures.
 */
public class StorageException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare or catch it; only a message is kept, with no cause.
     */
    public StorageException(
        final String message
    ) {

        super(message);
    }
}
