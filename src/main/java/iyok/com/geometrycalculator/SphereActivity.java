/*
 * Solves a sphere from any one of its radius, surface area and volume, and writes the other two
 * into their fields. Calculate uses the first filled field in the order radius, surface, volume.
 * answer() formats each result, tints its field and sets canStartClearALL. While that flag is set,
 * the next focus change on any field clears all three, and onResume leaves focus alone. The
 * picture and the formulas menu item open a formula screen; the home button goes back.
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

public class SphereActivity extends AppCompatActivity {
    Button buttonCalculate, buttonClearALL;
    EditText edit_r, edit_serface, edit_volume;
    /**
     * Armed by answer() and disarmed by the clear button or by the first later focus change. It
     * guards the clear-on-focus behaviour and the focus request in onResume.
     */
    boolean canStartClearALL = false;
    ImageView imageView;
    /**
     * Must differ from NORMAL_COLOR: the calculate handler tells computed values from typed ones
     * by comparing each background with this exact value.
     */
    int ANSWER_COLOR = Color.argb(200,180,180,0);
    int NORMAL_COLOR = Color.argb(100, 128, 128, 128);

    /**
     * Modal error dialog whose OK button only dismisses it.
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
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) SphereActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
    /**
     * The radius field's window token only identifies this activity's window for hiding the
     * keyboard.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) SphereActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit_r.getWindowToken(),0);
    }
    /**
     * Scales the view up to maxScale and back to endScale in sequence. Each half runs durations
     * ms, because the outer set's duration reaches every child.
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
     * Keeps at most three decimals with US symbols, so 4π/3 = 4.18879… shows as 4.189. The dot
     * separator keeps the text readable by Float.parseFloat on the next press.
     */
    private void answer(EditText dest, Double ans) {

        DecimalFormat decimal = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US));

        dest.setText(decimal.format(ans));
        dest.setBackgroundColor(ANSWER_COLOR);
        animateAnswer(dest);
        canStartClearALL = true;
    }
    /**
     * Leaves canStartClearALL to its callers, which reset it after calling.
     */
    private void editClearALL() {
        edit_r.getText().clear();
        edit_serface.getText().clear();
        edit_volume.getText().clear();
        edit_r.setBackgroundColor(NORMAL_COLOR);
        edit_serface.setBackgroundColor(NORMAL_COLOR);
        edit_volume.setBackgroundColor(NORMAL_COLOR);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sphere);

        getSupportActionBar().setTitle("Sphere");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageView = findViewById(R.id.imageView);
        edit_r = findViewById(R.id.edit_r);
        edit_serface = findViewById(R.id.edit_serface);
        edit_volume = findViewById(R.id.edit_volume);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateImageView(imageView);
                hideKeyboard();
                Intent intent = new Intent(SphereActivity.this, FormularSphereActivity.class);
                SphereActivity.this.startActivity(intent);
           }
        });

        // Fires on focus gain and focus loss alike. The first call after an answer wipes the typed
        // value too, and the flag reset turns the second call of a pair into a no-op.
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
        edit_r.setBackgroundColor(NORMAL_COLOR);
        // Plain colors give the fields ColorDrawable backgrounds, which the cast in the calculate
        // handler needs.
        edit_serface.setBackgroundColor(NORMAL_COLOR);
        edit_volume.setBackgroundColor(NORMAL_COLOR);
        // Clear Button Click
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
                for (EditText edit : new EditText[] {edit_r, edit_serface, edit_volume})
                    if (((ColorDrawable) edit.getBackground()).getColor() == ANSWER_COLOR) edit.getText().clear();
                //Check All EditText "ONLY Decimal Point " handled
                if(edit_r.getText().toString().compareTo(".")==0)
                    edit_r.getText().clear();
                if(edit_serface.getText().toString().compareTo(".")==0)
                    edit_serface.getText().clear();
                if(edit_volume.getText().toString().compareTo(".")==0)
                    edit_volume.getText().clear();

                // One value is enough here. The first filled field in the order r, S, V wins and
                // the others are overwritten, so a typed surface is ignored when a radius is
                // present. Float.parseFloat would throw on a lone ".", hence the clearing above.
                if(!TextUtils.isEmpty(edit_r.getText().toString())) {
                    double r = Float.parseFloat(edit_r.getText().toString());
                    // Rejects zero and negative values. Example: r = 1 gives S = 4π ≈ 12.566 and V
                    // = S·r/3 = 4π/3 ≈ 4.189.
                    if( r > 0) {
                        double dSerface = 4 * Math.PI * r * r;
                        double dVolume = dSerface * r / 3;
                        answer(edit_serface, dSerface);
                        answer(edit_volume, dVolume);
                    }else {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                }
                else if(!TextUtils.isEmpty(edit_serface.getText().toString())) {
                    double s = Float.parseFloat(edit_serface.getText().toString());
                    if( s > 0) {
                        // Inverts S = 4πr². Example: S = 4π gives r = √(4π/4/π) = 1 and V ≈ 4.189.
                        double r = Math.sqrt(s / 4 / Math.PI);
                        double dVolume = (4 *Math.PI * r * r * r) / 3;
                        answer(edit_r, r);
                        answer(edit_volume, dVolume);
                    }else {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                }
                else if(!TextUtils.isEmpty(edit_volume.getText().toString())) {
                    double v = Float.parseFloat(edit_volume.getText().toString());
                    if( v > 0) {
                        // Takes the cube root of 3V/4π as a power of 1/3, which is well defined
                        // because v is positive. Example: V = 4π/3 gives r = 1 and S ≈ 12.566.
                        double r = Math.pow(v * 3 / 4 /Math.PI, 1.0 / 3.0);
                        double dSerface = 4 * Math.PI * r * r;
                        answer(edit_r, r);
                        answer(edit_serface, dSerface);
                    }else {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                }
                else {
                    // Reached only when all three fields are empty after the clearing above.
                    displayAlert("Not enough data for calculation.");
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        edit_r.setFocusableInTouchMode(true);
        // Puts the cursor back in the radius field each time the screen returns to the foreground,
        // unless an answer is shown that a focus change would clear.
        if (!canStartClearALL) edit_r.requestFocus();
        // Runs on every resume, so the keyboard is toggled again after returning from the formula
        // screen.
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
        // No return here, so after starting the formula screen, control goes on to the home check
        // and then to the superclass call.
        if (item.getItemId() == R.id.formulas) {
            hideKeyboard();
            Intent intent = new Intent(SphereActivity.this,FormularSphereActivity.class);
            this.startActivity(intent);
        }
        // [ Back Button Pressed ]
        if (item.getItemId() == android.R.id.home) {
            Log.d("Test","Back Pressed!");
            hideKeyboard();
            // The up arrow behaves like the back key once the keyboard is hidden.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
