/*
 * Tracks a user's progress through a stored competition. Screen views and dialog events arrive
 * through the two MessageView methods and are matched against the current step's pattern. A match
 * advances the step counter kept in SecureStorage. The competition definition is parsed again from
 * JSON in storage on every call, so all shared state between calls lives in that storage. Each
 * advance posts a ProgressMessage on the event bus. Reaching the final step instead builds a form
 * URL carrying the logged-in user's details and resets the stored competition to an empty JSON
 * object.
 */
package app.shop;

import com.google.gson.Gson;
import com.torlera.core.models.services.GetCompetitionsResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;

import app.contracts.SecureStorage;
import javax.inject.Inject;

public class CompetitionTracker implements MessageView {
    /**
     * Holds three values, each read with a string default: the competition JSON under
     * preferences_competitions, the current step index under preferences_competition_step, and a
     * token.
     */
    private final SecureStorage preferences;

    @Inject
    CompetitionTracker(SecureStorage preferences) {
        this.preferences = preferences;
    }

    /**
     * Builds the completion URL's query from the stored competition id, the stored token (default
     * "0") and login data read from SessionState. Most values are URL-encoded as UTF-8, but
     * competitionId, token and customerType are appended unencoded. If an encoding call throws,
     * the partial string built so far is returned.
     */
    private String buildQueryString() {
        GetCompetitionsResponse competition = loadCompetition();

        String token = preferences.get("preferences_competition_token", "0");

        String query = "competitionId=" + competition.getId() + "&";
        try {
            query += "token=" + token + "&";
            query += "customerNo=" + URLEncoder.encode(SessionState.getCustomerId(), "UTF-8") + "&";
            query += "userId=" + URLEncoder.encode(SessionState.getCompanyCode(), "UTF-8") + "&";
            query += "userEmail=" + URLEncoder.encode(SessionState.getLoginResponse().getCustomer().getCommunication().getEmail(), "UTF-8") + "&";
            query += "customerType=" + SessionState.getLoginResponse().getSettings().getCustomerType() + "&";
            query += "companyName=" + URLEncoder.encode(SessionState.getLoginResponse().getCustomer().getAddress().getName1(), "UTF-8") + "&";
            query += "userName=" + URLEncoder.encode(SessionState.getLoginResponse().getUser().getFirstName() + " " + SessionState.getLoginResponse().getUser().getLastName(), "UTF-8") + "&";
            query += "userFirstName=" + URLEncoder.encode(SessionState.getLoginResponse().getUser().getFirstName(), "UTF-8") + "&";
            query += "userLastName=" + URLEncoder.encode(SessionState.getLoginResponse().getUser().getLastName(), "UTF-8") + "&";
            query += "address=" + URLEncoder.encode(SessionState.getLoginResponse().getCustomer().getAddress().getStreet(), "UTF-8") + "&";
            query += "zip=" + URLEncoder.encode(SessionState.getLoginResponse().getCustomer().getAddress().getPostalCode(), "UTF-8") + "&";
            query += "city=" + URLEncoder.encode(SessionState.getLoginResponse().getCustomer().getAddress().getCity(), "UTF-8") + "&";
            query += "branchEmail=" + URLEncoder.encode(SessionState.getLoginResponse().getSubsidiary().getCommunication().getEmail(), "UTF-8") + "&";

            query += "userNumber=" + URLEncoder.encode(SessionState.getCompanyCode(), "UTF-8") + "&";
            query += "userEmail=" + URLEncoder.encode(SessionState.getLoginResponse().getCustomer().getCommunication().getEmail(), "UTF-8") + "&";
            // The last pair has no trailing ampersand, so a fully built query does not end in "&".
            query += "gender=" + URLEncoder.encode(SessionState.getLoginResponse().getUser().getSalutation(), "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return query;
    }

    /**
     * Compares one incoming signal with the step at the stored index. Events arrive with
     * screenName null, and screen views arrive with the event fields null. Only a step of the
     * matching type can advance, so a screen view never satisfies an event step and vice versa.
     */
    private void trackStep(String eventCategory, String eventAction, String eventLabel, String screenName) {
        GetCompetitionsResponse competition = loadCompetition();
        // The stored step is parsed as an int, and a missing value starts at step 0.
        int currentStep = Integer.parseInt(preferences.get("preferences_competition_step", "0"));

        // With no steps list, for example after the stored JSON was reset to "{}", the signal is
        // ignored.
        if(competition.getSteps() == null) {
            return;
        }
        // With an empty list, advanceStep(-1) gives next step 0, which equals the size 0 and so
        // takes the completion branch at once.
        if(competition.getSteps().size() == 0) {
            // no steps configured
            advanceStep(-1);
            return;
        }

        // check track step
        GetCompetitionsResponse.Step step = competition.getSteps().get(currentStep);
        // Event steps need a category from the caller; a null eventLabel is treated as "" so it
        // can still be matched against the pattern.
        if("event".equals(step.getType()) && eventCategory != null) {
            // event tracking
            String label = eventLabel == null ? "" : eventLabel;
            String regexp = toRegex(step.getEventLabel());

            // The category must match exactly. An empty action or an empty label in the step acts
            // as a wildcard; otherwise the action must be equal and the label must fit the label
            // pattern. Example: step label "promo*" becomes ^promo[a-zA-Z0-9]*$, so "promo12"
            // advances and "promo-12" does not.
            if(step.getEventCategory().equals(eventCategory) && (step.getEventAction().equals(eventAction) || step.getEventAction().length() == 0) && (label.matches(regexp) || step.getEventLabel().length() == 0)) {
                advanceStep(currentStep);
            }
        } else if("screen".equals(step.getType()) && screenName != null) {
            // screen tracking
            if(screenName.matches(toRegex(step.getScreen()))) {
                // The whole screen name must fit the step pattern; there is no empty-field
                // wildcard here, so an empty pattern ^$ only matches an empty name.
                advanceStep(currentStep);
            }
        }
    }

    /**
     * Parses the stored JSON with Gson on every call. The default "{}" gives an object with unset
     * fields, which is why getSteps() can be null.
     */
    private GetCompetitionsResponse loadCompetition() {
        Gson gson = new Gson();
        String json = preferences.get("preferences_competitions", "{}");
        return gson.fromJson(json, GetCompetitionsResponse.class);
    }

    /**
     * Anchors the pattern and replaces each * with any run of ASCII letters and digits, including
     * none. Other characters pass through as regex syntax, so a dot matches any character.
     * Example: "home*" becomes ^home[a-zA-Z0-9]*$.
     */
    private String toRegex(String input) {
        String regex = input.replace("*", "[a-zA-Z0-9]*");
        return "^" + regex + "$";
    }

    private void advanceStep(int currentStep) {
        // increase current step
        int nextStep = currentStep + 1;

        GetCompetitionsResponse competition = loadCompetition();

        // The message carries the new index and the total, e.g. step 2 of 3.
        ProgressMessage msg = new ProgressMessage().setStep(nextStep).setStepCount(competition.getSteps().size());

        // All steps are done when the new index equals the count. Example: with 3 steps, advancing
        // from index 2 gives 3 and completes.
        if(nextStep == competition.getSteps().size()) {
            String queryString = buildQueryString();
            String url = "https://" + AppConfig.getEservHost() + "/mobile/competitionforms/index.php?" + queryString;

            msg.setType(ProgressMessage.MessageType.COMPLETE).setUrl(url);

            // reset stored competition data
            preferences.put("preferences_competitions", "{}");
        } else {
            // Otherwise the localized template is filled with the new index and the total, e.g. 1
            // and 3 after the first step.
            String text = MessageFormat.format(Localizer.getString("competition_step_from_step"), nextStep, competition.getSteps().size());
            msg.setType(ProgressMessage.MessageType.PROGRESS).setMessage(text);
        }
        // The index is stored even after completion, so the counter stays at the step count while
        // the stored competition is empty.
        preferences.put("preferences_competition_step", Integer.toString(nextStep));

        // publish progress event
        EventBusHolder.getBus().post(msg);
    }

    @Override
    public void showMessage(String... arguments) {
        // Joins the arguments into one screen path with PathBuilder and tracks it as a screen
        // view.
        trackStep(null, null, null, new PathBuilder().appendAll(arguments).build());
    }

    @Override
    public void showDialog(String eventCategory, String eventAction, String eventLabel) {
        // Forwards the dialog's category, action and label as an event signal with no screen name.
        trackStep(eventCategory, eventAction, eventLabel, null);
    }
}
