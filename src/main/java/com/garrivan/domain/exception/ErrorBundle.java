package com.garrivan.domain.exception;

/**
 * Interface for reporting errors in the business logic layer.
 */

public interface ErrorBundle {

    /**
     * Returns the exception this bundle reports, paired with its message text.
     */
    Exception getException();

    String getErrorMessage();
}
