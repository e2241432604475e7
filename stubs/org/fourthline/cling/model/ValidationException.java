package org.fourthline.cling.model;

/**
 * Stand-in for Cling's org.fourthline.cling.model.ValidationException (Cling is served by no registry).
 */
public class ValidationException extends Exception {

    /**
     * Only a message is held; Cling's ValidationException also carries a list of ValidationError,
     * read with getErrors.
     */
    public ValidationException(String message) {
        super(message);
    }
}
