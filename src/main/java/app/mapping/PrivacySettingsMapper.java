/*
 * Builds the rows of a privacy-consent screen from the tool categories, the version change list,
 * the user's settings and a disclaimer key. apply stores the version response in a field, then
 * adds a title and a clickable description. It then adds five categories in fixed order, each with
 * a heading and description (only when it has tools) and one switch per tool. Technically
 * essential tools show locked, checked switches; the other categories show editable switches.
 * Because getBadge reads the stored version, the mapper keeps state between calls, and apply must
 * set it before any switch is built.
 */
package app.mapping;

import app.shop.Localizer;
import com.torlera.core.helpers.general.PrivacySettings;
import com.torlera.core.models.services.GetGDPRCompanyToolsResponse;
import com.torlera.core.models.services.GetGDPRCompanyVersionResponse;
import com.torlera.core.models.views.PrivacySettingsDisplayItem;
import app.functions.Function4;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * Mapper for converting the GDPR tool configuration and PrivacySettings into a List<PrivacySettingsDisplayItem>.
 */
public class PrivacySettingsMapper
        implements Function4<GetGDPRCompanyToolsResponse, GetGDPRCompanyVersionResponse, PrivacySettings, String, List<PrivacySettingsDisplayItem>> {
    @Inject
    public PrivacySettingsMapper() {
    }


    /**
     * Set at the start of apply and read by getBadge; null means no switch gets a badge.
     */
    private GetGDPRCompanyVersionResponse version;

    private void addEnabledTools(List<PrivacySettingsDisplayItem> itemList, List<GetGDPRCompanyToolsResponse.Tool> tools, PrivacySettings settings) {
        addTools(itemList, tools, settings, true);
    }

    /**
     * isEnabled does double duty. When false, it renders a locked switch that is always checked.
     * When true, the switch is editable and its checked state comes from settings, or it is
     * checked when settings is null.
     */
    private void addTools(List<PrivacySettingsDisplayItem> itemList, List<GetGDPRCompanyToolsResponse.Tool> tools, PrivacySettings settings, boolean isEnabled) {
        boolean toolEnabled;
        String toolName;
        String badge;
        for (GetGDPRCompanyToolsResponse.Tool tool: tools) {
            // Example: for an essential tool, isEnabled is false, so the switch is checked
            // whatever the settings say.
            toolEnabled = true;
            if (settings != null && isEnabled) {
                toolEnabled = settings.isToolEnabled(tool.getToolKey());
            }

            toolName = Localizer.replaceCompanyName(tool.getLabel());

             badge = getBadge(tool.getToolKey());

            PrivacySettingsDisplayItem item = new PrivacySettingsDisplayItem.SwitchItem()
                    .setToolKey(tool.getToolKey())
                    .setLabel(toolName)
                    .setBadge(badge)
                    .setChecked(toolEnabled)
                    .setEnabled(isEnabled);
            // Switch rows are type 1; text rows in this mapper are type 0.
            item.setType(1);
            itemList.add(item);
        }
    }

    /**
     * Adds nothing for an empty category, so no heading appears without tools under it; the
     * switches themselves are added separately by the caller.
     */
    private void addSection(List<PrivacySettingsDisplayItem> itemList,
                            List<GetGDPRCompanyToolsResponse.Tool> tools,
                            String titleResourceKey,
                            String descriptionResourceKey) {
        if (tools.size() > 0) {
            PrivacySettingsDisplayItem item = new PrivacySettingsDisplayItem.TextItem()
                    .setText(Localizer.getString(titleResourceKey))
                    .setStyle("h2")
                    .setMarginTop(20);
            item.setType(0);
            itemList.add(item);

            PrivacySettingsDisplayItem descriptionItem = new PrivacySettingsDisplayItem.TextItem()
                    .setText(Localizer.getString(descriptionResourceKey))
                    .setStyle("defaultText")
                    .setMarginTop(5);
            descriptionItem.setType(0);
            itemList.add(descriptionItem);
        }
    }

    /**
     * Returns the localized tag for the first tool with a matching key. Type "CHANGE" gives the
     * update tag and any other type gives the new-feature label; no match gives null.
     */
    private String findBadge(List<GetGDPRCompanyVersionResponse.Tool> tools, String toolKey) {
        for(GetGDPRCompanyVersionResponse.Tool tool: tools) {
            if(toolKey.equals(tool.getToolKey())) {
                return Localizer.getString("CHANGE".equals(tool.getType()) ? "privacy_tool_update_tag" : "new_feature_label");
            }
        }
        return null;
    }

    /**
     * Necessary tools are searched first, so a key listed in both lists takes its badge type from
     * the necessary entry.
     */
    private String getBadge(String toolKey) {
        if (this.version == null) return null;

        String badge = findBadge(
                this.version.getNecessaryTools(),
                toolKey
        );

        if (badge != null) return badge;
        return findBadge(this.version.getNormalTools(), toolKey);
    }

    @Override
    public List<PrivacySettingsDisplayItem> apply(GetGDPRCompanyToolsResponse toolResponse, GetGDPRCompanyVersionResponse versionResponse, PrivacySettings settings, String disclaimer) {
        List<PrivacySettingsDisplayItem> itemList = new ArrayList<>();
        // Must be assigned before the first addTools call below, because badges are looked up
        // through this field.
        this.version = versionResponse;

        // add title, description and switches
        PrivacySettingsDisplayItem title = new PrivacySettingsDisplayItem.TextItem()
                .setText(Localizer.getString("privacy_selection_title"))
                .setMarginTop(20)
                .setStyle("h1");
        title.setType(0);
        itemList.add(title);

        // The disclaimer is attached as the description's key and the text is marked clickable.
        PrivacySettingsDisplayItem description = new PrivacySettingsDisplayItem.TextItem()
                .setText(Localizer.getString("privacy_selection_description"))
                .setStyle("defaultText")
                .setKey(disclaimer)
                .setMarginTop(5)
                .setClickableText(true);
        description.setType(0);
        itemList.add(description);

        /* add items for technically essential */
        addSection(itemList, toolResponse.getTechnicallyEssential(),
                "privacy_technically_essential",
                "privacy_technically_essential_description");
        // Passing false locks essential tools on, independent of the stored settings.
        addTools(itemList, toolResponse.getTechnicallyEssential(), settings,false);

        /* add items for analytics */
        addSection(itemList, toolResponse.getAnalytics(),
                "privacy_analytics",
                "privacy_analytics_description");
        // The remaining categories use editable switches whose checked state comes from the
        // settings.
        addEnabledTools(itemList, toolResponse.getAnalytics(), settings);

        /* add items for comfort & personalization */
        addSection(itemList, toolResponse.getComfortPersonalization(),
                "privacy_comfort_and_personalization",
                "privacy_comfort_and_personalization_description");
        addEnabledTools(itemList, toolResponse.getComfortPersonalization(), settings);

        /* add items for feedback */
        addSection(itemList, toolResponse.getFeedback(),
                "privacy_feedback",
                "privacy_feedback_description");
        addEnabledTools(itemList, toolResponse.getFeedback(), settings);

        /* add items for remarketing */
        addSection(itemList, toolResponse.getRemarketing(),
                "privacy_remarketing",
                "privacy_remarketing_description");
        addEnabledTools(itemList, toolResponse.getRemarketing(), settings);

        return itemList;
    }
}
