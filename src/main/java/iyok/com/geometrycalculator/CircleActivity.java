/*
 * Computes a circle's radius, area and circumference from whichever one of the three the user
 * types, and shows the other two in highlighted fields with a short bounce. The calculate handler
 * picks the input, derives the rest and writes each result through answer(), which also sets
 * canStartClearALL. While that flag is set, the next focus change on any of the three fields wipes
 * them all, so fresh input starts from empty fields. The formula image and a menu item open
 * FormularCircleActivity, and the toolbar's up arrow returns to the previous screen.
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

public class CircleActivity extends AppCompatActivity {

    ImageView imageView;
    EditText edit_r, edit_area, edit_cir;
    Button buttonCalculate, buttonClearALL;
    /**
     * True only while computed answers are on screen; answer() sets it, and the focus listeners
     * and the clear button reset it after clearing. onResume reads it to decide whether to move
     * focus.
     */
    boolean canStartClearALL = false;

    /**
     * Marks fields written by answer(); the calculate button compares each field's background
     * against this exact int to tell computed values from typed ones.
     */
    int ANSWER_COLOR = Color.argb(200, 180, 180, 0);
    /**
     * Background of fields holding no answer, restored by editClearALL().
     */
    int NORMAL_COLOR = Color.argb(100, 128, 128, 128);

    private void displayAlert(String mMessage) { //Fungsi untuk menampilkan dialog error
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Error!")
                .setMessage(mMessage)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showKeyboard() { //Fungsi untuk menampilkan keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so if it is already showing this call hides
        // it instead.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void hideKeyboard() { //Fungsi untuk menyembunyikan keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view of this window can supply the token; edit_r is used because it is bound in
        // onCreate before any caller runs.
        imm.hideSoftInputFromWindow(edit_r.getWindowToken(), 0);
    }

    /**
     * Each ObjectAnimator given a single value starts from the view's current scale. The
     * AnimatorSet's duration is passed to every child, so each phase lasts duration ms. With 1.4,
     * 1.0 and 100 the view grows by 40% and returns to normal size in about 200 ms.
     */
    private void animationBounce(View view, float scale1, float scale2, long duration) {
        ObjectAnimator scaleX_down = ObjectAnimator.ofFloat(view, View.SCALE_X, scale1);
        ObjectAnimator scaleY_down = ObjectAnimator.ofFloat(view, View.SCALE_Y, scale1);
        final AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.playTogether(scaleX_down, scaleY_down);

        ObjectAnimator scaleX_up = ObjectAnimator.ofFloat(view, View.SCALE_X, scale2);
        ObjectAnimator scaleY_up = ObjectAnimator.ofFloat(view, View.SCALE_Y, scale2);
        final AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.playTogether(scaleX_up, scaleY_up);

        final AnimatorSet scaleAnimate = new AnimatorSet();
        scaleAnimate.playSequentially(scaleDown, scaleUp);
        scaleAnimate.setDuration(duration);
        scaleAnimate.start();
    }

    private void animateAnswer(View view) {
        animationBounce(view, 1.4f, 1.0f, 100);
    }

    private void animateImageView(View view) {
        animationBounce(view, 1.4f, 1.0f, 200);
    }

    /**
     * "#.###" keeps at most three decimals and drops trailing zeros, so 3.14159 shows as "3.142"
     * and 2.0 as "2". Locale.US keeps '.' as the separator, so the text can be read back by
     * Float.parseFloat on the next press.
     */
    private void answer(EditText edit, Double data) {
        DecimalFormat df = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US));
        edit.setText(df.format(data));
        edit.setBackgroundColor(ANSWER_COLOR);
        animateAnswer(edit);
        canStartClearALL = true;
    }

    /**
     * Restoring NORMAL_COLOR matters as well as emptying the text: otherwise the calculate button
     * would still treat these fields as old answers. Callers reset canStartClearALL themselves.
     */
    private void editClearALL() {
        edit_r.getText().clear();
        edit_area.getText().clear();
        edit_cir.getText().clear();
        edit_r.setBackgroundColor(NORMAL_COLOR);
        edit_area.setBackgroundColor(NORMAL_COLOR);
        edit_cir.setBackgroundColor(NORMAL_COLOR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is built in fullscreen
        // from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_circle);

        getSupportActionBar().setTitle("Circle"); //Agar title pada toolbar sesuai menu utama
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //Tampilkan panah kembali pada toolbar

        imageView = findViewById(R.id.imageView); //Menghubungkan imageview pada activity_circle.xml (Rumus)
        edit_r = findViewById(R.id.edit_r); //Menghubungkan edittext pada activity_circle.xml (r)
        edit_area = findViewById(R.id.edit_area); //Menghubungkan edittext pada activity_circle.xml (Luas)
        edit_cir = findViewById(R.id.edit_cir); //Menghubungkan edittext pada activity_circle.xml (Keliling)
        
        //imageView (Rumus) ketika mendapat sentuhan dari user, menjalankan class FormularCircleActivity
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateImageView(imageView); //Menggerakan gambar dengan animasi / efek memantul
                hideKeyboard(); //Sembunyikan keyboard
                Intent formularCircleActivity = new Intent(CircleActivity.this, FormularCircleActivity.class); //Menghubungkan activity Circle ke FormularCircleActivity

                //Menjalankan class FormularCircleActivity
                startActivity(formularCircleActivity);
            }
        });

        //Mendeteksi fokus dari user, jika canStartClearALL true maka data pada editText dikosongkan
        edit_r.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // hasFocus is ignored, so this fires both for the field losing focus and the one
                // gaining it. When focus moves between two fields, the first call clears all
                // fields and resets the flag, and the second finds it false and does nothing.
                if(canStartClearALL == true) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL == true) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });
        edit_cir.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(canStartClearALL == true) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        buttonCalculate = findViewById(R.id.button_calculate); //Menghubungkan button pada activity_circle.xml (Hitung)
        buttonClearALL = findViewById(R.id.button_clear); //Menghubungkan button pada activity_circle.xml (Bersih)

        //Mewarnai latar belakang editText
        edit_r.setBackgroundColor(NORMAL_COLOR);
        edit_area.setBackgroundColor(NORMAL_COLOR);
        edit_cir.setBackgroundColor(NORMAL_COLOR);
        
        //Ketika disentuh user, maka editText dibersihkan
        buttonClearALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editClearALL();
                // Resetting the flag keeps the next focus change from clearing again.
                canStartClearALL = false;
            }
        });

        //Ketika disentuh user, maka data pada editText akan dihitung
        buttonCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Answers of the last press give way to a value typed since into the focused field.
                for (EditText edit : new EditText[] {edit_r, edit_area, edit_cir})
                    if (((ColorDrawable) edit.getBackground()).getColor() == ANSWER_COLOR) edit.getText().clear();
                // A lone "." is emptied so that it counts as no input and never reaches
                // Float.parseFloat, which would throw on it.
                if(edit_r.getText().toString().compareTo(".") == 0) {
                    edit_r.getText().clear();
                }
                if(edit_area.getText().toString().compareTo(".") == 0) {
                    edit_area.getText().clear();
                }
                if(edit_cir.getText().toString().compareTo(".") == 0) {
                    edit_cir.getText().clear();
                }
                // Fields are tried in the order radius, area, circumference, and the first
                // non-empty one is the input. If radius 2 and area 5 are both typed, the area is
                // overwritten with 12.566.
                if(!TextUtils.isEmpty(edit_r.getText().toString())) {
                    // The text is parsed as a float and then widened to double, so the input
                    // carries only float precision.
                    double data = Float.parseFloat(edit_r.getText().toString());
                    // Zero and negative values fall to the alert.
                    if(data > 0){
                        // For radius 2, the area is π·2·2 ≈ 12.566 and the circumference is 2·π·2
                        // ≈ 12.566, both shown as "12.566".
                        answer(edit_area, Math.PI * data * data);
                        answer(edit_cir, 2 * Math.PI * data);
                    } else {
                        displayAlert("Please set a non-zero value and set 1 value.");
                    }
                } else if(!TextUtils.isEmpty(edit_area.getText().toString())) {
                    double data = Float.parseFloat(edit_area.getText().toString());
                    if(data > 0) {
                        // The radius is √(A/π): area 12.566 gives about 2, shown as "2", and a
                        // circumference of 2π times that, about 12.566.
                        answer(edit_r, Math.sqrt(data / Math.PI));
                        answer(edit_cir, 2 * Math.PI * Math.sqrt(data / Math.PI));
                    } else {
                        displayAlert("Please set a non-zero value and set 1 value.");
                    }
                } else if(!TextUtils.isEmpty(edit_cir.getText().toString())) {
                    double data = Float.parseFloat(edit_cir.getText().toString());
                    if(data > 0) {
                        // The radius is C/(2π): circumference 6.283 gives 0.99997, shown as "1",
                        // and an area of π times its square, about 3.1414, shown as "3.141".
                        answer(edit_r, data / (2 * Math.PI));
                        answer(edit_area, Math.PI * (data / (2 * Math.PI)) * (data / (2 * Math.PI)));
                    } else {
                        displayAlert("Please set a non-zero value and set 1 value.");
                    }
                } else {
                    // Reached when every field is empty, including after lone dots and old answers
                    // were cleared above.
                    displayAlert("Please fill in the correct data for calculation.");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Focus in touch mode lets requestFocus take effect while the user is touching the screen.
        edit_r.setFocusableInTouchMode(true);
        // While an answer is shown, focus stays where it is: moving it would make the focus
        // listener clear all fields.
        if (!canStartClearALL) edit_r.requestFocus();
        showKeyboard(); //Menampilkan keyboard
    }

    @Override
    protected void onPause() {
        // Adds nothing beyond the framework's own pause handling.
        super.onPause();
    }

    //Menampilkan menu pada toolbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu, menu);
        // This logs when the menu is built, not when it is clicked; returning true lets the menu
        // be shown.
        Log.d("Menu", "Menu Clicked!");
        return true;
    }

    //Menangani item menu yang dipilih
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There is no return here, so after starting the formula screen control reaches the final
        // super call and returns its result.
        if(item.getItemId() == R.id.formulas) {
            hideKeyboard();
            Intent formularCircleActivity = new Intent(CircleActivity.this, FormularCircleActivity.class);
            startActivity(formularCircleActivity);
        }

        if(item.getItemId() == android.R.id.home) { //Kondisi jika button panah atas toolbar ditekan
            //Menampilkan informasi debug di Logcat Android Studio
            Log.d("Test","Back Pressed!");

            hideKeyboard(); //Sembunyikan keyboard

            //Kembali ke activity sebelumnya
            super.onBackPressed();

            // super.onBackPressed() has already left this screen; returning true marks the up
            // arrow as handled.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
