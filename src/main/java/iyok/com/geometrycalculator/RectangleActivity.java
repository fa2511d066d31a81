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

public class RectangleActivity extends AppCompatActivity {

    ImageView imageView;

    EditText edit_a;
    EditText edit_b;
    EditText edit_area;

    Button buttonCalculate;
    Button buttonClearALL;

    boolean canStartClearALL = false;

    int ANSWER_COLOR = Color.argb(200, 180, 180, 0);
    int NORMAL_COLOR = Color.argb(100, 128, 128, 128);

    private void displayAlert(String message) {
        new AlertDialog.Builder(this)
                .setTitle("Error!")
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void showKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edit_a.getWindowToken(), 0);
    }

    private void animationBounce(View myView, float start, float end, long duration) {
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(myView, View.SCALE_X, start);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(myView, View.SCALE_Y, start);

        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.playTogether(scaleDownX, scaleDownY);

        ObjectAnimator scaleDownX2 = ObjectAnimator.ofFloat(myView, View.SCALE_X, end);
        ObjectAnimator scaleDownY2 = ObjectAnimator.ofFloat(myView, View.SCALE_Y, end);

        AnimatorSet scaleNormal = new AnimatorSet();
        scaleNormal.playTogether(scaleDownX2, scaleDownY2);

        AnimatorSet scaleProkem = new AnimatorSet();
        scaleProkem.playSequentially(scaleDown, scaleNormal);
        scaleProkem.setDuration(duration);

        scaleProkem.start();
    }

    private void animateAnswer(View myView) {
        float start = 1.4f;
        float end = 1.0f;
        long duration = 100;

        animationBounce(myView, start, end, duration);
    }

    private void animateImageView(View myView) {
        float start = 1.4f;
        float end = 1.0f;
        long duration = 200;

        animationBounce(myView, start, end, duration);
    }

    private void answer(EditText target, Double value) {
        DecimalFormat df = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US));
        target.setText(df.format(value));
        target.setBackgroundColor(ANSWER_COLOR);

        animateAnswer(target);

        canStartClearALL = true;
    }

    private void editClearALL() {
        edit_a.getText().clear();
        edit_b.getText().clear();
        edit_area.getText().clear();
        edit_a.setBackgroundColor(NORMAL_COLOR);
        edit_b.setBackgroundColor(NORMAL_COLOR);
        edit_area.setBackgroundColor(NORMAL_COLOR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rectangle);

        this.getSupportActionBar().setTitle("Rectangle");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageView = findViewById(R.id.imageView);
        edit_a = findViewById(R.id.edit_a);
        edit_b = findViewById(R.id.edit_b);
        edit_area = findViewById(R.id.edit_area);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                animateImageView(imageView);
                hideKeyboard();

                Intent intent = new Intent(RectangleActivity.this, FormularRectangleActivity.class);
                startActivity(intent);
            }
        });

        // The focus argument is ignored, so both gaining and losing focus clear the fields. When
        // focus moves between two fields, the first event clears them and lowers the flag, and the
        // second does nothing.
        edit_a.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        edit_b.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        edit_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (canStartClearALL) {
                    editClearALL();
                    canStartClearALL = false;
                }
            }
        });

        buttonCalculate = findViewById(R.id.button_calculate);
        buttonClearALL = findViewById(R.id.button_clear);

        // This gives each field a ColorDrawable background before the first Calculate press, and
        // the cast in the Calculate handler relies on that.
        edit_a.setBackgroundColor(NORMAL_COLOR);
        edit_b.setBackgroundColor(NORMAL_COLOR);
        edit_area.setBackgroundColor(NORMAL_COLOR);

        buttonClearALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editClearALL();
                canStartClearALL = false;
            }
        });

        buttonCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Answers of the last press give way to a value typed since into the focused field.
                for (EditText edit : new EditText[] {edit_a, edit_b, edit_area})
                    if (((ColorDrawable) edit.getBackground()).getColor() == ANSWER_COLOR) edit.getText().clear();

                // A lone "." cannot be parsed, so it is cleared and handled as an empty field.
                if (edit_a.getText().toString().compareTo(".") == 0) {
                    edit_a.getText().clear();
                }

                if (edit_b.getText().toString().compareTo(".") == 0) {
                    edit_b.getText().clear();
                }

                if (edit_area.getText().toString().compareTo(".") == 0) {
                    edit_area.getText().clear();
                }

                // Branches are tried in the order a+b, a+area, b+area. So when all three fields
                // hold typed values, the area is recomputed from the sides and the typed area is
                // replaced. Example: a = 3, b = 5 gives 15.
                if (!TextUtils.isEmpty(edit_a.getText().toString()) && !TextUtils.isEmpty(edit_b.getText().toString())) {
                    // The text is parsed as a float and then widened to double, so inputs keep
                    // only float precision; the three-decimal output hides this for ordinary
                    // values.
                    double a = Float.parseFloat(edit_a.getText().toString());
                    double b = Float.parseFloat(edit_b.getText().toString());
                    // Zero or negative input shows the alert and writes nothing, and the same
                    // check keeps the other branches from dividing by zero.
                    if (a > 0 && b > 0) {
                        Double answer = a * b;
                        answer(edit_area, answer);
                    } else {
                        displayAlert("Please set a non-zero value and set 1 value.");
                    }
                } else if (!TextUtils.isEmpty(edit_a.getText().toString()) && !TextUtils.isEmpty(edit_area.getText().toString())) {
                    double a = Float.parseFloat(edit_a.getText().toString());
                    double area = Float.parseFloat(edit_area.getText().toString());
                    if (a > 0 && area > 0) {
                        Double answer = area / a;
                        answer(edit_b, answer);
                    } else {
                        displayAlert("Please set a non-zero value and set 1 value.");
                    }
                } else if (!TextUtils.isEmpty(edit_b.getText().toString()) && !TextUtils.isEmpty(edit_area.getText().toString())) {
                    double b = Float.parseFloat(edit_b.getText().toString());
                    double area = Float.parseFloat(edit_area.getText().toString());
                    if (b > 0 && area > 0) {
                        Double answer = area / b;
                        answer(edit_a, answer);
                    } else {
                        displayAlert("Please set a non-zero value and set 1 value.");
                    }
                } else {
                    displayAlert("Please fill in the correct data for calculation.");
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground, including coming back from the formulas screen.
        // While an answer is shown, focus stays where it is: moving it would make the focus
        // listeners clear all fields.
        edit_a.setFocusableInTouchMode(true);
        if (!canStartClearALL) edit_a.requestFocus();
        // Called whether or not focus was moved above.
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
        // This log line is written when the menu is built, not when an item is clicked; returning
        // true lets the menu show.
        Log.d("Menu", "Menu Clicked!");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // After the formula screen starts, this item also goes through the switch below and
        // reaches the default branch.
        if(item.getItemId() == R.id.formulas) {
            hideKeyboard();

            Intent intent = new Intent(RectangleActivity.this, FormularRectangleActivity.class);
            startActivity(intent);
        }

        switch (item.getItemId()) {
            // The action-bar Up arrow enabled in onCreate hides the keyboard and then leaves the
            // screen the way the system Back key does.
            case android.R.id.home:
                Log.d("Test", "Back Pressed!");
                hideKeyboard();
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
