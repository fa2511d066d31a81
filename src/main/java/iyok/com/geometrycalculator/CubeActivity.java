/*
 * Computes a cube's edge, surface area and volume from whichever one of the three is entered,
 * writing the other two into highlighted fields that bounce briefly. The calculate handler chooses
 * the input, derives the rest and sends each value through answer(), which sets canStartClearALL.
 * While that flag is true, the next focus change on any field empties all three, so new input
 * never mixes with old results. The formula image and a menu item start FormularCubeActivity, and
 * the up arrow goes back.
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

public class CubeActivity extends AppCompatActivity {
    ImageView imageView;
    EditText edit_a, edit_serface, edit_volume;
    Button buttonCalculate, buttonClearALL;
    /**
     * Set by answer() whenever results are displayed; cleared together with the fields by the
     * focus listeners and the clear button, and checked in onResume.
     */
    boolean canStartClearALL = false;

    /**
     * The calculate button identifies computed fields by an exact match against this color, so
     * answer() and that check must use the same value.
     */
    int ANSWER_COLOR = Color.argb(200, 180, 180, 0);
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
        // Because the soft input is toggled, calling this while the keyboard is visible closes it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void hideKeyboard() { //Fungsi untuk menyembunyikan keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // edit_a only supplies the window token, which every view in this activity shares.
        imm.hideSoftInputFromWindow(edit_a.getWindowToken(), 0);
    }

    /**
     * Grows the view to scale1 on both axes at once, then brings it to scale2; the set's duration
     * applies to each child animator. With 1.4, 1.0 and 200 the image takes about 400 ms in all.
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
        // Running the two sets sequentially makes the return to normal size start only after the
        // growth ends.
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
     * Rounds to at most three decimals with '.' as the separator whatever the device locale, so
     * 23.99996 shows as "24". That keeps the text parseable by Float.parseFloat when the user
     * calculates again.
     */
    private void answer(EditText edit, Double data) {
        DecimalFormat df = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US));
        edit.setText(df.format(data));
        edit.setBackgroundColor(ANSWER_COLOR);
        animateAnswer(edit);
        canStartClearALL = true;
    }

    /**
     * Both text and color are reset; a field left in ANSWER_COLOR would be emptied on the next
     * calculate press even if the user typed into it.
     */
    private void editClearALL() {
        edit_a.getText().clear();
        edit_serface.getText().clear();
        edit_volume.getText().clear();
        edit_a.setBackgroundColor(NORMAL_COLOR);
        edit_serface.setBackgroundColor(NORMAL_COLOR);
        edit_volume.setBackgroundColor(NORMAL_COLOR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before the layout is set so the window is fullscreen from the first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cube);

        getSupportActionBar().setTitle("Cube"); //Agar title pada toolbar sesuai menu utama
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //Tampilkan panah kembali pada toolbar

        imageView = findViewById(R.id.imageView); //Menghubungkan imageview pada activity_cube.xml (Rumus)
        edit_a = findViewById(R.id.edit_a); //Menghubungkan edittext pada activity_cube.xml (a)
        edit_serface = findViewById(R.id.edit_serface); //Menghubungkan edittext pada activity_cube.xml (Luas permukaan)
        edit_volume = findViewById(R.id.edit_volume); //Menghubungkan edittext pada activity_cube.xml (Volume)

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateImageView(imageView); //Menggerakan gambar dengan efek animasi / memantul
                hideKeyboard(); //Sembunyikan keyboard
                //Menghubungkan activity sekarang dengan FormularCubeActivity
                Intent formularCubeActivity = new Intent(CubeActivity.this, FormularCubeActivity.class);

                startActivity(formularCubeActivity); //Menjalankan class FormularCubeActivity
            }
        });

        //Mendeteksi fokus dari user, jika canStartClearALL true maka data pada editText dikosongkan
        edit_a.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs whenever any field gains or loses focus, whatever hasFocus says. Of the two
                // calls a focus move produces, only the first clears, because it resets the flag.
                if (canStartClearALL == true) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        edit_serface.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (canStartClearALL == true) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        edit_volume.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (canStartClearALL == true) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        buttonCalculate = findViewById(R.id.button_calculate); //Menghubungkan button pada activity_cube.xml (Hitung)
        buttonClearALL = findViewById(R.id.button_clear); //Menghubungkan button pada activity_cube.xml (Bersih)

        //Mewarnai latar belakang editText
        edit_a.setBackgroundColor(NORMAL_COLOR);
        edit_serface.setBackgroundColor(NORMAL_COLOR);
        edit_volume.setBackgroundColor(NORMAL_COLOR);

        buttonClearALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editClearALL();
                // Without this reset, the first focus change after clearing would clear again
                // needlessly.
                canStartClearALL = false;
            }
        });

        buttonCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Answers of the last press give way to a value typed since into the focused field.
                for (EditText edit : new EditText[] {edit_a, edit_serface, edit_volume})
                    if (((ColorDrawable) edit.getBackground()).getColor() == ANSWER_COLOR) edit.getText().clear();
                // A single "." would make Float.parseFloat throw, so it is treated as an empty
                // field.
                if(edit_a.getText().toString().compareTo(".") == 0) {
                    edit_a.getText().clear();
                }
                if(edit_serface.getText().toString().compareTo(".") == 0) {
                    edit_serface.getText().clear();
                }
                if(edit_volume.getText().toString().compareTo(".") == 0) {
                    edit_volume.getText().clear();
                }
                // The edge is checked before the surface and the volume, so when several fields
                // hold values the edge decides and the others are replaced.
                if(!TextUtils.isEmpty(edit_a.getText().toString())) {
                    // Parsing goes through float, so digits beyond float precision are lost before
                    // the double math.
                    double data = Float.parseFloat(edit_a.getText().toString());
                    // A value of zero or below cannot describe a cube and shows the alert.
                    if (data > 0) {
                        // For edge 2, the surface is 6·2·2 = 24 and the volume 2·2·2 = 8.
                        answer(edit_serface, 6 * data * data);
                        answer(edit_volume, data * data * data);
                    } else {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                } else if(!TextUtils.isEmpty(edit_serface.getText().toString())) {
                    double data = Float.parseFloat(edit_serface.getText().toString());
                    if(data > 0) {
                        // The edge is √(S/6): surface 24 gives edge 2 and volume 8. The root is
                        // computed three times rather than stored.
                        answer(edit_a, Math.sqrt(data / 6));
                        answer(edit_volume, Math.sqrt(data / 6) * Math.sqrt(data / 6) * Math.sqrt(data / 6));
                    } else {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                } else if(!TextUtils.isEmpty(edit_volume.getText().toString())) {
                    double data = Float.parseFloat(edit_volume.getText().toString());
                    if(data > 0){
                        // The edge is the cube root of V: volume 27 gives edge 3 and surface 6·3·3
                        // = 54.
                        answer(edit_a, Math.cbrt(data));
                        answer(edit_serface, 6 * Math.cbrt(data) * Math.cbrt(data));
                    } else {
                        displayAlert("Please set a non-zero value and set 3 values.");
                    }
                } else {
                    // Shown when all three fields are empty after the cleanup at the top of the
                    // handler.
                    displayAlert("Not enough data for calculation.");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Allows the edge field to take focus while in touch mode; focus moves only when no answer
        // is displayed.
        edit_a.setFocusableInTouchMode(true);
        // While an answer is shown, focus stays where it is: moving it would make the focus
        // listener clear all fields.
        if (!canStartClearALL) edit_a.requestFocus();
        showKeyboard();
    }

    @Override
    protected void onPause() {
        // Only the framework's default pause behaviour runs.
        super.onPause();
    }

    //Menampilkan menu pada toolbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu, menu);
        // The log runs when the options menu is created; returning true makes it visible.
        Log.d("Menu", "Menu Clicked!");
        return true;
    }

    //Menangani item menu yang dipilih
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts the formula screen but does not return, so the result comes from the super call
        // at the end.
        if(item.getItemId() == R.id.formulas) {
            hideKeyboard();
            Intent formularCubeActivity = new Intent(CubeActivity.this, FormularCubeActivity.class);
            startActivity(formularCubeActivity);
        }

        if(item.getItemId() == android.R.id.home) { //Kondisi jika button panah atas toolbar ditekan
            //Menampilkan informasi debug di Logcat Android Studio
            Log.d("Test","Back Pressed!");

            hideKeyboard(); //Sembunyikan keyboard

            //Kembali ke activity sebelumnya
            super.onBackPressed();

            // The up arrow is consumed after hiding the keyboard and going back through
            // super.onBackPressed().
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
