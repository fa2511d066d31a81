/*
 * Solves a general triangle from any three of seven fields (sides a, b and c, the angles A, B and
 * C in degrees opposite them, and the area) and writes the remaining values back highlighted. The
 * calculate handler first clears the answers of the previous press and any lone '.' entries. It
 * then walks an if-else chain of input combinations, and the first combination whose three fields
 * are all filled chooses the formulas; every result goes through answer(). answer() sets the
 * shared canStartClearALL flag, which the focus listeners on all seven fields read so that the
 * next focus change empties the form once. Tapping the image or choosing the formulas menu item
 * opens FormularNormalTriangleActivity; the home item goes back.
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
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NormalTriangleActivity extends AppCompatActivity
{
    /**
     * Becomes true in answer() once results are shown, and false after every full clear. While it
     * is true, the next focus change on any field empties the form, and onResume does not move
     * focus.
     */
    boolean canStartClearALL = false;
    EditText edit_a, edit_b, edit_c;
    EditText edit_angle_a, edit_angle_b, edit_angle_c;
    EditText edit_area;
    Button buttonCalculate, buttonClearALL;
    /**
     * Background of computed fields. The calculate handler recognises earlier answers by comparing
     * each field's ColorDrawable color with this value, so it must stay different from
     * NORMAL_COLOR.
     */
    int ANSWER_COLOR = Color.argb(200, 180, 180, 0);    //ANSWER color
    /**
     * Background of fields the user fills. Setting it in onCreate and editClearALL gives every
     * field a ColorDrawable background, which the cast in the calculate handler relies on.
     */
    int NORMAL_COLOR = Color.argb(100, 128, 128, 128);  //non-answer color
    ImageView imageView;

    //show an alert dialog if error happens
    private void displayAlert(String message) {
        // Every rejected input in the calculate handler ends here. The fields and canStartClearALL
        // stay as they were, so the user can correct the values and press again.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Error!").setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }

                });


        final AlertDialog alert = builder.create();
        alert.show();
    }

    //show input keyboard
    private void showKeyboard() {
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
        // SHOW_FORCED keeps it up until it is hidden explicitly.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    //hide keyboard untill an EditText is focused
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to this window supplies the same window token, so edit_a stands in for
        // whichever field has focus.
        imm.hideSoftInputFromWindow(edit_a.getWindowToken(), 0);
    }

    //bouncing animation
    private void animationBounce(View view, float scaleMax, float scaleMin, long aniTime){
        // Each single-value ObjectAnimator starts from the view's current scale, so the view grows
        // to scaleMax on both axes and then shrinks to scaleMin.
        ObjectAnimator ani1 = ObjectAnimator.ofFloat(view, view.SCALE_X, scaleMax);
        ObjectAnimator ani2 = ObjectAnimator.ofFloat(view, view.SCALE_Y, scaleMax);
        AnimatorSet as1 = new AnimatorSet();
        as1.playTogether(ani1, ani2);

        ObjectAnimator ani3 = ObjectAnimator.ofFloat(view, view.SCALE_X, scaleMin);
        ObjectAnimator ani4 = ObjectAnimator.ofFloat(view, view.SCALE_Y, scaleMin);
        AnimatorSet as2 = new AnimatorSet();
        as2.playTogether(ani3, ani4);

        AnimatorSet as = new AnimatorSet();
        // playSequentially makes the shrink start only after both grow animators end.
        as.playSequentially(as1, as2);
        // A duration set on an AnimatorSet applies to each child, so each half takes aniTime and
        // the whole bounce takes twice as long.
        as.setDuration(aniTime);
        as.start();
    }

    //bouncing animation
    private void animateAnswer(View view){
        // With 100 ms per half, a computed field swells to 140 % and is back at normal size after
        // 200 ms.
        animationBounce(view, 1.4f, 1.0f, 100);
    }
    /**
     * The image bounces more slowly, 200 ms per half, and that runs while the next activity
     * starts.
     */
    private void animateImageView(View view){
        animationBounce(view, 1.4f, 1.0f, 200);
    }


    //give answer to calculated EditText
    private void answer(EditText edit, Double d){
        // "#.###" rounds to at most three decimals and drops trailing zeros, so 36.8698976 shows
        // as "36.87" and 5.0 as "5". Locale.US makes the separator '.' on every device, which
        // keeps the text readable by Float.parseFloat.
        edit.setText(new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US)).format(d));
        // This color marks the field as an answer. The next calculate press clears it by this
        // mark.
        edit.setBackgroundColor(ANSWER_COLOR);
        animateAnswer(edit);
        // Arms the clear-on-focus behaviour. Every successful branch calls answer() at least once,
        // so the flag is set after each completed calculation.
        canStartClearALL = true;
    }

    //clear all editText; reset background to normalcolor
    private void editClearALL() {
        // The flag is left unchanged here; both callers reset canStartClearALL themselves after
        // calling this.
        edit_a.getText().clear();
        edit_b.getText().clear();
        edit_c.getText().clear();
        edit_angle_a.getText().clear();
        edit_angle_b.getText().clear();
        edit_angle_c.getText().clear();
        edit_area.getText().clear();
        // Restoring NORMAL_COLOR also removes the answer mark, so a later calculate press does not
        // treat these fields as stale answers.
        edit_a.setBackgroundColor(NORMAL_COLOR);
        edit_b.setBackgroundColor(NORMAL_COLOR);
        edit_c.setBackgroundColor(NORMAL_COLOR);
        edit_angle_a.setBackgroundColor(NORMAL_COLOR);
        edit_angle_b.setBackgroundColor(NORMAL_COLOR);
        edit_angle_c.setBackgroundColor(NORMAL_COLOR);
        edit_area.setBackgroundColor(NORMAL_COLOR);
    }

    //convert degree to radian and calculate sine value
    private Double sin(Double theta) {
        // Every angle in this class is in degrees and is converted here, e.g. sin(30.0) →
        // sin(0.5236 rad) = 0.5.
        return Math.sin(theta*Math.PI/180);
    }
    //inverse value convert to new degree
    private Double asin(Double ratio) {
        // Math.asin returns -90..90 degrees for ratios in -1..1, e.g. asin(0.8) = 53.13. A
        // positive ratio therefore always gives an angle of 90 or less.
        return Math.asin(ratio)*180/Math.PI;
    }
    //convert degree to radian and calculate cosine value
    private Double cos(Double theta) {
        // Degrees to radians before Math.cos, e.g. cos(90.0) = cos(1.5708 rad), which is about 0
        // (6.1e-17, not exactly 0).
        return Math.cos(theta*Math.PI/180);
    }
    //inverse value convert to new degree
    private Double acos(Double ratio) {
        // Math.acos returns 0..180 degrees for ratios in -1..1, e.g. acos(0.6) = 53.13 and
        // acos(-0.5) = 120.
        return Math.acos(ratio)*180/Math.PI;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // hide status bar
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar for this window.
        Window window = this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_normal_triangle);
        //change ActionBar name
        getSupportActionBar().setTitle("Triangle");

        //add a back button on ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // All seven fields must be looked up before any listener or color is applied below, since
        // those touch every field.
        imageView = findViewById(R.id.imageView);
        edit_a = findViewById(R.id.edit_a);
        edit_b = findViewById(R.id.edit_b);
        edit_c = findViewById(R.id.edit_c);
        edit_angle_a = findViewById(R.id.edit_angle_a);
        edit_angle_b = findViewById(R.id.edit_angle_b);
        edit_angle_c = findViewById(R.id.edit_angle_c);
        edit_area = findViewById(R.id.edit_area);
        // The keyboard is hidden before the formulas screen opens, so it doesn't stay over that
        // screen.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateImageView(imageView);
                hideKeyboard();

                Intent intent = new Intent(NormalTriangleActivity.this, FormularNormalTriangleActivity.class);
                startActivity(intent);
            }
        });

        /** all EditText will clear if EditText is clicked and clearALL flag is true*/
        edit_a.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The listener runs both when a field gains focus and when it loses it (hasFocus
                // is not read). When focus moves between two fields, the first listener to run
                // resets the flag, so the form is cleared only once.
                if(canStartClearALL){
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_b.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL){
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_c.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL){
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_angle_a.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL){
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_angle_b.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL){
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_angle_c.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL){
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL){
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        // Both buttons are looked up here, after the fields, and get their listeners further down.
        buttonCalculate = findViewById(R.id.button_calculate);
        buttonClearALL = findViewById(R.id.button_clear);

        //start every EditText with the normal color
        edit_a.setBackgroundColor(NORMAL_COLOR);      //gray color
        edit_b.setBackgroundColor(NORMAL_COLOR);      //gray color
        edit_c.setBackgroundColor(NORMAL_COLOR);      //gray color
        edit_angle_a.setBackgroundColor(NORMAL_COLOR);      //gray color
        edit_angle_b.setBackgroundColor(NORMAL_COLOR);      //gray color
        edit_angle_c.setBackgroundColor(NORMAL_COLOR);      //gray color
        edit_area.setBackgroundColor(NORMAL_COLOR);      //gray color

        // Clears the form and disarms the flag, so the next focus change doesn't clear it a second
        // time.
        buttonClearALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editClearALL();
                canStartClearALL = false;
            }
        });

        // Only the first combination in the chain whose three fields hold text runs, so when more
        // than three inputs are filled, the order of branches decides which ones are used. Any set
        // matching no branch reaches the final alert, for example three angles alone or two angles
        // with the area.
        buttonCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Answers of the last press give way to a value typed since into the focused field.
                for (EditText edit : new EditText[] {edit_a, edit_b, edit_c, edit_angle_a, edit_angle_b,
                        edit_angle_c, edit_area})
                    if (((ColorDrawable) edit.getBackground()).getColor() == ANSWER_COLOR) edit.getText().clear();
                //a field holding only '.' is cleared
                if(edit_a.getText().toString().compareTo(".") == 0)
                    edit_a.getText().clear();
                // Float.parseFloat(".") throws NumberFormatException. Once emptied, such a field
                // counts as not filled and cannot take part in any combination.
                if(edit_b.getText().toString().compareTo(".") == 0)
                    edit_b.getText().clear();
                if(edit_c.getText().toString().compareTo(".") == 0)
                    edit_c.getText().clear();
                if(edit_angle_a.getText().toString().compareTo(".") == 0)
                    edit_angle_a.getText().clear();
                if(edit_angle_b.getText().toString().compareTo(".") == 0)
                    edit_angle_b.getText().clear();
                if(edit_angle_c.getText().toString().compareTo(".") == 0)
                    edit_angle_c.getText().clear();
                if(edit_area.getText().toString().compareTo(".") == 0)
                    edit_area.getText().clear();

                //following combinations are different conditions to deal with 3 correct datas put in
                if(!TextUtils.isEmpty(edit_a.getText().toString())
                        && !TextUtils.isEmpty(edit_b.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_a.getText().toString())){
                    // condition : a, b, angle_a
                    double a = Float.parseFloat(edit_a.getText().toString());
                    // Each value is parsed as a float and widened to double, so inputs carry float
                    // precision. A user-filled field that the chosen branch also computes, such as
                    // C when a, b, A and C are all filled, is overwritten by answer().
                    double b = Float.parseFloat(edit_b.getText().toString());
                    double angleA = Float.parseFloat(edit_angle_a.getText().toString());

                    // Zero or negative values are refused before any division, which keeps the a
                    // in sin(A)·b/a non-zero.
                    if(a<=0 || b<=0 || angleA<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // Law of sines for the second angle. With a=5, b=4, A=90: sin B = 1·4/5 =
                        // 0.8, so B = 53.13 and C = 180 − 90 − 53.13 = 36.87.
                        double angleB = sin(angleA) * b / a;
                        angleB = asin(angleB);      //get the corresponding degree
                        double angleC = 180.0 - angleA - angleB;
                        // c = sin(36.87)·4 / sin(53.13) = 0.6·4/0.8 = 3, completing the 3-4-5
                        // triangle.
                        double c = sin(angleC) * b / sin(angleB);
                        // The area uses C, the angle between a and b: 0.5·5·4·0.6 = 6.
                        double area = a*0.5*b*sin(angleC);
                        //update answer and animation
                        answer(edit_c, c);
                        answer(edit_angle_b, angleB);
                        answer(edit_angle_c, angleC);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_a.getText().toString())
                        && !TextUtils.isEmpty(edit_b.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_b.getText().toString())){
                    // condition : a, b, angle_b
                    double a = Float.parseFloat(edit_a.getText().toString());
                    // Same pattern as the a, b, A branch, but the given angle is B, which lies
                    // opposite b.
                    double b = Float.parseFloat(edit_b.getText().toString());
                    double angleB = Float.parseFloat(edit_angle_b.getText().toString());

                    if(a<=0 || b<=0 || angleB<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With a=3, b=5, B=90: sin A = 1·3/5 = 0.6, so A = 36.87 and C = 53.13.
                        // Then c = 0.8·5/1 = 4 and area = 0.5·3·5·0.8 = 6.
                        double angleA = sin(angleB) * a / b;
                        angleA = asin(angleA);      //get the corresponding degree
                        double angleC = 180.0 - angleA - angleB;
                        double c = sin(angleC) * b / sin(angleB);
                        double area = a*0.5*b*sin(angleC);
                        //update answer and animation
                        answer(edit_c, c);
                        answer(edit_angle_a, angleA);
                        answer(edit_angle_c, angleC);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_a.getText().toString())
                        && !TextUtils.isEmpty(edit_b.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_c.getText().toString())){
                    // condition : a, b, angle_c
                    double a = Float.parseFloat(edit_a.getText().toString());
                    // C is the angle between a and b here, so the third side follows directly from
                    // the law of cosines without an ambiguous arcsine.
                    double b = Float.parseFloat(edit_b.getText().toString());
                    double angleC = Float.parseFloat(edit_angle_c.getText().toString());

                    if(a<=0 || b<=0 || angleC<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With a=3, b=4, C=90, cos C is about 0, so c = √(9 + 16) = 5.
                        double c = Math.sqrt(a * a + b * b - 2 * a * b * cos(angleC));
                        // Law of cosines with the new side: cos A = (16 + 25 - 9) / 40 = 0.8, A =
                        // 36.87; an obtuse A comes out too.
                        double angleA = (b*b + c*c - a*a) / (2*b*c);
                        angleA = acos(angleA);      //get the corresponding degree
                        // B closes the angle sum: 180 − 36.87 − 90 = 53.13.
                        double angleB = 180.0 - angleA - angleC;
                        // The given C is the included angle of a and b, so the area needs no
                        // derived value: 0.5·3·4·1 = 6.
                        double area = a*0.5*b*sin(angleC);
                        //update answer and animation
                        answer(edit_c, c);
                        answer(edit_angle_a, angleA);
                        answer(edit_angle_b, angleB);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_a.getText().toString())
                        && !TextUtils.isEmpty(edit_c.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_a.getText().toString())){
                    // condition : a, c, angle_a
                    double a = Float.parseFloat(edit_a.getText().toString());
                    // Here the given angle A lies opposite the given side a, and C is derived from
                    // the law of sines.
                    double c = Float.parseFloat(edit_c.getText().toString());
                    double angleA = Float.parseFloat(edit_angle_a.getText().toString());

                    if(a<=0 || c<=0 || angleA<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With a=5, c=3, A=90: sin C = 1·3/5 = 0.6, so C = 36.87 and B = 53.13.
                        double angleC = sin(angleA) * c / a;
                        angleC = asin(angleC);      //get the corresponding degree
                        double angleB = 180.0 - angleA - angleC;
                        // b = sin(53.13)·5 / sin(90) = 0.8·5 = 4. The area then uses the included
                        // angle C: 0.5·5·4·0.6 = 6.
                        double b = sin(angleB) * a / sin(angleA);
                        double area = a*0.5*b*sin(angleC);
                        //update answer and animation
                        answer(edit_b, b);
                        answer(edit_angle_b, angleB);
                        answer(edit_angle_c, angleC);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_a.getText().toString())
                        && !TextUtils.isEmpty(edit_c.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_b.getText().toString())){
                    // condition : a, c, angle_b
                    double a = Float.parseFloat(edit_a.getText().toString());
                    // B is the angle between a and c, so the third side b comes from the law of
                    // cosines.
                    double c = Float.parseFloat(edit_c.getText().toString());
                    double angleB = Float.parseFloat(edit_angle_b.getText().toString());

                    if(a<=0 || c<=0 || angleB<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With a=3, c=4, B=90: b = √(9 + 16 − 0) = 5.
                        double b = Math.sqrt(a * a + c * c - 2 * a * c * cos(angleB));
                        // A is taken from the law of cosines, so an obtuse A comes out too.
                        double angleA = (b*b + c*c - a*a) / (2*b*c);
                        angleA = acos(angleA);      //get the corresponding degree
                        // cos A = (25 + 16 − 9)/40 = 0.8, so A = 36.87 and C = 180 − 36.87 − 90 =
                        // 53.13.
                        double angleC = 180.0 - angleA - angleB;
                        // With b now known, the area uses the angle between a and b:
                        // 0.5·3·5·sin(53.13) = 0.5·3·5·0.8 = 6.
                        double area = a*0.5*b*sin(angleC);
                        //update answer and animation
                        answer(edit_b, b);
                        answer(edit_angle_a, angleA);
                        answer(edit_angle_c, angleC);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_a.getText().toString())
                        && !TextUtils.isEmpty(edit_c.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_c.getText().toString())){
                    // condition : a, c, angle_c
                    double a = Float.parseFloat(edit_a.getText().toString());
                    // C lies opposite c; A is derived from the law of sines.
                    double c = Float.parseFloat(edit_c.getText().toString());
                    double angleC = Float.parseFloat(edit_angle_c.getText().toString());

                    if(a<=0 || c<=0 || angleC<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With a=3, c=5, C=90: sin A = 1·3/5 = 0.6, so A = 36.87 and B = 53.13.
                        double angleA = sin(angleC) * a / c;
                        angleA = asin(angleA);      //get the corresponding degree
                        double angleB = 180.0 - angleA - angleC;
                        // b = sin(53.13)·3 / sin(36.87) = 0.8·3/0.6 = 4. The area is 0.5·3·4·1 =
                        // 6.
                        double b = sin(angleB) * a / sin(angleA);
                        double area = a*0.5*b*sin(angleC);
                        //update answer and animation
                        answer(edit_b, b);
                        answer(edit_angle_a, angleA);
                        answer(edit_angle_b, angleB);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_b.getText().toString())
                        && !TextUtils.isEmpty(edit_c.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_a.getText().toString())){
                    // condition : b, c, angle_a
                    double b = Float.parseFloat(edit_b.getText().toString());
                    // A lies between b and c, so side a comes from the law of cosines.
                    double c = Float.parseFloat(edit_c.getText().toString());
                    double angleA = Float.parseFloat(edit_angle_a.getText().toString());

                    if(b<=0 || c<=0 || angleA<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With b=4, c=3, A=90: a = √(16 + 9 − 0) = 5.
                        double a = Math.sqrt(b * b + c * c - 2 * b * c * cos(angleA));
                        // B from the law of cosines using the computed a; obtuse or not.
                        double angleB = (a*a + c*c - b*b) / (2*a*c);
                        angleB = acos(angleB);      //get the corresponding degree
                        // B = 53.13 from the law of cosines above, so C = 180 − 90 − 53.13 =
                        // 36.87, and the area is 0.5·5·4·0.6 = 6.
                        double angleC = 180.0 - angleA - angleB;
                        double area = 0.5*a*b*sin(angleC);
                        //update answer and animation
                        answer(edit_a, a);
                        answer(edit_angle_b, angleB);
                        answer(edit_angle_c, angleC);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_b.getText().toString())
                        && !TextUtils.isEmpty(edit_c.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_b.getText().toString())){
                    // condition : b, c, angle_b
                    double b = Float.parseFloat(edit_b.getText().toString());
                    // B lies opposite b; C is derived from the law of sines.
                    double c = Float.parseFloat(edit_c.getText().toString());
                    double angleB = Float.parseFloat(edit_angle_b.getText().toString());

                    if(b<=0 || c<=0 || angleB<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With b=5, c=4, B=90: sin C = 1·4/5 = 0.8, so C = 53.13 and A = 36.87.
                        double angleC = sin(angleB) * c / b;
                        angleC = asin(angleC);      //get the corresponding degree
                        double angleA = 180.0 - angleB - angleC;
                        // a = sin(36.87)·5 / sin(90) = 0.6·5 = 3, and the area is 0.5·3·5·0.8 = 6.
                        double a = sin(angleA) * b / sin(angleB);
                        double area = 0.5*a*b*sin(angleC);
                        //update answer and animation
                        answer(edit_a, a);
                        answer(edit_angle_a, angleA);
                        answer(edit_angle_c, angleC);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_b.getText().toString())
                        && !TextUtils.isEmpty(edit_c.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_c.getText().toString())){
                    // condition : b, c, angle_c
                    double b = Float.parseFloat(edit_b.getText().toString());
                    // C lies opposite c; B is derived from the law of sines.
                    double c = Float.parseFloat(edit_c.getText().toString());
                    double angleC = Float.parseFloat(edit_angle_c.getText().toString());

                    if(b<=0 || c<=0 || angleC<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With b=4, c=5, C=90: sin B = 1·4/5 = 0.8, so B = 53.13 and A = 36.87.
                        double angleB = sin(angleC) * b / c;
                        angleB = asin(angleB);      //get the corresponding degree
                        double angleA = 180.0 - angleB - angleC;
                        // a = sin(36.87)·4 / sin(53.13) = 0.6·4/0.8 = 3, and the area is 0.5·3·4·1
                        // = 6.
                        double a = sin(angleA) * b / sin(angleB);
                        double area = 0.5*a*b*sin(angleC);
                        //update answer and animation
                        answer(edit_a, a);
                        answer(edit_angle_a, angleA);
                        answer(edit_angle_b, angleB);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_angle_a.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_b.getText().toString())
                        && !TextUtils.isEmpty(edit_a.getText().toString())){
                    // condition : angle_a, angle_b, a
                    double a = Float.parseFloat(edit_a.getText().toString());
                    // From here on, two angles and one side are given. The third angle always
                    // comes from the angle sum and the sides from the law of sines.
                    double angleA = Float.parseFloat(edit_angle_a.getText().toString());
                    double angleB = Float.parseFloat(edit_angle_b.getText().toString());

                    // The extra sum test leaves the third angle strictly positive. A=100 with B=80
                    // would give C=0 and is refused.
                    if(a<=0 || angleA<=0 || angleB<=0 || angleA + angleB >= 180)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With A=30, B=60, a=1: b = 0.866·1/0.5 = 1.732, C = 90, c = 1·1/0.5 = 2,
                        // and the area is 0.5·1·1.732·1 = 0.866.
                        double b = sin(angleB) * a / sin(angleA);
                        double angleC = 180.0 - angleA - angleB;
                        double c = sin(angleC) * a / sin(angleA);
                        double area = 0.5*a*b*sin(angleC);
                        //update answer and animation
                        answer(edit_b, b);
                        answer(edit_c, c);
                        answer(edit_angle_c, angleC);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_angle_a.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_b.getText().toString())
                        && !TextUtils.isEmpty(edit_b.getText().toString())){
                    // condition : angle_a, angle_b, b
                    double b = Float.parseFloat(edit_b.getText().toString());
                    // As in the branch above, A + B must stay below 180 so that C is positive.
                    double angleA = Float.parseFloat(edit_angle_a.getText().toString());
                    double angleB = Float.parseFloat(edit_angle_b.getText().toString());

                    if(b<=0 || angleA<=0 || angleB<=0 || angleA + angleB >= 180)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With A=60, B=30, b=1: a = 0.866·1/0.5 = 1.732, C = 90, and c =
                        // 1·1.732/0.866 = 2.
                        double a = sin(angleA) * b / sin(angleB);
                        double angleC = 180.0 - angleA - angleB;
                        double c = sin(angleC) * a / sin(angleA);
                        double area = 0.5*a*b*sin(angleC);
                        //update answer and animation
                        answer(edit_a, a);
                        answer(edit_c, c);
                        answer(edit_angle_c, angleC);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_angle_a.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_b.getText().toString())
                        && !TextUtils.isEmpty(edit_c.getText().toString())){
                    // condition : angle_a, angle_b, c
                    double c = Float.parseFloat(edit_c.getText().toString());
                    double angleA = Float.parseFloat(edit_angle_a.getText().toString());
                    double angleB = Float.parseFloat(edit_angle_b.getText().toString());

                    if(c<=0 || angleA<=0 || angleB<=0 || angleA + angleB >= 180)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // C is needed first here, because a is scaled from c through sin C. With
                        // A=30, B=60, c=2: C = 90, a = 2·0.5/1 = 1 and b = 0.866·1/0.5 = 1.732.
                        double angleC = 180.0 - angleA - angleB;
                        double a = c * sin(angleA) / sin(angleC);
                        double b = sin(angleB) * a / sin(angleA);
                        double area = 0.5 * a * b * sin(angleC);
                        //update answer and animation
                        answer(edit_a, a);
                        answer(edit_b, b);
                        answer(edit_angle_c, angleC);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_angle_a.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_c.getText().toString())
                        && !TextUtils.isEmpty(edit_a.getText().toString())){
                    // condition : angle_a, angle_c, a
                    double a = Float.parseFloat(edit_a.getText().toString());
                    // Given A, C and a, B comes from the angle sum and both other sides are scaled
                    // from a.
                    double angleA = Float.parseFloat(edit_angle_a.getText().toString());
                    double angleC = Float.parseFloat(edit_angle_c.getText().toString());

                    if(a<=0 || angleA<=0 || angleC<=0 || angleA + angleC >= 180)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With A=30, C=90, a=1: B = 60, b = 0.866/0.5 = 1.732 and c = 1/0.5 = 2.
                        double angleB = 180.0 - angleA - angleC;
                        double b = sin(angleB) * a / sin(angleA);
                        double c = sin(angleC) * a / sin(angleA);
                        double area = 0.5*a*b*sin(angleC);
                        //update answer and animation
                        answer(edit_b, b);
                        answer(edit_c, c);
                        answer(edit_angle_b, angleB);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_angle_a.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_c.getText().toString())
                        && !TextUtils.isEmpty(edit_b.getText().toString())){
                    // condition : angle_a, angle_c, b
                    double b = Float.parseFloat(edit_b.getText().toString());
                    // b is the known side here, so a is scaled from b first and c from a
                    // afterwards.
                    double angleA = Float.parseFloat(edit_angle_a.getText().toString());
                    double angleC = Float.parseFloat(edit_angle_c.getText().toString());

                    if(b<=0 || angleA<=0 || angleC<=0 || angleA + angleC >= 180)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With A=30, C=60, b=2: B = 90, a = 0.5·2/1 = 1 and c = 0.866·1/0.5 =
                        // 1.732.
                        double angleB = 180.0 - angleA - angleC;
                        double a = sin(angleA) * b / sin(angleB);
                        double c = sin(angleC) * a / sin(angleA);
                        double area = 0.5*a*b*sin(angleC);
                        //update answer and animation
                        answer(edit_a, a);
                        answer(edit_c, c);
                        answer(edit_angle_b, angleB);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_angle_a.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_c.getText().toString())
                        && !TextUtils.isEmpty(edit_c.getText().toString())){
                    // condition : angle_a, angle_c, c
                    double c = Float.parseFloat(edit_c.getText().toString());
                    // c is the known side, so a is scaled from c through the given C.
                    double angleA = Float.parseFloat(edit_angle_a.getText().toString());
                    double angleC = Float.parseFloat(edit_angle_c.getText().toString());

                    if(c<=0 || angleA<=0 || angleC<=0 || angleA + angleC >= 180)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With A=30, C=90, c=2: B = 60, a = 2·0.5/1 = 1 and b = 0.866·1/0.5 =
                        // 1.732.
                        double angleB = 180.0 - angleA - angleC;
                        double a = c * sin(angleA) / sin(angleC);
                        double b = sin(angleB) * a / sin(angleA);
                        double area = 0.5*a*b*sin(angleC);
                        //update answer and animation
                        answer(edit_a, a);
                        answer(edit_b, b);
                        answer(edit_angle_b, angleB);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_angle_b.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_c.getText().toString())
                        && !TextUtils.isEmpty(edit_a.getText().toString())){
                    // condition : angle_b, angle_c, a
                    double a = Float.parseFloat(edit_a.getText().toString());
                    // With A derived first, both b and c are scaled from a through sin A.
                    double angleB = Float.parseFloat(edit_angle_b.getText().toString());
                    double angleC = Float.parseFloat(edit_angle_c.getText().toString());

                    if(a<=0 || angleB<=0 || angleC<=0 || angleB + angleC >= 180)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With B=60, C=90, a=2: A = 30, b = 0.866·2/0.5 = 3.464 and c = 1·2/0.5 =
                        // 4.
                        double angleA = 180.0 - angleB - angleC;
                        double b = sin(angleB) * a / sin(angleA);
                        double c = sin(angleC) * a / sin(angleA);
                        double area = 0.5*a*b*sin(angleC);
                        //update answer and animation
                        answer(edit_b, b);
                        answer(edit_c, c);
                        answer(edit_angle_a, angleA);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_angle_b.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_c.getText().toString())
                        && !TextUtils.isEmpty(edit_b.getText().toString())){
                    // condition : angle_b, angle_c, b
                    double b = Float.parseFloat(edit_b.getText().toString());
                    // a is recovered from b through sin B, and c is then scaled from a.
                    double angleB = Float.parseFloat(edit_angle_b.getText().toString());
                    double angleC = Float.parseFloat(edit_angle_c.getText().toString());

                    if(b<=0 || angleB<=0 || angleC<=0 || angleB + angleC >= 180)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With B=60, C=30, b=1.732: A = 90, a = 1·1.732/0.866 = 2 and c = 0.5·2/1
                        // = 1.
                        double angleA = 180.0 - angleB - angleC;
                        double a = sin(angleA) * b / sin(angleB);
                        double c = sin(angleC) * a / sin(angleA);
                        double area = 0.5*a*b*sin(angleC);
                        //update answer and animation
                        answer(edit_a, a);
                        answer(edit_c, c);
                        answer(edit_angle_a, angleA);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_angle_b.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_c.getText().toString())
                        && !TextUtils.isEmpty(edit_c.getText().toString())){
                    // condition : angle_b, angle_c, c
                    double c = Float.parseFloat(edit_c.getText().toString());
                    // a is recovered from c through sin C, and b is then scaled from a.
                    double angleB = Float.parseFloat(edit_angle_b.getText().toString());
                    double angleC = Float.parseFloat(edit_angle_c.getText().toString());

                    if(c<=0 || angleB<=0 || angleC<=0 || angleB + angleC >= 180)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With B=30, C=90, c=2: A = 60, a = 2·0.866/1 = 1.732 and b =
                        // 0.5·1.732/0.866 = 1.
                        double angleA = 180.0 - angleB - angleC;
                        double a = c * sin(angleA) / sin(angleC);
                        double b = sin(angleB) * a / sin(angleA);
                        double area = 0.5*a*b*sin(angleC);
                        //update answer and animation
                        answer(edit_a, a);
                        answer(edit_b, b);
                        answer(edit_angle_a, angleA);
                        answer(edit_area, area);
                    }
                }
                else if (!TextUtils.isEmpty(edit_a.getText().toString())
                        && !TextUtils.isEmpty(edit_b.getText().toString())
                        && !TextUtils.isEmpty(edit_c.getText().toString())){
                    // condition : a, b, c
                    double a = Float.parseFloat(edit_a.getText().toString());
                    // All three sides are given, so every angle comes from the law of cosines, and
                    // only the area remains to compute with them.
                    double b = Float.parseFloat(edit_b.getText().toString());
                    double c = Float.parseFloat(edit_c.getText().toString());

                    // The triangle inequality is checked in all three directions; a degenerate set
                    // such as 1, 2, 3 fails c >= a + b.
                    if(a<=0 || b<=0 || c<=0 || a >= b + c || b >= a + c || c >= a + b)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // Law of cosines solved for C. With a=3, b=4, c=5: (25 - 25) / (-24) = 0,
                        // so C = 90. Sides that break the triangle inequality are refused above, as
                        // they would give a ratio outside -1..1 and NaN.
                        double angleC = acos((c*c-(a*a+b*b))/(-2*a*b));
                        // With a=3, b=4, c=5: (16 − 34)/(−30) = 0.6, so B = 53.13, and A = 180 −
                        // 53.13 − 90 = 36.87.
                        double angleB = acos((b*b-(c*c+a*a))/(-2*a*c));
                        double angleA = 180.0 - angleB - angleC;
                        // The area uses the computed C between a and b: 0.5·3·4·1 = 6.
                        double area = a*0.5*b*sin(angleC);
                        //update answer and animation
                        answer(edit_angle_a, angleA);
                        answer(edit_angle_b, angleB);
                        answer(edit_angle_c, angleC);
                        answer(edit_area, area);
                    }
                }

                else if (!TextUtils.isEmpty(edit_a.getText().toString())
                        && (!TextUtils.isEmpty(edit_b.getText().toString()))
                        && !TextUtils.isEmpty(edit_area.getText().toString())){
                    // condition : a, b, area
                    double a = Float.parseFloat(edit_a.getText().toString());
                    // From here on, the area is one of the three inputs. The typed area is kept,
                    // and the other four values are filled.
                    double b = Float.parseFloat(edit_b.getText().toString());
                    double area = Float.parseFloat(edit_area.getText().toString());

                    if(a<=0 || b<=0 || area<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // area = ½·a·b·sin C solved for C. With a=3, b=4, area=6: 12/12 = 1, so C
                        // = 90. The ratio stays within 1 only while area ≤ a·b/2, and asin gives C
                        // of at most 90.
                        double angleC = asin(2.0*area/(a*b));
                        // c = √(9 + 16 − 0) = 5 for the example above.
                        double c = Math.sqrt(a * a + b * b - 2 * a * b * cos(angleC));
                        // cos A = (16 + 25 - 9) / 40 = 0.8, A = 36.87; an obtuse A comes out too.
                        double angleA = acos((b*b + c*c - a*a)/(2*b*c));
                        // B = 180 − 36.87 − 90 = 53.13.
                        double angleB = 180.0 - angleA - angleC;
                        //update answer and animation
                        answer(edit_angle_a, angleA);
                        answer(edit_angle_b, angleB);
                        answer(edit_angle_c, angleC);
                        answer(edit_c, c);
                    }
                }
                else if (!TextUtils.isEmpty(edit_a.getText().toString())
                        && !TextUtils.isEmpty(edit_c.getText().toString())
                        && !TextUtils.isEmpty(edit_area.getText().toString())){
                    // condition : a, c, area
                    double a = Float.parseFloat(edit_a.getText().toString());
                    // Same approach with B, the angle between a and c, derived from the area.
                    double c = Float.parseFloat(edit_c.getText().toString());
                    double area = Float.parseFloat(edit_area.getText().toString());

                    if(a<=0 || c<=0 || area<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With a=3, c=4, area=6: 12/12 = 1, so B = 90 and b = 5. Then cos A = (25
                        // + 16 − 9)/40 = 0.8, giving A = 36.87 and C = 53.13.
                        double angleB = asin(2.0*area/(a*c));
                        double b = Math.sqrt(a * a + c * c - 2 * a * c * cos(angleB));
                        double angleA = acos((b*b + c*c - a*a)/(2*b*c));
                        double angleC = 180.0 - angleA - angleB;
                        //update answer and animation
                        answer(edit_angle_a, angleA);
                        answer(edit_angle_b, angleB);
                        answer(edit_angle_c, angleC);
                        answer(edit_b, b);
                    }
                }
                else if (!TextUtils.isEmpty(edit_b.getText().toString())
                        && !TextUtils.isEmpty(edit_c.getText().toString())
                        && !TextUtils.isEmpty(edit_area.getText().toString())){
                    // condition : b, c, area
                    double b = Float.parseFloat(edit_b.getText().toString());
                    // A, the angle between b and c, is derived from the area.
                    double c = Float.parseFloat(edit_c.getText().toString());
                    double area = Float.parseFloat(edit_area.getText().toString());

                    if(b<=0 || c<=0 || area<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With b=4, c=3, area=6: A = 90 and a = 5. Then cos B = (25 + 9 − 16)/30 =
                        // 0.6, giving B = 53.13 and C = 36.87.
                        double angleA = asin(2.0*area/(b*c));
                        double a = Math.sqrt(c * c + b * b - 2 * c * b * cos(angleA));
                        double angleB = acos((a*a + c*c - b*b)/(2*a*c));
                        double angleC = 180.0 - angleA - angleB;
                        //update answer and animation
                        answer(edit_angle_a, angleA);
                        answer(edit_angle_b, angleB);
                        answer(edit_angle_c, angleC);
                        answer(edit_a, a);
                    }
                }
                else if (!TextUtils.isEmpty(edit_b.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_a.getText().toString())
                        && !TextUtils.isEmpty(edit_area.getText().toString())){
                    // condition : b, ANGLE_A, area
                    double angleA = Float.parseFloat(edit_angle_a.getText().toString());
                    // With A between b and c known, the area formula ½·b·c·sin A gives c directly.
                    double b = Float.parseFloat(edit_b.getText().toString());
                    double area = Float.parseFloat(edit_area.getText().toString());

                    if(angleA<=0 || b<=0 || area<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With b=4, A=90, area=6: c = 12/(4·1) = 3, and then a = √(16 + 9) = 5.
                        double c = 2.0*area/(b*sin(angleA));
                        double a = Math.sqrt(b * b + c * c - 2 * b * c * cos(angleA));
                        // cos B = (25 + 9 - 16) / 30 = 0.6, B = 53.13; an obtuse B comes out too.
                        double angleB = acos((a*a + c*c - b*b)/(2*a*c));
                        // C = 180 − 90 − 53.13 = 36.87 for the example above.
                        double angleC = 180.0 - angleA - angleB;
                        //update answer and animation
                        answer(edit_angle_b, angleB);
                        answer(edit_angle_c, angleC);
                        answer(edit_a, a);
                        answer(edit_c, c);
                    }
                }
                else if (!TextUtils.isEmpty(edit_c.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_a.getText().toString())
                        && !TextUtils.isEmpty(edit_area.getText().toString())){
                    // condition : c, ANGLE_A, area
                    double angleA = Float.parseFloat(edit_angle_a.getText().toString());
                    // Mirror of the branch above: the known side is c, so b comes from the area.
                    double c = Float.parseFloat(edit_c.getText().toString());
                    double area = Float.parseFloat(edit_area.getText().toString());

                    if(angleA<=0 || c<=0 || area<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With c=3, A=90, area=6: b = 12/(1·3) = 4, a = 5, and B = acos(0.6) =
                        // 53.13.
                        double b = 2.0*area/(sin(angleA)*c);
                        double a = Math.sqrt(b * b + c * c - 2 * b * c * cos(angleA));
                        double angleB = acos((a*a + c*c - b*b)/(2*a*c));
                        double angleC = 180.0 - angleA - angleB;
                        //update answer and animation
                        answer(edit_angle_b, angleB);
                        answer(edit_angle_c, angleC);
                        answer(edit_a, a);
                        answer(edit_b, b);
                    }
                }
                else if (!TextUtils.isEmpty(edit_a.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_b.getText().toString())
                        && !TextUtils.isEmpty(edit_area.getText().toString())){
                    // condition : a, ANGLE_B, area
                    double angleB = Float.parseFloat(edit_angle_b.getText().toString());
                    // B lies between a and c, so the area gives c from a.
                    double a = Float.parseFloat(edit_a.getText().toString());
                    double area = Float.parseFloat(edit_area.getText().toString());

                    if(angleB<=0 || a<=0 || area<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With a=3, B=90, area=6: c = 12/(3·1) = 4 and b = 5. Then A = acos((25 +
                        // 16 − 9)/40) = 36.87 and C = 53.13.
                        double c = 2.0*area/(a*sin(angleB));
                        double b = Math.sqrt(a * a + c * c - 2 * a * c * cos(angleB));
                        double angleA = acos((b*b + c*c - a*a)/(2*b*c));
                        double angleC = 180.0 - angleA - angleB;
                        //update answer and animation
                        answer(edit_angle_a, angleA);
                        answer(edit_angle_c, angleC);
                        answer(edit_b, b);
                        answer(edit_c, c);
                    }
                }
                else if (!TextUtils.isEmpty(edit_c.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_b.getText().toString())
                        && !TextUtils.isEmpty(edit_area.getText().toString())){
                    // condition : c, ANGLE_B, area
                    double angleB = Float.parseFloat(edit_angle_b.getText().toString());
                    // The known side is c, so a comes from the area through sin B.
                    double c = Float.parseFloat(edit_c.getText().toString());
                    double area = Float.parseFloat(edit_area.getText().toString());

                    if(angleB<=0 || c<=0 || area<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With c=4, B=90, area=6: a = 12/(4·1) = 3, b = 5 and A = 36.87.
                        double a = 2.0*area/(c*sin(angleB));
                        double b = Math.sqrt(a * a + c * c - 2 * a * c * cos(angleB));
                        double angleA = acos((b*b + c*c - a*a)/(2*b*c));
                        double angleC = 180.0 - angleA - angleB;
                        //update answer and animation
                        answer(edit_angle_a, angleA);
                        answer(edit_angle_c, angleC);
                        answer(edit_a, a);
                        answer(edit_b, b);
                    }
                }
                else if (!TextUtils.isEmpty(edit_a.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_c.getText().toString())
                        && !TextUtils.isEmpty(edit_area.getText().toString())){
                    // condition : a, ANGLE_C, area
                    double angleC = Float.parseFloat(edit_angle_c.getText().toString());
                    // C lies between a and b, so the area gives b from a.
                    double a = Float.parseFloat(edit_a.getText().toString());
                    double area = Float.parseFloat(edit_area.getText().toString());

                    if(angleC<=0 || a<=0 || area<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With a=3, C=90, area=6: b = 12/(1·3) = 4 and c = 5. Then A = acos((16 +
                        // 25 − 9)/40) = 36.87 and B = 53.13.
                        double b = 2.0*area/(sin(angleC)*a);
                        double c = Math.sqrt(b * b + a * a - 2 * b * a * cos(angleC));
                        double angleA = acos((b*b + c*c - a*a)/(2*b*c));
                        double angleB = 180.0 - angleA - angleC;
                        //update answer and animation
                        answer(edit_angle_a, angleA);
                        answer(edit_angle_b, angleB);
                        answer(edit_b, b);
                        answer(edit_c, c);
                    }
                }
                else if (!TextUtils.isEmpty(edit_b.getText().toString())
                        && !TextUtils.isEmpty(edit_angle_c.getText().toString())
                        && !TextUtils.isEmpty(edit_area.getText().toString())){
                    // condition : b, ANGLE_C, area
                    double angleC = Float.parseFloat(edit_angle_c.getText().toString());
                    // The known side is b, so a comes from the area through sin C.
                    double b = Float.parseFloat(edit_b.getText().toString());
                    double area = Float.parseFloat(edit_area.getText().toString());

                    if(angleC<=0 || b<=0 || area<=0)
                    {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                    else
                    {   // do calculation
                        // With b=4, C=90, area=6: a = 12/(1·4) = 3 and c = 5. Then A = acos((16 +
                        // 25 − 9)/40) = 36.87 and B = 53.13.
                        double a = 2.0*area/(sin(angleC)*b);
                        double c = Math.sqrt(b * b + a * a - 2 * b * a * cos(angleC));
                        double angleA = acos((b*b + c*c - a*a)/(2*b*c));
                        double angleB = 180.0 - angleA - angleC;
                        //update answer and animation
                        answer(edit_angle_a, angleA);
                        answer(edit_angle_b, angleB);
                        answer(edit_a, a);
                        answer(edit_c, c);
                    }
                }
                else
                    displayAlert("Please fill in the correct data for calculation.");
            }
        });
    }


    //show keyboard
    @Override
    protected void onResume() {
        super.onResume();
        // In touch mode a view must be focusable in touch mode before requestFocus can give it
        // focus.
        edit_a.setFocusableInTouchMode(true);
        // A focus change here would run edit_a's listener, which clears the form, so focus stays
        // where it is while an answer is shown.
        if (!canStartClearALL) edit_a.requestFocus();
        // Because toggleSoftInput switches the keyboard's visibility, the keyboard's state on
        // return decides whether it appears or disappears here.
        showKeyboard();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    //menu set up
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu show in the action bar.
        Log.d("Menu", "Menu Clicked!");
        return true;
    }

    //item selected on ActionBar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This branch does not return, so execution continues to the home check and then to the
        // superclass call.
        if (item.getItemId() == R.id.formulas){
            hideKeyboard();
            Intent intent = new Intent(this, FormularNormalTriangleActivity.class);
            startActivity(intent);
        }
        //system back button
        if(item.getItemId() == android.R.id.home) {
            // The home arrow behaves like the system back key: the keyboard is hidden first, then
            // onBackPressed leaves this activity.
            Log.d("Test", "Back Pressed!");
            hideKeyboard();
            super.onBackPressed();
            return true;
        }
        // Items handled by neither branch above fall back to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
