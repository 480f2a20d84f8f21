/*
 * Inflates the payment result layout and keeps its root and its single message view for the result
 * fragment.
 */
package selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.welsaza.android.sylarix.common.controls.SylarixMessageView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of fragment_receipt_payment_result.
 */
public final class ReceiptPaymentResultBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SylarixMessageView resultView;

    private ReceiptPaymentResultBinding(LinearLayout rootView, SylarixMessageView resultView) {
        this.rootView = rootView;
        this.resultView = resultView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ReceiptPaymentResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_receipt_payment_result, parent, attachToParent);
        // resultView is looked up on the inflated view and is null if the layout lacks that id.
        // With attachToParent true, both the cast and the lookup act on the parent.
        return new ReceiptPaymentResultBinding((LinearLayout) root, root.findViewById(R.id.resultView));
    }
}
