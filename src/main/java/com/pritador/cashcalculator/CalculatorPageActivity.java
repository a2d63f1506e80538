/*
 * Turns typed note counts into row amounts and running totals, and shares them as text. Every
 * input has a watcher that calls updateRowTotal with its row index. That method rewrites one
 * rowTotals slot and its label, then has CurrencyCounter recompute the grand total, note count and
 * words from all ten slots. share builds its text from the same slots plus the current widget
 * texts. One index ties together an input, its label, its slot and CurrencyCounter's denomination,
 * so both id arrays must follow that class's order.
 */
package com.pritador.cashcalculator;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.currency.CurrencyCounter;

/**
 * Cash-counting screen with ten rows, one per denomination in CurrencyCounter order. Each row takes
 * a number of notes and shows their amount. Totals, digit grouping and share text come from
 * CurrencyCounter.
 */
public class CalculatorPageActivity extends AppCompatActivity {

    /**
     * One instance serves every row's watcher and both share buttons, supplying the denominations,
     * the digit grouping, the totals and the share text.
     */
    public CurrencyCounter totalsCalculator;
    public EditText[] countInputs;
    public TextView[] amountViews;
    public TextView grandTotalView, totalNotesView, cashTab, noteTab, inWordsView;
    public ImageView clearButton, shareButton, whatsappButton, aboutButton;
    /**
     * Slot i holds row i's amount, the number of notes times the denomination. This array is what
     * updateTotals and buildShareText receive.
     */
    public int[] rowTotals;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_calculator_page);
        getSupportActionBar().hide();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Both id lists must follow the order of denominations; for example, a count of 3 at index
        // 0 becomes 6,000 because that row is multiplied by 2000.
        int[] inputIds = {R.id.et2000, R.id.et500, R.id.et200, R.id.et100, R.id.et50,
                R.id.et20, R.id.et10, R.id.et5, R.id.et2, R.id.et1};
        int[] amountIds = {R.id.tv2000, R.id.tv500, R.id.tv200, R.id.tv100, R.id.tv50,
                R.id.tv20, R.id.tv10, R.id.tv5, R.id.tv2, R.id.tv1};
        countInputs = new EditText[10];
        amountViews = new TextView[10];
        rowTotals = new int[10];
        totalsCalculator = new CurrencyCounter();

        for (int i = 0; i < 10; i++) {
            // Copied to a final local so each anonymous watcher captures its own row number; the
            // changing loop variable cannot be captured.
            final int index = i;
            countInputs[i] = findViewById(inputIds[i]);
            amountViews[i] = findViewById(amountIds[i]);
            countInputs[i].addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                // afterTextChanged also runs for setText, so filling or clearing a box from code
                // updates its row and the totals just as typing does.
                public void afterTextChanged(Editable editable) {
                    updateRowTotal(editable.toString(), index);
                }
            });
        }

        grandTotalView = findViewById(R.id.tvGrandTotal);
        totalNotesView = findViewById(R.id.tvTotalNotes);
        cashTab = findViewById(R.id.tabCashCal);
        noteTab = findViewById(R.id.tabNoteCal);
        clearButton = findViewById(R.id.imgClear);
        shareButton = findViewById(R.id.imgShare);
        whatsappButton = findViewById(R.id.imgwhatsapp);
        aboutButton = findViewById(R.id.imgabout);
        inWordsView = findViewById(R.id.tvInWords);

        // Only this screen's tab is recoloured to mark it as current.
        cashTab.setTextColor(Color.parseColor("#07EA65"));

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // share with a package that no installed app matches makes startActivity throw
                // ActivityNotFoundException, which this catch turns into the toast.
                try {
                    share("com.whatsapp");
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Whatsapp has not installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(null);
            }
        });

        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CalculatorPageActivity.this, AboutUs.class));
            }
        });

        noteTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CalculatorPageActivity.this, NoteCalculator.class));
                // Finishing makes the tab swap screens instead of stacking them, so pressing back
                // on the note page does not return here.
                finish();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each emptied input fires its watcher, which zeroes its row; the two labels are
                // emptied after that, as on the note page.
                for (int i = 0; i < 10; i++) {
                    countInputs[i].setText("");
                }
                grandTotalView.setText("Grand Total : ");
                totalNotesView.setText("Total Notes : ");
            }
        });
    }

    // An empty row counts 0 notes; so does a count whose amount is beyond an int's range.
    public void updateRowTotal(String input, int index) {
        try {
            // parseInt throws NumberFormatException beyond int's range, for example 9876543210.
            // multiplyExact throws ArithmeticException instead of wrapping, for example 1100000 ×
            // 2000 = 2,200,000,000, which is past 2,147,483,647. Both land in the catch.
            rowTotals[index] = input.isEmpty() ? 0 : Math.multiplyExact(Integer.parseInt(input), totalsCalculator.denominations[index]);
        } catch (ArithmeticException | NumberFormatException e) {
            rowTotals[index] = 0;
            // Blanking the local copy makes the label below show nothing for a rejected count; the
            // box itself keeps what was typed.
            input = "";
        }
        // The amount is digit-grouped, so 6000 shows as 6,000; an empty or rejected count leaves
        // the label empty rather than showing 0.
        amountViews[index].setText(input.isEmpty() ? "" : totalsCalculator.groupDigits(String.valueOf(rowTotals[index])));
        // Totals are recomputed from all ten slots on every edit rather than adjusted by a
        // difference, so a rejected or cleared row cannot leave them off.
        totalsCalculator.updateTotals(grandTotalView, totalNotesView, inWordsView, rowTotals);
    }

    // Sends the rows and totals as text/plain, to packageName alone when it is not null.
    public void share(String packageName) {
        // true asks for the cash layout, denomination * count = amount, as in 500 * 3 = 1,500;
        // false swaps the count and the amount.
        String shareText = totalsCalculator.buildShareText(rowTotals, countInputs, amountViews, grandTotalView, totalNotesView, true);
        // Empty text comes back when every slot is zero, and then no intent is started.
        if (shareText.isEmpty()) {
            Toast.makeText(getApplicationContext(), "No data to share", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.setType("text/plain");
        // With null the intent is unrestricted, so the system offers every app that accepts
        // text/plain; com.whatsapp limits it to that one package.
        sendIntent.setPackage(packageName);
        startActivity(sendIntent);
    }
}
