package dialogs;

/**
 * One table of the app's database. DatabaseHelper creates the table from getCreateTableSql and
 * drops it with getDropTableSql when the schema changes.
 */
public abstract class BaseDao {

    public abstract String getTableName();

    public abstract String getCreateTableSql();

    public abstract String getDropTableSql();
}
