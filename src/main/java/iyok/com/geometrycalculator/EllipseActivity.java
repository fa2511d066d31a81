/*
 * Solves an ellipse from any two of its four measures (a, b, area and perimeter), using area πab
 * and perimeter π√(2(a²+b²)). onCreate wires the four fields and the buttons. A Calculate press
 * clears old answers, takes the first filled pair in a fixed order, solves it and writes each
 * result through answer(). answer() formats, colours and animates the result and sets
 * canStartClearALL. That flag and the answer background colour are the shared state: the next
 * focus change on any field, or Clear, wipes all four. The image and the menu open
 * FormularEllipseActivity, and onResume restores focus and the keyboard.
 */
package iyok.com.geometrycalculator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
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

//******************************************************************************
//NAME:Ellipse
//SIDES:2
//ANGLES:N/A
//AREA:πab
//PERIMETER:2π√[(a²+b²)/2]
//******************************************************************************
public class EllipseActivity extends AppCompatActivity {

    /**
     * Tapping this image opens the formula screen.
     */
    ImageView imageView;
    /**
     * Each field is both an input and an output; which role it plays depends on which pair the
     * user fills.
     */
    EditText edit_a, edit_b, edit_area, edit_cir;
    Button buttonCalculate, buttonClearALL;

    /**
     * Set by answer() once a result is shown, so the next focus change on any field wipes every
     * field; cleared again by that wipe or by the Clear button.
     */
    boolean canStartClearALL = false;

    /**
     * Besides colouring results, this exact int marks a field as holding an answer; the Calculate
     * handler compares backgrounds against it to find and clear old results.
     */
    int ANSWER_COLOR = Color.argb(200, 180, 180, 0);
    /**
     * Background of fields holding user input; it must differ from ANSWER_COLOR or typed values
     * would be taken for old answers.
     */
    int NORMAL_COLOR = Color.argb(100, 128, 128, 128);

    //******************************************************************************
    //Display alerts
    //******************************************************************************
    private void displayAlert(String message) {
        // Only an OK button, which dismisses the dialog; show() does not block, so callers that
        // must stop return right after calling this.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Error!")
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    //******************************************************************************
    //Show keyboard at beginning
    //******************************************************************************
    private void showKeyboard() {
        // Toggles the soft keyboard with SHOW_FORCED so it opens without a tap on a field.
        InputMethodManager imm = (InputMethodManager)getSystemService(this.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    }

    //******************************************************************************
    //Hide keyboard
    //******************************************************************************
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // edit_a is used only for its window token, which belongs to the whole window, so this
        // hides the keyboard whichever field has focus.
        imm.hideSoftInputFromWindow(edit_a.getWindowToken(),0);
    }

    //******************************************************************************
    //Bounce animations (main)
    //******************************************************************************
    private void animationBounce(View view, float scale1, float scale2, long durationTime) {

        // Scales the view up to scale1 and then back to scale2 on both axes, played in sequence.
        ObjectAnimator animatorUpX = ObjectAnimator.ofFloat(view, View.SCALE_X, scale1);
        ObjectAnimator animatorUpY = ObjectAnimator.ofFloat(view, View.SCALE_Y, scale1);

        AnimatorSet animatorSetUp = new AnimatorSet();
        animatorSetUp.playTogether(animatorUpX, animatorUpY);

        ObjectAnimator animatorDownX = ObjectAnimator.ofFloat(view, View.SCALE_X, scale2);
        ObjectAnimator animatorDownY = ObjectAnimator.ofFloat(view, View.SCALE_Y, scale2);

        AnimatorSet animatorSetDown = new AnimatorSet();
        animatorSetDown.playTogether(animatorDownX, animatorDownY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animatorSetUp, animatorSetDown);
        // The duration goes to each child set, so each phase lasts durationTime: a full bounce
        // takes twice that.
        animatorSet.setDuration(durationTime);
        animatorSet.start();

    }

    //******************************************************************************
    //Use bounce animations - answer
    //******************************************************************************
    private void animateAnswer(View view) {
        // 100 ms up and 100 ms back, so a result pops briefly.
        animationBounce(view, 1.4f, 1.0f, 100);
    }

    //******************************************************************************
    //Use bounce animations - image view
    //******************************************************************************
    private void animateImageView(View view) {
        // Slower than the answer bounce: 200 ms for each phase.
        animationBounce(view, 1.4f, 1.0f, 200);
    }

    //******************************************************************************
    //Display answer
    //******************************************************************************
    private void answer(EditText editText, Double doubleX) {

        // At most three decimals and always '.' as separator, so the shown text parses back with
        // Float.parseFloat on any device locale; 37.69911 shows as "37.699", 12.0 as "12".
        editText.setText(new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US)).format(doubleX));
        editText.setBackgroundColor(ANSWER_COLOR);
        animateAnswer(editText);
        // Arms the clear-on-focus behaviour; with two answers per calculation it is simply set
        // twice.
        canStartClearALL = true;

    }

    //******************************************************************************
    //Clear All editText Action
    //******************************************************************************
    private void editClearALL() {
        // Clears text and restores the normal background, which also drops the answer marker; it
        // leaves canStartClearALL alone, so each caller resets it.
        edit_a.getText().clear();
        edit_b.getText().clear();
        edit_area.getText().clear();
        edit_cir.getText().clear();
        edit_a.setBackgroundColor(NORMAL_COLOR);
        edit_b.setBackgroundColor(NORMAL_COLOR);
        edit_area.setBackgroundColor(NORMAL_COLOR);
        edit_cir.setBackgroundColor(NORMAL_COLOR);
    }

    //******************************************************************************
    //Main
    //******************************************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //Turn Full Screen Setting on
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The full-screen flag is set before the content view is attached.
        setContentView(R.layout.activity_ellipse);
        getSupportActionBar().setTitle("Ellipse");
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageView = findViewById(R.id.imageView);
        edit_a = findViewById(R.id.edit_a);
        edit_b = findViewById(R.id.edit_b);
        edit_area = findViewById(R.id.edit_area);
        edit_cir = findViewById(R.id.edit_cir);

        // Hides the keyboard before leaving, so it is not left open over the formula screen.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateImageView(imageView);
                hideKeyboard();
                Intent formularIntent = new Intent(EllipseActivity.this, FormularEllipseActivity.class);
                startActivity(formularIntent);
            }
        });

        // The listener ignores whether focus is gained or lost, so the first focus move after an
        // answer wipes all fields, whichever field it leaves or enters.
        edit_a.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        edit_b.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        edit_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        edit_cir.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        buttonCalculate = findViewById(R.id.button_calculate);
        buttonClearALL = findViewById(R.id.button_clear);

        // Every field gets a ColorDrawable background here, before any click; the Calculate
        // handler casts getBackground() to ColorDrawable and relies on this.
        edit_a.setBackgroundColor(NORMAL_COLOR);
        edit_b.setBackgroundColor(NORMAL_COLOR);
        edit_area.setBackgroundColor(NORMAL_COLOR);
        edit_cir.setBackgroundColor(NORMAL_COLOR);

        // Clears all fields and disarms the flag, so the next focus move does not clear again.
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
                for (EditText edit : new EditText[] {edit_a, edit_b, edit_area, edit_cir})
                    if (((ColorDrawable) edit.getBackground()).getColor() == ANSWER_COLOR) edit.getText().clear();

                //******************************************************************************
                //IF one of the calculations is correct, the program
                //    will not consider other results.
                //******************************************************************************
                //This is to prevent user mistakenly entering '.' only
                if(edit_a.getText().toString().compareTo(".") == 0) {
                    // Float.parseFloat cannot parse a lone ".", so such a field is emptied and
                    // counts as unfilled.
                    edit_a.getText().clear();
                }
                if(edit_b.getText().toString().compareTo(".") == 0) {
                    edit_b.getText().clear();
                }
                if(edit_area.getText().toString().compareTo(".") == 0) {
                    edit_area.getText().clear();
                }
                if(edit_cir.getText().toString().compareTo(".") == 0) {
                    edit_cir.getText().clear();
                }

                // Pairs are tried in this order and only the first fully filled one is used: with
                // a, b and area all typed, a and b win and the area is recomputed.
                if(!(TextUtils.isEmpty(edit_a.getText().toString()) ) && !(TextUtils.isEmpty(edit_b.getText().toString()) )) {
                    // The text is parsed as a float and widened to double, so the inputs keep only
                    // float precision.
                    double doubleA = Float.parseFloat(edit_a.getText().toString());
                    double doubleB = Float.parseFloat(edit_b.getText().toString());

                    // This order check applies only when a and b are both given; a equal to b
                    // passes.
                    if(doubleB < doubleA) {
                        displayAlert("b value should be greater than a.");
                        return;
                    }

                    if(doubleA > 0 && doubleB >0) {
                        // π·√(2(a²+b²)) equals the header's 2π√((a²+b²)/2); for a = 3, b = 4 it is
                        // π√50, about 22.214.
                        double doubleCir = Math.sqrt((doubleA*doubleA+doubleB*doubleB)*2)*Math.PI;
                        answer(edit_area, doubleA * Math.PI * doubleB);
                        answer(edit_cir, doubleCir);
                    }
                    else {
                        displayAlert("Please set a non-zero value and set 2 value.");
                    }
                }
                else if(!(TextUtils.isEmpty(edit_a.getText().toString()) ) && !(TextUtils.isEmpty(edit_area.getText().toString()) )) {
                    double doubleA = Float.parseFloat(edit_a.getText().toString());
                    double doubleArea = Float.parseFloat(edit_area.getText().toString());
                    if(doubleA > 0 && doubleArea >0) {
                        // From area = πab: b = area / (πa); area 12π with a = 3 gives b = 4.
                        double doubleB = doubleArea / (doubleA * Math.PI);
                        double doubleCir = Math.sqrt((doubleA*doubleA+doubleB*doubleB)*2)*Math.PI;
                        answer(edit_b, doubleB);
                        answer(edit_cir, doubleCir);
                    }
                    else {
                        displayAlert("Please set a non-zero value and set 2 value.");
                    }
                }
                else if(!(TextUtils.isEmpty(edit_b.getText().toString()) ) && !(TextUtils.isEmpty(edit_area.getText().toString()) )) {
                    double doubleB = Float.parseFloat(edit_b.getText().toString());
                    double doubleArea = Float.parseFloat(edit_area.getText().toString());
                    if(doubleB > 0 && doubleArea >0) {
                        // The same relation solved for a: a = area / (πb).
                        double doubleA = doubleArea / (doubleB * Math.PI);
                        double doubleCir = Math.sqrt((doubleA*doubleA+doubleB*doubleB)*2)*Math.PI;
                        answer(edit_a, doubleA);
                        answer(edit_cir, doubleCir);
                    }
                    else {
                        displayAlert("Please set a non-zero value and set 2 value.");
                    }
                }
                else if(!(TextUtils.isEmpty(edit_cir.getText().toString()) ) && !(TextUtils.isEmpty(edit_a.getText().toString()) )) {
                    double doubleCir = Float.parseFloat(edit_cir.getText().toString());
                    double doubleA = Float.parseFloat(edit_a.getText().toString());
                    if(doubleCir > 0 && doubleA >0) {
                        // From C = π√(2(a²+b²)) it follows that C²/π² = 2a² + 2b², so b² = (C²/π²
                        // − 2a²)/2; with C = π√50 and a = 3, b² = (50 − 18)/2 = 16, so b = 4.
                        double doubleB = Math.sqrt(((doubleCir*doubleCir/(Math.PI*Math.PI)) - (doubleA*2*doubleA)) / 2);
                        // A perimeter too short for a leaves no b: the root is NaN, which fails
                        // doubleB > 0 too.
                        if(!(doubleB > 0)) {
                            displayAlert("Can not find the answer. Please check the information given again.");
                            return;
                        }
                        answer(edit_b, doubleB);
                        answer(edit_area, doubleA*Math.PI*doubleB);
                    }
                    else {
                        displayAlert("Please set a non-zero value and set 2 value.");
                    }
                }
                else if(!(TextUtils.isEmpty(edit_cir.getText().toString()) ) && !(TextUtils.isEmpty(edit_b.getText().toString()) )) {
                    double doubleCir = Float.parseFloat(edit_cir.getText().toString());
                    double doubleB = Float.parseFloat(edit_b.getText().toString());
                    if(doubleCir > 0 && doubleB >0) {
                        // The same rearrangement solved for a; a perimeter too short for b gives a
                        // negative radicand, hence NaN, which the check below rejects.
                        double doubleA = Math.sqrt(((doubleCir*doubleCir/(Math.PI*Math.PI)) - (doubleB*2*doubleB)) / 2);
                        if(!(doubleA > 0)) {
                            displayAlert("Can not find the answer. Please check the information given again.");
                            return;
                        }
                        answer(edit_a, doubleA);
                        answer(edit_area, Math.PI*doubleA*doubleB);
                    }
                    else {
                        displayAlert("Please set a non-zero value and set 2 value.");
                    }
                }
                else if(!(TextUtils.isEmpty(edit_cir.getText().toString()) ) && !(TextUtils.isEmpty(edit_area.getText().toString()) )) {
                    double doubleCir = Float.parseFloat(edit_cir.getText().toString());
                    double doubleArea = Float.parseFloat(edit_area.getText().toString());
                    if(doubleCir > 0 && doubleArea >0) {
                        //a² + b² and a·b, solved as a quadratic in a²
                        double sumOfSquares = doubleCir*doubleCir/(2*Math.PI*Math.PI);
                        // With s = a² + b² = C²/(2π²) and p = ab = area/π, a² and b² are the roots
                        // of x² − sx + p² = 0; delta is that quadratic's discriminant.
                        double product = doubleArea/Math.PI;
                        double delta = sumOfSquares*sumOfSquares - 4*product*product;

                        // solution1 is the root of the larger x, solution2 of the smaller; for a =
                        // 3, b = 4, s = 25, p = 12 and delta = 49, so solution1 = √16 = 4 and
                        // solution2 = √9 = 3.
                        double solution1 = Math.sqrt((Math.sqrt(delta) + sumOfSquares)/2);
                        double solution2 = Math.sqrt((sumOfSquares - Math.sqrt(delta))/2);
                        // Each candidate a is paired with b = p/a, keeping πab equal to the area:
                        // 12/4 = 3 and 12/3 = 4.
                        double replaceB1 = product/solution1;
                        double replaceB2 = product/solution2;

                        // The first pair with b strictly greater than a is shown; in the example
                        // the 4/3 pair fails and the 3/4 pair is used. When delta is negative
                        // every value is NaN, every comparison is false, and the alert below is
                        // shown.
                        if(replaceB1 > solution1 && replaceB1 > 0 && solution1 > 0) {
                            answer(edit_a, solution1);
                            answer(edit_b, replaceB1);
                        }
                        else if ( replaceB2 > solution2 && replaceB2 > 0 && solution2 > 0)  {
                            answer(edit_a, solution2);
                            answer(edit_b, replaceB2);
                        }
                        else {
                            displayAlert("Can not find the answer. Please check the information given again.");
                        }
                    }
                    else {
                        displayAlert("Please set a non-zero value and set 2 value.");
                    }
                }
                else {
                    // Reached when no supported pair is filled, for example a single value or
                    // none.
                    displayAlert("Please fill in the correct data for calculation.");
                }
            }
        });
    }

    //******************************************************************************
    //On Resume
    //******************************************************************************
    @Override
    protected void onResume() {
        super.onResume();
        // Lets edit_a take focus without a touch, so the requestFocus below can move focus to it.
        edit_a.setFocusableInTouchMode(true);
        // onResume also runs on return from the formula screen, so the keyboard comes back each
        // time, and focus comes back to edit_a unless an answer is shown that a move would clear.
        if (!canStartClearALL) edit_a.requestFocus();
        // Runs on every resume, including returns from the formula screen.
        showKeyboard();
    }

    //******************************************************************************
    //Pause
    //******************************************************************************
    @Override
    protected void onPause() {
        super.onPause();
    }

    //******************************************************************************
    //Create options menu
    //******************************************************************************
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Called when the options menu is built, not when an item is picked; returning true lets
        // the menu show.
        getMenuInflater().inflate(R.menu.menu, menu);
        Log.d("Menu","Menu Clicked!");
        return true;
    }

    //******************************************************************************
    //On menu item selected
    //******************************************************************************
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // After opening the formula screen this branch falls through, so the method returns
        // whatever the superclass returns for the item.
        if (item.getItemId() == R.id.formulas) {
            hideKeyboard();
            Intent formularIntent = new Intent(EllipseActivity.this, FormularEllipseActivity.class);
            startActivity(formularIntent);
        }

        if (item.getItemId()==android.R.id.home) {
            Log.d("Test","Back Pressed!");
            hideKeyboard();
            // The action-bar up arrow behaves like the back key, closing this screen after the
            // keyboard is hidden.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
