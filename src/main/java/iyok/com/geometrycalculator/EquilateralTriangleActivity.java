/*
 * Turns one known measure of an equilateral triangle (its side, height or area) into the other two
 * and shows them in the form. A press on Calculate reads the first non-empty field in the order
 * side, height, area. It hands each derived value to answer, which writes, tints and bounces it
 * and sets canStartClearALL. While that flag is set, the first focus change in any of the three
 * fields wipes the whole form, so a fresh value starts from empty fields. Tapping the picture or
 * the formulas menu item hides the keyboard and opens the formulas screen.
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
import android.view.MenuInflater;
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

public class EquilateralTriangleActivity extends AppCompatActivity {

    EditText edit_a;
    EditText edit_h;
    EditText edit_area;
    Button buttonCalculate;
    Button buttonClearALL;
    ImageView imageView;

    /**
     * True from the first answer written until the form is wiped; the three focus listeners and
     * onResume read it to decide whether the values shown are results still on display.
     */
    boolean canStartClearALL = false;

    /**
     * Besides tinting results, this exact value marks a field as holding an answer: the Calculate
     * handler compares each background to it, so NORMAL_COLOR must stay different from it.
     */
    int ANSWER_COLOR = Color.argb(200,180,180,0);
    int NORMAL_COLOR = Color.argb(100,128,128,128);

    /**
     * Shows a modal dialog with the message and a single OK button that only dismisses it; the
     * form is left as it was.
     */
    private void displayAlert(String message)
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Error!");
        dialog.setMessage(message);
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    private void showKeyboard(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    }

    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Every view in this window gives the same token, so edit_a works whichever field has
        // focus.
        imm.hideSoftInputFromWindow(edit_a.getWindowToken(),0);
    }

    /**
     * Grows the view to scaleUp on both axes together, then shrinks it to scaleDown; setDuration
     * on the outer set reaches each child, so each phase lasts duration and the whole bounce twice
     * that, 200 ms for animateAnswer and 400 ms for animateImageView.
     */
    private void animationBounce(View view, float scaleUp, float scaleDown, long duration){
        ObjectAnimator scaleBigX = ObjectAnimator.ofFloat(view, View.SCALE_X, scaleUp);
        ObjectAnimator scaleBigY = ObjectAnimator.ofFloat(view, View.SCALE_Y, scaleUp);

        AnimatorSet bigScale = new AnimatorSet();
        bigScale.playTogether(scaleBigX, scaleBigY);

        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, View.SCALE_X, scaleDown);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, View.SCALE_Y, scaleDown);

        AnimatorSet scaleDown2 = new AnimatorSet();
        scaleDown2.playTogether(scaleDownX, scaleDownY);

        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        scaleAnimatorSet.playSequentially(bigScale, scaleDown2);
        scaleAnimatorSet.setDuration(duration);
        scaleAnimatorSet.start();
    }

    private void animateAnswer(View view){
        animationBounce(view, 1.4f, 1.0f, 100);
    }

    private void animateImageView(View view){
        animationBounce(view, 1.4f, 1.0f, 200);
    }

    private void answer(EditText editText, Double value)
    {
        // Locale.US keeps '.' as the decimal mark so Float.parseFloat can read the answer back on
        // a later press; "#.###" rounds to at most three decimals and drops trailing zeros, so
        // 1.7320508 becomes "1.732" and 2.0 becomes "2".
        editText.setText(new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US)).format(value));
        editText.setBackgroundColor(ANSWER_COLOR);
        animateAnswer(editText);
        // Arms the clear-on-focus behaviour; it stays armed until a focus change or the Clear
        // button resets it.
        canStartClearALL = true;
    }

    /**
     * Empties all three fields and restores the normal tint, which also stops the Calculate
     * handler from treating them as answers; resetting canStartClearALL is left to the caller.
     */
    private void editClearALL()
    {
        edit_a.getText().clear();
        edit_h.getText().clear();
        edit_area.getText().clear();

        edit_a.setBackgroundColor(NORMAL_COLOR);
        edit_h.setBackgroundColor(NORMAL_COLOR);
        edit_area.setBackgroundColor(NORMAL_COLOR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_equilateral_triangle);
        getSupportActionBar().setTitle("Equilateral Triangle");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        imageView = findViewById(R.id.imageView);
        edit_a = findViewById(R.id.edit_a);
        edit_h = findViewById(R.id.edit_h);
        edit_area = findViewById(R.id.edit_area);

        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The formulas screen is started at once, so the bounce plays while the new screen
                // opens.
                animateImageView(imageView);
                hideKeyboard();
                Intent intent = new Intent(EquilateralTriangleActivity.this, FormularEquilateralTriangleActivity.class);
                startActivity(intent);

            }
        });

        edit_a.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // hasFocus is not checked, so losing focus counts too: moving from one field to
                // another fires a loss on the old field, which wipes the form and clears the flag,
                // and the gain on the new field then does nothing.
                if (canStartClearALL)
                {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        edit_h.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (canStartClearALL)
                {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        edit_area.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (canStartClearALL)
                {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        buttonCalculate = findViewById(R.id.button_calculate);
        buttonClearALL = findViewById(R.id.button_clear);

        // From here every field has a ColorDrawable background, which the cast in the Calculate
        // handler relies on.
        edit_a.setBackgroundColor(NORMAL_COLOR);
        edit_h.setBackgroundColor(NORMAL_COLOR);
        edit_area.setBackgroundColor(NORMAL_COLOR);

        buttonClearALL.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Unlike a focus change, this wipes the form whether or not an answer is shown.
                editClearALL();
                canStartClearALL = false;
            }
        });

        buttonCalculate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Answers of the last press give way to a value typed since into the focused field.
                for (EditText edit : new EditText[] {edit_a, edit_h, edit_area})
                    if (((ColorDrawable) edit.getBackground()).getColor() == ANSWER_COLOR) edit.getText().clear();
                //clear all not valid ".".
                if (edit_a.getText().toString().compareTo(".") == 0)
                {
                    // A lone "." is not a number Float.parseFloat accepts; emptied, it makes this
                    // field count as blank so the next field in order is tried.
                    edit_a.getText().clear();
                }

                if (edit_h.getText().toString().compareTo(".") == 0)
                {
                    edit_h.getText().clear();
                }

                if (edit_area.getText().toString().compareTo(".") == 0)
                {
                    edit_area.getText().clear();
                }

                // Only the first non-empty field is used, in the order side, height, area, and
                // later fields are ignored; the loop above has already removed earlier answers, so
                // the value found is the one the user entered.
                if (!TextUtils.isEmpty(edit_a.getText().toString()))
                {
                    // Parsed as float and then widened to double, so the input keeps only float
                    // precision, about seven significant digits.
                    double a = Float.parseFloat(edit_a.getText().toString());
                    // Zero and negative values go to the alert, and no field is written then.
                    if (a>0)
                    {
                        // h = a·√3/2; for a = 2, h ≈ 1.7320508 and area = 0.5·2·1.7320508 ≈
                        // 1.7320508, both shown as "1.732".
                        double h = (Math.sqrt(3.0) * a) / 2.0;
                        answer(edit_h, h);
                        answer(edit_area, 0.5 * a * h);
                    }
                    else
                    {
                        displayAlert("Please set a non-zero value and set 1 value.");
                    }
                }
                else if (!TextUtils.isEmpty(edit_h.getText().toString()))
                {
                    double h = Float.parseFloat(edit_h.getText().toString());
                    if (h>0)
                    {
                        // Inverse of h = a·√3/2; for h = 3, a = 6/1.7320508 ≈ 3.4641016 and area =
                        // 0.5·3.4641016·3 ≈ 5.196.
                        double a = 2.0 * h / Math.sqrt(3.0);
                        answer(edit_a, a);
                        answer(edit_area, 0.5 * a * h);
                    }
                    else
                    {
                        displayAlert("Please set a non-zero value and set 1 value.");
                    }
                }
                else if (!TextUtils.isEmpty(edit_area.getText().toString()))
                {
                    double area = Float.parseFloat(edit_area.getText().toString());
                    if (area>0)
                    {
                        // Comes from area = √3·a²/4 solved for a; for area = 1.7320508, 4·area/√3
                        // = 4, so a = 2 and h ≈ 1.732.
                        double a = Math.sqrt(4.0 * area / Math.sqrt(3.0));
                        double h = (Math.sqrt(3.0) * a) / 2.0;
                        answer(edit_a, a);
                        answer(edit_h, h);
                    }
                    else
                    {
                        displayAlert("Please set a non-zero value and set 1 value.");
                    }
                }
                else
                {
                    // Reached when all three fields are empty, including when each held only a "."
                    // that was cleared above.
                    displayAlert("Please fill in the correct data for calculation.");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, including coming back from the formulas screen. It
        // puts the cursor in edit_a, unless an answer is shown that a focus change would clear,
        // and brings up the keyboard.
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
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        Log.d("Menu", "Menu Clicked!");
        // Returning true lets the inflated menu show; this log line runs when the menu is built,
        // not when an item is picked.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.formulas)
        {
            hideKeyboard();
            // There is no return here, so control goes on to the home check below and, since the
            // ids differ, ends in the superclass call.
            startActivity(new Intent(this, FormularEquilateralTriangleActivity.class));
        }

        if (item.getItemId() == android.R.id.home)
        {
            Log.d("Test", "Back Pressed!");
            hideKeyboard();
            // Acts like the system back key, leaving this screen for the previous one.
            super.onBackPressed();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }
}
