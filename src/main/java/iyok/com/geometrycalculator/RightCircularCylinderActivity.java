/*
 * Solves a right circular cylinder from any two of its height, radius, surface area and volume,
 * and writes the other two back into their input fields. The calculate button picks the first
 * filled pair in a fixed order, derives the missing values and passes each one to answer().
 * answer() formats the value, tints its field with ANSWER_COLOR and sets canStartClearALL. That
 * flag is the state the handlers share: while it is set, the next focus change on any field wipes
 * all four fields, and onResume leaves focus where it is. The picture and the formulas menu item
 * both open a formula screen, and the home button goes back.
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

public class RightCircularCylinderActivity extends AppCompatActivity {
    Button buttonCalculate, buttonClearALL;
    EditText edit_h, edit_r, edit_serface, edit_volume;
    /**
     * Set by answer() once results are shown. Cleared by the clear button or by the first focus
     * change afterwards. While it is true, a focus change on any field wipes every field, and
     * onResume skips its focus request.
     */
    boolean canStartClearALL = false;
    ImageView imageView;
    /**
     * Tint marking a field whose text came from a calculation. The calculate handler compares each
     * field's background with this exact value to tell answers from typed input, so it must stay
     * different from NORMAL_COLOR.
     */
    int ANSWER_COLOR = Color.argb(200,180,180,0);
    int NORMAL_COLOR = Color.argb(100, 128, 128, 128);

    /**
     * Shows a modal dialog with the given message and an OK button that only dismisses it; the
     * fields keep their contents.
     */
    private void displayAlert(String errorMsg) {
        AlertDialog errorAlert = new AlertDialog.Builder(this)
        .setTitle("Error!")
        .setMessage(errorMsg).setPositiveButton("OK",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        errorAlert.show();
    }
    /**
     * Toggles the soft keyboard through the input method manager with SHOW_FORCED.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) RightCircularCylinderActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
    /**
     * The height field's window token only identifies this activity's window for hiding the
     * keyboard.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) RightCircularCylinderActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit_h.getWindowToken(),0);
    }
    /**
     * Grows the view's X and Y scale together to maxScale, then shrinks both to endScale.
     * setDuration on the outer set reaches every child animation, so each half lasts durations ms:
     * an answer takes 100 ms up and 100 ms down.
     */
    private void animationBounce(View view, float maxScale, float endScale, long durations) {
        ObjectAnimator scaleXup = ObjectAnimator.ofFloat(view,View.SCALE_X,maxScale);
        ObjectAnimator scaleYup = ObjectAnimator.ofFloat(view,View.SCALE_Y,maxScale);
        AnimatorSet setup = new AnimatorSet();
        setup.playTogether(scaleXup,scaleYup);
        ObjectAnimator scaleXdown = ObjectAnimator.ofFloat(view,View.SCALE_X,endScale);
        ObjectAnimator scaleYdown = ObjectAnimator.ofFloat(view,View.SCALE_Y,endScale);
        AnimatorSet setdown = new AnimatorSet();
        setdown.playTogether(scaleXdown,scaleYdown);
        AnimatorSet setall = new AnimatorSet();
        setall.playSequentially(setup,setdown);
        setall.setDuration(durations);
        setall.start();
    }
    private void animateAnswer(View view) {
        animationBounce(view,1.4f,1.0f,100);
    }
    private void animateImageView(View view) {
        animationBounce(view,1.4f,1.0f,200);
    }
    /**
     * Writes a result and marks it as an answer. The pattern keeps at most three decimals and
     * drops trailing zeros, so 6π = 18.8495… shows as 18.85. US symbols keep the decimal point a
     * dot on any device locale, so Float.parseFloat can read the text on a later press. Setting
     * canStartClearALL arms the clear-on-focus behaviour.
     */
    private void answer(EditText dest, Double ans) {

        DecimalFormat decimal = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US));

        dest.setText(decimal.format(ans));
        dest.setBackgroundColor(ANSWER_COLOR);
        animateAnswer(dest);
        canStartClearALL = true;
    }
    /**
     * Empties all four fields and restores the neutral tint. It leaves canStartClearALL alone, so
     * every caller resets the flag itself.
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
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_right_circular_cylinder);

        getSupportActionBar().setTitle("Right Circular Cylinder");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageView = findViewById(R.id.imageView);
        edit_h = findViewById(R.id.edit_h);
        edit_r = findViewById(R.id.edit_r);
        edit_serface = findViewById(R.id.edit_serface);
        edit_volume = findViewById(R.id.edit_volume);

        // Tapping the picture bounces it, hides the keyboard and opens the same formula screen as
        // the formulas menu item.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateImageView(imageView);
                hideKeyboard();
                Intent intent = new Intent(RightCircularCylinderActivity.this, FormularRightCircularCylinderActivity.class);
                RightCircularCylinderActivity.this.startActivity(intent);
           }
        });

        // hasFocus is ignored, so this runs both when a field gains focus and when it loses it.
        // Moving from one field to another fires twice, but the flag reset makes the second call
        // do nothing. The first such change after an answer also wipes the values the user typed.
        edit_h.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_r.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_serface.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_volume.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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

        // Set Background color for init
        edit_h.setBackgroundColor(NORMAL_COLOR);
        // Setting plain colors gives each field a ColorDrawable background, which the cast in the
        // calculate handler relies on.
        edit_r.setBackgroundColor(NORMAL_COLOR);
        edit_serface.setBackgroundColor(NORMAL_COLOR);
        edit_volume.setBackgroundColor(NORMAL_COLOR);

        // Clear Button Click
        buttonClearALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the focus route, this clears even when no answer is shown.
                editClearALL();
                canStartClearALL = false;
            }
        });
        buttonCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Answers of the last press give way to a value typed since into the focused field.
                for (EditText edit : new EditText[] {edit_h, edit_r, edit_serface, edit_volume})
                    if (((ColorDrawable) edit.getBackground()).getColor() == ANSWER_COLOR) edit.getText().clear();
                //Check All EditText "ONLY Decimal Point " handled
                if(edit_h.getText().toString().compareTo(".")==0)
                    edit_h.getText().clear();
                if(edit_r.getText().toString().compareTo(".")==0)
                    edit_r.getText().clear();
                if(edit_serface.getText().toString().compareTo(".")==0)
                    edit_serface.getText().clear();
                if(edit_volume.getText().toString().compareTo(".")==0)
                    edit_volume.getText().clear();

                // Each branch parses with Float.parseFloat, which would throw on a lone ".", hence
                // the clearing above. Pairs are tried in the order h+r, h+V, h+S, r+V, r+S, S+V,
                // and only the first fully filled pair is used. With h, r and V all typed, the
                // volume is recomputed from h and r and overwritten.
                if(!TextUtils.isEmpty(edit_h.getText().toString())&&(!TextUtils.isEmpty(edit_r.getText().toString()))) {
                    // Text is read as a float and then widened, so inputs carry only float
                    // precision into the double math.
                    double h = Float.parseFloat(edit_h.getText().toString());
                    double r = Float.parseFloat(edit_r.getText().toString());
                    // Zero and negative values both fail here. Example: h = 2, r = 1 gives
                    // circumference 2π ≈ 6.283, surface 6.283·2 + 6.283·1 ≈ 18.85 and volume
                    // π·1·1·2 ≈ 6.283.
                    if( h > 0 && r > 0) {
                        double dRoundness = 2 * Math.PI * r;
                        double dSerface = dRoundness * h + dRoundness * r;
                        double dVolume = Math.PI * r * r * h;
                        answer(edit_serface, dSerface);
                        answer(edit_volume, dVolume);
                    }else {
                        displayAlert("Please set a non-zero value and set 2 values.");
                    }
                }

                else if(!TextUtils.isEmpty(edit_h.getText().toString())&&(!TextUtils.isEmpty(edit_volume.getText().toString()))) {
                    double h = Float.parseFloat(edit_h.getText().toString());
                    double v = Float.parseFloat(edit_volume.getText().toString());
                    if( h > 0 && v > 0) {
                        // Inverts V = πr²h. Example: h = 2, V = 2π gives r = √(2π/π/2) = 1, then
                        // surface 2π·1·2 + 2π·1·1 = 6π ≈ 18.85.
                        double r = Math.sqrt(v / Math.PI / h);
                        double dRoundness = 2 * Math.PI * r;
                        double dSerface = dRoundness * h + dRoundness * r;
                        answer(edit_serface, dSerface);
                        answer(edit_r, r);
                    }else {
                        displayAlert("Please set a non-zero value and set 2 values.");
                    }
                }
                else if(!TextUtils.isEmpty(edit_h.getText().toString())&&(!TextUtils.isEmpty(edit_serface.getText().toString()))) {
                    double h = Float.parseFloat(edit_h.getText().toString());
                    double s = Float.parseFloat(edit_serface.getText().toString());
                    if( h > 0 && s > 0) {
                        // Positive root of 2πr² + 2πhr − S = 0, which comes from S = 2πrh + 2πr².
                        // Example: h = 2, S = 6π gives √(16π² + 48π²) = 8π, then (8π − 4π) / 4π =
                        // 1, and V = π·1·1·2 ≈ 6.283. The root is positive for any positive h and
                        // S, so no further check follows.
                        double r = (Math.sqrt(4 * Math.PI * Math.PI * h * h + 8 * Math.PI * s) - 2 * Math.PI * h ) / 4 / Math.PI;
                        double dVolume = Math.PI * r * r * h;
                        answer(edit_volume, dVolume);
                        answer(edit_r, r);
                    }else {
                        displayAlert("Please set a non-zero value and set 2 values.");
                    }
                }

                else if(!TextUtils.isEmpty(edit_r.getText().toString())&&(!TextUtils.isEmpty(edit_volume.getText().toString()))) {
                    double r = Float.parseFloat(edit_r.getText().toString());
                    double v = Float.parseFloat(edit_volume.getText().toString());
                    if( r > 0 && v > 0) {
                        // Example: r = 1, V = 2π gives h = 2π / π = 2 and surface 6π ≈ 18.85.
                        double h = v / (Math.PI * r * r);
                        double dRoundness = 2 * Math.PI * r;
                        double dSerface = dRoundness * h + dRoundness * r;
                        answer(edit_serface, dSerface);
                        answer(edit_h, h);
                    }else {
                        displayAlert("Please set a non-zero value and set 2 values.");
                    }
                }
                else if(!TextUtils.isEmpty(edit_r.getText().toString())&&(!TextUtils.isEmpty(edit_serface.getText().toString()))) {
                    double r = Float.parseFloat(edit_r.getText().toString());
                    double s = Float.parseFloat(edit_serface.getText().toString());
                    if( r > 0 && s > 0) {
                        double dRoundness = 2 * Math.PI * r;
                        // Subtracts the two end caps from S, then divides by the circumference. h
                        // is positive only when S exceeds 2πr²; otherwise no cylinder fits.
                        double h = (s - dRoundness * r) / dRoundness;
                        // Example: r = 1, S = 6π gives h = (6π − 2π) / 2π = 2. With r = 1 and S =
                        // 2π, h is 0 and the handler stops here before any field is written.
                        if( h <= 0) {
                            displayAlert("Can not calculate in this condition.");
                            return;
                        }
                        double dVolume = Math.PI * r * r * h;
                        answer(edit_volume, dVolume);
                        answer(edit_h, h);
                    }else {
                        displayAlert("Please set a non-zero value and set 2 values.");
                    }
                }
                else if(!TextUtils.isEmpty(edit_serface.getText().toString())&&(!TextUtils.isEmpty(edit_volume.getText().toString()))) {
                    double s = Float.parseFloat(edit_serface.getText().toString());
                    double v = Float.parseFloat(edit_volume.getText().toString());
                    // With only surface and volume filled, positive values still end in the alert:
                    // no formula is applied to this pair, so the user must also give h or r.
                    if( s > 0 && v > 0) {
                        displayAlert("Can not calculate in this condition.");
                    }else {
                        displayAlert("Please set a non-zero value and set 2 values.");
                    }
                }

                else {

                    // Reached only when at most one field holds text after the clearing above,
                    // since every pair of fields has its own branch.
                    displayAlert("Not enough data for calculation.");
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        edit_h.setFocusableInTouchMode(true);
        // Puts the cursor back in the height field each time the screen returns to the foreground,
        // unless an answer is shown that a focus change would clear.
        if (!canStartClearALL) edit_h.requestFocus();
        // Runs on every resume, including a return from the formula screen.
        showKeyboard();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be shown.
        getMenuInflater().inflate(R.menu.menu, menu);
        Log.d("Menu","Menu Clicked!");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This branch does not return, so after starting the formula screen, control goes on to
        // the home check and then to the superclass.
        if (item.getItemId() == R.id.formulas) {
            hideKeyboard();
            Intent intent = new Intent(RightCircularCylinderActivity.this,FormularRightCircularCylinderActivity.class);
            this.startActivity(intent);
        }
        // [ Back Button Pressed ]
        if (item.getItemId() == android.R.id.home) {
            Log.d("Test","Back Pressed!");
            hideKeyboard();
            // The up arrow acts as the back key once the keyboard is hidden.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
