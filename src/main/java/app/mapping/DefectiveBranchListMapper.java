/*
 * Marks each branch in a list as defective or not through the inherited markDefective. For a List
 * argument, markDefective returns the same list instance, which keeps the cast valid.
 */
package app.mapping;

import app.contracts.SecureStorage;
import com.torlera.core.models.database.Branch;
import app.functions.Mapper;

import java.util.List;
import javax.inject.Inject;

public class DefectiveBranchListMapper extends DefectiveBranchMarker implements Mapper<List<Branch>, List<Branch>> {
    @Inject
    public DefectiveBranchListMapper(SecureStorage preferences) {
        super(preferences);
    }

    @Override
    public List<Branch> apply(List<Branch> input) {
        return (List<Branch>) markDefective(input);
    }
}
