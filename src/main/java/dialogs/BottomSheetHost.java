package dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetHost extends BottomSheetDialogFragment implements te.e_2 {

    te.c_2<Object> eventSink;

    @Override
    public te.b_2<Object> h1() {
        // Returns null until BottomSheetHostInjector has set eventSink.
        return eventSink;
    }

    @Override
    public void onAttach(Context context) {
        // Runs before super.onAttach so its work precedes the framework's attach handling.
        ue.a_2.b(this);

        super.onAttach(context);
    }
}
