/*
 * Decides whether to show an app expiration dialog, using the current company config, and shows
 * it. Nothing happens unless the app's package name is one of two fixed identifiers and the
 * expiration date and both download URLs are non-empty. Before the expiration day, a reminder with
 * a remind button appears in the final days. onResume shows it at most once per calendar day,
 * using a date kept in secure storage, while release ignores that date. From the expiration day
 * on, a final dialog offers only the download button.
 */
package app.presenter;

import com.torlera.core.models.services.ConfigResponse;

import callbacks.ConfirmCallback;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.text.MessageFormat;
import java.util.Date;

import app.shop.Localizer;

import app.contracts.DeviceInfo;
import app.contracts.SecureStorage;
import app.contracts.ValueResolver;

import org.joda.time.Days;

import app.remote.ConfigProvider;

import app.ui.ConfirmDialogView;
import javax.inject.Inject;

public class AppExpirationPresenter implements Resumable
{
    private final ConfirmDialogView view;
    private final ConfigProvider configService;
    /**
     * Turns the company's country ISO code into the name placed into the dialog title, and into
     * the final description.
     */
    private final ValueResolver countryNames;
    /**
     * Holds the last reminder day under one key, written and read as yyyy-MM-dd text.
     */
    private final SecureStorage preferences;
    private final DeviceInfo appInfo;

    @Inject
    public AppExpirationPresenter(final ConfirmDialogView view, final ConfigProvider configService, final ValueResolver countryNames, final SecureStorage preferences, final DeviceInfo appInfo) {
        this.view = view;
        this.configService = configService;
        this.countryNames = countryNames;
        this.preferences = preferences;
        this.appInfo = appInfo;
    }

    /**
     * b true honours the stored last-reminder day; false behaves as if no reminder was ever
     * stored.
     */
    private void showExpirationDialog(final boolean b) {
        final ConfigResponse.CompanyConfig currentCompanyConfig = this.configService.getCurrentCompanyConfig();
        final String expirationDate = currentCompanyConfig.getExpirationDate();
        final String appDownloadUrlAndroid = currentCompanyConfig.getAppDownloadUrlAndroid();
        final String appDownloadUrlIOS = currentCompanyConfig.getAppDownloadUrlIOS();
        // All seven checks must pass, or the method returns without any dialog.
        if ((("com.welsaza.android.sylarix.wuerthapp".equals(this.appInfo.getPackageName()) || "com.sylarix.iphone".equals(this.appInfo.getPackageName())) && expirationDate != null && expirationDate.length() > 0 && appDownloadUrlAndroid != null) && appDownloadUrlAndroid.length() > 0 && appDownloadUrlIOS != null && appDownloadUrlIOS.length() > 0) {
            final DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
            // Joda's parseDateTime throws on text that does not match yyyy-MM-dd. Cutting both
            // values to the start of the day makes the comparisons below count whole days.
            final org.joda.time.DateTime expiration = formatter.parseDateTime(expirationDate).withTimeAtStartOfDay();
            final Date date = new Date();
            final org.joda.time.DateTime today = new org.joda.time.DateTime(date).withTimeAtStartOfDay();
            final String countryName = this.countryNames.getString(currentCompanyConfig.getCountryISO());
            // Only a day strictly before expiration reaches the reminder branch, so the expiration
            // day itself already gets the final dialog.
            if (today.isBefore(expiration)) {
                // during the last week a reminder is shown unless one was already shown today
                final long daysLeft = Days.daysBetween(today.toLocalDate(), expiration.toLocalDate()).getDays();
                // Seven days before expiration gives daysLeft 7, which shows the reminder; eight
                // days before gives 8, which shows nothing.
                if (daysLeft <= 7L) {
                    String s;
                    if (b) {
                        s = this.preferences.get("preferences_app_expiration_last_reminder", "1970-01-01");
                    }
                    else {
                        // The fallback 1970 day precedes any current day, so with b false the day
                        // check below always passes.
                        s = "1970-01-01";
                    }
                    // A stored value equal to today is not before today, so a reminder already
                    // dismissed today is not shown again.
                    if (formatter.parseDateTime(s).isBefore(today)) {
                        // The remind label fills the secondary button and download fills the
                        // primary one. The description receives the expiration day formatted as
                        // dd.MM.yyyy.
                        this.view.showConfirmDialog(MessageFormat.format(Localizer.getString("app_expiration_dialog_title"), countryName), MessageFormat.format(Localizer.getString("app_expiration_dialog_description"), expiration.toString("dd.MM.yyyy")), Localizer.getString("app_expiration_dialog_remind_button"), Localizer.getString("app_expiration_dialog_download_button"), new ConfirmCallback() {
                            @Override
                            public void onSecondary() {
                                view.hideConfirm();
                                // Recording today is what suppresses further reminders from
                                // onResume until the next day.
                                preferences.put("preferences_app_expiration_last_reminder", today.toString("yyyy-MM-dd"));
                            }

                            @Override
                            public void onPrimary() {
                                final String s;
                                // Any platform other than ANDROID receives the iOS URL.
                                if (appInfo.getPlatform() == DeviceInfo.ANDROID) {
                                    s = appDownloadUrlAndroid;
                                }
                                else {
                                    s = appDownloadUrlIOS;
                                }
                                // The dialog is not hidden here, so it stays open after the
                                // download URL is passed on.
                                view.showConfirmTitle(s);
                            }
                        });
                    }
                }
            }
            else {
                // A null secondary label gives no remind choice, and the description receives the
                // country name instead of a day. Nothing is stored, so this dialog returns on
                // every call.
                this.view.showConfirmDialog(MessageFormat.format(Localizer.getString("app_expiration_dialog_title"), countryName), MessageFormat.format(Localizer.getString("app_expiration_dialog_description_final"), countryName), null, Localizer.getString("app_expiration_dialog_download_button"), new ConfirmCallback() {
                    @Override
                    public void onSecondary() {
                    }

                    @Override
                    public void onPrimary() {
                        if (appInfo.getPlatform() == DeviceInfo.ANDROID) {
                            view.showConfirmTitle(appDownloadUrlAndroid);
                        }
                        else {
                            view.showConfirmTitle(appDownloadUrlIOS);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void release() {
        // Passes false, so the stored reminder day is ignored here.
        this.showExpirationDialog(false);
    }

    @Override
    public void onResume() {
        // Passes true, so a reminder already dismissed today is skipped.
        this.showExpirationDialog(true);
    }
}
