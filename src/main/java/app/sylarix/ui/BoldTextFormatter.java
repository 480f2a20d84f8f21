/*
 * Turns plain text into an HTML string. '#' becomes a bullet, and each odd-numbered segment
 * between '**' markers is wrapped in strong and font tags. The font uses StyleConfig's negative
 * color.
 */
package app.sylarix.ui;

import app.style.StyleConfig;

public class BoldTextFormatter {
    // Turns "#" into bullets and highlights every part between "**" markers.
    public static String formatBold(String value) {
        String text = value.replace("#", "\u2022");
        String[] tokens = text.split("\\*\\*");
        StringBuilder stringBuilder = new StringBuilder();
        for(int i = 0; i<tokens.length;i++){
            String token = tokens[i];
            // Splitting on '**' puts marked text at odd indexes. "a**b**c" gives ["a","b","c"], so
            // only "b" is wrapped.
            if(i%2 == 1){
                //bold part
                stringBuilder.append("<strong><font color='");
                stringBuilder.append(StyleConfig.getNegativeColor());
                stringBuilder.append("'>");
                stringBuilder.append(token);
                stringBuilder.append("</font>");
                stringBuilder.append("</strong>");
            }else {
                stringBuilder.append(token);
            }
        }
        return stringBuilder.toString();
    }

}
