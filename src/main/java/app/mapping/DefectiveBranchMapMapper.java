package app.mapping;

import com.torlera.core.models.database.Branch;

import java.util.Map;

import app.contracts.SecureStorage;
import app.functions.Mapper;
import javax.inject.Inject;

/**
 * Runs the whole branch map through markDefective from DefectiveBranchMarker and casts the result back unchecked.
 */
public class DefectiveBranchMapMapper extends DefectiveBranchMarker implements Mapper<Map<Double, Branch>, Map<Double, Branch>> {
    @Inject
    public DefectiveBranchMapMapper(SecureStorage preferences) {
        super(preferences);
    }

    @Override
    public Map<Double, Branch> apply(Map<Double, Branch> branches) {
        return (Map) markDefective(branches);
    }
}
