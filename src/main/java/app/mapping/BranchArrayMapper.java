/*
 * Wraps the inherited markDefective step as a Mapper over Branch arrays. The result is cast back
 * to Branch[], so the superclass must return an array of that type or the cast fails.
 */
package app.mapping;

import com.torlera.core.models.database.Branch;

import app.contracts.SecureStorage;
import app.functions.Mapper;
import javax.inject.Inject;

public class BranchArrayMapper extends DefectiveBranchMarker implements Mapper<Branch[], Branch[]> {

    @Inject
    public BranchArrayMapper(SecureStorage secureStorage) {
        super(secureStorage);
    }

    @Override
    public Branch[] apply(Branch[] branches) {
        return (Branch[]) markDefective(branches);
    }
}
