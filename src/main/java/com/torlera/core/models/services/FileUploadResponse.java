/*
 * Holds only the status code of a file upload and, unlike most responses here, does not extend the
 * response base class.
 */
package com.torlera.core.models.services;

public class FileUploadResponse {
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }
}
