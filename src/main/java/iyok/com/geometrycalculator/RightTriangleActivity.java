/*
 * Solves a right triangle from two known values entered in six fields: legs a and b, hypotenuse c,
 * angles A and B in degrees, and area. The calculate button picks the first filled pair in a fixed
 * order, computes the other four values and writes each through answer(), which marks the field
 * with ANSWER_COLOR and sets canStartClearALL. While that flag is set, the next focus change in
 * any field or a press of the clear button wipes every field. onResume puts focus and the soft
 * keyboard on edit_a. The image and the formulas menu item open the formula screen.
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

public class RightTriangleActivity extends AppCompatActivity {

    /**
     * Tells the screen that result values are showing. answer() sets it; every full clear resets
     * it. While it is true, the first focus change in any field clears everything, and onResume
     * leaves focus where it is.
     */
    boolean canStartClearALL = false;
    EditText edit_a, edit_b, edit_c, edit_angle_a, edit_angle_b, edit_area;
    Button buttonCalculate, buttonClearALL;
    ImageView imageView;
    /**
     * Besides tinting result fields, this exact int is how the calculate handler tells a computed
     * field from a typed one. It compares each field's background color to this value, so it must
     * stay different from NORMAL_COLOR.
     */
    int ANSWER_COLOR = Color.argb(0xC8, 0xB4, 0xB4, 0);
    int NORMAL_COLOR = Color.argb(0x64, 0x80, 0x80, 0x80);

    /**
     * Shows a modal error dialog with one OK button that only dismisses it. The calculation is
     * simply skipped and the fields are left as they were.
     */
    private void displayAlert(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(RightTriangleActivity.this)
                .setTitle("Error!")
                .setMessage(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * SHOW_FORCED asks the input method to keep the keyboard open until it is hidden explicitly,
     * as hideKeyboard does before another screen opens.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Any view attached to this window can supply the token. edit_a is used because onCreate
     * always assigns it before the keyboard can be shown.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit_a.getWindowToken(), 0);
    }

    /**
     * Scales the view up to gt_value, then back to ls_value, on both axes at once. The duration
     * set on the outer set is passed to the child animations, so each step lasts about duration
     * ms. With 1.4f, 1.0f and 100 the field grows 40% and shrinks back over roughly 200 ms.
     */
    private void animationBounce(View view, float gt_value, float ls_value, long duration) {
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(view, View.SCALE_X, gt_value);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(view, View.SCALE_Y, gt_value);
        AnimatorSet step1 = new AnimatorSet();
        step1.playTogether(scaleX1, scaleY1);

        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(view, View.SCALE_X, ls_value);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, ls_value);
        AnimatorSet step2 = new AnimatorSet();
        step2.playTogether(scaleX2, scaleY2);

        AnimatorSet flip = new AnimatorSet();
        flip.playSequentially(step1, step2);
        flip.setDuration(duration);
        flip.start();
    }

    private void animateAnswer(View view) {
        animationBounce(view, 1.4f, 1.0f, 100);
    }

    /**
     * Same bounce as animateAnswer but twice as slow, run on the image before the formula screen
     * opens.
     */
    private void animateImageView(View view) {
        animationBounce(view, 1.4f, 1.0f, 200);
    }

    /**
     * Formats to at most three decimals with a '.' separator whatever the device locale, drops
     * trailing zeros and uses no grouping. For example, 36.8699 becomes "36.87" and 6.0 becomes
     * "6". Setting the color here is what lets the calculate handler later find and clear this
     * field. Setting the flag arms the clear-on-focus behavior.
     */
    private void answer(EditText view, Double value) {
        DecimalFormat df = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US));
        view.setText(df.format(value));
        view.setBackgroundColor(ANSWER_COLOR);
        animateAnswer(view);
        canStartClearALL = true;
    }

    /**
     * Empties all six fields and returns them to NORMAL_COLOR, so none still matches ANSWER_COLOR.
     * Callers reset canStartClearALL themselves.
     */
    private void editClearALL() {
        edit_a.getText().clear();
        edit_b.getText().clear();
        edit_c.getText().clear();
        edit_angle_a.getText().clear();
        edit_angle_b.getText().clear();
        edit_area.getText().clear();
        edit_a.setBackgroundColor(NORMAL_COLOR);
        edit_b.setBackgroundColor(NORMAL_COLOR);
        edit_c.setBackgroundColor(NORMAL_COLOR);
        edit_angle_a.setBackgroundColor(NORMAL_COLOR);
        edit_angle_b.setBackgroundColor(NORMAL_COLOR);
        edit_area.setBackgroundColor(NORMAL_COLOR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window flags are set before setContentView so the layout is first drawn full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_right_triangle);

        getSupportActionBar().setTitle("Right Triangle");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);   //回上一層

        //設定UI
        imageView = findViewById(R.id.imageView);
        edit_a = findViewById(R.id.edit_a);
        edit_b = findViewById(R.id.edit_b);
        edit_c = findViewById(R.id.edit_c);
        edit_angle_a = findViewById(R.id.edit_angle_a);
        edit_angle_b = findViewById(R.id.edit_angle_b);
        edit_area = findViewById(R.id.edit_area);

        // Bounces the image, hides the keyboard, then starts the formula screen. The animation is
        // started just before the new activity opens.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateImageView(imageView);
                hideKeyboard();
                Intent intent = new Intent(RightTriangleActivity.this, FormularRightTriangleActivity.class);
                startActivity(intent);
            }
        });

        // hasFocus is ignored, so losing focus clears just as gaining it does. After a
        // calculation, tapping any other field therefore wipes inputs and results together. The
        // flag is reset at once, so the focus change that follows in the newly focused field does
        // nothing.
        edit_a.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_b.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_c.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_angle_a.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_angle_b.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        buttonCalculate = findViewById(R.id.button_calculate);
        buttonClearALL = findViewById(R.id.button_clear);

        // Every field gets a plain color background here, before any click can happen. The
        // ColorDrawable cast in the calculate handler relies on this, as does the comparison with
        // ANSWER_COLOR.
        edit_a.setBackgroundColor(NORMAL_COLOR);
        edit_b.setBackgroundColor(NORMAL_COLOR);
        edit_c.setBackgroundColor(NORMAL_COLOR);
        edit_angle_a.setBackgroundColor(NORMAL_COLOR);
        edit_angle_b.setBackgroundColor(NORMAL_COLOR);
        edit_area.setBackgroundColor(NORMAL_COLOR);

        // Clears unconditionally, whether or not results are showing, and disarms the focus-clear.
        buttonClearALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editClearALL();
                canStartClearALL = false;
            }
        });

        // Pairs are tried in this order: a+b, a+c, a+A, a+B, b+c, b+A, b+B, c+A, c+B, area+a,
        // area+b. The first pair with both fields non-empty wins. Any third value is ignored and
        // overwritten by the results, so typing a, b and c uses a and b and replaces c. Area with
        // c or with an angle only, or a single value, reaches the final "correct data" alert.
        buttonCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Answers of the last press give way to a value typed since into the focused field.
                for (EditText edit : new EditText[] {edit_a, edit_b, edit_c, edit_angle_a, edit_angle_b, edit_area})
                    if (((ColorDrawable) edit.getBackground()).getColor() == ANSWER_COLOR) edit.getText().clear();
                //清除只有小數點的EditText
                if(edit_a.getText().toString().compareTo(".") == 0) edit_a.getText().clear();
                if(edit_b.getText().toString().compareTo(".") == 0) edit_b.getText().clear();
                if(edit_c.getText().toString().compareTo(".") == 0) edit_c.getText().clear();
                if(edit_angle_a.getText().toString().compareTo(".") == 0) edit_angle_a.getText().clear();
                if(edit_angle_b.getText().toString().compareTo(".") == 0) edit_angle_b.getText().clear();
                if(edit_area.getText().toString().compareTo(".") == 0) edit_area.getText().clear();

                // Example: a=3, b=4 gives c=5 and A=acos(4/5)=36.87°. B=acos(3/5)=53.13° and the
                // area is 0.5·3·4=6. A is measured with cos A = b/c, the angle facing side a.
                if (!TextUtils.isEmpty(edit_a.getText().toString()) && !TextUtils.isEmpty(edit_b.getText().toString())) {
                    // Text is parsed at float precision and then widened to double. Tiny float
                    // errors disappear in the three-decimal output.
                    double a = Float.parseFloat(edit_a.getText().toString());
                    double b = Float.parseFloat(edit_b.getText().toString());
                    if (a > 0 && b > 0) {
                        double c = Math.sqrt(a * a + b * b);
                        double ra = Math.acos(b / c) * 180 / Math.PI;
                        double rb = Math.acos(a / c) * 180 / Math.PI;
                        double area = 0.5 * a * b;
                        answer(edit_c, c);
                        answer(edit_angle_a, ra);
                        answer(edit_angle_b, rb);
                        answer(edit_area, area);
                    } else displayAlert("Please set a non-zero value and set 2 or 3 values.");
                } else if (!TextUtils.isEmpty(edit_a.getText().toString()) && !TextUtils.isEmpty(edit_c.getText().toString())) {
                    double a = Float.parseFloat(edit_a.getText().toString());
                    double c = Float.parseFloat(edit_c.getText().toString());
                    // a equal to c passes. It gives b=0, area 0, A=acos(0)=90° and B=0°, all
                    // written out. A larger a would make c·c − a·a negative and the square root
                    // NaN.
                    if (a > c) displayAlert("The length of a must be no longer than c.");
                    else {
                        if (a > 0 && c > 0) {
                            double b = Math.sqrt(c * c - a * a);
                            double ra = Math.acos(b / c) * 180 / Math.PI;
                            double rb = Math.acos(a / c) * 180 / Math.PI;
                            double area = 0.5 * a * b;
                            answer(edit_b, b);
                            answer(edit_angle_a, ra);
                            answer(edit_angle_b, rb);
                            answer(edit_area, area);
                        } else displayAlert("Please set a non-zero value and set 2 or 3 values.");
                    }
                } else if (!TextUtils.isEmpty(edit_a.getText().toString()) && !TextUtils.isEmpty(edit_angle_a.getText().toString())) {
                    double a = Float.parseFloat(edit_a.getText().toString());
                    double ra = Float.parseFloat(edit_angle_a.getText().toString());
                    // A of exactly 90 passes. Then B=0, c=a/cos(0)=a, and b and the area are 0.
                    // Example: a=3, A=36.87 gives B=53.13, c=3/0.6=5 and b=4.
                    if (ra > 90) displayAlert("The angle A should not exceed 90 degrees.");
                    else {
                        if (a > 0 && ra > 0) {
                            double rb = 90 - ra;
                            double c = a / Math.cos(rb*Math.PI/180);
                            double b = Math.sqrt(c * c - a * a);
                            double area = 0.5 * a * b;
                            answer(edit_b, b);
                            answer(edit_c, c);
                            answer(edit_angle_b, rb);
                            answer(edit_area, area);
                        } else displayAlert("Please set a non-zero value and set 2 or 3 values.");
                    }
                } else if (!TextUtils.isEmpty(edit_a.getText().toString()) && !TextUtils.isEmpty(edit_angle_b.getText().toString())) {
                    double a = Float.parseFloat(edit_a.getText().toString());
                    double rb = Float.parseFloat(edit_angle_b.getText().toString());
                    // B must stay below 90 so that cos(B) stays above zero and c = a / cos(B)
                    // stays finite. Here B is the angle next to a, since cos B = a/c.
                    if (rb >= 90) displayAlert("The angle B should be less than 90 degrees.");
                    else {
                        if (a > 0 && rb > 0) {
                            double c = a / Math.cos(rb*Math.PI/180);
                            double b = Math.sqrt(c * c - a * a);
                            double ra = 90 - rb;
                            double area = 0.5 * a * b;
                            answer(edit_b, b);
                            answer(edit_c, c);
                            answer(edit_angle_a, ra);
                            answer(edit_area, area);
                        } else displayAlert("Please set a non-zero value and set 2 or 3 values.");
                    }
                } else if (!TextUtils.isEmpty(edit_b.getText().toString()) && !TextUtils.isEmpty(edit_c.getText().toString())) {
                    double b = Float.parseFloat(edit_b.getText().toString());
                    double c = Float.parseFloat(edit_c.getText().toString());
                    if (b > c) displayAlert("The length of b must be no longer than c.");
                    else {
                        if (b > 0 && c > 0) {
                            double a = Math.sqrt(c * c - b * b);
                            double ra = Math.acos(b / c) * 180 / Math.PI;
                            double rb = Math.acos(a / c) * 180 / Math.PI;
                            double area = 0.5 * a * b;
                            answer(edit_a, a);
                            answer(edit_angle_a, ra);
                            answer(edit_angle_b, rb);
                            answer(edit_area, area);
                        } else displayAlert("Please set a non-zero value and set 2 or 3 values.");
                    }
                } else if (!TextUtils.isEmpty(edit_b.getText().toString()) && !TextUtils.isEmpty(edit_angle_a.getText().toString())) {
                    double b = Float.parseFloat(edit_b.getText().toString());
                    double ra = Float.parseFloat(edit_angle_a.getText().toString());
                    // A is the angle next to b here (cos A = b/c), so it must stay below 90 for c
                    // = b / cos(A) to stay finite.
                    if (ra >= 90) displayAlert("The angle A should be less than 90 degrees.");
                    else {
                        if (b > 0 && ra > 0) {
                            double c = b / Math.cos(ra*Math.PI/180);
                            double a = Math.sqrt(c * c - b * b);
                            double rb = 90 - ra;
                            double area = 0.5 * a * b;
                            answer(edit_a, a);
                            answer(edit_c, c);
                            answer(edit_angle_b, rb);
                            answer(edit_area, area);
                        } else displayAlert("Please set a non-zero value and set 2 or 3 values.");
                    }
                } else if (!TextUtils.isEmpty(edit_b.getText().toString()) && !TextUtils.isEmpty(edit_angle_b.getText().toString())) {
                    double b = Float.parseFloat(edit_b.getText().toString());
                    double rb = Float.parseFloat(edit_angle_b.getText().toString());
                    // B of exactly 90 passes. Then A=0, c=b and a=0, so the area shown is 0.
                    if (rb > 90) displayAlert("The angle B should not exceed 90 degrees.");
                    else {
                        if (b > 0 && rb > 0) {
                            double ra = 90 - rb;
                            double c = b / Math.cos(ra*Math.PI/180);
                            double a = Math.sqrt(c * c - b * b);
                            double area = 0.5 * a * b;
                            answer(edit_a, a);
                            answer(edit_c, c);
                            answer(edit_angle_a, ra);
                            answer(edit_area, area);
                        } else displayAlert("Please set a non-zero value and set 2 or 3 values.");
                    }
                } else if (!TextUtils.isEmpty(edit_c.getText().toString()) && !TextUtils.isEmpty(edit_angle_a.getText().toString())) {
                    double c = Float.parseFloat(edit_c.getText().toString());
                    double ra = Float.parseFloat(edit_angle_a.getText().toString());
                    // A of 90 passes, giving B=0, a=c and b=0. Example: c=5, A=36.87 gives
                    // B=53.13, a=5·0.6=3 and b=4.
                    if (ra > 90) displayAlert("The angle A should not exceed 90 degrees.");
                    else {
                        if (c > 0 && ra > 0) {
                            double rb = 90 - ra;
                            double a = c * Math.cos(rb*Math.PI/180);
                            double b = Math.sqrt(c * c - a * a);
                            double area = 0.5 * a * b;
                            answer(edit_a, a);
                            answer(edit_b, b);
                            answer(edit_angle_b, rb);
                            answer(edit_area, area);
                        } else displayAlert("Please set a non-zero value and set 2 or 3 values.");
                    }
                } else if (!TextUtils.isEmpty(edit_c.getText().toString()) && !TextUtils.isEmpty(edit_angle_b.getText().toString())) {
                    double c = Float.parseFloat(edit_c.getText().toString());
                    double rb = Float.parseFloat(edit_angle_b.getText().toString());
                    // B of 90 passes. a = c·cos(90°) is then near zero and b comes out equal to c.
                    if (rb > 90) displayAlert("The angle B should not exceed 90 degrees.");
                    else {
                        if (c > 0 && rb > 0) {
                            double a = c * Math.cos(rb*Math.PI/180);
                            double b = Math.sqrt(c * c - a * a);
                            double ra = 90 - rb;
                            double area = 0.5 * a * b;
                            answer(edit_a, a);
                            answer(edit_b, b);
                            answer(edit_angle_a, ra);
                            answer(edit_area, area);
                        } else displayAlert("Please set a non-zero value and set 2 or 3 values.");
                    }
                } else if (!TextUtils.isEmpty(edit_area.getText().toString()) && !TextUtils.isEmpty(edit_a.getText().toString())) {
                    // A leg follows from 2·area / other leg. Example: area=6, a=3 gives b=4, c=5,
                    // A=36.87° and B=53.13°. The area field keeps the typed value and its normal
                    // color.
                    double area = Float.parseFloat(edit_area.getText().toString());
                    double a = Float.parseFloat(edit_a.getText().toString());
                    if (area > 0 && a > 0) {
                        double b = 2 * area / a;
                        double c = Math.sqrt(a * a + b * b);
                        double ra = Math.acos(b / c) * 180 / Math.PI;
                        double rb = Math.acos(a / c) * 180 / Math.PI;
                        answer(edit_b, b);
                        answer(edit_c, c);
                        answer(edit_angle_a, ra);
                        answer(edit_angle_b, rb);
                    } else displayAlert("Please set a non-zero value and set 2 or 3 values.");
                } else if (!TextUtils.isEmpty(edit_area.getText().toString()) && !TextUtils.isEmpty(edit_b.getText().toString())) {
                    // Mirror of the area+a case, reached only when a is empty. Example: area=6,
                    // b=4 gives a=3, c=5, A=36.87° and B=53.13°.
                    double area = Float.parseFloat(edit_area.getText().toString());
                    double b = Float.parseFloat(edit_b.getText().toString());
                    if (area > 0 && b > 0) {
                        double a = 2 * area / b;
                        double c = Math.sqrt(b * b + a * a);
                        double rb = Math.acos(a / c) * 180 / Math.PI;
                        double ra = Math.acos(b / c) * 180 / Math.PI;
                        answer(edit_a, a);
                        answer(edit_c, c);
                        answer(edit_angle_a, ra);
                        answer(edit_angle_b, rb);
                    } else displayAlert("Please set a non-zero value and set 2 or 3 values.");
                } else displayAlert("Please fill in the correct data for calculation.");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen. If another field held focus, moving focus here
        // would fire its listener and clear all fields, so focus stays put while results show.
        edit_a.setFocusableInTouchMode(true);
        // When no results are showing, focus goes to edit_a so typing can start at once.
        if (!canStartClearALL) edit_a.requestFocus();

        // Runs on every resume, including the return from the formula screen that hid the
        // keyboard.
        showKeyboard();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //------------ActionBar------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Runs when the menu is built, not when an item is chosen.
        Log.d("Menu","Menu Clicked!");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // No return here, so after the formula screen starts the item also passes through the home
        // check and on to the superclass call.
        if(item.getItemId() == R.id.formulas) {
            hideKeyboard();
            Intent intent = new Intent(RightTriangleActivity.this, FormularRightTriangleActivity.class);
            startActivity(intent);
        }
        if (item.getItemId() == android.R.id.home) {
            Log.d("Test","Back Pressed!");
            hideKeyboard();
            // Handles the action bar's up arrow as a plain back press, returning to the previous
            // screen. The keyboard is hidden first.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
