/*
 * Lets the user solve a rectangular box: it computes surface area and volume from height, length
 * and width, or recovers one missing side plus the surface area from the other two sides and the
 * volume. The calculate handler reads the five text fields, picks the first complete input set,
 * and writes results through answer(), which tints the field, bounces it and arms
 * canStartClearALL. While that flag is set, the next focus change in any of the five fields wipes
 * every field and disarms it, so a fresh problem starts empty. Tapping the image or the formulas
 * menu item opens FormularRectangularSolidActivity.
 */
package iyok.com.geometrycalculator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RectangularSolidActivity extends AppCompatActivity {

    Button buttonCalculate;
    Button buttonClearALL;
    /**
     * True while computed answers are on screen; any field's focus listener then clears all fields
     * once, and the clear button also resets it.
     */
    boolean canStartClearALL = false;

    EditText edit_h;
    EditText edit_l;
    EditText edit_w;
    EditText edit_serface;
    EditText edit_volume;

    ImageView imageView;

    /**
     * Marks computed fields. The calculate handler reads each background color back and compares
     * it with this value, so it must differ from NORMAL_COLOR.
     */
    int ANSWER_COLOR = Color.argb(200, 180, 180, 0);
    int NORMAL_COLOR = Color.argb(100, 128, 128, 128);

    private void displayAlert(String message) {
        new AlertDialog.Builder(this)
                .setTitle("Error!")
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * SHOW_FORCED opens the keyboard even though focus arrived by code rather than by a touch.
     */
    private void showKeyboard(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
    /**
     * Any view in the window supplies the token, so edit_h's works whatever field holds focus.
     */
    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit_h.getWindowToken(), 0);
    }
    /**
     * Each ofFloat call gets only an end value, so it starts from the view's current scale: first
     * to from, then back to to. setDuration on the outer set applies to each of the two phases, so
     * a 100 ms bounce takes about 200 ms.
     */
    private void animationBounce(final View view, float from,  float to, long duration){
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", from);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", from);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.playTogether(scaleDownX, scaleDownY);
        ObjectAnimator scaleDownX2 = ObjectAnimator.ofFloat(view, "scaleX", to);
        ObjectAnimator scaleDownY2 = ObjectAnimator.ofFloat(view, "scaleY", to);
        AnimatorSet scaleDown2 = new AnimatorSet();
        scaleDown2.playTogether(scaleDownX2, scaleDownY2);
        AnimatorSet scaleSet =  new AnimatorSet();
        scaleSet.playSequentially(scaleDown,scaleDown2);
        scaleSet.setDuration(duration);
        scaleSet.start();
    }
    private void animateAnswer(final View view){
        animationBounce(view, 1.4f, 1.0f, 100);
    }
    private void animateImageView(final View view){
        animationBounce(view, 1.4f, 1.0f, 200);
    }

    /**
     * The pattern gives at most three decimals with no trailing zeros, and Locale.US forces a '.'
     * separator, so 52.0 shows as "52" and 1.23456 as "1.235".
     */
    private void answer(EditText editText, Double input) {
        DecimalFormat df = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US));
        editText.setText(df.format(input));
        editText.setBackgroundColor(ANSWER_COLOR);
        animateAnswer(editText);
        canStartClearALL = true;
    }
    /**
     * Resets both text and tint; leaving a stale ANSWER_COLOR would make the next calculate clear
     * that field again.
     */
    private void editClearALL(){
        edit_h.getText().clear();
        edit_l.getText().clear();
        edit_w.getText().clear();
        edit_serface.getText().clear();
        edit_volume.getText().clear();
        edit_h.setBackgroundColor(NORMAL_COLOR);
        edit_l.setBackgroundColor(NORMAL_COLOR);
        edit_w.setBackgroundColor(NORMAL_COLOR);
        edit_serface.setBackgroundColor(NORMAL_COLOR);
        edit_volume.setBackgroundColor(NORMAL_COLOR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_rectangular_solid);
        getSupportActionBar().setTitle("Rectangular Solid");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageView = findViewById(R.id.imageView);

        edit_h = findViewById(R.id.edit_h);
        edit_l = findViewById(R.id.edit_l);
        edit_w = findViewById(R.id.edit_w);
        edit_serface = findViewById(R.id.edit_serface);
        edit_volume = findViewById(R.id.edit_volume);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateImageView(imageView);
                hideKeyboard();
                Intent intent = new Intent(RectangularSolidActivity.this, FormularRectangularSolidActivity.class);
                startActivity(intent);
            }
        });

        // hasFocus is ignored, so a field losing focus also triggers the wipe; clearing the flag
        // makes the matching call on the field that gains focus a no-op.
        edit_h.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL){
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_l.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL){
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_w.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL){
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_serface.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL){
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_volume.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL){
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        buttonCalculate = findViewById(R.id.button_calculate);
        buttonClearALL = findViewById(R.id.button_clear);
        // Every field gets a ColorDrawable here; the calculate handler casts each background to
        // ColorDrawable to read its color.
        edit_h.setBackgroundColor(NORMAL_COLOR);
        edit_l.setBackgroundColor(NORMAL_COLOR);
        edit_w.setBackgroundColor(NORMAL_COLOR);
        edit_serface.setBackgroundColor(NORMAL_COLOR);
        edit_volume.setBackgroundColor(NORMAL_COLOR);

        buttonClearALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editClearALL();
                canStartClearALL = false;
            }
        });

        buttonCalculate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Answers of the last press give way to a value typed since into the focused field.
                for (EditText edit : new EditText[] {edit_h, edit_l, edit_w, edit_serface, edit_volume})
                    if (((ColorDrawable) edit.getBackground()).getColor() == ANSWER_COLOR) edit.getText().clear();
                // A lone "." is not a number Float.parseFloat accepts, so it is emptied and the
                // field counts as missing in the checks below.
                if(edit_h.getText().toString().compareTo(".") == 0) {
                    edit_h.getText().clear();
                }
                if(edit_l.getText().toString().compareTo(".") == 0) {
                    edit_l.getText().clear();
                }
                if(edit_w.getText().toString().compareTo(".") == 0) {
                    edit_w.getText().clear();
                }
                if(edit_serface.getText().toString().compareTo(".") == 0) {
                    edit_serface.getText().clear();
                }
                if(edit_volume.getText().toString().compareTo(".") == 0) {
                    edit_volume.getText().clear();
                }

                // Input sets are tried in a fixed order: all three sides first, then height,
                // length and volume, then height, width and volume, then length, width and volume.
                // Surface area is never read as an input.
                if (!TextUtils.isEmpty(edit_h.getText().toString()) && !TextUtils.isEmpty(edit_l.getText().toString()) && !TextUtils.isEmpty(edit_w.getText().toString())){

                    Double h;
                    Double l;
                    Double w;
                    Double v;
                    Double serface;

                    // Parsing as float before widening keeps only float precision: "0.1" becomes
                    // about 0.10000000149, which the three-decimal display hides.
                    h = (double) Float.parseFloat(edit_h.getText().toString());
                    l = (double) Float.parseFloat(edit_l.getText().toString());
                    w = (double) Float.parseFloat(edit_w.getText().toString());
                    // Example: h=2, l=3, w=4 gives v=24 and surface (6+8+12)*2=52.
                    if(h > 0 && l > 0 && w > 0) {
                        v = h * l * w;
                        serface = (h * l + h * w + l * w) * 2;
                        answer(edit_serface, serface);
                        answer(edit_volume, v);
                    }else{
                        // Zero or negative sides fall here; no result is written and the fields
                        // stay as typed.
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }

                } else if(!TextUtils.isEmpty(edit_h.getText().toString()) && !TextUtils.isEmpty(edit_l.getText().toString()) && !TextUtils.isEmpty(edit_volume.getText().toString())) {

                    Double h;
                    Double l;
                    Double w;
                    Double v;
                    Double serface;

                    h = (double) Float.parseFloat(edit_h.getText().toString());
                    l = (double) Float.parseFloat(edit_l.getText().toString());
                    v = (double) Float.parseFloat(edit_volume.getText().toString());
                    // Requiring positive values also keeps the divisor h*l from being zero.
                    if(h > 0 && l > 0 && v > 0) {
                        // Example: h=2, l=3, v=24 gives w=24/6=4, and then the same surface
                        // formula yields 52.
                        w = v / (h * l);
                        serface = (h * l + h * w + l * w) * 2;
                        answer(edit_w, w);
                        answer(edit_serface, serface);
                    }else {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }

                } else if(!TextUtils.isEmpty(edit_h.getText().toString()) && !TextUtils.isEmpty(edit_w.getText().toString()) && !TextUtils.isEmpty(edit_volume.getText().toString())) {

                    Double h;
                    Double w;
                    Double l;
                    Double v;
                    Double serface;

                    h = (double) Float.parseFloat(edit_h.getText().toString());
                    w = (double) Float.parseFloat(edit_w.getText().toString());
                    v = (double) Float.parseFloat(edit_volume.getText().toString());
                    if(h > 0 && w > 0 && v > 0) {
                        // Same inversion with length missing: h=2, w=4, v=24 gives l=3.
                        l = v / (h * w);
                        serface = (h * l + h * w + l * w) * 2;
                        answer(edit_l, l);
                        answer(edit_serface, serface);
                    }else {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }

                } else if(!TextUtils.isEmpty(edit_l.getText().toString()) && !TextUtils.isEmpty(edit_w.getText().toString()) && !TextUtils.isEmpty(edit_volume.getText().toString())) {

                    Double h;
                    Double w;
                    Double l;
                    Double v;
                    Double serface;

                    l = (double) Float.parseFloat(edit_l.getText().toString());
                    w = (double) Float.parseFloat(edit_w.getText().toString());
                    v = (double) Float.parseFloat(edit_volume.getText().toString());
                    if(l > 0 && w > 0 && v > 0) {
                        // Same inversion with height missing: l=3, w=4, v=24 gives h=2.
                        h = v / (l * w);
                        serface = (h * l + h * w + l * w) * 2;
                        answer(edit_h, h);
                        answer(edit_serface, serface);
                    }else {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }

                } else {

                    // Reached when fewer than three usable values remain, including the case where
                    // only surface area is given.
                    displayAlert("Not enough data for calculation.");

                }
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume puts the caret in the height field, unless an answer is shown that a focus
        // change would clear, and opens the keyboard.
        edit_h.setFocusableInTouchMode(true);
        if (!canStartClearALL) edit_h.requestFocus();
        showKeyboard();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs when the menu is built, not on each tap, so the log fires once per menu creation.
        getMenuInflater().inflate(R.menu.menu, menu);
        Log.d("Menu", "Menu Clicked!");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This branch does not return, so the id checks continue and the call ends in
        // super.onOptionsItemSelected.
        if ( item.getItemId() == R.id.formulas) {

            hideKeyboard();
            Intent intent = new Intent(RectangularSolidActivity.this, FormularRectangularSolidActivity.class);
            startActivity(intent);
        }

        int id = item.getItemId();
        // The action bar's up arrow behaves like the back key; the keyboard is hidden first so it
        // does not stay over the previous screen.
        if (id == android.R.id.home) {
            Log.d("Test", "Back Pressed!");
            hideKeyboard();
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
