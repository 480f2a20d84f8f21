package app.sylarix.ui;

public class LinkFormatter {

    // Wraps the second "**"-delimited part of the text in a link to the given url.
    public static String formatLink(String text, String url) {
        String[] tokens = text.split("\\*\\*");
        StringBuilder stringBuilder = new StringBuilder();
        for(int i = 0; i<tokens.length;i++) {
            String token = tokens[i];
            // Only token 1 is wrapped, so "a **b** c **d**" links just "b". Text without "**"
            // comes back unchanged.
            if(i==1) token = "<a href=\""+url+"\">"+ token +"</a>";
            stringBuilder.append(token);
        }
        return stringBuilder.toString();
    }
}
