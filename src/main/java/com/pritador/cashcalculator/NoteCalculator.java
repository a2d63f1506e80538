/*
 * Turns cash amounts entered per note value into note counts and running totals across ten rows,
 * for note values 2000, 500, 200, 100, 50, 20, 10, 5, 2 and 1. Every edit to a row's field,
 * whether typed, spoken or cleared, reaches that row's TextWatcher, which calls updateNoteCount.
 * That call writes the amount into rowTotals, shows amount divided by the note value, and has the
 * shared CurrencyCounter recompute totals from all ten slots. A mic button starts speech
 * recognition with its row as the request code, and onActivityResult routes the result to
 * handleSpeechResult, which writes the digits back into the field and so runs the watcher again.
 * The share, WhatsApp and clear buttons read or reset the same rowTotals array and views, and the
 * cash tab switches to CalculatorPageActivity.
 */
package com.pritador.cashcalculator;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.currency.CurrencyCounter;

import app.ads.request.AdRequestConfig;
import app.ads.request.k;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Locale;

public class NoteCalculator extends AppCompatActivity {

    /**
     * One shared instance formats note counts, recomputes the grand total, note count and in-words
     * views, and builds the share text, always from rowTotals.
     */
    public CurrencyCounter totalsCalculator;
    /**
     * Row i means the same note value in every per-row array: amountInputs, noteCountViews,
     * micButtons, rowTotals, and the speech request code. Row 0 is 2000 and row 9 is 1.
     */
    public EditText[] amountInputs;
    public TextView[] noteCountViews;
    public TextView grandTotalView, totalNotesView, cashTab, noteTab, inWordsView;
    public ImageView clearButton, shareButton, whatsappButton, aboutButton;
    /**
     * Slot i holds the amount entered in row i, not the number of notes. updateNoteCount stores
     * the amount here and only displays the quotient. This array is what updateTotals and
     * buildShareText receive.
     */
    public int[] rowTotals;
    /**
     * Each mic button starts recognition with its own row index as the request code.
     */
    public ImageView[] micButtons;
    public AdView topAdView, bottomAdView;
    public k backInterstitialAd, aboutInterstitialAd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_note_calculator);
        getSupportActionBar().hide();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The four arrays are allocated before binding because every listener set up below indexes
        // into them with rows 0 to 9.
        noteCountViews = new TextView[10];
        amountInputs = new EditText[10];
        micButtons = new ImageView[10];
        rowTotals = new int[10];
        totalsCalculator = new CurrencyCounter();

        // Initialize interstitial ads
        aboutInterstitialAd = new k(this);
        aboutInterstitialAd.c("YOUR_ABOUT_INTERSTITIAL_AD_UNIT_ID");
        backInterstitialAd = new k(this);
        backInterstitialAd.c("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");

        // Bind amount input fields
        amountInputs[0] = findViewById(R.id.et2000one);
        amountInputs[1] = findViewById(R.id.et500one);
        amountInputs[2] = findViewById(R.id.et200one);
        amountInputs[3] = findViewById(R.id.et100one);
        amountInputs[4] = findViewById(R.id.et50one);
        amountInputs[5] = findViewById(R.id.et20one);
        amountInputs[6] = findViewById(R.id.et10one);
        amountInputs[7] = findViewById(R.id.et5one);
        amountInputs[8] = findViewById(R.id.et2one);
        amountInputs[9] = findViewById(R.id.et1one);

        // Bind note count display views
        noteCountViews[0] = findViewById(R.id.tv2000one);
        noteCountViews[1] = findViewById(R.id.tv500one);
        noteCountViews[2] = findViewById(R.id.tv200one);
        noteCountViews[3] = findViewById(R.id.tv100one);
        noteCountViews[4] = findViewById(R.id.tv50one);
        noteCountViews[5] = findViewById(R.id.tv20one);
        noteCountViews[6] = findViewById(R.id.tv10one);
        noteCountViews[7] = findViewById(R.id.tv5one);
        noteCountViews[8] = findViewById(R.id.tv2one);
        noteCountViews[9] = findViewById(R.id.tv1one);

        grandTotalView = findViewById(R.id.tvGrandTotal1);
        totalNotesView = findViewById(R.id.tvTotalNotes1);
        cashTab = findViewById(R.id.tabCashCal1);
        noteTab = findViewById(R.id.tabNoteCal1);
        clearButton = findViewById(R.id.imgClear1);
        shareButton = findViewById(R.id.imgShare1);
        whatsappButton = findViewById(R.id.imgwhatsapp1);
        aboutButton = findViewById(R.id.imgabout1);
        inWordsView = findViewById(R.id.tvInWords1);

        // Bind mic buttons
        micButtons[0] = findViewById(R.id.mic2000one);
        micButtons[1] = findViewById(R.id.mic500one);
        micButtons[2] = findViewById(R.id.mic200one);
        micButtons[3] = findViewById(R.id.mic100one);
        micButtons[4] = findViewById(R.id.mic50one);
        micButtons[5] = findViewById(R.id.mic20one);
        micButtons[6] = findViewById(R.id.mic10one);
        micButtons[7] = findViewById(R.id.mic5one);
        micButtons[8] = findViewById(R.id.mic2one);
        micButtons[9] = findViewById(R.id.mic1one);

        // Bind ad views and load ads
        topAdView = findViewById(R.id.noteadviewtop);
        bottomAdView = findViewById(R.id.noteadviewbottom);

        topAdView.a(new AdRequestConfig.AdRequestConfigBuilder().build());
        bottomAdView.a(new AdRequestConfig.AdRequestConfigBuilder().build());
        aboutInterstitialAd.b(new AdRequestConfig.AdRequestConfigBuilder().build());
        backInterstitialAd.b(new AdRequestConfig.AdRequestConfigBuilder().build());

        // Colours the note tab to mark it as the active tab, while the cash tab keeps its layout
        // colour.
        noteTab.setTextColor(Color.parseColor("#07EA65"));

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty result means there is nothing to share, which is how the else branch is
                // chosen. The same call is made by the plain share button.
                String shareText = totalsCalculator.buildShareText(rowTotals, amountInputs, noteCountViews, grandTotalView, totalNotesView, false);
                if (!shareText.isEmpty()) {
                    try {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                        sendIntent.setType("text/plain");
                        // Restricting the intent to this one package makes startActivity throw
                        // when that app is absent, and the catch turns that into a toast.
                        sendIntent.setPackage("com.whatsapp");
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Whatsapp has not installed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No data to share", Toast.LENGTH_SHORT).show();
                }
            }
        });

        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The About page is started first, and the check and call on aboutInterstitialAd
                // come after it.
                startActivity(new Intent(NoteCalculator.this, AboutUs.class));
                if (aboutInterstitialAd.a()) {
                    aboutInterstitialAd.e();
                }
            }
        });

        cashTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NoteCalculator.this, CalculatorPageActivity.class));
                // Finishing here keeps this screen off the back stack, so Back from the cash
                // calculator does not return to it.
                finish();
            }
        });

        noteTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Already on this tab
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting each input to empty runs that row's watcher, which zeroes the slot and
                // calls updateTotals. The two label texts set later in the same pass therefore
                // replace whatever that update wrote. inWordsView is not reset here and keeps what
                // the last watcher call left.
                for (int i = 0; i < 10; i++) {
                    noteCountViews[i].setText("");
                    amountInputs[i].setText("");
                    rowTotals[i] = 0;
                    grandTotalView.setText("Grand Total : ");
                    totalNotesView.setText("Total Notes : ");
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the WhatsApp button, no package is set here, so any app that accepts
                // text/plain can receive the text.
                String shareText = totalsCalculator.buildShareText(rowTotals, amountInputs, noteCountViews, grandTotalView, totalNotesView, false);
                if (!shareText.isEmpty()) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "No data to share", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // ── Note calculator watchers ──────────────────────────────────────────
        // Only update when the amount is evenly divisible by the note denomination.

        amountInputs[0].addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does any work, so each change, including setText from clearing
            // or speech, reaches updateNoteCount once with the field's full text.
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void afterTextChanged(Editable editable) {
                // The index and note value must match the binding order above. Row 0 is the 2000
                // field, and each later watcher passes the next smaller value, down to 1 for row
                // 9.
                updateNoteCount(NoteCalculator.this, editable.toString(), 0, 2000);
            }
        });

        amountInputs[1].addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void afterTextChanged(Editable editable) {
                updateNoteCount(NoteCalculator.this, editable.toString(), 1, 500);
            }
        });

        amountInputs[2].addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void afterTextChanged(Editable editable) {
                updateNoteCount(NoteCalculator.this, editable.toString(), 2, 200);
            }
        });

        amountInputs[3].addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void afterTextChanged(Editable editable) {
                updateNoteCount(NoteCalculator.this, editable.toString(), 3, 100);
            }
        });

        amountInputs[4].addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void afterTextChanged(Editable editable) {
                updateNoteCount(NoteCalculator.this, editable.toString(), 4, 50);
            }
        });

        amountInputs[5].addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void afterTextChanged(Editable editable) {
                updateNoteCount(NoteCalculator.this, editable.toString(), 5, 20);
            }
        });

        amountInputs[6].addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void afterTextChanged(Editable editable) {
                updateNoteCount(NoteCalculator.this, editable.toString(), 6, 10);
            }
        });

        amountInputs[7].addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void afterTextChanged(Editable editable) {
                updateNoteCount(NoteCalculator.this, editable.toString(), 7, 5);
            }
        });

        amountInputs[8].addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void afterTextChanged(Editable editable) {
                updateNoteCount(NoteCalculator.this, editable.toString(), 8, 2);
            }
        });

        amountInputs[9].addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            public void afterTextChanged(Editable editable) {
                updateNoteCount(NoteCalculator.this, editable.toString(), 9, 1);
            }
        });

        // ── Mic button listeners ──────────────────────────────────────────────
        micButtons[0].setOnClickListener(new View.OnClickListener() {
            // The row index passed here comes back as requestCode in onActivityResult, which is
            // how the spoken number finds its field.
            @Override public void onClick(View v) { startSpeechRecognition(NoteCalculator.this, 0); }
        });
        micButtons[1].setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { startSpeechRecognition(NoteCalculator.this, 1); }
        });
        micButtons[2].setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { startSpeechRecognition(NoteCalculator.this, 2); }
        });
        micButtons[3].setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { startSpeechRecognition(NoteCalculator.this, 3); }
        });
        micButtons[4].setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { startSpeechRecognition(NoteCalculator.this, 4); }
        });
        micButtons[5].setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { startSpeechRecognition(NoteCalculator.this, 5); }
        });
        micButtons[6].setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { startSpeechRecognition(NoteCalculator.this, 6); }
        });
        micButtons[7].setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { startSpeechRecognition(NoteCalculator.this, 7); }
        });
        micButtons[8].setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { startSpeechRecognition(NoteCalculator.this, 8); }
        });
        micButtons[9].setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { startSpeechRecognition(NoteCalculator.this, 9); }
        });

        // Ads setup with the app id
        a.b.k.k.i.m0(this, "YOUR_ADMOB_APP_ID");
    }

    @Override
    public void onBackPressed() {
        // This check and call run before super.onBackPressed, which then finishes the activity as
        // usual.
        if (backInterstitialAd.a()) {
            backInterstitialAd.e();
        }
        super.onBackPressed();
    }

    // Only updates the row when the entered amount is evenly divisible by the
    // note denomination; otherwise the row is reset.
    public static void updateNoteCount(NoteCalculator calculator, String input, int index, int denomination) {
        // Every branch below ends by calling updateTotals, so the totals are always rebuilt from
        // all ten slots after this row's slot is written.
        if (!input.isEmpty()) {
            int amount;
            try {
                // Any text parseInt rejects also takes the catch path, such as a lone minus sign
                // or text with non-digit characters.
                amount = Integer.parseInt(input);
            } catch (NumberFormatException e) {
                // An amount beyond an int's range can't be stored, so it resets the row.
                amount = -1;
            }
            // Accepting only non-negative values also rejects the -1 from the catch. For example,
            // with note value 500, input "1500" gives 1500 % 500 == 0 and a count of 3, while
            // "1200" leaves a remainder of 200 and resets the row.
            if (amount >= 0 && amount % denomination == 0) {
                // Integer division is exact here because the remainder was just checked to be
                // zero.
                int denominationCount = amount / denomination;
                // The amount is stored rather than the count, because updateTotals and
                // buildShareText read amounts from this array.
                calculator.rowTotals[index] = amount;
                // The count is shown through groupDigits, so the displayed text is the grouped
                // form of the quotient and not the raw number.
                calculator.noteCountViews[index].setText(calculator.totalsCalculator.groupDigits(String.valueOf(denominationCount)));
                calculator.totalsCalculator.updateTotals(calculator.grandTotalView, calculator.totalNotesView, calculator.inWordsView, calculator.rowTotals);
            } else {
                // A non-multiple clears the count view and removes this row from the totals, but
                // the typed text stays in the field.
                calculator.rowTotals[index] = 0;
                calculator.noteCountViews[index].setText("");
                calculator.totalsCalculator.updateTotals(calculator.grandTotalView, calculator.totalNotesView, calculator.inWordsView, calculator.rowTotals);
            }
        } else {
            // An empty field, for example after clearing, contributes zero to the totals.
            calculator.rowTotals[index] = 0;
            calculator.noteCountViews[index].setText("");
            calculator.totalsCalculator.updateTotals(calculator.grandTotalView, calculator.totalNotesView, calculator.inWordsView, calculator.rowTotals);
        }
    }

    // ── Speech Recognition ────────────────────────────────────────────────────

    public static void startSpeechRecognition(NoteCalculator calculator, int row) {
        // Free-form recognition in the device's default locale returns whatever was heard.
        // handleSpeechResult then keeps it only if it is all digits.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());

        // resolveActivity returns null when no installed app handles speech recognition, so the
        // else branch only shows a toast and no request is made.
        if (intent.resolveActivity(calculator.getPackageManager()) != null) {
            // The row index doubles as the request code, and onActivityResult relies on it being 0
            // to 9.
            calculator.startActivityForResult(intent, row);
            Toast.makeText(calculator.getApplicationContext(), "Speak Numbers", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(calculator.getApplicationContext(), "Your device doesn't support speech recognition", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 0 to 9 are handled, and each is passed on as the row index. Any other
        // code falls through the switch with no effect.
        switch (requestCode) {
            case 0: handleSpeechResult(0, resultCode, data); break;
            case 1: handleSpeechResult(1, resultCode, data); break;
            case 2: handleSpeechResult(2, resultCode, data); break;
            case 3: handleSpeechResult(3, resultCode, data); break;
            case 4: handleSpeechResult(4, resultCode, data); break;
            case 5: handleSpeechResult(5, resultCode, data); break;
            case 6: handleSpeechResult(6, resultCode, data); break;
            case 7: handleSpeechResult(7, resultCode, data); break;
            case 8: handleSpeechResult(8, resultCode, data); break;
            case 9: handleSpeechResult(9, resultCode, data); break;
        }
    }

    public final void handleSpeechResult(int index, int resultCode, Intent data) {
        // A cancelled recognition, or one with no data, leaves the row unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        // The first entry of the results list is the recognizer's top candidate and the only one
        // used.
        ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        // Whitespace is stripped so that a number heard as separate words joins into one, for
        // example "1 500" becomes "1500".
        String spoken = results.get(0).replaceAll("\\s", "");
        boolean isNumeric = true;
        for (int i = 0; i < spoken.length(); i++) {
            // Character.isDigit also accepts decimal digits from scripts other than ASCII. If
            // stripping leaves an empty string, the loop never runs and it counts as numeric.
            if (!Character.isDigit(spoken.charAt(i))) { isNumeric = false; break; }
        }
        if (isNumeric) {
            // Setting the text runs this row's watcher, so a spoken amount goes through the same
            // divisibility check in updateNoteCount as a typed one.
            amountInputs[index].setText(spoken);
        } else {
            Toast.makeText(getApplicationContext(), "Only numbers are valid.", Toast.LENGTH_SHORT).show();
        }
    }
}
