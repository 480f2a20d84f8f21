/*
 * Builds the onboarding pager from a JSON resource: loadPages reads the current market's page
 * array, localizes each title and description, and asks the view to create one page per entry.
 * Whether a file name was given sets the firstRun mode, which appends an extra final page and
 * later steers showNextPage and showPreviousPage. finishOnboarding notifies the view and stores a
 * dismissed flag in preferences.
 */
package app.presenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.shop.AppConfig;
import app.shop.Localizer;

import app.contracts.Preferences;

import app.ui.ContentView;
import app.ui.OnboardingPagerView;
import javax.inject.Inject;

public class OnboardingPresenter implements OnboardingView {

    private final OnboardingPagerView view;
    private final Preferences preferences;
    /**
     * Stays true until loadPages receives a non-null file name, and it selects the branch taken in
     * showNextPage and showPreviousPage.
     */
    private boolean firstRun = true;

    @Inject
    public OnboardingPresenter(OnboardingPagerView view, Preferences preferences) {
        this.view = view;
        this.preferences = preferences;
    }

    @Override
    public void showNextPage() {
        if (firstRun) {
            view.clearCustomerForm();
        } else {
            view.resetCustomer();
        }
    }

    @Override
    public void showPreviousPage() {
        if (firstRun) {
            view.showCustomerError();
        } else {
            view.hideCustomer();
        }
    }

    @Override
    public void loadPages(String jsonFile) {
        // A null argument means the default run from "/onboarding.json"; any given file name
        // switches to the other mode.
        this.firstRun = jsonFile == null;
        view.showCustomerError();
        List<ContentView> items = new ArrayList<>();
        String fileName = jsonFile == null ? "/onboarding.json" : jsonFile;
        // The path is resolved as a classpath resource relative to this class, and the leading
        // slash in the default makes it absolute.
        InputStream is = getClass().getResourceAsStream(fileName);
        InputStreamReader isr = new InputStreamReader(is);
        JsonArray pages;
        try (JsonReader jsonReader = new JsonReader(isr)) {
            // The file must be a JSON object keyed by market, with each value an array of page
            // objects; only the array for AppConfig.getMarket() is used.
            pages = new JsonParser().parse(jsonReader).getAsJsonObject().getAsJsonArray(AppConfig.getMarket());
        } catch (IOException e) {
            // An IOException from reading is rethrown unchecked as Gson's JsonIOException.
            throw new JsonIOException(e);
        }
        for (int i = 0; i < pages.size(); i++) {
            JsonObject jsonObject = pages.get(i).getAsJsonObject();
            // The "title" and "description" fields hold localization keys resolved through
            // Localizer, while "image" is passed on as a raw string.
            ContentView item = view.findCustomer(
                    Localizer.getString(jsonObject.get("title").getAsString()),
                    jsonObject.get("image").getAsString(),
                    Localizer.getString(jsonObject.get("description").getAsString()));
            items.add(item);
        }
        if (this.firstRun) {
            // Only the default run gets one extra page appended after the JSON pages.
            items.add(view.createCustomer(false));
        }

        // When a given file produces exactly one page, resetCustomer is called before the pages
        // are shown.
        if (!this.firstRun && items.size() == 1) {
            this.view.resetCustomer();
        }
        this.view.showCustomers(items);
    }

    @Override
    public void finishOnboarding() {
        view.onCustomerSelected();
        // Marks onboarding as dismissed by storing "1" under this preference key.
        preferences.put("preferences_wow_onboarding_dismissed", "1");
    }
}
