/*
 * Computes a square's area from its side, or its side from its area, and shows the result in a
 * highlighted field with a short bounce. The Calculate handler reads both fields and picks the
 * direction by which one is filled. It hands the number to answer, which formats it, colours the
 * field and sets canStartClearALL. The focus listeners, the Clear button and onResume share that
 * flag: while it is set, the next focus change on either field wipes both fields so a fresh
 * calculation can start. The picture and the formulas menu item open the formula screen.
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

public class SquareActivity extends AppCompatActivity {
    EditText edit_a;
    EditText edit_area;
    Button buttonCalculate;
    Button buttonClearALL;
    ImageView imageView;

    /**
     * Set only by answer and reset whenever the fields are wiped; true means a computed result is
     * on screen and the next focus change should clear it.
     */
    boolean canStartClearALL = false;

    /**
     * Background that marks a field as holding a computed answer; the Calculate handler looks for
     * this exact colour to tell answers from typed values.
     */
    int ANSWER_COLOR = Color.argb(200, 180, 180, 0);
    int NORMAL_COLOR = Color.argb(100, 128, 128, 128);

    /**
     * Shows a modal error with a single OK button that only dismisses it; the fields keep their
     * contents.
     */
    private void displayAlert(String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Error!").setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int whichButton) {
                // Just close the dialog.
                dialogInterface.dismiss();

            }
        }).create().show();
    }

    private void showKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * The window token of edit_a identifies the whole activity window, so the keyboard closes
     * whichever field has focus.
     */
    private void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit_a.getWindowToken(), 0);
    }

    /**
     * Scales both axes together from the current size to _from, then to _to.
     * AnimatorSet.setDuration passes the duration down to each child, so each of the two phases
     * takes _duration: with 1.4 and 100 ms the view grows for 100 ms and shrinks back over another
     * 100 ms.
     */
    private void animationBounce(View v, float _from, float _to, long _duration)
    {
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(v, View.SCALE_X, _from);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(v, View.SCALE_Y, _from);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.playTogether(scaleDownX, scaleDownY);

        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(v, View.SCALE_X, _to);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(v, View.SCALE_Y, _to);
        AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.playTogether(scaleUpX, scaleUpY);

        AnimatorSet scaleDownUp = new AnimatorSet();
        scaleDownUp.playSequentially(scaleDown, scaleUp);
        scaleDownUp.setDuration(_duration);

        scaleDownUp.start();
    }

    private void animateAnswer(View v) {
        float factor = 1.4f;
        long duration = 100; //milisecond

        animationBounce(v, factor, 1.0f, duration);
    }

    private void animateImageView(View v) {
        float factor = 1.4f;
        long duration = 200; //milisecond

        animationBounce(v, factor, 1.0f, duration);
    }

    /**
     * Formats with at most three decimals and a US dot, so the text can be parsed again on the
     * next press: sqrt(2) = 1.41421... shows as 1.414, and 2.25 stays 2.25.
     */
    private void answer(EditText _e, Double _ans)
    {
        DecimalFormat df = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US));
        _e.setText(df.format(_ans));
        _e.setBackgroundColor(ANSWER_COLOR);

        animateAnswer(_e);
        // Arming the flag here means the focus change from the user's next tap on a field clears
        // this answer together with the inputs.
        canStartClearALL = true;
    }

    /**
     * Restoring NORMAL_COLOR matters as much as the clearing, because the Calculate handler uses
     * the colour to decide what to discard.
     */
    private void editClearALL() {
        edit_a.getText().clear();
        edit_area.getText().clear();

        edit_a.setBackgroundColor(NORMAL_COLOR);
        edit_area.setBackgroundColor(NORMAL_COLOR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Applying fullscreen mode
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_square);

        //Set title in ABAR
        getSupportActionBar().setTitle("Square");
        //Enable back button in ABAR
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageView = findViewById(R.id.imageView);

        edit_a = findViewById(R.id.edit_a);
        edit_area = findViewById(R.id.edit_area);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateImageView(imageView);
                hideKeyboard();
                Intent intent = new Intent(SquareActivity.this, FormularSquareActivity.class);
                startActivity(intent);
            }
        });

        // hasFocus is ignored, so losing focus fires too; moving from edit_a to edit_area clears
        // on the loss, and the flag reset stops the gain on edit_area from doing anything.
        edit_a.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL) {
                    SquareActivity.this.editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        edit_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL) {
                    SquareActivity.this.editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        buttonCalculate = findViewById(R.id.button_calculate);
        buttonClearALL = findViewById(R.id.button_clear);

        // setBackgroundColor installs a ColorDrawable, which the cast in the Calculate handler
        // depends on, so this must run before any press.
        edit_a.setBackgroundColor(NORMAL_COLOR);
        edit_area.setBackgroundColor(NORMAL_COLOR);

        buttonClearALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editClearALL();
                canStartClearALL = false;
            }
        });

        buttonCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Answers of the last press give way to a value typed since into the focused field.
                for (EditText edit : new EditText[] {edit_a, edit_area})
                    if (((ColorDrawable) edit.getBackground()).getColor() == ANSWER_COLOR) edit.getText().clear();
                // A lone dot cannot be parsed as a number, so it is treated as an empty field.
                if(edit_a.getText().toString().compareTo(".") == 0)
                    edit_a.getText().clear();
                if(edit_area.getText().toString().compareTo(".") == 0)
                    edit_area.getText().clear();
                //a isn't empty
                if(!TextUtils.isEmpty(edit_a.getText().toString())) {
                    // The side wins when both fields hold values: a = 1.5 gives area 2.25 in
                    // edit_area. The text is parsed as a float and then widened, so the value
                    // carries only float precision.
                    double a = Float.parseFloat(edit_a.getText().toString());
                    // A zero or negative side is refused with an alert, and no field changes.
                    if(a > 0.00f) {
                        double ans = a * a;
                        answer(edit_area, ans);
                    }
                    else
                        displayAlert("Please set a non-zero value and set 1 value.");
                }
                //a is empty but area isn't empty
                else if(!TextUtils.isEmpty(edit_area.getText().toString())) {
                    // Reached only when the side is empty; area 16 gives side 4, and the positive
                    // check keeps negative numbers away from Math.sqrt.
                    double area = Float.parseFloat(edit_area.getText().toString());
                    if(area > 0.00f) {
                        double ans = Math.sqrt(area);
                        answer(edit_a, ans);
                    }
                    else
                        displayAlert("Please set a non-zero value and set 1 value.");
                }
                //a & area are empty
                else {
                    displayAlert("Please fill in the correct data for calculation.");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // requestFocus only succeeds in touch mode on a view that is focusable in touch mode.
        // While a result is showing, focus stays where it is: a move would clear both fields.
        edit_a.setFocusableInTouchMode(true);
        if (!canStartClearALL) edit_a.requestFocus();
        showKeyboard();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        Log.d("Menu", "Menu Clicked!");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if(item.getItemId() == R.id.formulas)
        {
            // The formulas item opens the formula screen and then falls through to the switch,
            // where the default case returns the superclass result.
            hideKeyboard();
            Intent intent = new Intent(this, FormularSquareActivity.class);
            startActivity(intent);
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                Log.d("Test", "Back Pressed!");
                // The up arrow acts like Back after the keyboard is closed.
                hideKeyboard();
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
