/*
 * Stores Branch objects in a SQLite table named branch, keyed by plant, with one column per Branch
 * field. Reads go through queryBranches, which runs the query and turns each cursor row into a
 * Branch with fromCursor. Writes go through toValues, which builds the matching ContentValues. The
 * repository methods get a database from the injected DatabaseHelper and hand it to the generic
 * insert, update, delete and upsert helpers, which cast their argument to Branch. Flags are stored
 * as INTEGER 1 or 0, and only a stored 1 reads back as true.
 */
package app.analytics;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.contracts.BranchRepository;
import com.torlera.core.models.database.Branch;

import dialogs.BaseDao;
import dialogs.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class BranchDao extends BaseDao implements BranchRepository {

    /**
     * Source of databases for the repository methods; the generic helpers instead take the
     * database as a parameter from their caller.
     */
    private final DatabaseHelper databaseHelper;

    @Inject
    public BranchDao(DatabaseHelper databaseHelper){
        this.databaseHelper = databaseHelper;
    }

    /**
     * Reads the cursor's current row by column name, so any projection that includes every column
     * read here will work. Only a stored 1 in a flag column gives true; 0 gives false.
     */
    private Branch fromCursor(Cursor cursor) {
        Branch branch = new Branch();
        branch.setPlant(cursor.getString(cursor.getColumnIndex("plant")));
        branch.setBranch(cursor.getString(cursor.getColumnIndex("branch")));
        branch.setPlant(cursor.getString(cursor.getColumnIndex("plant")));
        branch.setBranchnumber(cursor.getString(cursor.getColumnIndex("branchnumber")));
        branch.setAddress(cursor.getString(cursor.getColumnIndex("address")));
        branch.setLocation(cursor.getString(cursor.getColumnIndex("location")));
        branch.setZip(cursor.getString(cursor.getColumnIndex("zip")));
        branch.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
        branch.setFax(cursor.getString(cursor.getColumnIndex("fax")));
        branch.setEmail(cursor.getString(cursor.getColumnIndex("email")));
        branch.setOpenings(cursor.getString(cursor.getColumnIndex("openings")));
        branch.setOpeningsPersonal(cursor.getString(cursor.getColumnIndex("openings_personal")));
        branch.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
        branch.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
        branch.setFavorit(cursor.getInt(cursor.getColumnIndex("favorit")) == 1);
        branch.setCompany(cursor.getString(cursor.getColumnIndex("company")));
        branch.setImageUrl(cursor.getString(cursor.getColumnIndex("image_url")));
        branch.setPowerdays(cursor.getString(cursor.getColumnIndex("powerdays")));
        branch.setSylarix24(cursor.getInt(cursor.getColumnIndex("sylarix24")) == 1);
        branch.setBuyBox(cursor.getInt(cursor.getColumnIndex("buybox")) == 1);
        branch.set247Branch(cursor.getInt(cursor.getColumnIndex("branch247")) == 1);
        branch.setEquipments(cursor.getString(cursor.getColumnIndex("equipments")));
        branch.setPublic(cursor.getInt(cursor.getColumnIndex("public")) == 1);
        branch.setCountryCode(cursor.getString(cursor.getColumnIndex("country_code")));
        branch.setSelfCheckout(cursor.getInt(cursor.getColumnIndex("self_checkout")) == 1);
        branch.setSelfCheckoutApp(cursor.getInt(cursor.getColumnIndex("self_checkout_app")) == 1);
        return branch;
    }

    /**
     * Builds the ContentValues used by both insert and update, with keys that match the columns in
     * getCreateTableSql. Most flags become 1 or 0 explicitly; favorit is put as a Boolean, which
     * Android's SQLite binding also stores as 1 or 0.
     */
    private ContentValues toValues(Branch branch) {
        ContentValues values = new ContentValues();
        values.put("branch", branch.getBranch());
        values.put("plant", branch.getPlant());
        values.put("branchnumber", branch.getBranchnumber());
        values.put("address", branch.getAddress());
        values.put("location", branch.getLocation());
        values.put("zip", branch.getZip());
        values.put("phone", branch.getPhone());
        values.put("fax", branch.getFax());
        values.put("email", branch.getEmail());
        values.put("openings", branch.getOpenings());
        values.put("openings_personal", branch.getOpeningsPersonal());
        values.put("latitude", branch.getLatitude());
        values.put("longitude", branch.getLongitude());
        values.put("favorit", branch.isFavorit());
        values.put("company", branch.getCompany());
        values.put("image_url", branch.getImageUrl());
        values.put("powerdays", branch.getPowerdays());
        values.put("sylarix24", branch.isSylarix24() ? 1 : 0);
        values.put("buybox", branch.isBuyBox() ? 1 : 0);
        values.put("branch247", branch.is247Branch() ? 1 : 0);
        values.put("equipments", branch.getEquipments());
        values.put("public", branch.isPublic() ? 1 : 0);
        values.put("country_code", branch.getCountryCode());
        values.put("self_checkout", branch.isSelfCheckout() ? 1 : 0);
        values.put("self_checkout_app", branch.isSelfCheckoutApp() ? 1 : 0);
        return values;
    }

    /**
     * Deletes by plant, the primary key, so at most one row goes, and returns the count removed (0
     * when nothing matches). An argument that is not a Branch throws ClassCastException at the
     * cast.
     */
    public <T> int deleteBranch(T generic, SQLiteDatabase writableDatabase){
        Branch branch = (Branch) generic;
        return writableDatabase.delete("branch", "plant=?", new String[] { branch.getPlant() });
    }

    /**
     * Queries the full column list with the caller's selection, arguments and sort order, and maps
     * each row through fromCursor. It returns an empty list when nothing matches. The list is
     * returned raw, so callers cast its elements to Branch.
     */
    public List queryBranches(String selection, SQLiteDatabase readableDatabase, String[] selectionArgs, String sortOrder) {
        Cursor c = readableDatabase.query("branch", new String[] { "plant", "branch", "branchnumber", "address", "location", "zip", "phone", "fax", "email", "openings", "openings_personal", "latitude", "longitude", "favorit", "image_url", "company", "powerdays", "sylarix24", "buybox", "branch247", "equipments", "public", "country_code", "self_checkout", "self_checkout_app" }, selection, selectionArgs, null, null, sortOrder);
        List<Branch> result = new ArrayList<>();
        while (c.moveToNext()) {
            result.add(fromCursor(c));
        }
        c.close();
        return result;
    }

    /**
     * Returns the new row id; SQLiteDatabase.insert returns -1 instead of throwing when the insert
     * fails, for example when the plant already exists under the primary key.
     */
    public <T> long insertBranch(T generic, SQLiteDatabase writableDatabase){
        Branch branch = (Branch) generic;
        return writableDatabase.insert("branch", null, toValues(branch));
    }

    // Inserts a new branch or updates the stored one, keeping its favourite flag.
    public <T> long upsertBranch(T generic, SQLiteDatabase writableDatabase){
        // The lookup and the write use the same database passed in by the caller.
        Branch branch = (Branch) generic;
        List branches = queryBranches("plant=?", writableDatabase, new String[]{branch.getPlant()}, null);
        if(branches.size() == 0){
            return insertBranch(branch, writableDatabase);
        }
        else{
            // This changes the caller's Branch object. Example: stored favorit 1 and incoming
            // false leaves the object true, so the update writes 1 back. The insert path returns a
            // row id, while the update path returns the number of rows changed, widened to long.
            branch.setFavorit(((Branch)branches.get(0)).isFavorit());
            return updateBranch(branch, writableDatabase, "plant=?", new String[] { branch.getPlant() });
        }
    }

    /**
     * Overwrites every column from toValues, plant included, on the rows matched by the caller's
     * where clause, and returns how many rows changed.
     */
    public <T> int updateBranch(T generic, SQLiteDatabase writableDatabase, String whereClause, String[] whereArgs){
        Branch branch = (Branch) generic;
        return writableDatabase.update("branch", toValues(branch), whereClause, whereArgs);
    }

    @Override
    public Branch getBranch(String plant)
    {
        // Returns the first match, or null when no row has that plant; plant is the primary key,
        // so there is at most one match.
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        List branches = queryBranches("plant=?", db, new String[]{plant}, null);
        if(branches.size() > 0){
            return (Branch) branches.get(0);
        }
        else{
            return null;
        }
    }

    @Override
    public Branch[] getBranches(boolean onlyPublic, String plant) {
        // Builds the selection step by step. With onlyPublic true and plant "B12", the selection
        // is "public=? OR plant=?" with args {"1", "B12"}, so that plant's branch is included even
        // if it is not public. With onlyPublic false, the plant is ignored and no condition or
        // argument is added. Android's query treats the empty selection as having no WHERE clause.
        String selection = "";
        List<String> args = new ArrayList<>();
        if(onlyPublic){
            selection += "public=?";
            args.add("1");
            if(plant != null && plant.length() > 0){
                selection += " OR plant=?";
                args.add(plant);
            }
        }
        String[] argsArray = args.toArray(new String[args.size()]);

        List<Branch> branches = queryBranches(selection, databaseHelper.getReadableDatabase(), argsArray, null);
        return branches.toArray(new Branch[branches.size()]);
    }

    @Override
    public boolean hasBranch(String plant) {
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        db.delete("branch", "plant=?", new String[] { plant });
        return true;
    }

    @Override
    public boolean saveBranches(Branch[] branches) {
        // Upserts the branches in array order, each with its own lookup and write and no
        // surrounding transaction. An empty array does nothing and still returns true.
        for (Branch branch : branches) {
            upsertBranch(branch, this.databaseHelper.getReadableDatabase());
        }
        return true;
    }

    @Override
    public boolean hasBranches() {
        Branch[] branches = getBranches(false, null);
        for (Branch branch : branches) {
            deleteBranch(branch, this.databaseHelper.getReadableDatabase());
        }
        return true;
    }

    @Override
    public String getCreateTableSql(){
        // These column names must stay in step with toValues, fromCursor and the projection in
        // queryBranches. Plant is the primary key that every lookup, update and delete by plant
        // depends on.
        return "CREATE TABLE branch (branch TEXT," +
                "plant TEXT," +
                "branchnumber TEXT," +
                "address TEXT," +
                "location TEXT," +
                "zip TEXT," +
                "phone TEXT," +
                "fax TEXT," +
                "email TEXT," +
                "openings TEXT," +
                "openings_personal TEXT," +
                "latitude DOUBLE," +
                "longitude DOUBLE," +
                "favorit INTEGER, " +
                "image_url TEXT," +
                "company TEXT, " +
                "powerdays TEXT, " +
                "sylarix24 INTEGER, " +
                "branch247 INTEGER, " +
                "buybox INTEGER, " +
                "equipments TEXT," +
                "public INTEGER, " +
                "country_code TEXT," +
                "self_checkout INTEGER, " +
                "self_checkout_app INTEGER, " +
                "PRIMARY KEY (plant));";
    }

    @Override
    public String getDropTableSql(){
        return "DROP TABLE IF EXISTS branch";
    }

    @Override
    public String getTableName(){
        return "branch";
    }

}
