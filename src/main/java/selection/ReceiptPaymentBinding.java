/*
 * Inflates the receipt payment layout and looks up five views once: the loading view, the state
 * message view, the content container, the payment option group and the pay button. The fragment
 * then reaches them as fields.
 */
package selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixMessageView;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of fragment_receipt_payment.
 */
public final class ReceiptPaymentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SylarixProgressView loadingView;

    public final SylarixMessageView stateView;

    public final LinearLayout contentContainer;

    public final RadioGroup paymentOptions;

    public final SylarixButton payButton;

    /**
     * The constructor is private, so inflate is the only way to get an instance. Each field comes
     * from findViewById on the root and is null if the layout has no view with that id.
     */
    private ReceiptPaymentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.loadingView = rootView.findViewById(R.id.loadingView);
        this.stateView = rootView.findViewById(R.id.stateView);
        this.contentContainer = rootView.findViewById(R.id.contentContainer);
        this.paymentOptions = rootView.findViewById(R.id.paymentOptions);
        this.payButton = rootView.findViewById(R.id.payButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ReceiptPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_receipt_payment, parent, attachToParent);
        // The cast holds only if the layout root is a LinearLayout. With attachToParent true,
        // LayoutInflater returns the parent instead, so the parent must then be a LinearLayout
        // too.
        return new ReceiptPaymentBinding((LinearLayout) root);
    }
}
