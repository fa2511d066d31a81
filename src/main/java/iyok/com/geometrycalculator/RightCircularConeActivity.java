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

public class RightCircularConeActivity extends AppCompatActivity {

    ImageView imageView; //CONE
    EditText edit_h, edit_r, edit_serface, edit_volume; // CALCULATION
    Button buttonCalculate, buttonClearALL; // BUTTONS

    // Start ClearALL
    boolean canStartClearALL = false;

    // Color
    int ANSWER_COLOR = Color.argb(200, 180, 180, 0);
    int NORMAL_COLOR = Color.argb(100, 128, 128, 128);


    // DisplayAlert when error happens
    private void displayAlert(String input) {
        AlertDialog alertDialog = new AlertDialog.Builder(RightCircularConeActivity.this)
                .setTitle("Error!")
                .setMessage(input)
                // Set OK Button
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // dismiss when press OK button
                        dialog.dismiss();
                    }
                }).create();
        // Show Alert Message popup
        alertDialog.show();
    }




    // Show and hide the virtual keyboard
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles the keyboard rather than only showing it, so it hides a keyboard that is
        // already visible.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token is taken from edit_h. Any view in this activity's window would give the
        // same token.
        imm.hideSoftInputFromWindow(edit_h.getWindowToken(), 0);
    }



    // Animations
    // animationBounce
    private void animationBounce(View view, float scaleFrom, float scaleTo, long duration) {
        // With a single value, the animator runs from the view's current scale to scaleFrom. The
        // second step then returns it to scaleTo.
        ObjectAnimator pulsate1 = ObjectAnimator.ofFloat(view, View.SCALE_X, scaleFrom);
        ObjectAnimator pulsate2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, scaleFrom);
        AnimatorSet pulsate = new AnimatorSet();
        pulsate.playTogether(pulsate1, pulsate2);

        ObjectAnimator bounceBack1 = ObjectAnimator.ofFloat(view, View.SCALE_X, scaleTo);
        ObjectAnimator bounceBack2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, scaleTo);
        AnimatorSet bounceBack = new AnimatorSet();
        bounceBack.playTogether(bounceBack1, bounceBack2);

        AnimatorSet bounceAnimatorSet = new AnimatorSet();
        bounceAnimatorSet.playSequentially(pulsate, bounceBack);
        // AnimatorSet.setDuration applies to each child animation, so with 100 each phase lasts
        // 100 ms and the whole bounce takes 200 ms.
        bounceAnimatorSet.setDuration(duration);
        bounceAnimatorSet.start();
    }

    // animate Answer
    private void animateAnswer(View view) {
        // Grows to 1.4 times size, then settles back to normal size.
        animationBounce(view, 1.4f, 1.0f, 100);
    }
    private void animateImageView(View view) {
        animationBounce(view, 1.4f, 1.0f, 200);
    }



    // Display the calculated answer
    private void answer(EditText editText, Double displayValue) {
        // set the answer to textview
        editText.setText(new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US)).format(displayValue));
        // change the answer's color
        editText.setBackgroundColor(ANSWER_COLOR);
        //animation: answer bounces in the textview
        animateAnswer(editText);
        // Set after every shown result, so the next focus change in any input wipes all four
        // fields before new values are typed.
        canStartClearALL = true;
    }

    /**
     * Empties all four fields and restores the neutral background. The canStartClearALL flag is
     * not changed here.
     */
    private void editClearALL() {
        edit_h.getText().clear();
        edit_r.getText().clear();
        edit_serface.getText().clear();
        edit_volume.getText().clear();
        edit_h.setBackgroundColor(NORMAL_COLOR);
        edit_r.setBackgroundColor(NORMAL_COLOR);
        edit_serface.setBackgroundColor(NORMAL_COLOR);
        edit_volume.setBackgroundColor(NORMAL_COLOR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Normal Layout Stuffs
        super.onCreate(savedInstanceState);
        // Remove the notification bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_right_circular_cone);

        // Set title
        this.getSupportActionBar().setTitle("Right Circular Cone");
        // Set up ActionBar: show back arrow
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Findviews by IDs
        imageView = this.findViewById(R.id.imageView);
        edit_h = this.findViewById(R.id.edit_h);
        edit_r = this.findViewById(R.id.edit_r);
        edit_serface = this.findViewById(R.id.edit_serface);
        edit_volume = this.findViewById(R.id.edit_volume);

        // OnClick imageview to FormulaActivity
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // image animations
                animateImageView(imageView);
                // hide the keyboard before do any navigations
                hideKeyboard();
                // Click the cone picture will display cone formulas
                Intent intent = new Intent(RightCircularConeActivity.this,
                        FormularRightCircularConeActivity.class);
                // The keyboard is hidden before leaving so it does not stay open over the formulas
                // screen.
                startActivity(intent);
            }
        });
        // On focus change of an EditText, clear values from previous calculations
        // h
        edit_h.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // onFocusChange runs on both gaining and losing focus and hasFocus is not checked.
                // The first focus change after a result clears everything, and resetting the flag
                // stops later focus moves from clearing again.
                if (canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        // r
        edit_r.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        // serface
        edit_serface.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        // volume
        edit_volume.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });



        // FindView By IDs
        buttonCalculate = this.findViewById(R.id.button_calculate);
        buttonClearALL = this.findViewById(R.id.button_clear);

        // set default EditText BackgroundColor
        edit_h.setBackgroundColor(NORMAL_COLOR);
        edit_r.setBackgroundColor(NORMAL_COLOR);
        edit_serface.setBackgroundColor(NORMAL_COLOR);
        edit_volume.setBackgroundColor(NORMAL_COLOR);

        // Call Function: clear EditTexts
        buttonClearALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editClearALL();
                canStartClearALL = false;
            }
        });

        // OnClick Event: Calculate the serface and volume
        buttonCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Answers of the last press give way to a value typed since into the focused field.
                for (EditText edit : new EditText[] {edit_h, edit_r, edit_serface, edit_volume})
                    if (((ColorDrawable) edit.getBackground()).getColor() == ANSWER_COLOR) edit.getText().clear();
                // clear if eidtText value equal to "."
                if (edit_h.getText().toString().compareTo(".") == 0) {
                    edit_h.getText().clear();
                }
                if (edit_r.getText().toString().compareTo(".") == 0) {
                    edit_r.getText().clear();
                }
                if (edit_serface.getText().toString().compareTo(".") == 0) {
                    edit_serface.getText().clear();
                }
                if (edit_volume.getText().toString().compareTo(".") == 0) {
                    edit_volume.getText().clear();
                }

                // calculate if h, r are available
                if (!TextUtils.isEmpty(edit_h.getText().toString()) &&
                        !TextUtils.isEmpty(edit_r.getText().toString()))
                {
                    // transfer strings to double values
                    double h = Float.parseFloat(edit_h.getText().toString());
                    double r = Float.parseFloat(edit_r.getText().toString());
                    // Zero or negative values end in the alert without changing any field.
                    if (h > 0 && r > 0) {
                        double serface, volume;

                        // lateral surface
                        serface = Math.PI * r * Math.sqrt(r * r + h * h);
                        answer(edit_serface, serface);

                        // For example, r = 3 and h = 4 give 12·PI ≈ 37.699.
                        volume = Math.PI * r * r * h / 3.0;
                        answer(edit_volume, volume);
                    }
                    else {
                        displayAlert("Please set a non-zero value and set 2 values.");
                    }
                }
                // calculate with: h v
                else if (!TextUtils.isEmpty(edit_h.getText().toString()) &&
                        !TextUtils.isEmpty(edit_volume.getText().toString()))
                {
                    // transfer strings to double values
                    double h = Float.parseFloat(edit_h.getText().toString());
                    double v = Float.parseFloat(edit_volume.getText().toString());
                    if (h > 0 && v > 0) {
                        double r, serface;

                        // Inverts V = PI·r²·h / 3. For example, h = 4 and V = 12·PI ≈ 37.699 give
                        // r = 3.
                        r = Math.sqrt(v * 3.0 / (h * Math.PI));

                        serface = Math.PI * r * Math.sqrt(r * r + h * h);
                        answer(edit_serface, serface);
                        answer(edit_r, r);
                    }
                    else {
                        displayAlert("Please set a non-zero value and set 2 values.");
                    }
                }
                // calculate with: h S
                else if (!TextUtils.isEmpty(edit_h.getText().toString()) &&
                        !TextUtils.isEmpty(edit_serface.getText().toString()))
                {
                    // transfer strings to double values
                    double h = Float.parseFloat(edit_h.getText().toString());
                    double S = Float.parseFloat(edit_serface.getText().toString());
                    if (h > 0 && S > 0) {
                        double r, volume;

                        // positive root of r^4 + h^2 r^2 - S^2 / PI^2 = 0
                        r = Math.sqrt((Math.sqrt(h * h * h * h + 4.0 * S * S / (Math.PI * Math.PI)) - h * h) / 2.0);

                        volume = Math.PI * r * r * h / 3.0;
                        answer(edit_volume, volume);
                        answer(edit_r, r);
                    }
                    else {
                        displayAlert("Please set a non-zero value and set 2 values.");
                    }
                }
                // calculate with: r V
                else if (!TextUtils.isEmpty(edit_r.getText().toString()) &&
                        !TextUtils.isEmpty(edit_volume.getText().toString()))
                {
                    // transfer strings to double values
                    double r = Float.parseFloat(edit_r.getText().toString());
                    double v = Float.parseFloat(edit_volume.getText().toString());
                    if (r > 0 && v > 0) {
                        double h, serface;

                        // Inverts V = PI·r²·h / 3. For example, r = 3 and V = 12·PI give h = 4.
                        h = v * 3.0 / (Math.PI * r * r);

                        serface = Math.PI * r * Math.sqrt(r * r + h * h);
                        answer(edit_serface, serface);
                        answer(edit_h, h);
                    }
                    else {
                        displayAlert("Please set a non-zero value and set 2 values.");
                    }
                }
                // calculate with: r S
                else if (!TextUtils.isEmpty(edit_r.getText().toString()) &&
                        !TextUtils.isEmpty(edit_serface.getText().toString()))
                {
                    // transfer strings to double values
                    double r = Float.parseFloat(edit_r.getText().toString());
                    double S = Float.parseFloat(edit_serface.getText().toString());
                    if (r > 0 && S > 0) {
                        double h, volume;

                        // Solves S = PI·r·√(r² + h²) for h. For example, r = 3 and S = 15·PI give
                        // 225 / 9 − 9 = 16, so h = 4. When S < PI·r², the root's argument is
                        // negative and h becomes NaN, which fails h > 0 as well.
                        h = Math.sqrt((S * S) / (Math.PI * Math.PI * r * r) - r * r);
                        if (!(h > 0)) {
                            displayAlert("Can not calculate in this condition.");
                            return;
                        }

                        volume = Math.PI * r * r * h / 3.0;
                        answer(edit_volume, volume);
                        answer(edit_h, h);
                    }
                    else {
                        displayAlert("Please set a non-zero value and set 2 values.");
                    }
                }
                // calculate with: S V
                else if (!TextUtils.isEmpty(edit_serface.getText().toString()) &&
                        !TextUtils.isEmpty(edit_volume.getText().toString()))
                {
                    // transfer strings to double values
                    double S = Float.parseFloat(edit_serface.getText().toString());
                    double v = Float.parseFloat(edit_volume.getText().toString());
                    // No value is ever computed from S and V. Both branches only show an alert.
                    if (v > 0 && S > 0) {
                        displayAlert("Can not calculate in this condition.");
                    }
                    else {
                        displayAlert("Please set a non-zero value and set 2 values.");
                    }
                }
                // Show the message if fewer than two values are given
                else {
                    displayAlert("Not enough data for calculation.");
                }
            } // END CALCULATE
        }); // END SET OnClickListener Calculate

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Puts the cursor in the height field whenever the screen returns to the foreground,
        // unless an answer is shown that a focus change would clear, and then opens the keyboard.
        edit_h.setFocusableInTouchMode(true);
        if (!canStartClearALL) edit_h.requestFocus();
        showKeyboard();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    // ActionBar
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        Log.d("Menu", "Menu Clicked!");
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.formulas) {
            hideKeyboard();
            startActivity(new Intent(RightCircularConeActivity.this,
                    FormularRightCircularConeActivity.class));
        }
        // Handle home button
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        else {
            Log.d("Test", "Back Pressed!");
            hideKeyboard();
            // The action bar back arrow behaves like the system back key, with the keyboard hidden
            // first.
            super.onBackPressed();
            return true;
        }
    }

}
