/*
 * Plugs a brand-specific icon font into Iconics. The ITypeface side maps key strings to IconName
 * constants and loads the font file once. Each IconName constant carries its glyph character and
 * finds the registered font through IconFontManager, so IconFontManager.setConfig must run before
 * icons can draw. getCharacters and getIcons list the same prefixed names that getName builds.
 */
package icons;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * The brand's icon font. Icons are named "wbi-" plus the enum name, with "-" for "_"; the font
 * file is assets/fonts/{brand}-icons.ttf.
 */
public class BrandIconFont implements ITypeface {
    /**
     * Mapping prefix; getIcon strips it together with the one separator character that follows it.
     */
    private static final String PREFIX = "wbi";
    /**
     * Static, so the typeface loaded for the first instance is returned by every later instance,
     * whatever its brand.
     */
    private static Typeface typeface;

    private final String brand;

    public BrandIconFont(String brand) {
        this.brand = brand;
    }

    @Override
    public IIcon getIcon(String key) {
        // Example: "wbi-interface-search" loses four characters to become "interface-search", then
        // "interface_search". A key without the prefix, such as "cart", is used as is, and
        // "wbi_cart" from getName maps back the same way. A name that matches no constant makes
        // valueOf throw IllegalArgumentException.
        String name = key.startsWith(PREFIX) ? key.substring(PREFIX.length() + 1) : key;
        return IconName.valueOf(name.replace('-', '_'));
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        // Keys are the getName forms. Several constants share one glyph character, so values
        // repeat while keys stay unique.
        HashMap<String, Character> characters = new HashMap<>();
        for (IconName icon : IconName.values()) {
            characters.put(icon.getName(), icon.getCharacter());
        }
        return characters;
    }

    @Override
    public String getMappingPrefix() {
        return PREFIX;
    }

    @Override
    public String getFontName() {
        // Also names the asset: brand "demo" gives "demo-icons", loaded from fonts/demo-icons.ttf.
        return brand + "-icons";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public int getIconCount() {
        // Counts constants, which equals the size of both getCharacters and getIcons.
        return IconName.values().length;
    }

    @Override
    public Collection<String> getIcons() {
        Collection<String> icons = new ArrayList<>();
        // Listed in the enum's declaration order.
        for (IconName icon : IconName.values()) {
            icons.add(icon.getName());
        }
        return icons;
    }

    @Override
    public String getAuthor() {
        return brand;
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return getFontName();
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    @Override
    public synchronized Typeface getTypeface(Context context) {
        // Loads from the app assets on the first call only. If the file is missing,
        // createFromAsset throws and the field stays null for the next try.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + getFontName() + ".ttf");
        }
        return typeface;
    }

    /**
     * Icons of the font. A constant's prefixed name is its lookup key, and its char is the glyph
     * drawn.
     */
    public enum IconName implements IIcon {
        applications_earprotection('\u2299'),
        applications_garneto('\u25C9'),
        applications_wiperfinder('\u2312'),
        applications_zentera('\u25CE'),
        building_office_b('\u25A5'),
        cart('\u25EB'),
        check('\u2713'),
        com_email('\u2709'),
        com_group_bubble_b('\u2637'),
        com_phone('\u260F'),
        doc_binder_four('\u25A8'),
        doc_briefcase('\u25A4'),
        doc_download('\u21E9'),
        doc_drawer_line('\u25A6'),
        doc_file_stack('\u25A7'),
        doc_papers('\u25A4'),
        doc_wboard_line('\u25A1'),
        doc_wboard_tick('\u2611'),
        drill('\u2692'),
        ecommerce_bill_a('\u2631'),
        ecommerce_bill_b('\u2631'),
        ecommerce_cash_a('\u25AC'),
        ecommerce_euro('\u20AC'),
        ecommerce_shopcart('\u25EB'),
        ecommerce_shopcart_download('\u21E9'),
        ecommerce_tag_a('\u2302'),
        editorial_ascending('\u21C5'),
        editorial_trash_l('\u232B'),
        interface_arrow_bottom('\u2193'),
        interface_arrow_left('\u2190'),
        interface_arrow_left_t('\u21E0'),
        interface_arrow_top('\u2191'),
        interface_bottom('\u25BE'),
        interface_bottom_r('\u25BF'),
        interface_circle('\u25CF'),
        interface_circle_cross('\u2297'),
        interface_circle_tick('\u2714'),
        interface_circle_tick_a('\u2714'),
        interface_cross('\u2715'),
        interface_heart('\u2661'),
        interface_minimize('\u2212'),
        interface_places('\u2316'),
        interface_plus('\u002B'),
        interface_power('\u23FB'),
        interface_refresh('\u27F3'),
        interface_right('\u203A'),
        interface_search('\u26B2'),
        interface_tick('\u2713'),
        layout_wireframe_a('\u25A9'),
        location_alt_pin('\u2316'),
        media_image_d('\u25A3'),
        misc_mood_happy('\u263A'),
        misc_mood_sad('\u2639'),
        phone('\u260E'),
        setting_gear_b('\u2699'),
        sport_badge_c('\u2605'),
        sport_flag_a('\u2691'),
        sylarix_customer_card_2('\u25AD'),
        sylarix_datei_pdf('\u25A4'),
        sylarix_facebook_messenger('\u2709'),
        sylarix_favourite_solid('\u2665'),
        sylarix_filter('\u25BD'),
        sylarix_filter_loeschen('\u2298'),
        sylarix_geplante_zustellung('\u25F7'),
        sylarix_haeufig_bestellt('\u21BB'),
        sylarix_information('\u2139'),
        sylarix_instagram('\u25CE'),
        sylarix_lieferung('\u27A4'),
        sylarix_niederlassung('\u2302'),
        sylarix_orsyfleet_reparatur('\u2692'),
        sylarix_qr_code('\u25A6'),
        sylarix_rechnung('\u2630'),
        sylarix_return('\u21A9'),
        sylarix_linie_zeichnen('\u270E'),
        sylarix_scanner('\u25A5'),
        sylarix_sendungsverfolgung('\u27A4'),
        sylarix_sonderangebote('\u2606'),
        sylarix_whatsapp('\u260E'),
        sylarix_zustellinfo_nicht_vorhanden('\u2298'),
        time_calendar('\u25A6'),
        time_clock_a('\u25F7'),
        tool_camera_b('\u25D9'),
        tool_flashlight('\u263C'),
        tool_mobile('\u25AF'),
        tool_monitor('\u25AD'),
        user_lock('\u25D8'),
        user_single('\u263A'),
        user_single_a('\u263B'),
        user_single_a_list('\u263B'),
        user_single_plus('\u263A'),
        web_share('\u21EA'),
        web_warning('\u26A0');

        /**
         * Shared by all constants and fetched on demand. While IconFontManager has no font set,
         * getTypeface returns null and asks again on the next call.
         */
        private static ITypeface font;

        private final char character;

        IconName(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            // Example: cart gives "{wbi_cart}".
            return "{" + getName() + "}";
        }

        @Override
        public String getName() {
            // Joined with an underscore; getIcon accepts this form as well as hyphenated keys.
            return PREFIX + "_" + name();
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public ITypeface getTypeface() {
            if (font == null) {
                font = IconFontManager.getConfig();
            }
            return font;
        }
    }
}
