package cyledex.com.salalahtur;

/**
 * Turns a number written by String.format in the default locale into text Double.valueOf
 * parses, e.g. "١٢٫٣" gives "12.3".
 */
public class ReplaceNUMToTime {

    public ReplaceNUMToTime() {
    }

    public String ReplaceNUM(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {                    // Arabic-Indic, Persian, ... digits
                sb.append((char) ('0' + Character.digit(c, 10)));
            } else if (c == '\u066B' || c == ',') {        // decimal separators
                sb.append('.');
            } else if (c != '\u066C') {                    // drop the Arabic grouping mark
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
