/*
 * Counts cash across ten denominations and renders the results. updateTotals sums per-row amounts
 * into a grand total and a note count, formats both with Indian digit grouping and spells the
 * total in words. buildShareText assembles a shareable breakdown under a date and time header.
 * Both index the denomination array and the caller's arrays in parallel, so rowTotal, editTexts
 * and tvSubTotals need at least ten entries in the same order.
 */
package app.currency;

import android.widget.EditText;
import android.widget.TextView;

import app.text.StringUtils;

import java.text.DateFormat;
import java.util.Calendar;

public class CurrencyCounter {

    /**
     * Descending note values; index i lines up with row i of the caller's arrays, and updateTotals
     * divides by each entry.
     */
    public int[] denominations = {2000, 500, 200, 100, 50, 20, 10, 5, 2, 1};
    /**
     * Indexed directly by values 0 to 19; the empty entry at 0 makes a zero part add no word.
     */
    public String[] unitWords = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven",
            "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen",
            "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    /**
     * Indexed by the tens digit for 20 to 99; the first two entries are never reached.
     */
    public String[] tensWords = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
            "Seventy", "Eighty", "Ninety"};

    // Inserts commas Indian-style: the last three digits, then groups of two.
    public String groupDigits(String s) {
        String result = "";
        int length = s.length();
        int n = 3;
        // Strings of three characters or fewer come back unchanged.
        if (length > n) {
            int keep = length - n;
            // Starting the counter at keep % 2 puts a lone digit before the first comma when keep
            // is odd. For "1234567", keep is 4, giving "12,34" and then ",567", so "12,34,567".
            // For "123456", keep is 3, giving "1,23,456".
            int group = keep % 2;
            int i = 0;
            while (i < keep) {
                if (group == 2) {
                    result += ",";
                    result = StringUtils.newBuilder(result).append(s.charAt(i)).toString();
                    group = 1;
                } else {
                    result = StringUtils.newBuilder(result).append(s.charAt(i)).toString();
                    group++;
                }
                i++;
            }
            result += ",";
            for (int j = keep; j < keep + n; j++) {
                result = StringUtils.newBuilder(result).append(s.charAt(j)).toString();
            }
            s = result;
        }
        return s;
    }

    // Spells out the amount using the Indian system (Thousand, Lakh, Crore).
    public String toWords(long n) {
        String words;
        // Zero yields an empty string, which updateTotals replaces with a label.
        if (n < 100) {
            words = smallNumberToWords(n);
        } else if (n < 1000) {
            // For 305: "Three" + " Hundred " + "Five". An exact hundred such as 300 keeps a
            // trailing space.
            words = smallNumberToWords(n / 100) + " Hundred " + smallNumberToWords(n % 100);
        } else if (n < 100000) {
            // Recurses on the remainder; 1234 gives "One Thousand " + "Two Hundred Thirty Four".
            words = smallNumberToWords(n / 1000) + " Thousand " + toWords(n % 1000);
        } else if (n < 10000000) {
            words = smallNumberToWords(n / 100000) + " Lakh " + toWords(n % 100000);
        } else if (n < 1000000000) {
            words = smallNumberToWords(n / 10000000) + " Crore " + toWords(n % 10000000);
        } else {
            // Values of a billion or more are read as hundreds of crores. For 1,500,000,000: n /
            // 1e9 is 1 and the next two digits are 50, giving "One Hundred Fifty Crore " followed
            // by nothing.
            words = smallNumberToWords(n / 1000000000) + " Hundred "
                    + smallNumberToWords((n % 1000000000) / 10000000) + " Crore "
                    + toWords((n % 1000000000) % 10000000);
        }
        return words;
    }

    /**
     * Expects n in 0 to 99. For 47 it returns "Forty Seven"; for 40 it returns "Forty " with a
     * trailing space.
     */
    public final String smallNumberToWords(long n) {
        if (n < 20)
            return unitWords[(int) n];
        else
            return tensWords[(int) (n / 10)] + " " + unitWords[(int) (n % 10)];
    }

    public void updateTotals(TextView tvTotal, TextView tvTotalNotes, TextView tvWord, int[] rowTotal) {
        long total = 0;
        long notesTotal = 0;
        for (int i = 0; i < 10; i++) {
            total += rowTotal[i];
            // Integer division gives the note count per row, e.g. 1000 in the 500 row counts as 2
            // notes.
            notesTotal += rowTotal[i] / denominations[i];
        }
        String stringTotal = groupDigits(String.valueOf(total));
        String stringTotalNotes = groupDigits(String.valueOf(notesTotal));
        tvTotal.setText("Grand Total : " + stringTotal);
        tvTotalNotes.setText("Total Notes : " + stringTotalNotes);
        tvWord.setText(toWords(total));
        // Runs after the spelled-out text is set, so a zero total shows the "In Words" label
        // instead of an empty string.
        if (total == 0) {
            tvWord.setText("In Words");
        }
    }

    /**
     * moneyToNotes picks the line order: true gives "denomination * count = subtotal" from the
     * edit text then the subtotal view, and false reverses the two.
     */
    public String buildShareText(final int[] rowTotal, final EditText[] editTexts,
                                 final TextView[] tvSubTotals, final TextView tvTotal,
                                 final TextView tvTotalNotes, boolean moneyToNotes) {
        String shareText = "";
        for (int i = 0; i < 10; i++) {
            // Rows whose total is zero are left out of the share text.
            if (rowTotal[i] != 0) {
                shareText += "\n\n";
                shareText = StringUtils.newBuilder(shareText)
                        .append(denominations[i])
                        .append(" * ")
                        .append(moneyToNotes ? editTexts[i].getText().toString() : tvSubTotals[i].getText().toString())
                        .append(" = ")
                        .append(moneyToNotes ? tvSubTotals[i].getText().toString() : editTexts[i].getText().toString())
                        .toString();
            }
        }
        // With no non-zero rows the method returns an empty string, without the footer or the date
        // header.
        if (!shareText.isEmpty()) {
            shareText += StringUtils.concat("\n\n--------------------", "\n\n");
            shareText = StringUtils.newBuilder(shareText).append(tvTotal.getText().toString()).append("\n\n").toString();
            shareText = StringUtils.newBuilder(shareText).append(tvTotalNotes.getText().toString()).toString();
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL);
            DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);
            Calendar c = Calendar.getInstance();
            String date = dateFormat.format(c.getTime());
            String timeStamp = StringUtils.newBuilder("").append(date).append("\n\n").toString();
            date = timeFormat.format(c.getTime());
            timeStamp = StringUtils.newBuilder(timeStamp).append(date).append("\n\n").toString();
            // The header goes in front: full date, medium time and a dash rule. The body already
            // begins with a blank line, so the rule stands apart.
            shareText = StringUtils.concat(StringUtils.concat(timeStamp, "--------------------"), shareText);
        }
        return shareText;
    }
}
