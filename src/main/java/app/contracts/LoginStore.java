package app.contracts;

import com.torlera.core.models.database.Login;

/**
 * Lists and removes Login records and saves a pair of credential values.
 */
public interface LoginStore {
    Login[] getLogins();
    boolean removeLogin(Login login);
    void saveCredentials(String duration, String compliance);
}
