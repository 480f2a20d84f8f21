package analytics;

import javax.inject.Inject;

import contracts.DialogPresenter;

/**
 * The Android side of DialogPresenter, bound in AppModule.
 */
public class AndroidDialogPresenter implements DialogPresenter {

    @Inject
    public AndroidDialogPresenter() {
    }
}
