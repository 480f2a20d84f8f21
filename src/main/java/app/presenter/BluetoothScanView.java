package app.presenter;

/**
 * View contract for the invoice unlock flow, plus lifecycle hooks.
 */
public interface BluetoothScanView extends PresenterLifecycle
{
	// Show unlock dialog
	void showUnlockDialog();

	// Show Validation Error
	void showValidationError(String error);

	// Hide loading indicator
	void hideLoading();

	// Show unlock success
	void showUnlockSuccess();
}
