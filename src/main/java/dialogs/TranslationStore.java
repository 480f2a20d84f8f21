/*
 * Keeps translations as properties files in a translations folder under the app's files directory
 * and answers lookups from them. onLoadStarted copies the bundled assets there under
 * otaTranslation_ names, onTranslationsLoaded edits those files in place from a
 * TranslationResponse, and onLoadFailed empties the bundle caches. translate and translateFallback
 * read projects 13 and 19 through loadBundle, which keeps one ResourceBundle per locale and
 * project in bundleCache. Files changed after a bundle is cached are not seen until onLoadFailed
 * clears it, so the order of the callbacks decides which text a lookup returns.
 */
package dialogs;

import android.content.Context;

import resources.ConfigResources;
import app.shop.TranslationListener;
import app.sylarix.ui.SharedPrefsStore;

import com.torlera.core.models.services.TranslationResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TranslationStore implements TranslationListener {

    Context context;

    /**
     * Absolute path "<filesDir>/translations": the one folder that onLoadStarted and
     * onTranslationsLoaded write and that loadBundle reads through its class loader.
     */
    private String translationsDir;

    /**
     * Maps keys such as "de_DE_13" to loaded bundles. It is a plain HashMap with no locking, and
     * only onLoadFailed empties it.
     */
    private Map<String, ResourceBundle> bundleCache;

    @Inject
    public TranslationStore(Context context) {
        this.context = context;
        this.translationsDir = this.context.getFilesDir().getAbsolutePath() + File.separator + "translations";
        this.bundleCache = new HashMap<>();
    }

    /**
     * Must match the "otaTranslation" prefix hard-coded in the file names that onLoadStarted and
     * onTranslationsLoaded write, or getBundle finds no file.
     */
    private final String bundleName = "otaTranslation";

    /**
     * Reads properties files straight from the translations folder by rooting a new URLClassLoader
     * there, one loader per cache miss.
     */
    @SuppressWarnings("SameParameterValue")
    private ResourceBundle loadBundle(Locale locale, String projectNumber) {
        // The key is locale plus project, e.g. "de_DE_13". A bundle loaded once keeps serving for
        // this instance until onLoadFailed clears the entries.
        if(bundleCache.containsKey(locale.toString() + "_" + projectNumber)) {
            return bundleCache.get(locale.toString() + "_" + projectNumber);
        }
        URLClassLoader loader = null;
        File translationsDir = new File(this.translationsDir);
        try {
            URL[] urls = { translationsDir.toURI().toURL() };
            loader = new URLClassLoader(urls);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // Thrown as MissingResourceException so that lookupTranslation handles a bad folder
            // URL the same way as a missing bundle and moves on to its next locale.
            throw new MissingResourceException("","","");
        }
        // The no-fallback control never falls back to the device default locale, but it still
        // walks the parent chain. For Locale("de","DE") and project 13 it tries
        // otaTranslation_13_de_DE, then otaTranslation_13_de, then otaTranslation_13. If none
        // exists, getBundle throws MissingResourceException.
        ResourceBundle.Control control = ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);
        ResourceBundle resourceBundle = ResourceBundle.getBundle(bundleName + "_" + projectNumber, locale, loader, control);
        // Reached only after getBundle succeeds, so a failed load is not cached and is tried again
        // on the next call.
        bundleCache.put(locale.toString() + "_" + projectNumber, resourceBundle);
        return resourceBundle;
    }

    /**
     * Turns a locale string into a Locale: "de_DE" gives language de and country DE, "fr" gives fr
     * with no country, and any third part such as a variant is dropped. It then tries the
     * requested locale, en_GB and de_DE in that order, and returns the key itself as the last
     * resort.
     */
    private String lookupTranslation(String translationKey, String projectNumber, String locale) {
        String language = locale;
        String country = "";
        if (locale.contains("_")) {
            String[] split = locale.split("_");
            language = split[0];
            if (split.length > 1) {
                country = split[1];
            }
        }
        Locale requestLocale = new Locale(language, country);
        // try requested locale
        try {
            ResourceBundle requestTypeTranslation = loadBundle(requestLocale, projectNumber);
            // getString also searches the bundle's parents. A key missing from de_DE is therefore
            // looked up in the de and base files before MissingResourceException sends control to
            // the en_GB step.
            return requestTypeTranslation.getString(translationKey);
        } catch(MissingResourceException e) {
            try {
                ResourceBundle defaultTypeTranslation = loadBundle(new Locale("en", "GB"), projectNumber);
                return defaultTypeTranslation.getString(translationKey);
            } catch(MissingResourceException e1) {
                try {
                    ResourceBundle germanTypeTranslation = loadBundle(new Locale("de", "DE"), projectNumber);
                    return germanTypeTranslation.getString(translationKey);
                } catch (MissingResourceException e2) {
                    // A key found in no file comes back unchanged, so callers always receive a
                    // non-null string.
                    return translationKey;
                }
            }
        }
    }

    /**
     * Copies every asset in "translations" into the translations folder and then records
     * ConfigResources.translationVersion in shared preferences.
     */
    @Override
    public void onLoadStarted() {
        try {
            File translationsDir = new File(this.translationsDir);
            if(!translationsDir.exists()) {
                translationsDir.mkdirs();
            }
            String[] files = context.getAssets().list("translations");
            for (String file : files) {
                // Example: "strings_13_de_DE.properties" loses ".properties" and "strings_" and
                // becomes "13_de_DE". That splits into project 13, language de and variant DE, and
                // is written as otaTranslation_13_de_DE.properties. "strings_19.properties"
                // becomes otaTranslation_19.properties, the base file every locale chain reaches
                // last.
                String fileName = file.replace(".properties", "").
                        replace("strings_", "").
                        replace("strings", "");
                String[] split = fileName.split("_");
                String projectNumber = split[0];
                String language = "";
                if(split.length > 1) {
                    language = split[1];
                }
                System.out.println("language: " + language);
                String variant = null;
                if(split.length > 2) {
                    variant = split[2];
                    if(variant != null) {
                        System.out.println("variant: " + variant);
                    }
                }

                Properties properties = new Properties();
                try (InputStreamReader reader = new InputStreamReader(context.getAssets().open("translations" + File.separator + file),
                        StandardCharsets.UTF_8)) {
                    properties.load(reader);
                }
                String finalFileName = "otaTranslation" + "_" + projectNumber + (language.length() > 0 ? "_" + language : "") + (variant != null ? "_" + variant : "") + ".properties";
                File propertyFile = new File(translationsDir, finalFileName);
                // FileOutputStream truncates the file, so each run replaces a same-named file,
                // including changes made earlier by onTranslationsLoaded.
                try (FileOutputStream os = new FileOutputStream(propertyFile)) {
                    properties.store(os, "Dynamic Property File");
                }
            }
            // Reached only if every asset was read and written. A failed asset list, read or write
            // jumps to the catch and skips recording the version.
            new SharedPrefsStore(context).put("preferences_translation_version", ConfigResources.translationVersion.toString());
            System.out.println(files.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After this runs, the next loadBundle for each key builds a new loader and rereads the files.
     * If building the URL throws, the catch skips the clear. If close throws, bundleCache has
     * already been cleared.
     */
    @Override
    public void onLoadFailed() {
        File translationsDir = new File(this.translationsDir);
        try {
            URL[] urls = { translationsDir.toURI().toURL() };
            // Clears bundles cached for a newly created loader and for the caller's loader, and the
            // bundleCache map here.
            bundleCache.clear();
            URLClassLoader loader = new URLClassLoader(urls);
            ResourceBundle.clearCache(loader);
            loader.close();
            ResourceBundle.clearCache();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies remote edits to the same files that onLoadStarted created. Each file id is used as
     * the project number, and each update names a language and an optional variant.
     */
    @Override
    public void onTranslationsLoaded(TranslationResponse translationResponse) {
        for (TranslationResponse.File file : translationResponse.getFiles()) {
            int projectNumber = file.getFileId();
            File translationsDir = new File(this.translationsDir);
            String locale;
            if(!translationsDir.exists()) {
                translationsDir.mkdirs();
            }
            for (TranslationResponse.Update update : file.getUpdates()) {
                locale = update.getLanguage();
                // Naming: "en" with no variant writes the base file otaTranslation_13.properties.
                // "en" with variant US writes otaTranslation_13_en_US, and "de" with no variant
                // writes otaTranslation_13_de.
                String language = locale.equals("en") && update.getVariant() == null ? "" : "_" + locale;
                String variant = update.getVariant() != null ? "_" + update.getVariant(): "";
                Properties properties = new Properties();
                String finalFileName = "otaTranslation" + "_" + projectNumber + language + variant + ".properties";
                File propertyFile = new File(translationsDir, finalFileName);
                // On the first update for a locale the file does not exist yet. The exception is
                // caught, properties stay empty, and the write below creates the file.
                try (FileInputStream in = new FileInputStream(propertyFile)) {
                    properties.load(in);
                }  catch ( Exception e ) {
                    e.printStackTrace();
                }
                System.out.println(properties.stringPropertyNames());
                for (TranslationResponse.Change changes : update.getChanges()) {
                    String translationKey = changes.getKey();
                    String translation = changes.getTranslation();
                    // "=" and "+" both set the key, adding it or replacing it. "-" removes it, and
                    // any other mode is ignored. A null mode makes the string switch throw
                    // NullPointerException, which is not caught here.
                    switch (changes.getMode()) {
                        case "=":
                        case "+":
                            properties.setProperty(translationKey, translation);
                            break;
                        case "-":
                            properties.remove(translationKey);
                            break;
                    }
                }
                // The cached bundles are not touched, so translate keeps returning the old text
                // until onLoadFailed clears the caches.
                try (FileOutputStream os = new FileOutputStream(propertyFile)) {
                    properties.store(os, "Dynamic Property File");
                } catch ( Exception e ) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public String translate(String translationKey, String locale) {
        // Looks only in the otaTranslation_13 files.
        return lookupTranslation(translationKey, "13", locale);
    }

    @Override
    public String translateFallback(String translationKey, String locale) {
        // Same lookup as translate, but in the otaTranslation_19 files.
        return lookupTranslation(translationKey,"19", locale);
    }
}
