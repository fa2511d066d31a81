/*
 * Solves the rectangular pyramid volume relation V = h·l·w/3 on one screen: from any three of
 * height, length, width and volume it fills in the fourth. The Calculate handler reads the four
 * fields, picks the first complete triple in a fixed order, and hands the result to answer(),
 * which writes, highlights and animates the missing field and sets canStartClearALL. That flag is
 * the shared state: while it is true, the next focus change in any field, or the Clear button,
 * wipes all four fields and resets it. Tapping the image or the formulas menu item opens the
 * formula screen, and onResume focuses height and shows the keyboard only when no answer is on
 * show.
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

public class RectangularPyramidActivity extends AppCompatActivity {
    EditText edit_h,edit_l,edit_w,edit_volume;
    ImageView imageView;
    Button buttonCalculate,buttonClearALL;

    /**
     * True only from the moment an answer is written until the next wipe; the four focus listeners
     * and onResume read it, and answer() is the only place that sets it.
     */
    boolean canStartClearALL=false;

    //============================================ALERT===================================//
    private void displayAlert(String textShow){
        // Every input error goes through this modal dialog, whose single OK button just dismisses
        // it and leaves the fields as they are.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Error!")
                .setMessage(textShow)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    //=============================KeyBoard=================================================
    private void showKeyboard(){
        InputMethodManager input_method = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's visibility instead of strictly showing it, so the
        // result depends on whether the keyboard is already up.
        input_method.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    }
    private void hideKeyboard(){
        InputMethodManager input_method = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of edit_h stands for the activity window, so this hides the keyboard
        // whichever field has focus.
        input_method.hideSoftInputFromWindow(edit_h.getWindowToken(),0);
    }

    //========================================Animation==================================
    private void animationBounce(View vAnim,float range1,float range2,long delay ){
        //scale up animation
        ObjectAnimator growX = ObjectAnimator.ofFloat(vAnim, View.SCALE_X, range1);
        ObjectAnimator growY = ObjectAnimator.ofFloat(vAnim, View.SCALE_Y, range1);
        // Both axes grow to range1 together, then shrink to range2 together; with the callers' 1.4
        // and 1, the view swells to 140% and returns to normal size.
        AnimatorSet bouncer = new AnimatorSet();
        bouncer.play(growX).with(growY);
        //scale down animation
        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(vAnim, View.SCALE_X, range2);
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(vAnim, View.SCALE_Y, range2);
        AnimatorSet shrink = new AnimatorSet();
        shrink.play(shrinkX).with(shrinkY);
        //bounce animation
        AnimatorSet bounceAnim = new AnimatorSet();
        bounceAnim.play(bouncer).before(shrink);
        // The duration set on the outer set reaches each phase, so each phase lasts delay ms: 100
        // gives a bounce of about 200 ms for answers, and 200 gives about 400 ms for the image.
        bounceAnim.setDuration(delay);
        bounceAnim.start();
    }
    private void animateAnswer(View vAnim){
        float ratio1=1.4f;
        float ratio2=1f;
        animationBounce(vAnim,ratio1,ratio2,100);
    }
    private void animateImageView(View vAnim){
        float ratio1=1.4f;
        float ratio2=1f;
        animationBounce(vAnim,ratio1,ratio2,200);
    }

    private void answer(EditText answerEdit,Double num){
        // "#.###" keeps at most three decimals and drops trailing zeros, so 33.33333 shows as
        // "33.333" and 8.0 as "8". US symbols force a period separator on every device locale, so
        // Float.parseFloat can read the text back on the next press.
        DecimalFormat round_result = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US));
        answerEdit.setText(round_result.format(num));
        // The background colour is the only marker of an answer field; the Calculate handler
        // compares it with ANSWER_COLOR to decide which fields to empty.
        answerEdit.setBackgroundColor(ANSWER_COLOR);
        animateAnswer(answerEdit);
        canStartClearALL=true;
    }
    //============================================BGColor==================================//
    int ANSWER_COLOR= Color.argb(200,180,180,0);
    /**
     * The two colours must stay different, because the Calculate handler tells answers from user
     * input only by comparing background colours.
     */
    int NORMAL_COLOR=Color.argb(100,128,128,128);
    /**
     * Leaves canStartClearALL unchanged; the focus listeners and the Clear button reset it.
     */
    private void editClearALL(){
        edit_h.getText().clear();
        edit_l.getText().clear();
        edit_w.getText().clear();
        edit_volume.getText().clear();
        // Resetting the colours is what stops these fields from being taken for answers, and
        // emptied, on the next Calculate press.
        edit_h.setBackgroundColor(NORMAL_COLOR);
        edit_l.setBackgroundColor(NORMAL_COLOR);
        edit_w.setBackgroundColor(NORMAL_COLOR);
        edit_volume.setBackgroundColor(NORMAL_COLOR);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //======================Fullscreen SET=====================
        final int fullScreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // The full-screen flag is applied to the window before setContentView inflates the layout.
        getWindow().setFlags(fullScreen, fullScreen);

        setContentView(R.layout.activity_rectangular_pyramid);
        //================================Customizing ActionBar====================
        getSupportActionBar().setTitle("Rectangular Pyramid");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The views are looked up after setContentView, because lookups before inflation would
        // find nothing.
        imageView=findViewById(R.id.imageView);
        edit_h=findViewById(R.id.edit_h);
        edit_l=findViewById(R.id.edit_l);
        edit_w=findViewById(R.id.edit_w);
        edit_volume=findViewById(R.id.edit_volume);
        //============imageViewCLICK=========
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //=====================animation========================
                animateImageView(imageView);
                // The keyboard is hidden before the formula screen opens so it does not stay up
                // over that screen.
                hideKeyboard();
                final Intent intent = new Intent(RectangularPyramidActivity.this,FormularRectangularPyramidActivity.class);
                startActivity(intent);

            }
        });
        //==================================AFTERCALCULATEDEDIT================================
        edit_h.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // hasFocus is ignored, so the first focus move after an answer wipes the fields
                // whether this field gains or loses focus. Clearing the flag at once means the
                // matching event on the other field does not wipe again and erase what the user
                // types next.
                if(canStartClearALL) {
                    editClearALL();
                    canStartClearALL=false;
                }
            }
        });
        edit_l.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL) {
                    editClearALL();
                    canStartClearALL=false;
                }
            }
        });
        edit_w.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL) {
                    editClearALL();
                    canStartClearALL=false;
                }
            }
        });
        edit_volume.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL) {
                    editClearALL();
                    canStartClearALL=false;
                }
            }
        });
        //===================================CALCULATE BUTTON AND CLEARALL BUTTON===========================
        buttonCalculate=findViewById(R.id.button_calculate);
        buttonClearALL=findViewById(R.id.button_clear);
        // setBackgroundColor gives each field a ColorDrawable, which the cast in the Calculate
        // handler relies on before any answer is shown.
        edit_h.setBackgroundColor(NORMAL_COLOR);
        edit_l.setBackgroundColor(NORMAL_COLOR);
        edit_w.setBackgroundColor(NORMAL_COLOR);
        edit_volume.setBackgroundColor(NORMAL_COLOR);
        buttonClearALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editClearALL();
                // Besides emptying the fields, the flag is reset so that a later focus change does
                // not wipe fresh input.
                canStartClearALL=false;
            }
        });
        buttonCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Answers of the last press give way to a value typed since into the focused field.
                for (EditText edit : new EditText[] {edit_h, edit_l, edit_w, edit_volume})
                    if (((ColorDrawable) edit.getBackground()).getColor() == ANSWER_COLOR) edit.getText().clear();
                //===========================Clear a field holding only a period
                if(edit_h.getText().toString().compareTo(".")==0){
                    // Float.parseFloat cannot read a lone period, so such a field is emptied and
                    // then counts as the unknown value.
                    edit_h.getText().clear();
                }
                if(edit_l.getText().toString().compareTo(".")==0){
                    edit_l.getText().clear();
                }
                if(edit_w.getText().toString().compareTo(".")==0){
                    edit_w.getText().clear();
                }
                if(edit_volume.getText().toString().compareTo(".")==0){
                    edit_volume.getText().clear();
                }
                // The triples are tried in order: h,l,w gives volume; h,l,V gives w; h,w,V gives
                // l; w,l,V gives h. If all four fields are filled, the first branch wins and
                // volume is overwritten. Example: h=6, l=4, w=2 gives 6·4·2/3 = 16.
                if((!TextUtils.isEmpty(edit_h.getText().toString()))&&(!TextUtils.isEmpty(edit_l.getText().toString()))&&(!TextUtils.isEmpty(edit_w.getText().toString()))){
                        //h,l,w is set up
                    double h=Float.parseFloat(edit_h.getText().toString());
                    // Inputs are parsed as float and then widened to double, so they keep only
                    // float precision; for example, 0.1 becomes about 0.100000001.
                    double l=Float.parseFloat(edit_l.getText().toString());
                    double w=Float.parseFloat(edit_w.getText().toString());
                    // Zero or negative inputs show the alert instead of an answer, which also
                    // keeps the division branches below from dividing by zero.
                    if((h>0)&&(l>0)&&(w>0)){
                        answer(edit_volume, ((h * l * w) / 3));
                    }else {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }

                }else if((!TextUtils.isEmpty(edit_h.getText().toString()))&&(!TextUtils.isEmpty(edit_l.getText().toString()))&&(!TextUtils.isEmpty(edit_volume.getText().toString()))){
                        //h,l,volume is set up
                    double h=Float.parseFloat(edit_h.getText().toString());
                    double l=Float.parseFloat(edit_l.getText().toString());
                    double volume=Float.parseFloat(edit_volume.getText().toString());
                    if((h>0)&&(l>0)&&(volume>0)){
                        // w = 3V/(h·l); for example, V=16, h=6, l=4 gives 48/24 = 2.
                        answer(edit_w, ((volume * 3) / (h * l)));
                    }else {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }

                }else if((!TextUtils.isEmpty(edit_h.getText().toString()))&&(!TextUtils.isEmpty(edit_w.getText().toString()))&&(!TextUtils.isEmpty(edit_volume.getText().toString()))){
                        //h,w,volume is set up
                    double h=Float.parseFloat(edit_h.getText().toString());
                    double w=Float.parseFloat(edit_w.getText().toString());
                    double volume=Float.parseFloat(edit_volume.getText().toString());
                    if((h>0)&&(w>0)&&(volume>0)){
                        // l = 3V/(h·w); for example, V=16, h=6, w=2 gives 48/12 = 4.
                        answer(edit_l, ((volume * 3) / (h * w)));
                    }else {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }

                }else if((!TextUtils.isEmpty(edit_w.getText().toString()))&&(!TextUtils.isEmpty(edit_l.getText().toString()))&&(!TextUtils.isEmpty(edit_volume.getText().toString()))){
                    //w,l,volume is set up
                    double l=Float.parseFloat(edit_l.getText().toString());
                    double w=Float.parseFloat(edit_w.getText().toString());
                    double volume=Float.parseFloat(edit_volume.getText().toString());
                    if((l>0)&&(w>0)&&(volume>0)){
                        // h = 3V/(l·w); for example, V=16, l=4, w=2 gives 48/8 = 6.
                        answer(edit_h, ((volume * 3) / (l * w)));
                    }else {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }

                }else{
                    //fewer than 3 values given
                    displayAlert("Not enough data for calculation.");
                }
            }
        });

    }


    //=====================Keyboard========================================
    @Override
    protected void onResume() {
        super.onResume();
        // No focus is requested while an answer is shown: moving focus would make the focus
        // listeners clear all fields, e.g. on returning from the formula screen.
        edit_h.setFocusableInTouchMode(true);
        if (!canStartClearALL) edit_h.requestFocus();
        // This runs on every resume, including the return from the formula screen, even when focus
        // was not requested.
        showKeyboard();
    }
    @Override
    protected void onPause() {
        // Nothing is saved on pause, so field text and the flag live only in the views and in this
        // instance.
        super.onPause();
    }

    //=====================================ACTION BAR=================================================
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating the menu and returning true puts the formulas item in the action bar.
        getMenuInflater().inflate(R.menu.menu, menu);
        Log.d("Menu","Menu Clicked!");
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This opens the same formula screen as tapping the image. Because there is no return
        // here, control goes on to the switch and ends with the result of
        // super.onOptionsItemSelected.
        if (item.getItemId() == R.id.formulas) {
            hideKeyboard();
            final Intent intent = new Intent(RectangularPyramidActivity.this,FormularRectangularPyramidActivity.class);
            startActivity(intent);
        }
        switch (item.getItemId()) {
            // The home arrow enabled in onCreate acts as back: it hides the keyboard first, then
            // leaves through the default back handling.
            case android.R.id.home:
                Log.d("Test","Back Pressed!");
                hideKeyboard();
                super.onBackPressed();
                return true;
        }

        // Any item not handled above is passed to the superclass, which decides whether the event
        // was consumed.
        return super.onOptionsItemSelected(item);
        }

}
