/*
 * Unchecked exception built in one of two shapes, either with a code and a message or with a list
 * of packaging units; the fields of the other shape stay null, so callers must know which shape
 * they caught.
 */
package app.errors;

import com.torlera.core.models.services.GetPackagingUnitsResponse;

import java.util.List;

public class PackagingException extends RuntimeException {

    private String code;
    private String message;
    private List<GetPackagingUnitsResponse.PackagingUnit> packagingUnits;

    public PackagingException(String code, String message) {
        this.code = code;
        // The message is kept here rather than in RuntimeException, so it is read through
        // getErrorMessage, not getMessage().
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }

    /**
     * The code; the product service passes the product's category id as code.
     */
    public String getCategoryId() {
        return code;
    }

    public List<GetPackagingUnitsResponse.PackagingUnit> getPackagingUnits(){
        return packagingUnits;
    }

    public PackagingException(List<GetPackagingUnitsResponse.PackagingUnit> packagingUnits){
        this.packagingUnits = packagingUnits;
    }
}
