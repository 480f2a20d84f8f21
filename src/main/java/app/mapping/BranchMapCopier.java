package app.mapping;

import com.torlera.core.models.database.Branch;

import java.util.Map;

import app.contracts.SecureStorage;
import app.functions.Mapper;

/**
 * Runs the whole branch map through mapValue from BaseMapper and casts the result back unchecked.
 */
public class BranchMapCopier extends BaseMapper implements Mapper<Map<Double, Branch>, Map<Double, Branch>> {
    public BranchMapCopier(SecureStorage preferences) {
        super(preferences);
    }

    @Override
    public Map<Double, Branch> apply(Map<Double, Branch> branches) {
        return (Map) mapValue(branches);
    }
}
