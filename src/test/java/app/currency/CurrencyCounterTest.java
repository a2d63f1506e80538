/*
 * Pins CurrencyCounter's formatting: Indian digit grouping, spelling with thousand, lakh and
 * crore, and the totals and share text built from the ten row slots. The last test drives
 * updateTotals and buildShareText with plain widgets and an int array, as the cash page does,
 * first with every row at zero and then with one row filled.
 */
package app.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CurrencyCounterTest {
    private final CurrencyCounter counter = new CurrencyCounter();

    @Test
    public void groupsDigitsTheIndianWay() {
        assertEquals("999", counter.groupDigits("999"));
        assertEquals("1,234", counter.groupDigits("1234"));
        assertEquals("12,345", counter.groupDigits("12345"));
        // After the last three digits, commas fall every two digits, so 123456 becomes 1,23,456
        // rather than 123,456.
        assertEquals("1,23,456", counter.groupDigits("123456"));
        assertEquals("12,34,567", counter.groupDigits("1234567"));
    }

    @Test
    public void spellsAmountsAcrossThousandLakhCroreAndHundredCrore() {
        assertEquals("Seventy Eight", counter.toWords(78));
        assertEquals("Six Thousand Thirty Five", counter.toWords(6035));
        assertEquals("One Lakh Twenty Three Thousand Four Hundred Fifty Six", counter.toWords(123456));
        assertEquals("Twelve Crore Thirty Four Lakh Fifty Six Thousand Seven Hundred Eighty Nine", counter.toWords(123456789));
        // Above 99 crore, the crore count is spelled in hundreds (Twelve Hundred Thirty Four
        // Crore) with no larger unit; the argument is a long because 12345678901 exceeds int.
        assertEquals("Twelve Hundred Thirty Four Crore Fifty Six Lakh Seventy Eight Thousand Nine Hundred One",
                counter.toWords(12345678901L));
    }

    @Test
    public void totalsAndShareTextFollowTheRows() {
        TextView total = new TextView(RuntimeEnvironment.getApplication());
        TextView notes = new TextView(RuntimeEnvironment.getApplication());
        TextView words = new TextView(RuntimeEnvironment.getApplication());
        EditText[] inputs = new EditText[10];
        TextView[] amounts = new TextView[10];
        for (int i = 0; i < 10; i++) {
            inputs[i] = new EditText(RuntimeEnvironment.getApplication());
            amounts[i] = new TextView(RuntimeEnvironment.getApplication());
        }
        int[] rows = new int[10];
        counter.updateTotals(total, notes, words, rows);
        // All-zero rows still print a total of 0, but the words label keeps its "In Words" heading
        // and the share text is empty.
        assertEquals("Grand Total : 0", total.getText().toString());
        assertEquals("In Words", words.getText().toString());
        assertEquals("", counter.buildShareText(rows, inputs, amounts, total, notes, true));

        // Row 1 holds 1500, which is 3 notes of 500 as the cash page would store it; the widget
        // texts are set by hand because no activity writes them here.
        rows[1] = 1500;
        inputs[1].setText("3");
        amounts[1].setText("1,500");
        counter.updateTotals(total, notes, words, rows);
        // updateTotals receives no inputs, so the 3 notes are worked out from the row value, 1500
        // / 500.
        assertEquals("Total Notes : 3", notes.getText().toString());
        String cash = counter.buildShareText(rows, inputs, amounts, total, notes, true);
        assertTrue(cash.contains("--------------------\n\n500 * 3 = 1,500\n\n--------------------\n\nGrand Total : 1,500\n\nTotal Notes : 3"));
        // false swaps the two widget texts, giving denomination * amount = count, the note page's
        // layout.
        assertTrue(counter.buildShareText(rows, inputs, amounts, total, notes, false).contains("500 * 1,500 = 3"));
    }
}
