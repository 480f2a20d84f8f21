/*
 * Shows HTML content from its arguments in a WebView, styled with a stylesheet from the app's
 * assets. The content is read from the fragment arguments and prefixed with a stylesheet link. It
 * is loaded with the asset folder as the base URL, so the relative stylesheet name resolves there.
 */
package app.marketinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.HtmlBinding;

import dialogs.BaseFragment;

public class MarketInfoFragment extends BaseFragment {

    String html;

    private HtmlBinding binding;

    private void loadHtml() {
        // Throws IllegalStateException if the fragment was created without arguments; without an
        // "html" key, the field keeps its previous value.
        MarketInfoFragmentBuilder.injectArguments(this);
        String html =
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + "marketinfo_sylarix.css" + "\" />";
        html += this.html;

        binding.webView.loadDataWithBaseURL("file:///android_asset/", html,
                "text/html", "UTF-8", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An existing binding is reused, so a second onCreateView call does not inflate the layout
        // again.
        this.binding = binding == null ? HtmlBinding.inflate(inflater, container, false) : binding;
        return createContentView(binding, this::loadHtml);
    }

}
